/*
 * Fills the "club" node that exportXml opens. It passes an optional start date, then "versions",
 * "labels" and "players", each handled by its own writer that shares the same ClubXmlSync for data
 * and the yyyy-MM-dd formatter.
 */
package app.cards.data;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.Unit;

import f.c.a.a.b_2;

import java.util.Date;

final class ClubBodyWriter extends Lambda<Unit> implements Function1<b_2, Unit> {
	final ClubXmlSync val$sync;

	ClubBodyWriter(ClubXmlSync sync) {
		super(1);
		this.val$sync = sync;
	}

	@Override
	public Unit invoke(b_2 node) {
		write(node);
		return Unit.INSTANCE;
	}

	public final void write(b_2 node) {
		Intrinsics.checkNotNullParameter(node, "$this$invoke");
		Date clubStartDate = ClubXmlSync.getClub(this.val$sync).getStartDate();
		// A club without a start date gets no "startDate" entry. On import, a missing startDate
		// leaves the date null.
		if (clubStartDate != null) {
			String startDate = ClubXmlSync.getIsoDateFormat(this.val$sync).format(clubStartDate);
			Intrinsics.checkNotNullExpressionValue(startDate, "dateFormatter.format(it)");
			node.e("startDate", startDate);
		}
		// Versions are passed before players, the same order in which importClub needs them,
		// because cards look up their version by name.
		node.m("versions", new Pair[0], new VersionsWriter(this.val$sync));
		node.m("labels", new Pair[0], new LabelsWriter(this.val$sync));
		node.m("players", new Pair[0], new PlayersWriter(this.val$sync));
	}
}
