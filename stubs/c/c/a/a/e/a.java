// Stand-in for the chart library (c.c.a.a.*, served by no registry): the data of a bar chart.
package c.c.a.a.e;

import java.util.Arrays;

public class a extends j<c.c.a.a.h.b.a> {
    public a(c.c.a.a.h.b.a... sets) {
        super(Arrays.asList(sets));
    }
}
