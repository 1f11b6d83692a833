// Stand-in for the chart library (c.c.a.a.*, served by no registry): the legend, which keeps the
// entries the caller gives it and its form, placement and wrapping.
package c.c.a.a.d;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class e_2 extends Component {
    private List<c.c.a.a.d.f_2> entries = new ArrayList<>();
    /**
     * Null until set in this stub, while the library's legend starts with the SQUARE form and left
     * alignment.
     */
    private c_2 form;
    private d_2 horizontalAlignment;
    private e_3 orientation;
    private f_2 verticalAlignment;
    private boolean wordWrapEnabled;

    /** Sets the legend's own entries. */
    public void G(List<c.c.a.a.d.f_2> entries) {
        this.entries = new ArrayList<>(entries);
    }

    /** Sets the legend's own entries. */
    public void H(c.c.a.a.d.f_2[] entries) {
        this.entries = new ArrayList<>(Arrays.asList(entries));
    }

    /** Form drawn before each label. */
    public void J(c_2 form) {
        this.form = form;
    }

    public void K(d_2 alignment) {
        horizontalAlignment = alignment;
    }

    public void L(e_3 orientation) {
        this.orientation = orientation;
    }

    public void M(f_2 alignment) {
        verticalAlignment = alignment;
    }

    /** Lets entries that do not fit go on to the next line. */
    public void N(boolean enabled) {
        wordWrapEnabled = enabled;
    }

    /** Form of an entry. */
    public enum c_2 {
        DEFAULT,
        LINE,
        CIRCLE
    }

    /** Horizontal place of the legend. */
    public enum d_2 {
        CENTER
    }

    /** Direction in which the entries follow each other. */
    public enum e_3 {
        HORIZONTAL
    }

    /** Vertical place of the legend. */
    public enum f_2 {
        BOTTOM
    }
}
