/*
 * Maps a players element to a list by reading each player child in turn through PlayerMapper; the
 * bounds 0 and Integer.MAX_VALUE accept any count, so an element with no player children gives an
 * empty list.
 */
package app.cards.data;

import com.gitlab.mvysny.konsumexml.Konsumer;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

final class PlayerListMapper extends Lambda<List<app.cards.data.PlayerData>> implements Function1<Konsumer, List<app.cards.data.PlayerData>> {
    public static final PlayerListMapper INSTANCE = new PlayerListMapper();

    PlayerListMapper() {
        super(1);
    }

    @NotNull
    @Override
    public final List<PlayerData> invoke(@NotNull Konsumer element) {
        Intrinsics.checkNotNullParameter(element, "$this$child");
        return element.children("player", 0, Integer.MAX_VALUE, PlayerMapper.INSTANCE);
    }
}
