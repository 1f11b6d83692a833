// Stand-in for the chart library (c.c.a.a.*, served by no registry): what the chart data reads from
// any of its data sets.
package c.c.a.a.h.b;

import c.c.a.a.e.m;

import java.util.List;

public interface EntrySet {
    List<? extends m> entries();

    /** Whether the values are written next to the entries. */
    void O(boolean draw);
}
