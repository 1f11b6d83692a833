// Stand-in for the chart library (c.c.a.a.*, served by no registry): the type of a set of pie
// slices.
package c.c.a.a.h.b;

public interface h extends EntrySet {
}
