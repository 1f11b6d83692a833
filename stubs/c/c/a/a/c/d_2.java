// Stand-in for the chart library (c.c.a.a.*, served by no registry): the combined chart (bars and
// a line in one chart).
package c.c.a.a.c;

import android.content.Context;

import c.c.a.a.e.k;

public class d_2 extends AxisChart<k> {
    public d_2(Context context) {
        super(context);
    }
}
