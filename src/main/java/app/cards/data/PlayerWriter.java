/*
 * For one player, passes node the name under "playerName", then two groups: "activeCards" handled
 * by ActiveCardsWriter and "soldCards" handled by SoldCardsWriter. PlayersWriter reads both card
 * lists from the Player before building this writer. Both groups are passed even when a list is
 * empty; the inner writer then makes no calls.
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

final class PlayerWriter extends Lambda<Unit> implements Function1<b_2, Unit> {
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
	public Unit invoke(b_2 node) {
		write(node);
		return Unit.INSTANCE;
	}

	public final void write(b_2 node) {
		Intrinsics.checkNotNullParameter(node, "$this$invoke");
		node.e("playerName", this.val$player.getName());
		node.m("activeCards", new Pair[0], new ActiveCardsWriter(this.val$activeCards, this.val$sync));
		node.m("soldCards", new Pair[0], new SoldCardsWriter(this.val$soldCards, this.val$sync));
	}
}
