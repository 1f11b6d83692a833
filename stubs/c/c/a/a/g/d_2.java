// Stand-in for the chart library (c.c.a.a.*, served by no registry): the selection of a value,
// handed to the marker with the selected entry. Callers only pass it on.
package c.c.a.a.g;

public class d_2 {
}
