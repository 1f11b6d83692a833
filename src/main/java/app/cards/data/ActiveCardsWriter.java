/*
 * For each card in the captured list, reads its tags and passes node.m the name "playerCard", an
 * empty Pair array and a PlayerCardWriter holding that card, the shared ClubXmlSync and those
 * tags. PlayerWriter creates this writer for a player's active cards.
 */
package app.cards.data;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.Unit;

import app.models.PlayerCard;

import f.c.a.a.b_2;

import java.util.ArrayList;

final class ActiveCardsWriter extends Lambda<Unit> implements Function1<b_2, Unit> {
	final ArrayList<PlayerCard> val$cards;
	final ClubXmlSync val$sync;

	ActiveCardsWriter(ArrayList<PlayerCard> cards, ClubXmlSync sync) {
		super(1);
		this.val$cards = cards;
		this.val$sync = sync;
	}

	@Override
	public Unit invoke(b_2 node) {
		write(node);
		return Unit.INSTANCE;
	}

	public final void write(b_2 node) {
		Intrinsics.checkNotNullParameter(node, "$this$invoke");
		for (PlayerCard playerCard : this.val$cards) {
			// Tags are read here, once per card, and passed down so the card writer does not fetch
			// them again.
			final ArrayList<String> labels = playerCard.getTags();
			node.m("playerCard", new Pair[0], new PlayerCardWriter(playerCard, this.val$sync, labels));
		}
	}
}
