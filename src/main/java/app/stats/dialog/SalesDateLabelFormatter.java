/*
 * Turns an x position into a formatted-day label by truncating it and wrapping it modulo the label
 * count. An empty list makes % throw, and an empty string comes back.
 */
package app.stats.dialog;

import c.c.a.a.f.e_2;

import java.util.ArrayList;

public final class SalesDateLabelFormatter extends e_2 {
    final ArrayList<String> labels;

    SalesDateLabelFormatter(ArrayList<String> labels) {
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
