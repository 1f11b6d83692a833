package app.cards.data;

import com.xml.reader.tree.XmlElement;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * Singleton handed to child("versions", ...); it returns every "version" child, each converted by
 * VersionMapper.
 */
final class VersionListMapper extends Lambda implements Function1<XmlElement, List<? extends VersionData>> {
    public static final VersionListMapper INSTANCE = new VersionListMapper();

    VersionListMapper() {
        // Arity 1, matching Function1.
        super(1);
    }

    @NotNull
    @Override
    public final List<VersionData> invoke(@NotNull XmlElement element) {
        Intrinsics.e(element, "$this$child");
        return XmlElement.children$default(element, "version", 0, 0, VersionMapper.INSTANCE, 6, null);
    }
}
