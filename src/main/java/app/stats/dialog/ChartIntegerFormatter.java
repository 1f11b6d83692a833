/*
 * Renders an axis value as whole-number text in the default locale, truncating toward zero, so 3.9
 * prints as "3".
 */
package app.stats.dialog;

import c.c.a.a.f.e_2;

import java.util.Locale;

public final class ChartIntegerFormatter extends e_2
{
    ChartIntegerFormatter(){}

    @Override
    public String d(float value)
    {
        return String.format(Locale.getDefault(), "%d", (int)value);
    }
}
