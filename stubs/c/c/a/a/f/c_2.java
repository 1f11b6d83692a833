// Stand-in for the chart library (c.c.a.a.*, served by no registry): writes a value as a number
// with a fixed count of decimal digits, in the device locale.
package c.c.a.a.f;

import java.text.NumberFormat;

public class c_2 extends e_2 {
    private final NumberFormat format;

    public c_2(int digits) {
        format = NumberFormat.getNumberInstance();
        format.setMinimumFractionDigits(digits);
        format.setMaximumFractionDigits(digits);
    }

    @Override
    public String d(float value) {
        return format.format(value);
    }
}
