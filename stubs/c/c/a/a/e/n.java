// Stand-in for the chart library (c.c.a.a.*, served by no registry): the data of a line chart.
package c.c.a.a.e;

import c.c.a.a.h.b.e_2;

import java.util.Arrays;
import java.util.List;

public class n extends j<e_2> {
    public n(e_2... sets) {
        super(Arrays.asList(sets));
    }

    public n(List<e_2> sets) {
        super(sets);
    }
}
