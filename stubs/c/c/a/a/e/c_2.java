// Stand-in for the chart library (c.c.a.a.*, served by no registry): one bar (x, height).
package c.c.a.a.e;

public class c_2 extends m {
    public c_2(float x, float y) {
        super(x, y);
    }
}
