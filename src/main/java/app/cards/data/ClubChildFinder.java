/*
 * Singleton function that ClubXmlSync.importXml applies inside the root "futistics" element. It
 * requires a "club" child there and turns it into ClubData through ClubParseMapper.
 */
package app.cards.data;

import com.gitlab.mvysny.konsumexml.Konsumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ClubChildFinder extends Lambda<ClubData> implements Function1<Konsumer, ClubData> {

	public static final ClubChildFinder INSTANCE = new ClubChildFinder();

	ClubChildFinder() {
		super(1);
	}

	@Override
	public final ClubData invoke(Konsumer element) {
		Intrinsics.checkNotNullParameter(element, "$this$child");
		return element.child("club", ClubParseMapper.INSTANCE);
	}
}
