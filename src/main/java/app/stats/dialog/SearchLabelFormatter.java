/*
 * Maps each x value to a name label by truncation and modulo, so 0.5 picks labels[0]. -1.5 gives
 * index -1, which throws, so an empty string is returned.
 */
package app.stats.dialog;

import c.c.a.a.f.e_2;

import java.util.ArrayList;

public final class SearchLabelFormatter extends e_2 {
    final ArrayList<String> labels;

    SearchLabelFormatter(ArrayList<String> labels) {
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
