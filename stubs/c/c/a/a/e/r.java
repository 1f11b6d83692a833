// Stand-in for the chart library (c.c.a.a.*, served by no registry): the data of a pie chart, one
// set of slices.
package c.c.a.a.e;

import c.c.a.a.h.b.h;

import java.util.Collections;

public class r extends j<h> {
    public r(h set) {
        super(Collections.singletonList(set));
    }
}
