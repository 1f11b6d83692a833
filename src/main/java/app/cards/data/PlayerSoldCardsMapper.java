package app.cards.data;

import java.util.List;

import c.d.a.a.e_2;
import e.b0.c.l;
import e.b0.d.g;
import e.b0.d.h;

/**
 * Turns the "soldCards" node into a list by collecting its "playerCard" children.
 */
final class PlayerSoldCardsMapper extends h implements l<e_2, List<? extends PlayercardData>> {
    public static final PlayerSoldCardsMapper INSTANCE = new PlayerSoldCardsMapper();

    PlayerSoldCardsMapper() {
        super(1);
    }

    @Override
    public final List<PlayercardData> d(e_2 k) {
        g.e(k, "$this$child");
        return e_2.M(k, "playerCard", 0, 0, PlayerSoldCardMapper.INSTANCE, 6, null);
    }
}
