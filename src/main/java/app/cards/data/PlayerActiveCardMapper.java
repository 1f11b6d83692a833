package app.cards.data;

import c.d.a.a.e_2;
import e.b0.c.l;
import e.b0.d.g;
import e.b0.d.h;

/**
 * Parses one active "playerCard" node through the shared PlayercardData parser.
 */
final class PlayerActiveCardMapper extends h implements l<e_2, PlayercardData> {
    public static final PlayerActiveCardMapper INSTANCE = new PlayerActiveCardMapper();

    PlayerActiveCardMapper() {
        super(1);
    }

    @Override
    public final PlayercardData d(e_2 k) {
        g.e(k, "$this$children");
        return PlayercardData.parser.parse(k);
    }
}
