/*
 * Second step of the import parse chain. ClubChildFinder hands the "club" element to the single
 * shared INSTANCE, which leaves all field reading to ClubData.parser.
 */
package app.cards.data;

import com.gitlab.mvysny.konsumexml.Konsumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Turns the "club" element into ClubData through ClubData.parser.parse.
 */
final class ClubParseMapper extends Lambda<ClubData> implements Function1<Konsumer, ClubData> {

	public static final ClubParseMapper INSTANCE = new ClubParseMapper();

	ClubParseMapper() {
		super(1);
	}

	@Override
	public final ClubData invoke(Konsumer element) {
		Intrinsics.checkNotNullParameter(element, "$this$child");
		// Any parse failure thrown by ClubData.parser propagates unchanged to importXml, which
		// closes the reader.
		return ClubData.parser.parse(element);
	}
}
