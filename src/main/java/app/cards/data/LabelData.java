package app.cards.data;

import c.d.a.a.e_2;
import e.b0.d.g;

/**
 * Value type whose identity is tagName alone. equals, hashCode and toString all use only that
 * field.
 */
public final class LabelData {
  public static final LabelParser parser = new LabelParser(null);
  private final String tagName;

  public LabelData(String tagName) {
    g.e(tagName, "tagName");
    this.tagName = tagName;
  }

  public final String getTagName() {
    return this.tagName;
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof LabelData)) {
      return false;
    }
    return g.a(this.tagName, ((LabelData) obj).tagName);
  }

  public int hashCode() {
    return this.tagName.hashCode();
  }

  public String toString() {
    return "LabelData(tagName=" + this.tagName + ")";
  }

  public static final class LabelParser {
    private LabelParser() {
    }

    /**
     * The argument is ignored. It only makes the private constructor reachable for the static
     * parser field.
     */
    public LabelParser(e.b0.d.e_2 marker) {
      this();
    }

    /**
     * Expects the "label" name and reads the "tagName" key.
     */
    public final LabelData parse(e_2 k) {
      g.e(k, "k");
      k.u("label");
      return new LabelData(k.P().h("tagName"));
    }
  }
}
