/*
 * Holds the text and display flags for one statistics card: a two-line header, six content lines
 * that each carry a label, a detail and a value string, a show-image flag for the header and each
 * line, and a click listener. The one constructor sets all values, and they are read back through
 * getters; nothing is computed. equals, hashCode and toString cover every field in the same order,
 * so two cards built from equal arguments compare equal and hash alike.
 */
package app.models;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public final class StatisticCard {

    /**
     * The two header lines. Any of the string fields may be null, and equals, hashCode and
     * toString all accept that.
     */
    private String headerTitleFirstLine;

    private String headerTitleSecondLine;

    /**
     * Label text of content lines one to six. Each line also has a matching Detail and Value field
     * below, and the three are tied together only by the ordinal in their names.
     */
    private String contentFirstLine;

    private String contentSecondLine;

    private String contentThirdLine;

    private String contentFourthLine;

    private String contentFifthLine;

    private String contentSixthLine;

    /**
     * Detail text for each of the six lines, paired by ordinal with the label fields above.
     */
    private String contentFirstLineDetail;

    private String contentSecondLineDetail;

    private String contentThirdLineDetail;

    private String contentFourthLineDetail;

    private String contentFifthLineDetail;

    private String contentSixthLineDetail;

    /**
     * Value text for each of the six lines, also paired by ordinal with the labels and details.
     */
    private String contentFirstLineValue;

    private String contentSecondLineValue;

    private String contentThirdLineValue;

    private String contentFourthLineValue;

    private String contentFifthLineValue;

    private String contentSixthLineValue;

    /**
     * Whether the header shows its image; the six flags after it do the same for each content line
     * in order.
     */
    private boolean showHeaderImage;

    private boolean showFirstLineImage;

    private boolean showSecondLineImage;

    private boolean showThirdLineImage;

    private boolean showFourthLineImage;

    private boolean showFifthLineImage;

    private boolean showSixthLineImage;

    /**
     * Click action for the whole card. It may be null, and equals compares it through its own
     * equals method.
     */
    private View.OnClickListener onClickListener;

    /**
     * Getters return the stored value unchanged. The class has no setters, so a card keeps the
     * values it was constructed with.
     */
    public final String getContentFifthLine() {
        return this.contentFifthLine;
    }

    public final String getContentFifthLineDetail() {
        return this.contentFifthLineDetail;
    }

    public final String getContentFifthLineValue() {
        return this.contentFifthLineValue;
    }

    public final String getContentFirstLine() {
        return this.contentFirstLine;
    }

    public final String getContentFirstLineDetail() {
        return this.contentFirstLineDetail;
    }

    public final String getContentFirstLineValue() {
        return this.contentFirstLineValue;
    }

    public final String getContentFourthLine() {
        return this.contentFourthLine;
    }

    public final String getContentFourthLineDetail() {
        return this.contentFourthLineDetail;
    }

    public final String getContentFourthLineValue() {
        return this.contentFourthLineValue;
    }

    public final String getContentSecondLine() {
        return this.contentSecondLine;
    }

    public final String getContentSecondLineDetail() {
        return this.contentSecondLineDetail;
    }

    public final String getContentSecondLineValue() {
        return this.contentSecondLineValue;
    }

    public final String getContentSixthLine() {
        return this.contentSixthLine;
    }

    public final String getContentSixthLineDetail() {
        return this.contentSixthLineDetail;
    }

    public final String getContentSixthLineValue() {
        return this.contentSixthLineValue;
    }

    public final String getContentThirdLine() {
        return this.contentThirdLine;
    }

    public final String getContentThirdLineDetail() {
        return this.contentThirdLineDetail;
    }

    public final String getContentThirdLineValue() {
        return this.contentThirdLineValue;
    }

    public final String getHeaderTitleFirstLine() {
        return this.headerTitleFirstLine;
    }

    public final String getHeaderTitleSecondLine() {
        return this.headerTitleSecondLine;
    }

    /**
     * Returns null when the constructor was given none.
     */
    public final View.OnClickListener getOnClickListener() {
        return this.onClickListener;
    }

    public final boolean getShowFifthLineImage() {
        return this.showFifthLineImage;
    }

    public final boolean getShowFirstLineImage() {
        return this.showFirstLineImage;
    }

    public final boolean getShowFourthLineImage() {
        return this.showFourthLineImage;
    }

    public final boolean getShowHeaderImage() {
        return this.showHeaderImage;
    }

    public final boolean getShowSecondLineImage() {
        return this.showSecondLineImage;
    }

    public final boolean getShowSixthLineImage() {
        return this.showSixthLineImage;
    }

    public final boolean getShowThirdLineImage() {
        return this.showThirdLineImage;
    }

    /**
     * Arguments are positional: header lines, six labels, six details, six values, the header
     * image flag, six line image flags, then the listener. Many neighbouring parameters share a
     * type, so a swapped pair still compiles and puts text in the wrong slot; check the order
     * whenever a line is added.
     */
    public StatisticCard(String headerTitleFirstLine, String headerTitleSecondLine, String contentFirstLine, String contentSecondLine, String contentThirdLine, String contentFourthLine, String contentFifthLine, String contentSixthLine, String contentFirstLineDetail, String contentSecondLineDetail, String contentThirdLineDetail, String contentFourthLineDetail, String contentFifthLineDetail, String contentSixthLineDetail, String contentFirstLineValue, String contentSecondLineValue, String contentThirdLineValue, String contentFourthLineValue, String contentFifthLineValue, String contentSixthLineValue, boolean showHeaderImage, boolean showFirstLineImage, boolean showSecondLineImage, boolean showThirdLineImage, boolean showFourthLineImage, boolean showFifthLineImage, boolean showSixthLineImage, View.OnClickListener onClickListener) {

        // Each argument is stored as passed; nothing is checked or trimmed.
        this.headerTitleFirstLine = headerTitleFirstLine;
        this.headerTitleSecondLine = headerTitleSecondLine;
        this.contentFirstLine = contentFirstLine;
        this.contentSecondLine = contentSecondLine;
        this.contentThirdLine = contentThirdLine;
        this.contentFourthLine = contentFourthLine;
        this.contentFifthLine = contentFifthLine;
        this.contentSixthLine = contentSixthLine;
        this.contentFirstLineDetail = contentFirstLineDetail;
        this.contentSecondLineDetail = contentSecondLineDetail;
        this.contentThirdLineDetail = contentThirdLineDetail;
        this.contentFourthLineDetail = contentFourthLineDetail;
        this.contentFifthLineDetail = contentFifthLineDetail;
        this.contentSixthLineDetail = contentSixthLineDetail;
        this.contentFirstLineValue = contentFirstLineValue;
        this.contentSecondLineValue = contentSecondLineValue;
        this.contentThirdLineValue = contentThirdLineValue;
        this.contentFourthLineValue = contentFourthLineValue;
        this.contentFifthLineValue = contentFifthLineValue;
        this.contentSixthLineValue = contentSixthLineValue;
        // The flag parameters follow the strings in the same header-then-lines order.
        this.showHeaderImage = showHeaderImage;
        this.showFirstLineImage = showFirstLineImage;
        this.showSecondLineImage = showSecondLineImage;
        this.showThirdLineImage = showThirdLineImage;
        this.showFourthLineImage = showFourthLineImage;
        this.showFifthLineImage = showFifthLineImage;
        this.showSixthLineImage = showSixthLineImage;
        this.onClickListener = onClickListener;

    }

    /**
     * Compares every field in declaration order and returns false at the first difference.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        // The same instance is equal without checking any field.
        if (this == other) {
            return true;
        }
        // instanceof also rejects null. Because the class is final, no subclass can make the
        // comparison one-sided.
        if (!(other instanceof StatisticCard)) {
            return false;
        }

        // The instanceof check above guarantees this cast succeeds.
        StatisticCard otherCard = (StatisticCard) other;
        // Objects.equals treats two nulls as equal, and a null against a string as different.
        if (!Objects.equals(headerTitleFirstLine, otherCard.headerTitleFirstLine)) {
            return false;
        }
        if (!Objects.equals(headerTitleSecondLine, otherCard.headerTitleSecondLine)) {
            return false;
        }
        if (!Objects.equals(contentFirstLine, otherCard.contentFirstLine)) {
            return false;
        }
        if (!Objects.equals(contentSecondLine, otherCard.contentSecondLine)) {
            return false;
        }
        if (!Objects.equals(contentThirdLine, otherCard.contentThirdLine)) {
            return false;
        }
        if (!Objects.equals(contentFourthLine, otherCard.contentFourthLine)) {
            return false;
        }
        if (!Objects.equals(contentFifthLine, otherCard.contentFifthLine)) {
            return false;
        }
        if (!Objects.equals(contentSixthLine, otherCard.contentSixthLine)) {
            return false;
        }
        if (!Objects.equals(contentFirstLineDetail, otherCard.contentFirstLineDetail)) {
            return false;
        }
        if (!Objects.equals(contentSecondLineDetail, otherCard.contentSecondLineDetail)) {
            return false;
        }
        if (!Objects.equals(contentThirdLineDetail, otherCard.contentThirdLineDetail)) {
            return false;
        }
        if (!Objects.equals(contentFourthLineDetail, otherCard.contentFourthLineDetail)) {
            return false;
        }
        if (!Objects.equals(contentFifthLineDetail, otherCard.contentFifthLineDetail)) {
            return false;
        }
        if (!Objects.equals(contentSixthLineDetail, otherCard.contentSixthLineDetail)) {
            return false;
        }
        // Value fields come after all detail fields, the same order hashCode folds them in.
        if (!Objects.equals(contentFirstLineValue, otherCard.contentFirstLineValue)) {
            return false;
        }
        if (!Objects.equals(contentSecondLineValue, otherCard.contentSecondLineValue)) {
            return false;
        }
        if (!Objects.equals(contentThirdLineValue, otherCard.contentThirdLineValue)) {
            return false;
        }
        if (!Objects.equals(contentFourthLineValue, otherCard.contentFourthLineValue)) {
            return false;
        }
        if (!Objects.equals(contentFifthLineValue, otherCard.contentFifthLineValue)) {
            return false;
        }
        if (!Objects.equals(contentSixthLineValue, otherCard.contentSixthLineValue)) {
            return false;
        }
        // Flags compare directly, so cards that differ only in an image flag are still unequal.
        if (showHeaderImage != otherCard.showHeaderImage) {
            return false;
        }
        if (showFirstLineImage != otherCard.showFirstLineImage) {
            return false;
        }
        if (showSecondLineImage != otherCard.showSecondLineImage) {
            return false;
        }
        if (showThirdLineImage != otherCard.showThirdLineImage) {
            return false;
        }
        if (showFourthLineImage != otherCard.showFourthLineImage) {
            return false;
        }
        if (showFifthLineImage != otherCard.showFifthLineImage) {
            return false;
        }
        if (showSixthLineImage != otherCard.showSixthLineImage) {
            return false;
        }
        // The listener comes last; two separately created listeners count as equal only if their
        // equals says so.
        return Objects.equals(onClickListener, otherCard.onClickListener);
    }

    /**
     * Folds the fields in the same order as equals with the usual multiply-by-31 step, so equal
     * cards give equal hashes. A null string adds 0, a flag adds 1 or 0, and int overflow simply
     * wraps around. Example: with all strings and the listener null and only showSixthLineImage
     * true, the value stays 0 up to the last flag. That flag gives 0 * 31 + 1 = 1, and the final
     * step returns 1 * 31 + 0 = 31.
     */
    @Override
    public int hashCode() {
        // The first field starts the chain without a multiply.
        int superhash = this.headerTitleFirstLine == null ? 0 : this.headerTitleFirstLine.hashCode();
        superhash = (superhash * 31) + (this.headerTitleSecondLine == null ? 0 : this.headerTitleSecondLine.hashCode());
        superhash = (superhash * 31) + (this.contentFirstLine == null ? 0 : this.contentFirstLine.hashCode());
        superhash = (superhash * 31) + (this.contentSecondLine == null ? 0 : this.contentSecondLine.hashCode());
        superhash = (superhash * 31) + (this.contentThirdLine == null ? 0 : this.contentThirdLine.hashCode());
        superhash = (superhash * 31) + (this.contentFourthLine == null ? 0 : this.contentFourthLine.hashCode());
        superhash = (superhash * 31) + (this.contentFifthLine == null ? 0 : this.contentFifthLine.hashCode());
        superhash = (superhash * 31) + (this.contentSixthLine == null ? 0 : this.contentSixthLine.hashCode());
        superhash = (superhash * 31) + (this.contentFirstLineDetail == null ? 0 : this.contentFirstLineDetail.hashCode());
        superhash = (superhash * 31) + (this.contentSecondLineDetail == null ? 0 : this.contentSecondLineDetail.hashCode());
        superhash = (superhash * 31) + (this.contentThirdLineDetail == null ? 0 : this.contentThirdLineDetail.hashCode());
        superhash = (superhash * 31) + (this.contentFourthLineDetail == null ? 0 : this.contentFourthLineDetail.hashCode());
        superhash = (superhash * 31) + (this.contentFifthLineDetail == null ? 0 : this.contentFifthLineDetail.hashCode());
        superhash = (superhash * 31) + (this.contentSixthLineDetail == null ? 0 : this.contentSixthLineDetail.hashCode());
        superhash = (superhash * 31) + (this.contentFirstLineValue == null ? 0 : this.contentFirstLineValue.hashCode());
        superhash = (superhash * 31) + (this.contentSecondLineValue == null ? 0 : this.contentSecondLineValue.hashCode());
        superhash = (superhash * 31) + (this.contentThirdLineValue == null ? 0 : this.contentThirdLineValue.hashCode());
        superhash = (superhash * 31) + (this.contentFourthLineValue == null ? 0 : this.contentFourthLineValue.hashCode());
        superhash = (superhash * 31) + (this.contentFifthLineValue == null ? 0 : this.contentFifthLineValue.hashCode());
        superhash = (superhash * 31) + (this.contentSixthLineValue == null ? 0 : this.contentSixthLineValue.hashCode());
        // One local is reused for each flag in turn and only holds the flag being added.
        boolean trueFalseDummy = this.showHeaderImage;

        superhash = (superhash * 31) + (trueFalseDummy ? 1 : 0);
        trueFalseDummy = this.showFirstLineImage;

        superhash = (superhash * 31) + (trueFalseDummy ? 1 : 0);
        trueFalseDummy = this.showSecondLineImage;

        superhash = (superhash * 31) + (trueFalseDummy ? 1 : 0);
        trueFalseDummy = this.showThirdLineImage;

        superhash = (superhash * 31) + (trueFalseDummy ? 1 : 0);
        trueFalseDummy = this.showFourthLineImage;

        superhash = (superhash * 31) + (trueFalseDummy ? 1 : 0);
        trueFalseDummy = this.showFifthLineImage;

        superhash = (superhash * 31) + (trueFalseDummy ? 1 : 0);
        trueFalseDummy = this.showSixthLineImage;
        superhash = (superhash * 31) + (trueFalseDummy ? 1 : 0);
        // The listener step is folded into the return, so it is multiplied in like every other
        // field.
        return superhash * 31 + (this.onClickListener == null ? 0 : this.onClickListener.hashCode());
    }

    @NonNull
    @Override
    public String toString() {
        // Prints every field as name=value in declaration order. Null strings and a null listener
        // print as null, and a listener prints through its own toString.
        return "StatisticCard(headerTitleFirstLine=" + this.headerTitleFirstLine + ", headerTitleSecondLine=" + this.headerTitleSecondLine + ", contentFirstLine=" + this.contentFirstLine + ", contentSecondLine=" + this.contentSecondLine + ", contentThirdLine=" + this.contentThirdLine + ", contentFourthLine=" + this.contentFourthLine + ", contentFifthLine=" + this.contentFifthLine + ", contentSixthLine=" + this.contentSixthLine + ", contentFirstLineDetail=" + this.contentFirstLineDetail + ", contentSecondLineDetail=" + this.contentSecondLineDetail + ", contentThirdLineDetail=" + this.contentThirdLineDetail + ", contentFourthLineDetail=" + this.contentFourthLineDetail + ", contentFifthLineDetail=" + this.contentFifthLineDetail + ", contentSixthLineDetail=" + this.contentSixthLineDetail + ", contentFirstLineValue=" + this.contentFirstLineValue + ", contentSecondLineValue=" + this.contentSecondLineValue + ", contentThirdLineValue=" + this.contentThirdLineValue + ", contentFourthLineValue=" + this.contentFourthLineValue + ", contentFifthLineValue=" + this.contentFifthLineValue + ", contentSixthLineValue=" + this.contentSixthLineValue + ", showHeaderImage=" + this.showHeaderImage + ", showFirstLineImage=" + this.showFirstLineImage + ", showSecondLineImage=" + this.showSecondLineImage + ", showThirdLineImage=" + this.showThirdLineImage + ", showFourthLineImage=" + this.showFourthLineImage + ", showFifthLineImage=" + this.showFifthLineImage + ", showSixthLineImage=" + this.showSixthLineImage + ", onClickListener=" + this.onClickListener + ")";
    }
}
