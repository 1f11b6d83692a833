/*
 * Looks up an x-axis label by truncating the value to an int and taking it modulo the list size,
 * so 2.5 picks labels[2]. Any failure, including an empty list, returns "".
 */
package app.stats.dialog;

import c.c.a.a.f.e_2;

import java.util.ArrayList;

public final class NameLabelFormatter extends e_2 {
    final ArrayList<String> labels;

    NameLabelFormatter(ArrayList<String> labels) {
        this.labels = labels;
    }

    @Override
    public String d(float value) {
        try {
            String str = this.labels.get(((int) value) % this.labels.size());
            return str;
        } catch (Exception unused) {
            return "";
        }
    }
}
