package app.cards.data;

import e.b0.c.l;
import e.b0.d.g;
import e.b0.d.h;
import e.u;

import f.c.a.a.b_2;

/**
 * Uses the same "tagName" shape as the other label writers, for one tag of a sold card.
 */
final class SoldCardLabelEntryWriter extends h implements l<b_2, u> {
	final String val$label;

	SoldCardLabelEntryWriter(String label) {
		super(1);
		this.val$label = label;
	}

	@Override
	public u d(b_2 node) {
		write(node);
		return u.a;
	}

	public final void write(b_2 node) {
		g.e(node, "$this$invoke");
		String str = this.val$label;
		g.d(str, "tag");
		node.e("tagName", str);
	}
}
