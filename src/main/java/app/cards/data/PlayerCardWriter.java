package app.cards.data;

import e.b0.c.l;
import e.b0.d.g;
import e.b0.d.h;
import e.u;

import app.models.PlayerCard;

import f.c.a.a.b_2;

import java.util.ArrayList;
import java.util.Date;

/**
 * Writes an active card. sellPrice and sellDate are absent here and appear only for sold cards.
 */
final class PlayerCardWriter extends h implements l<b_2, u> {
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
	public u d(b_2 node) {
		write(node);
		return u.a;
	}

	public final void write(b_2 node) {
		g.e(node, "$this$invoke");
		node.e("version", this.val$playerCard.getVersion().getName());
		node.e("rating", this.val$playerCard.getRating());
		node.e("purchasePrice", this.val$playerCard.getPurchasePrice());
		Date playerCardDate = this.val$playerCard.getPurchaseDate();
		// A card without a purchase date gets no purchaseDate element. Others are written as
		// yyyy-MM-dd, e.g. 2021-03-05.
		if (playerCardDate != null) {
			String date = ClubXmlSync.getIsoDateFormat(this.val$sync).format(playerCardDate);
			g.d(date, "dateFormatter.format(it)");
			node.e("purchaseDate", date);
		}
		node.e("bidPrice", this.val$playerCard.getBidPrice());
		node.e("binPrice", this.val$playerCard.getBinPrice());
		node.m("labels", new e.l[0], new CardLabelsWriter(this.val$labels));
	}
}
