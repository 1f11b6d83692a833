// Stand-in for the chart library (c.c.a.a.*, served by no registry): what every chart part
// (axis, legend, description) has: on/off, text colour and text size.
package c.c.a.a.d;

public class Component {
    private boolean enabled = true;
    /**
     * Starts at 0 here, while the library starts with black text 10 dp high.
     */
    private int textColor;
    private float textSize;

    /** Switches the part on or off. */
    public void g(boolean enabled) {
        this.enabled = enabled;
    }

    /** Text colour. */
    public void h(int color) {
        textColor = color;
    }

    /** Text size. */
    public void i(float size) {
        textSize = size;
    }
}
