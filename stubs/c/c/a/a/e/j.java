// Stand-in for the chart library (c.c.a.a.*, served by no registry): the data of a chart, its data
// sets with the value text settings that apply to all of them.
package c.c.a.a.e;

import c.c.a.a.h.b.EntrySet;

import java.util.ArrayList;
import java.util.List;

public abstract class j<T extends EntrySet> {
    protected final List<T> sets;
    private c.c.a.a.f.e_2 valueFormatter;
    private int valueTextColor;

    protected j(List<T> sets) {
        this.sets = new ArrayList<>(sets);
    }

    /** Highest x value of all entries; 0 when there is none. */
    public float m() {
        boolean found = false;
        float max = 0f;
        for (T set : sets) {
            for (m entry : set.entries()) {
                if (!found || entry.h() > max) {
                    max = entry.h();
                    found = true;
                }
            }
        }
        return max;
    }

    /** Whether the values are written next to the entries, for every data set. */
    public void t(boolean draw) {
        for (T set : sets) {
            set.O(draw);
        }
    }

    public void u(c.c.a.a.f.e_2 formatter) {
        // Kept in this one field here, unlike the library, which passes the formatter on to every
        // data set.
        valueFormatter = formatter;
    }

    public void v(int color) {
        valueTextColor = color;
    }
}
