package app.cards.data;

import com.xml.reader.tree.XmlElement;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * Singleton handed to child("players", ...); it returns every "player" child, each converted by
 * PlayerMapper.
 */
final class PlayerListMapper extends Lambda implements Function1<XmlElement, List<? extends app.cards.data.PlayerData>> {
    public static final PlayerListMapper INSTANCE = new PlayerListMapper();

    PlayerListMapper() {
        // Arity 1, matching Function1.
        super(1);
    }

    @NotNull
    @Override
    public final List<PlayerData> invoke(@NotNull XmlElement element) {
        Intrinsics.e(element, "$this$child");
        return XmlElement.children$default(element, "player", 0, 0, PlayerMapper.INSTANCE, 6, null);
    }
}
