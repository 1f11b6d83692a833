/*
 * Maps a versions element to a list by reading each version child in turn through VersionMapper;
 * the bounds 0 and Integer.MAX_VALUE accept any count, so an element without version children
 * gives an empty list.
 */
package app.cards.data;

import com.gitlab.mvysny.konsumexml.Konsumer;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

final class VersionListMapper extends Lambda<List<VersionData>> implements Function1<Konsumer, List<VersionData>> {
    public static final VersionListMapper INSTANCE = new VersionListMapper();

    VersionListMapper() {
        super(1);
    }

    @NotNull
    @Override
    public final List<VersionData> invoke(@NotNull Konsumer element) {
        Intrinsics.checkNotNullParameter(element, "$this$child");
        return element.children("version", 0, Integer.MAX_VALUE, VersionMapper.INSTANCE);
    }
}
