/*
 * Turns an x value into a version-name label: truncate, wrap modulo the list size and index, so
 * 3.5 with two labels gives labels[1]. Failures return an empty string.
 */
package app.stats.dialog;

import c.c.a.a.f.e_2;

import java.util.ArrayList;

public final class TierLabelFormatter extends e_2 {
    final ArrayList<String> labels;

    TierLabelFormatter(ArrayList<String> labels) {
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
