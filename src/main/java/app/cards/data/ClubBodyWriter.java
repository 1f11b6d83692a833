package app.cards.data;

import e.b0.c.l;
import e.b0.d.g;
import e.b0.d.h;
import e.u;

import f.c.a.a.b_2;

import java.util.Date;

final class ClubBodyWriter extends h implements l<b_2, u> {
	final ClubXmlSync val$sync;

	ClubBodyWriter(ClubXmlSync sync) {
		super(1);
		this.val$sync = sync;
	}

	@Override
	public u d(b_2 node) {
		write(node);
		return u.a;
	}

	/**
	 * The order is startDate, versions, labels, players. startDate is skipped when the club has
	 * none.
	 */
	public final void write(b_2 node) {
		g.e(node, "$this$invoke");
		Date clubStartDate = ClubXmlSync.getClub(this.val$sync).getStartDate();
		if (clubStartDate != null) {
			String startDate = ClubXmlSync.getIsoDateFormat(this.val$sync).format(clubStartDate);
			g.d(startDate, "dateFormatter.format(it)");
			node.e("startDate", startDate);
		}
		node.m("versions", new e.l[0], new VersionsWriter(this.val$sync));
		node.m("labels", new e.l[0], new LabelsWriter(this.val$sync));
		node.m("players", new e.l[0], new PlayersWriter(this.val$sync));
	}
}
