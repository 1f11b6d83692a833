package app.cards.data;

import e.b0.c.l;
import e.b0.d.g;
import e.b0.d.h;
import e.u;

import app.models.Player;
import app.models.PlayerCard;

import f.c.a.a.b_2;

import java.util.ArrayList;

final class PlayersWriter extends h implements l<b_2, u> {
	final ClubXmlSync val$sync;

	PlayersWriter(ClubXmlSync sync) {
		super(1);
		this.val$sync = sync;
	}

	@Override
	public u d(b_2 node) {
		write(node);
		return u.a;
	}

	public final void write(b_2 node) {
		g.e(node, "$this$invoke");
		// Players come from a HashSet, so their order in the output is not fixed and may differ
		// between exports.
		for (final Player player : ClubXmlSync.getPlayers(this.val$sync)) {
			final ArrayList<PlayerCard> activeCards = player.getActiveCards();
			final ArrayList<PlayerCard> soldCards = player.getSoldCards();
			node.m("player", new e.l[0], new PlayerWriter(player, this.val$sync, activeCards, soldCards));
		}
	}
}
