package app.cards.data;

import com.xml.reader.tree.XmlElement;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * Per-item function for children(); parses one "player" element with the shared PlayerData parser.
 */
final class PlayerMapper extends Lambda implements Function1<XmlElement, app.cards.data.PlayerData> {
    public static final PlayerMapper INSTANCE = new PlayerMapper();

    PlayerMapper() {
        super(1);
    }

    @NotNull
    @Override
    public final PlayerData invoke(@NotNull XmlElement element) {
        Intrinsics.e(element, "$this$children");
        return PlayerData.parser.parse(element);
    }
}
