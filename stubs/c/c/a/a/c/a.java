// Stand-in for the chart library (c.c.a.a.*, served by no registry): the bar chart.
package c.c.a.a.c;

import android.content.Context;

public class a extends AxisChart<c.c.a.a.e.j<c.c.a.a.h.b.a>> {
    public a(Context context) {
        super(context);
    }
}
