// Stand-in for the chart library (c.c.a.a.*, served by no registry): a point, x and y.
package c.c.a.a.l;

public class e_2 {
    private final float x;
    private final float y;

    public e_2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
