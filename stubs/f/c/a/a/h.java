// Stand-in for the XML builder library (not served by any registry): its entry point, which makes
// the root element of a document and fills it.
package f.c.a.a;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class h {
    private h() {
    }

    /** Makes the root element named root and runs init on it. */
    public static b_2 c(String root, Function1<? super b_2, Unit> init) {
        b_2 node = new b_2(root);
        init.invoke(node);
        return node;
    }
}
