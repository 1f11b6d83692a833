// Stand-in for the chart library (c.c.a.a.*, served by no registry): the marker view shown over a
// selected value. It inflates its layout into itself; subclasses fill it in a(...).
package c.c.a.a.d;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import c.c.a.a.c.c_2;
import c.c.a.a.e.m;
import c.c.a.a.g.d_2;
import c.c.a.a.l.e_2;

public class h extends RelativeLayout {
    private c_2<?> chartView;

    public h(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    public void setChartView(c_2<?> chart) {
        chartView = chart;
    }

    /** Where the marker sits relative to the selected point. */
    public e_2 getOffset() {
        return new e_2(0f, 0f);
    }

    /**
     * Called with the selected entry. Subclasses fill their views first; this then sizes the
     * marker to its content.
     */
    public void a(m entry, d_2 highlight) {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }
}
