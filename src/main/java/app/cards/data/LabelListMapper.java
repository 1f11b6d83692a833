package app.cards.data;

import com.xml.reader.tree.XmlElement;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * Singleton handed to child("labels", ...); it returns every "label" child, each converted by
 * LabelMapper.
 */
final class LabelListMapper extends Lambda implements Function1<XmlElement, List<? extends app.cards.data.LabelData>> {
    public static final LabelListMapper INSTANCE = new LabelListMapper();

    LabelListMapper() {
        // Arity 1, matching Function1.
        super(1);
    }

    @NotNull
    @Override
    public final List<LabelData> invoke(@NotNull XmlElement element) {
        Intrinsics.e(element, "$this$child");
        return XmlElement.children$default(element, "label", 0, 0, LabelMapper.INSTANCE, 6, null);
    }
}
