// Stand-in for the chart library (c.c.a.a.*, served by no registry): what the x and the y axes
// share: range, line colour, label count, spacing and label formatter.
package c.c.a.a.d;

public abstract class Axis extends Component {
    /** Number of label values in l. This stand-in lays out no labels, so it stays 0. */
    public int n;
    /** The label values along the axis; empty, as nothing is laid out. */
    public float[] l = new float[0];

    private int axisLineColor;
    private Float axisMaximum;
    private Float axisMinimum;
    private boolean centerAxisLabels;
    private boolean drawGridLines = true;
    private float granularity;
    private int labelCount;
    private c.c.a.a.f.e_2 valueFormatter;

    /** Colour of the axis line. */
    public void E(int color) {
        axisLineColor = color;
    }

    /** Highest value of the axis. */
    public void F(float max) {
        axisMaximum = max;
    }

    /** Lowest value of the axis. */
    public void G(float min) {
        axisMinimum = min;
    }

    /** Puts the labels between the grid lines instead of on them. */
    public void H(boolean center) {
        centerAxisLabels = center;
    }

    /** Whether grid lines are drawn. */
    public void I(boolean draw) {
        drawGridLines = draw;
    }

    /** Smallest step between two labels. */
    public void J(float step) {
        granularity = step;
    }

    /** How many labels the axis shows. */
    public void K(int count) {
        labelCount = count;
    }

    /** Turns axis values into label text. */
    public void N(c.c.a.a.f.e_2 formatter) {
        valueFormatter = formatter;
    }
}
