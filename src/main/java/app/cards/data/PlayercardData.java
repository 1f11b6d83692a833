/*
 * Holds one card's version, rating, prices, dates and labels, and builds it from a playerCard
 * element. The parser reads the element's attributes first, then the labels child, whose label
 * elements become LabelData through PlayercardLabelsMapper. equals compares every field, and
 * hashCode folds the same fields in constructor order, with null fields adding 0, so the two stay
 * consistent.
 */
package app.cards.data;

import java.util.List;

import com.gitlab.mvysny.konsumexml.DataTypesKt;
import com.gitlab.mvysny.konsumexml.Konsumer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

/**
 * One owned card. sellPrice, purchaseDate and sellDate may be null, while the other reference
 * fields must not be. Dates stay as raw strings and are never parsed here.
 */
public final class PlayercardData {
  /**
   * A single stateless parser, used by both the active-card and the sold-card mapper.
   */
  public static final PlayercardParser parser = new PlayercardParser(null);
  private final int bidPrice;
  private final int binPrice;
  private final int purchasePrice;
  private final int rating;
  private final String sellDate;
  private final Integer sellPrice;
  private final List<LabelData> tags;
  private final String versionName;
  private final String purchaseDate;

  /**
   * Only versionName and tags pass the argument checks. sellPrice, purchaseDate and sellDate are
   * accepted as null.
   */
  public PlayercardData(String versionName, int rating, int purchasePrice, Integer sellPrice, String purchaseDate,
                        String sellDate, int bidPrice, int binPrice, List<LabelData> tags) {
    Intrinsics.checkNotNullParameter(versionName, "versionName");
    Intrinsics.checkNotNullParameter(tags, "tags");
    this.versionName = versionName;
    this.rating = rating;
    this.purchasePrice = purchasePrice;
    this.sellPrice = sellPrice;
    this.purchaseDate = purchaseDate;
    this.sellDate = sellDate;
    this.bidPrice = bidPrice;
    this.binPrice = binPrice;
    this.tags = tags;
  }

  public final int getBidPrice() {
    return this.bidPrice;
  }

  public final int getBinPrice() {
    return this.binPrice;
  }

  public final String getPurchaseDate() {
    return this.purchaseDate;
  }

  public final int getPurchasePrice() {
    return this.purchasePrice;
  }

  public final int getRating() {
    return this.rating;
  }

  public final String getSellDate() {
    return this.sellDate;
  }

  public final Integer getSellPrice() {
    return this.sellPrice;
  }

  public final List<LabelData> getTags() {
    return this.tags;
  }

  public final String getVersionName() {
    return this.versionName;
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof PlayercardData)) {
      return false;
    }
    PlayercardData playercardData = (PlayercardData) obj;
    if (!Intrinsics.areEqual(this.versionName, playercardData.versionName)) {
      return false;
    }
    if (this.rating != playercardData.rating) {
      return false;
    }
    if (this.purchasePrice != playercardData.purchasePrice) {
      return false;
    }
    // sellPrice is a boxed Integer, so it is compared by value through areEqual rather than with
    // !=, which would compare references.
    if (!Intrinsics.areEqual(this.sellPrice, playercardData.sellPrice)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.purchaseDate, playercardData.purchaseDate)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.sellDate, playercardData.sellDate)) {
      return false;
    }
    if (this.bidPrice != playercardData.bidPrice) {
      return false;
    }
    if (this.binPrice != playercardData.binPrice) {
      return false;
    }
    return Intrinsics.areEqual(this.tags, playercardData.tags);
  }

  public int hashCode() {
    // Example: versionName "x", rating 80 and purchasePrice 0 give ((120 * 31 + 80) * 31 + 0) * 31
    // = 3651800 at this point.
    int hashCode = (((((this.versionName.hashCode() * 31) + Integer.hashCode(this.rating)) * 31) +
            Integer.hashCode(this.purchasePrice)) * 31);
    Integer num = this.sellPrice;
    // i stays 0 when sellDate is null, the same 0 that Objects.hashCode gives for a null
    // purchaseDate.
    int i = 0;
    int hashCode2 = (((hashCode + (num == null ? 0 : num.hashCode())) * 31) +
            java.util.Objects.hashCode(this.purchaseDate)) * 31;
    String str = this.sellDate;
    if (str != null) {
      i = str.hashCode();
    }
    return ((((((hashCode2 + i) * 31) + Integer.hashCode(this.bidPrice)) * 31) +
            Integer.hashCode(this.binPrice)) * 31) + this.tags.hashCode();
  }

  public String toString() {
    return "PlayercardData(versionName=" + this.versionName + ", rating=" + this.rating +
            ", purchasePrice=" + this.purchasePrice + ", sellPrice=" + this.sellPrice +
            ", purchaseDate=" + this.purchaseDate + ", sellDate=" + this.sellDate +
            ", bidPrice=" + this.bidPrice + ", binPrice=" + this.binPrice + ", tags=" + this.tags +
            ")";
  }

  public static final class PlayercardParser {
    /** Any int is accepted for the number attributes. */
    private static final IntRange ANY_INT = new IntRange(Integer.MIN_VALUE, Integer.MAX_VALUE);

    private PlayercardParser() {
    }

    public PlayercardParser(kotlin.jvm.internal.DefaultConstructorMarker marker) {
      this();
    }

    public final PlayercardData parse(Konsumer k) {
      Intrinsics.checkNotNullParameter(k, "k");
      // Fails unless the reader is on a playerCard element.
      k.checkCurrent("playerCard");
      String versionName = k.getAttributes().get("version");
      // The int fields are read with getValueInt, while sellPrice below uses getValueIntOrNull and
      // goes into a nullable Integer. ANY_INT puts no limit on the number.
      int rating = DataTypesKt.getValueInt(k.getAttributes(), "rating", ANY_INT);
      int purchasePrice = DataTypesKt.getValueInt(k.getAttributes(), "purchasePrice", ANY_INT);
      // When purchaseDate or sellDate is absent, getValueOrNull leaves it null. The labels list is
      // read last, after all the attributes.
      return new PlayercardData(versionName, rating, purchasePrice,
              DataTypesKt.getValueIntOrNull(k.getAttributes(), "sellPrice", ANY_INT),
              k.getAttributes().getValueOrNull("purchaseDate", ""),
              k.getAttributes().getValueOrNull("sellDate", ""),
              DataTypesKt.getValueInt(k.getAttributes(), "bidPrice", ANY_INT),
              DataTypesKt.getValueInt(k.getAttributes(), "binPrice", ANY_INT),
              k.child("labels", PlayercardLabelsMapper.INSTANCE));
    }
  }
}
