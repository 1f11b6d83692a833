/*
 * Converts one version element into VersionData by handing the reader to VersionData.parser; the
 * single stateless INSTANCE is what VersionListMapper passes for each child, and super(1) marks
 * the function as taking one argument.
 */
package app.cards.data;

import com.gitlab.mvysny.konsumexml.Konsumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

final class VersionMapper extends Lambda<app.cards.data.VersionData> implements Function1<Konsumer, app.cards.data.VersionData> {
    public static final VersionMapper INSTANCE = new VersionMapper();

    VersionMapper() {
        super(1);
    }

    @NotNull
    @Override
    public final VersionData invoke(@NotNull Konsumer element) {
        Intrinsics.checkNotNullParameter(element, "$this$children");
        return VersionData.parser.parse(element);
    }
}
