/*
 * Maps a labels element to a list by reading each label child in turn through LabelMapper; the
 * bounds 0 and Integer.MAX_VALUE accept any count, so an element with no label children gives an
 * empty list.
 */
package app.cards.data;

import com.gitlab.mvysny.konsumexml.Konsumer;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

final class LabelListMapper extends Lambda<List<app.cards.data.LabelData>> implements Function1<Konsumer, List<app.cards.data.LabelData>> {
    public static final LabelListMapper INSTANCE = new LabelListMapper();

    LabelListMapper() {
        super(1);
    }

    @NotNull
    @Override
    public final List<LabelData> invoke(@NotNull Konsumer element) {
        Intrinsics.checkNotNullParameter(element, "$this$child");
        return element.children("label", 0, Integer.MAX_VALUE, LabelMapper.INSTANCE);
    }
}
