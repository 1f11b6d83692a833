/*
 * Converts one label element into LabelData by handing the reader to LabelData.parser; the single
 * stateless INSTANCE is what LabelListMapper passes for each child, and super(1) marks the
 * function as taking one argument.
 */
package app.cards.data;

import com.gitlab.mvysny.konsumexml.Konsumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

final class LabelMapper extends Lambda<app.cards.data.LabelData> implements Function1<Konsumer, app.cards.data.LabelData> {
    public static final LabelMapper INSTANCE = new LabelMapper();

    LabelMapper() {
        super(1);
    }

    @NotNull
    @Override
    public final LabelData invoke(@NotNull Konsumer element) {
        Intrinsics.checkNotNullParameter(element, "$this$children");
        return LabelData.parser.parse(element);
    }
}
