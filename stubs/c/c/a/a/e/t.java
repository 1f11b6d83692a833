// Stand-in for the chart library (c.c.a.a.*, served by no registry): one pie slice, a value with
// a label.
package c.c.a.a.e;

public class t extends m {
    private final String label;

    public t(float value, String label) {
        super(0f, value);
        this.label = label;
    }

    public String i() {
        return label;
    }

    /** The slice's value. */
    public float l() {
        return c();
    }
}
