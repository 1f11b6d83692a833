// Stand-in for the chart library (c.c.a.a.*, served by no registry): the slices of a pie, with
// slice spacing and where the values are written.
package c.c.a.a.e;

import java.util.List;

public class s extends DataSet<t> implements c.c.a.a.h.b.h {
    private float sliceSpace;
    /**
     * Null until set in this stub, while the library writes values inside the slices by default.
     */
    private a valuePosition;

    public s(List<t> entries, String label) {
        super(entries, label);
    }

    /** Space between two slices. */
    public void X0(float space) {
        sliceSpace = space;
    }

    /** Where the values are written. */
    public void Y0(a position) {
        valuePosition = position;
    }

    /** Where a slice's value is written. */
    public enum a {
        OUTSIDE_SLICE
    }
}
