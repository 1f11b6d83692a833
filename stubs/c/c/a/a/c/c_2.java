// Stand-in for the chart library (c.c.a.a.*, served by no registry): the base of every chart, a
// plain View that keeps what it is given and draws nothing.
package c.c.a.a.c;

import android.content.Context;
import android.view.View;

import c.c.a.a.d.Component;
import c.c.a.a.d.e_2;
import c.c.a.a.d.h;
import c.c.a.a.e.j;

public abstract class c_2<T extends j<?>> extends View {
    private final Component description = new Component();
    private final e_2 legend = new e_2();
    private String noDataText;
    private int noDataTextColor;
    private h marker;
    private T data;

    public c_2(Context context) {
        super(context);
    }

    public Component getDescription() {
        return description;
    }

    public e_2 getLegend() {
        return legend;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    public void setMarker(h marker) {
        this.marker = marker;
    }

    /** data may be null: the chart then has nothing to show. */
    public void setData(T data) {
        this.data = data;
    }
}
