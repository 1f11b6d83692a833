package app.cards.data;

import e.b0.c.l;
import e.b0.d.g;
import e.b0.d.h;
import e.u;

import app.models.PlayerCard;

import f.c.a.a.b_2;

import java.util.ArrayList;

final class ActiveCardsWriter extends h implements l<b_2, u> {
	final ArrayList<PlayerCard> val$cards;
	final ClubXmlSync val$sync;

	ActiveCardsWriter(ArrayList<PlayerCard> cards, ClubXmlSync sync) {
		super(1);
		this.val$cards = cards;
		this.val$sync = sync;
	}

	@Override
	public u d(b_2 node) {
		write(node);
		return u.a;
	}

	public final void write(b_2 node) {
		g.e(node, "$this$invoke");
		// Each card's own tag list is passed to PlayerCardWriter, so the card's labels come from
		// its tags.
		for (PlayerCard playerCard : this.val$cards) {
			final ArrayList<String> labels = playerCard.getTags();
			node.m("playerCard", new e.l[0], new PlayerCardWriter(playerCard, this.val$sync, labels));
		}
	}
}
