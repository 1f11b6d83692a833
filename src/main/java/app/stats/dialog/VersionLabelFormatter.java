/*
 * Chooses an axis label by truncating the x value and reducing it modulo the label count; 1.5
 * yields labels[1]. An empty list or a negative value returns "".
 */
package app.stats.dialog;

import c.c.a.a.f.e_2;

import java.util.ArrayList;

public final class VersionLabelFormatter extends e_2 {
    final ArrayList<String> labels;

    VersionLabelFormatter(ArrayList<String> labels) {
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
