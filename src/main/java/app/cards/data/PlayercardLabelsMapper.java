package app.cards.data;

import java.util.List;

import c.d.a.a.e_2;
import e.b0.c.l;
import e.b0.d.g;
import e.b0.d.h;

/**
 * Turns the "labels" node into a list by collecting its "label" children.
 */
final class PlayercardLabelsMapper extends h implements l<e_2, List<? extends LabelData>> {
    public static final PlayercardLabelsMapper INSTANCE = new PlayercardLabelsMapper();

    PlayercardLabelsMapper() {
        super(1);
    }

    @Override
    public final List<LabelData> d(e_2 k) {
        g.e(k, "$this$child");
        return e_2.M(k, "label", 0, 0, PlayercardLabelMapper.INSTANCE, 6, null);
    }
}
