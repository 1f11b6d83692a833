/*
 * Passes to node the fields of one sold card: the version name, several numeric values including
 * the sell price, optional purchase and sell dates, then its tags through SoldCardLabelsWriter.
 * Both dates go through the ClubXmlSync yyyy-MM-dd formatter, which importClub also uses to parse
 * them back.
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

final class SoldPlayerCardWriter extends Lambda<Unit> implements Function1<b_2, Unit> {
	final PlayerCard val$playerCard;
	final ClubXmlSync val$sync;
	final ArrayList<String> val$labels;

	SoldPlayerCardWriter(PlayerCard playerCard, ClubXmlSync sync, ArrayList<String> labels) {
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
		// The sell price is passed for every card in this list, even one that was never marked
		// sold. On import, sellPrice is used only when a sellDate is present, and a missing value
		// counts as 0.
		node.e("sellPrice", this.val$playerCard.getSalePrice());
		Date playerCardDate = this.val$playerCard.getBoughtDate();
		if (playerCardDate != null) {
			String purchaseDate = ClubXmlSync.getIsoDateFormat(this.val$sync).format(playerCardDate);
			Intrinsics.checkNotNullExpressionValue(purchaseDate, "dateFormatter.format(it)");
			node.e("purchaseDate", purchaseDate);
		}
		Date playerCardSellDate = this.val$playerCard.getSoldDate();
		// A card without a sold date gets no "sellDate" entry. importClub then skips markSold for
		// it, so the card is restored as sold but without sale data.
		if (playerCardSellDate != null) {
			String sellDate = ClubXmlSync.getIsoDateFormat(this.val$sync).format(playerCardSellDate);
			Intrinsics.checkNotNullExpressionValue(sellDate, "dateFormatter.format(it)");
			node.e("sellDate", sellDate);
		}
		node.e("bidPrice", this.val$playerCard.getRating());
		node.e("binPrice", this.val$playerCard.getChemistry());
		// Tags go last, after all scalar fields, as in the active-card writer.
		node.m("labels", new Pair[0], new SoldCardLabelsWriter(this.val$labels));
	}
}
