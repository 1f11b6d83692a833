/*
 * Walks the club's players from ClubXmlSync.getPlayers. This is a HashSet, so players come out in
 * hash iteration order, not insertion order. For each player it reads the active and sold card
 * lists and passes node.m the name "player" and a PlayerWriter holding them.
 */
package app.cards.data;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.Unit;

import app.models.Player;
import app.models.PlayerCard;

import f.c.a.a.b_2;

import java.util.ArrayList;

final class PlayersWriter extends Lambda<Unit> implements Function1<b_2, Unit> {
	final ClubXmlSync val$sync;

	PlayersWriter(ClubXmlSync sync) {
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
		for (final Player player : ClubXmlSync.getPlayers(this.val$sync)) {
			final ArrayList<PlayerCard> activeCards = player.getActiveCards();
			final ArrayList<PlayerCard> soldCards = player.getSoldCards();
			node.m("player", new Pair[0], new PlayerWriter(player, this.val$sync, activeCards, soldCards));
		}
	}
}
