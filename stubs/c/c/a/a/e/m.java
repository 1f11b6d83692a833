// Stand-in for the chart library (c.c.a.a.*, served by no registry): one value of a chart, an x
// and a y.
package c.c.a.a.e;

public class m {
    private final float x;
    private final float y;

    public m(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** The x value. */
    public float h() {
        return x;
    }

    /** The y value. */
    public float c() {
        return y;
    }
}
