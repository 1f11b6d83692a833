// Stand-in for the chart library (c.c.a.a.*, served by no registry): the type of a line.
package c.c.a.a.h.b;

public interface e_2 extends EntrySet {
}
