package app.cards.data;

import com.xml.reader.tree.XmlElement;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * Per-item function for children(); parses one "label" element with the shared LabelData parser.
 */
final class LabelMapper extends Lambda implements Function1<XmlElement, app.cards.data.LabelData> {
    public static final LabelMapper INSTANCE = new LabelMapper();

    LabelMapper() {
        super(1);
    }

    @NotNull
    @Override
    public final LabelData invoke(@NotNull XmlElement element) {
        Intrinsics.e(element, "$this$children");
        return LabelData.parser.parse(element);
    }
}
