package app.cards.data;

import e.b0.c.l;
import e.b0.d.g;
import e.b0.d.h;
import e.u;

import f.c.a.a.b_2;

import java.util.ArrayList;

final class CardLabelsWriter extends h implements l<b_2, u> {
	final ArrayList<String> val$labels;

	CardLabelsWriter(ArrayList<String> labels) {
		super(1);
		this.val$labels = labels;
	}

	@Override
	public u d(b_2 node) {
		write(node);
		return u.a;
	}

	/**
	 * Writes one "label" per tag of an active card; an empty list adds none.
	 */
	public final void write(b_2 node) {
		g.e(node, "$this$invoke");
		for (final String tag : this.val$labels) {
			node.m("label", new e.l[0], new CardLabelEntryWriter(tag));
		}
	}
}
