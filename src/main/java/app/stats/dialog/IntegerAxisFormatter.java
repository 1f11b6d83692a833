/*
 * Prints an axis value as a whole number: roundToInt rounds to nearest, so 3.6 becomes 4, and %d
 * formats it in the default locale. Any exception yields an empty string.
 */
package app.stats.dialog;

import c.c.a.a.f.e_2;

import kotlin.math.MathKt;

import java.util.Arrays;
import java.util.Locale;

public final class IntegerAxisFormatter extends e_2 {
    IntegerAxisFormatter() {
    }

    @Override
    public String d(float value) {
        try {
            String format = String.format(Locale.getDefault(), "%d", Arrays.copyOf(new Object[]{Integer.valueOf(MathKt.roundToInt(value))}, 1));
            return format;
        } catch (Exception unused) {
            return "";
        }
    }
}
