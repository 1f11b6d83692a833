// Stand-in for the chart library (c.c.a.a.*, served by no registry): the base of the charts that
// have an x axis and a left and a right y axis.
package c.c.a.a.c;

import android.content.Context;

import c.c.a.a.d.i;
import c.c.a.a.d.j;

public abstract class AxisChart<T extends c.c.a.a.e.j<?>> extends c_2<T> {
    private final i xAxis = new i();
    private final j axisLeft = new j();
    private final j axisRight = new j();
    private float visibleXRangeMinimum;
    private boolean scaleYEnabled;

    public AxisChart(Context context) {
        super(context);
    }

    public i getXAxis() {
        return xAxis;
    }

    public j getAxisLeft() {
        return axisLeft;
    }

    public j getAxisRight() {
        return axisRight;
    }

    public void setVisibleXRangeMinimum(float range) {
        visibleXRangeMinimum = range;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }
}
