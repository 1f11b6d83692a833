// Stand-in for the chart library (c.c.a.a.*, served by no registry): the line chart.
package c.c.a.a.c;

import android.content.Context;

import c.c.a.a.e.n;

public class f_2 extends AxisChart<n> {
    public f_2(Context context) {
        super(context);
    }
}
