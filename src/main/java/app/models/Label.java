package app.models;

/**
 * An immutable pair of id and name; neither can change after construction.
 */
public final class Label {
    private final String labelName;
    private final long labelId;

    public Label(long labelId, String labelName) {
        this.labelId = labelId;
        this.labelName = labelName;
    }

    public String getLabelName() {
        return labelName;
    }

    public long getLabelId() {
        return labelId;
    }
}
