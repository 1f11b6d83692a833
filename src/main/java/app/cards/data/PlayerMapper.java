/*
 * Converts one player element into PlayerData by handing the reader to PlayerData.parser; the
 * single stateless INSTANCE is what PlayerListMapper passes for each child, and super(1) marks the
 * function as taking one argument.
 */
package app.cards.data;

import com.gitlab.mvysny.konsumexml.Konsumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

final class PlayerMapper extends Lambda<app.cards.data.PlayerData> implements Function1<Konsumer, app.cards.data.PlayerData> {
    public static final PlayerMapper INSTANCE = new PlayerMapper();

    PlayerMapper() {
        super(1);
    }

    @NotNull
    @Override
    public final PlayerData invoke(@NotNull Konsumer element) {
        Intrinsics.checkNotNullParameter(element, "$this$children");
        return PlayerData.parser.parse(element);
    }
}
