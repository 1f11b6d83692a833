// Stand-in for the chart library (c.c.a.a.*, served by no registry): a y axis; a data set names
// the one it is measured on with j.a.
package c.c.a.a.d;

public class j extends Axis {
    /** The y axis a data set belongs to. */
    public enum a {
        LEFT,
        RIGHT
    }
}
