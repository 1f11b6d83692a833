// Stand-in for the XML builder library (not served by any registry): an element node with
// attributes and child elements, kept in insertion order and written out as XML text.
package f.c.a.a;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class b_2 {
    private final String name;
    private final Map<String, String> attributes = new LinkedHashMap<>();
    private final List<b_2> children = new ArrayList<>();

    b_2(String name) {
        this.name = name;
    }

    /** Appends a child element with the given attributes, then runs init on it. */
    public b_2 m(String name, Pair<String, ?>[] attrs, Function1<? super b_2, Unit> init) {
        b_2 child = new b_2(name);
        for (Pair<String, ?> attr : attrs) {
            child.e(attr.getFirst(), attr.getSecond());
        }
        children.add(child);
        init.invoke(child);
        return child;
    }

    /** Sets the attribute name to the text of value. */
    public void e(String name, Object value) {
        attributes.put(name, String.valueOf(value));
    }

    /**
     * The element as XML text. Pretty puts every element on a line of its own, indented by one
     * tab per level; a start tag is never broken. Elements without children are self-closed.
     */
    public String toString(boolean pretty) {
        StringBuilder out = new StringBuilder();
        write(out, pretty, 0);
        return out.toString();
    }

    private void write(StringBuilder out, boolean pretty, int depth) {
        indent(out, pretty, depth);
        out.append('<').append(name);
        for (Map.Entry<String, String> attribute : attributes.entrySet()) {
            out.append(' ').append(attribute.getKey()).append("=\"").append(escape(attribute.getValue())).append('"');
        }
        if (children.isEmpty()) {
            out.append("/>");
            return;
        }
        out.append('>');
        for (b_2 child : children) {
            child.write(out, pretty, depth + 1);
        }
        indent(out, pretty, depth);
        out.append("</").append(name).append('>');
    }

    private static void indent(StringBuilder out, boolean pretty, int depth) {
        if (!pretty) {
            return;
        }
        if (out.length() > 0) {
            out.append('\n');
        }
        for (int i = 0; i < depth; i++) {
            out.append('\t');
        }
    }

    private static String escape(String text) {
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': out.append("&amp;"); break;
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '"': out.append("&quot;"); break;
                case '\'': out.append("&apos;"); break;
                case '\n': out.append("&#10;"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }
}
