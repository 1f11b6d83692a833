package app.cards.data;

import e.b0.c.l;
import e.b0.d.g;
import e.b0.d.h;
import e.u;

import f.c.a.a.b_2;

final class LabelsWriter extends h implements l<b_2, u> {
	final ClubXmlSync val$sync;

	LabelsWriter(ClubXmlSync sync) {
		super(1);
		this.val$sync = sync;
	}

	@Override
	public u d(b_2 node) {
		write(node);
		return u.a;
	}

	/**
	 * Emits the club's tag list, not per-card labels, with one "label" element per tag.
	 */
	public final void write(b_2 node) {
		g.e(node, "$this$invoke");
		for (final String label : ClubXmlSync.getLabels(this.val$sync)) {
			node.m("label", new e.l[0], new LabelEntryWriter(label));
		}
	}
}
