package app.cards.data;

import e.b0.c.l;
import e.b0.d.g;
import e.b0.d.h;

/**
 * Hands the "club" element under the root to ClubParseMapper.
 */
final class ClubChildFinder extends h implements l<c.d.a.a.e_2, ClubData> {

	public static final ClubChildFinder INSTANCE = new ClubChildFinder();

	ClubChildFinder() {
		super(1);
	}

	@Override
	public final ClubData d(c.d.a.a.e_2 element) {
		g.e(element, "$this$child");
		return element.G("club", ClubParseMapper.INSTANCE);
	}
}
