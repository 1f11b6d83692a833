// Stand-in for the chart library (c.c.a.a.*, served by no registry): the x axis, with label
// rotation and position.
package c.c.a.a.d;

public class i extends Axis {
    private float labelRotationAngle;
    /**
     * Null here until set, while the library's x axis starts at the top.
     */
    private a position;

    /** Rotation of the labels, in degrees. */
    public void R(float angle) {
        labelRotationAngle = angle;
    }

    /** Where the axis sits. */
    public void S(a position) {
        this.position = position;
    }

    /** Where the x axis sits. */
    public enum a {
        BOTTOM
    }
}
