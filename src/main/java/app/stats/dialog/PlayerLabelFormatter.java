/*
 * Maps an x value to a label: cast to int, reduce modulo the label count, then index, so 5.5 with
 * four labels gives labels[1]. Exceptions return an empty string.
 */
package app.stats.dialog;

import c.c.a.a.f.e_2;

import java.util.ArrayList;

public final class PlayerLabelFormatter extends e_2 {
    final ArrayList<String> labels;

    PlayerLabelFormatter(ArrayList<String> labels) {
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
