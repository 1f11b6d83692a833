// Stand-in for the chart library (c.c.a.a.*, served by no registry): the data of a combined chart,
// bar data and line data together.
package c.c.a.a.e;

import c.c.a.a.h.b.EntrySet;

import java.util.Collections;

public class k extends j<EntrySet> {
    private a barData;
    private n lineData;

    public k() {
        super(Collections.emptyList());
    }

    /** Sets the bars. */
    public void E(a data) {
        barData = data;
        collectSets();
    }

    /** Sets the line. */
    public void F(n data) {
        lineData = data;
        collectSets();
    }

    private void collectSets() {
        sets.clear();
        if (barData != null) {
            sets.addAll(barData.sets);
        }
        if (lineData != null) {
            sets.addAll(lineData.sets);
        }
    }
}
