/*
 * Reads the body of a card's labels element as a list of LabelData, one entry per label child, for
 * use by PlayercardData's parser.
 */
package app.cards.data;

import java.util.List;

import com.gitlab.mvysny.konsumexml.Konsumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PlayercardLabelsMapper extends Lambda<List<LabelData>> implements Function1<Konsumer, List<LabelData>> {
    public static final PlayercardLabelsMapper INSTANCE = new PlayercardLabelsMapper();

    PlayercardLabelsMapper() {
        super(1);
    }

    @Override
    public final List<LabelData> invoke(Konsumer k) {
        Intrinsics.checkNotNullParameter(k, "$this$child");
        // The bounds 0 and Integer.MAX_VALUE accept a labels element with no label children or
        // with any number of them.
        return k.children("label", 0, Integer.MAX_VALUE, PlayercardLabelMapper.INSTANCE);
    }
}
