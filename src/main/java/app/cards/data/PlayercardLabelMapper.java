package app.cards.data;

import c.d.a.a.e_2;
import e.b0.c.l;
import e.b0.d.g;
import e.b0.d.h;

/**
 * Parses one "label" node through LabelData's parser.
 */
final class PlayercardLabelMapper extends h implements l<e_2, LabelData> {
    public static final PlayercardLabelMapper INSTANCE = new PlayercardLabelMapper();

    PlayercardLabelMapper() {
        super(1);
    }

    @Override
    public final LabelData d(e_2 k) {
        g.e(k, "$this$children");
        return LabelData.parser.parse(k);
    }
}
