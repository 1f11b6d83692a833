/*
 * Pairs a label name with the numeric id of the card it belongs to; both values are fixed at
 * construction.
 */
package app.models;

public final class Label {
    private final String labelName;
    private final long cardId;

    public Label(long cardId, String labelName) {
        this.cardId = cardId;
        this.labelName = labelName;
    }

    public String getLabelName() {
        return labelName;
    }

    public long getCardId() {
        return cardId;
    }
}
