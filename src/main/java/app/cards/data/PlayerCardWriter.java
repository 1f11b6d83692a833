/*
 * Passes to node the fields of one active card: the version name, several numeric values, an
 * optional purchase date and then the card's tags through CardLabelsWriter. Unlike
 * SoldPlayerCardWriter it passes no sell price or sell date, matching the active-card branch of
 * importClub, which never calls markSold.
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
import java.util.Date;

final class PlayerCardWriter extends Lambda<Unit> implements Function1<b_2, Unit> {
	final PlayerCard val$playerCard;
	final ClubXmlSync val$sync;
	final ArrayList<String> val$labels;

	PlayerCardWriter(PlayerCard playerCard, ClubXmlSync sync, ArrayList<String> labels) {
		super(1);
		this.val$playerCard = playerCard;
		this.val$sync = sync;
		this.val$labels = labels;
	}

	@Override
	public Unit invoke(b_2 node) {
		write(node);
		return Unit.INSTANCE;
	}

	public final void write(b_2 node) {
		Intrinsics.checkNotNullParameter(node, "$this$invoke");
		node.e("version", this.val$playerCard.getVersion().getVersionName());
		node.e("rating", this.val$playerCard.getLowestPrice());
		node.e("purchasePrice", this.val$playerCard.getBuyPrice());
		Date playerCardDate = this.val$playerCard.getBoughtDate();
		// A card without a bought date gets no "purchaseDate" entry; on import, a missing
		// purchaseDate becomes a null date again.
		if (playerCardDate != null) {
			String date = ClubXmlSync.getIsoDateFormat(this.val$sync).format(playerCardDate);
			Intrinsics.checkNotNullExpressionValue(date, "dateFormatter.format(it)");
			node.e("purchaseDate", date);
		}
		node.e("bidPrice", this.val$playerCard.getRating());
		node.e("binPrice", this.val$playerCard.getChemistry());
		node.m("labels", new Pair[0], new CardLabelsWriter(this.val$labels));
	}
}
