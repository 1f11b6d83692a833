/*
 * Holds one label's tag name and builds it from a label XML element read by a Konsumer. Two
 * instances are equal when their tag names are equal.
 */
package app.cards.data;

import com.gitlab.mvysny.konsumexml.Konsumer;
import kotlin.jvm.internal.Intrinsics;

public final class LabelData {
  /**
   * A single stateless parser shared by every caller.
   */
  public static final LabelParser parser = new LabelParser(null);
  private final String tagName;

  public LabelData(String tagName) {
    Intrinsics.checkNotNullParameter(tagName, "tagName");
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
    return Intrinsics.areEqual(this.tagName, ((LabelData) obj).tagName);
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

    public LabelParser(kotlin.jvm.internal.DefaultConstructorMarker marker) {
      this();
    }

    public final LabelData parse(Konsumer k) {
      Intrinsics.checkNotNullParameter(k, "k");
      // checkCurrent makes the parse fail unless the reader is on a label element. The element's
      // tagName attribute then becomes the stored value.
      k.checkCurrent("label");
      return new LabelData(k.getAttributes().get("tagName"));
    }
  }
}
