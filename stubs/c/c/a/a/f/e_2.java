// Stand-in for the chart library (c.c.a.a.*, served by no registry): turns a value of a chart or
// an axis into its text; subclasses say how in d(value).
package c.c.a.a.f;

public abstract class e_2 {
    public abstract String d(float value);
}
