package app.cards.data;

import e.b0.c.l;
import e.b0.d.g;
import e.b0.d.h;

/**
 * Turns the "club" element into ClubData through ClubData.Companion.parse.
 */
final class ClubParseMapper extends h implements l<c.d.a.a.e_2, ClubData> {

	public static final ClubParseMapper INSTANCE = new ClubParseMapper();

	ClubParseMapper() {
		super(1);
	}

	@Override
	public final ClubData d(c.d.a.a.e_2 element) {
		g.e(element, "$this$child");
		return ClubData.Companion.parse(element);
	}
}
