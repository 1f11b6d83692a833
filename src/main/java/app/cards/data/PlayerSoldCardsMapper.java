/*
 * Reads the body of a soldCards element as a list of PlayercardData, one entry per playerCard
 * child, for use by PlayerData's parser.
 */
package app.cards.data;

import java.util.List;

import com.gitlab.mvysny.konsumexml.Konsumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PlayerSoldCardsMapper extends Lambda<List<PlayercardData>> implements Function1<Konsumer, List<PlayercardData>> {
    public static final PlayerSoldCardsMapper INSTANCE = new PlayerSoldCardsMapper();

    PlayerSoldCardsMapper() {
        super(1);
    }

    @Override
    public final List<PlayercardData> invoke(Konsumer k) {
        Intrinsics.checkNotNullParameter(k, "$this$child");
        // The bounds 0 and Integer.MAX_VALUE allow an empty list or any number of sold cards.
        return k.children("playerCard", 0, Integer.MAX_VALUE, PlayerSoldCardMapper.INSTANCE);
    }
}
