// Stand-in for the chart library (c.c.a.a.*, served by no registry): set-up of the library with the
// app's context, from which it keeps the display metrics.
package c.c.a.a.l;

import android.content.Context;
import android.util.DisplayMetrics;

public final class i {
    private static DisplayMetrics displayMetrics;

    private i() {
    }

    public static void v(Context context) {
        displayMetrics = context.getResources().getDisplayMetrics();
    }
}
