// Stand-in for the chart library (c.c.a.a.*, served by no registry): the pie chart, which keeps
// its hole, rotation and slice label settings.
package c.c.a.a.c;

import android.content.Context;

/**
 * Pie chart whose setters only store hole, rotation and slice-label values in fields; this stub
 * draws nothing, so none of them show on screen.
 */
public class g extends c_2<c.c.a.a.e.j<c.c.a.a.h.b.h>> {
    private boolean drawHoleEnabled;
    private float holeRadius;
    private float transparentCircleRadius;
    private int holeColor;
    private float rotationAngle;
    private boolean rotationEnabled;
    private int entryLabelColor;
    private float entryLabelTextSize;

    public g(Context context) {
        super(context);
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHoleEnabled = enabled;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }
}
