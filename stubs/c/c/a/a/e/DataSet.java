// Stand-in for the chart library (c.c.a.a.*, served by no registry): what every data set keeps:
// its entries, label, y axis, colours, legend form and value text settings.
package c.c.a.a.e;

import android.graphics.DashPathEffect;

import c.c.a.a.h.b.EntrySet;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<E extends m> implements EntrySet {
    private final List<E> entries;
    private final String label;
    private c.c.a.a.d.j.a axisDependency;
    /**
     * Empty until a colour is set in this stub, unlike the library, whose data sets start with one
     * default colour.
     */
    private List<Integer> colors = new ArrayList<>();
    private boolean drawIcons;
    private DashPathEffect formLineDashEffect;
    private float formLineWidth;
    private float formSize;
    private float valueTextSize;
    /**
     * False until set in this stub, while the library writes values by default.
     */
    private boolean drawValues;

    protected DataSet(List<E> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    @Override
    public List<E> entries() {
        return entries;
    }

    /** The y axis the values are measured on. */
    public void I0(c.c.a.a.d.j.a dependency) {
        axisDependency = dependency;
    }

    /** One colour for all entries. */
    public void J0(int color) {
        colors = new ArrayList<>();
        colors.add(color);
    }

    /** One colour per entry, in entry order. */
    public void K0(List<Integer> colors) {
        this.colors = colors;
    }

    public void L0(boolean drawIcons) {
        this.drawIcons = drawIcons;
    }

    /** Dash of the form line in the legend. */
    public void M0(DashPathEffect effect) {
        formLineDashEffect = effect;
    }

    /** Width of the form line in the legend. */
    public void N0(float width) {
        formLineWidth = width;
    }

    /** Size of the form in the legend. */
    public void O0(float size) {
        formSize = size;
    }

    public void P0(float size) {
        valueTextSize = size;
    }

    /** Whether the values are written next to the entries. */
    @Override
    public void O(boolean draw) {
        drawValues = draw;
    }

    /** Number of entries. */
    public int R() {
        return entries.size();
    }
}
