// Stand-in for the chart library (c.c.a.a.*, served by no registry): a line, with its own line,
// circle, fill and highlight settings.
package c.c.a.a.e;

import java.util.List;

public class o extends DataSet<m> implements c.c.a.a.h.b.e_2 {
    private boolean dashedLine;
    private float[] highlightDash;
    private int circleColor;
    private boolean drawFilled;
    private int fillColor;
    private float lineWidth;
    private float circleRadius;
    private boolean drawCircleHole;
    private boolean drawCircles = true;

    public o(List<m> entries, String label) {
        super(entries, label);
    }

    /** Draws the line solid. */
    public void a1() {
        dashedLine = false;
    }

    public void c1(int color) {
        circleColor = color;
    }

    /** Dashes the highlight line: dash length, gap length, phase. */
    public void W0(float lineLength, float spaceLength, float phase) {
        highlightDash = new float[]{lineLength, spaceLength, phase};
    }

    /** Whether the area under the line is filled. */
    public void X0(boolean filled) {
        drawFilled = filled;
    }

    public void Y0(int color) {
        fillColor = color;
    }

    public void Z0(float width) {
        lineWidth = width;
    }

    public void d1(float radius) {
        circleRadius = radius;
    }

    public void e1(boolean hole) {
        drawCircleHole = hole;
    }

    /** Whether each value gets a circle. */
    public void f1(boolean draw) {
        drawCircles = draw;
    }
}
