package app.cards.data;

import java.util.List;

import c.d.a.a.e_2;
import e.b0.c.l;
import e.b0.d.g;
import e.b0.d.h;

/**
 * Turns the "activeCards" node into a list by collecting its "playerCard" children.
 */
final class PlayerActiveCardsMapper extends h implements l<e_2, List<? extends PlayercardData>> {
    public static final PlayerActiveCardsMapper INSTANCE = new PlayerActiveCardsMapper();

    PlayerActiveCardsMapper() {
        super(1);
    }

    @Override
    public final List<PlayercardData> d(e_2 k) {
        g.e(k, "$this$child");
        return e_2.M(k, "playerCard", 0, 0, PlayerActiveCardMapper.INSTANCE, 6, null);
    }
}
