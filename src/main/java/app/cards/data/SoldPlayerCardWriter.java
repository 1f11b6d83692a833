package app.cards.data;

import e.b0.c.l;
import e.b0.d.g;
import e.b0.d.h;
import e.u;

import app.models.PlayerCard;

import f.c.a.a.b_2;

import java.util.ArrayList;
import java.util.Date;

final class SoldPlayerCardWriter extends h implements l<b_2, u> {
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
	public u d(b_2 node) {
		write(node);
		return u.a;
	}

	/**
	 * The field order differs from active cards: sellPrice follows purchasePrice, and sellDate
	 * follows purchaseDate.
	 */
	public final void write(b_2 node) {
		g.e(node, "$this$invoke");
		node.e("version", this.val$playerCard.getVersion().getName());
		node.e("rating", this.val$playerCard.getRating());
		node.e("purchasePrice", this.val$playerCard.getPurchasePrice());
		// sellPrice is always written, even for a card that was never sold. sellDate is left out
		// when null.
		node.e("sellPrice", this.val$playerCard.getSellPrice());
		Date playerCardDate = this.val$playerCard.getPurchaseDate();
		if (playerCardDate != null) {
			String purchaseDate = ClubXmlSync.getIsoDateFormat(this.val$sync).format(playerCardDate);
			g.d(purchaseDate, "dateFormatter.format(it)");
			node.e("purchaseDate", purchaseDate);
		}
		Date playerCardSellDate = this.val$playerCard.getSellDate();
		if (playerCardSellDate != null) {
			String sellDate = ClubXmlSync.getIsoDateFormat(this.val$sync).format(playerCardSellDate);
			g.d(sellDate, "dateFormatter.format(it)");
			node.e("sellDate", sellDate);
		}
		node.e("bidPrice", this.val$playerCard.getBidPrice());
		node.e("binPrice", this.val$playerCard.getBinPrice());
		node.m("labels", new e.l[0], new SoldCardLabelsWriter(this.val$labels));
	}
}
