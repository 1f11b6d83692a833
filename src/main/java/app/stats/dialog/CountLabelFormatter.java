/*
 * Picks an axis label by truncating the x value to an int and wrapping it modulo the list size;
 * 4.5 with three labels gives labels[1]. An empty list or a negative index returns "".
 */
package app.stats.dialog;

import c.c.a.a.f.e_2;

import java.util.ArrayList;

public final class CountLabelFormatter extends e_2 {
    final ArrayList<String> labels;

    CountLabelFormatter(ArrayList<String> labels) {
        this.labels = labels;
    }

    @Override
    public String d(float value) {
        try {
            String str = (String) this.labels.get(((int) value) % this.labels.size());
            return str;
        } catch (Exception unused) {
            return "";
        }
    }
}
