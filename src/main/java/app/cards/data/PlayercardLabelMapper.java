/*
 * Passed as a function object to Konsumer.children, it turns each label element inside labels into
 * a LabelData through LabelData.parser.
 */
package app.cards.data;

import com.gitlab.mvysny.konsumexml.Konsumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PlayercardLabelMapper extends Lambda<LabelData> implements Function1<Konsumer, LabelData> {
    /**
     * It is stateless, so this one instance serves every label.
     */
    public static final PlayercardLabelMapper INSTANCE = new PlayercardLabelMapper();

    PlayercardLabelMapper() {
        super(1);
    }

    @Override
    public final LabelData invoke(Konsumer k) {
        Intrinsics.checkNotNullParameter(k, "$this$children");
        return LabelData.parser.parse(k);
    }
}
