package app.cards.data;

import e.b0.c.l;
import e.b0.d.g;
import e.b0.d.h;
import e.u;

import app.models.Player;
import app.models.PlayerCard;

import f.c.a.a.b_2;

import java.util.ArrayList;

final class PlayerWriter extends h implements l<b_2, u> {
	final Player val$player;
	final ClubXmlSync val$sync;
	final ArrayList<PlayerCard> val$activeCards;
	final ArrayList<PlayerCard> val$soldCards;

	PlayerWriter(Player player, ClubXmlSync sync, ArrayList<PlayerCard> activeCards, ArrayList<PlayerCard> soldCards) {
		super(1);
		this.val$player = player;
		this.val$sync = sync;
		this.val$activeCards = activeCards;
		this.val$soldCards = soldCards;
	}

	@Override
	public u d(b_2 node) {
		write(node);
		return u.a;
	}

	/**
	 * Both the activeCards and soldCards sections are written for every player, in that order,
	 * even when a list is empty.
	 */
	public final void write(b_2 node) {
		g.e(node, "$this$invoke");
		node.e("playerName", this.val$player.getName());
		node.m("activeCards", new e.l[0], new ActiveCardsWriter(this.val$activeCards, this.val$sync));
		node.m("soldCards", new e.l[0], new SoldCardsWriter(this.val$soldCards, this.val$sync));
	}
}
