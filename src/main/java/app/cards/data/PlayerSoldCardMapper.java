/*
 * Passed as a function object to Konsumer.children, it turns each playerCard element under
 * soldCards into a PlayercardData through PlayercardData.parser.
 */
package app.cards.data;

import com.gitlab.mvysny.konsumexml.Konsumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PlayerSoldCardMapper extends Lambda<PlayercardData> implements Function1<Konsumer, PlayercardData> {
    /**
     * It is stateless, so this one instance is reused for every element.
     */
    public static final PlayerSoldCardMapper INSTANCE = new PlayerSoldCardMapper();

    PlayerSoldCardMapper() {
        super(1);
    }

    @Override
    public final PlayercardData invoke(Konsumer k) {
        Intrinsics.checkNotNullParameter(k, "$this$children");
        return PlayercardData.parser.parse(k);
    }
}
