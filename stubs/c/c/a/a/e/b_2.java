// Stand-in for the chart library (c.c.a.a.*, served by no registry): a set of bars.
package c.c.a.a.e;

import java.util.List;

public class b_2 extends DataSet<c_2> implements c.c.a.a.h.b.a {
    public b_2(List<c_2> entries, String label) {
        super(entries, label);
    }
}
