/*
 * Walks the club's label list, the one ClubXmlSync took from club.getTags() at construction. For
 * each string it passes node.m the name "label" and a LabelEntryWriter. These are read back on
 * import as the club-level tags.
 */
package app.cards.data;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.Unit;

import f.c.a.a.b_2;

final class LabelsWriter extends Lambda<Unit> implements Function1<b_2, Unit> {
	final ClubXmlSync val$sync;

	LabelsWriter(ClubXmlSync sync) {
		super(1);
		this.val$sync = sync;
	}

	@Override
	public Unit invoke(b_2 node) {
		write(node);
		return Unit.INSTANCE;
	}

	public final void write(b_2 node) {
		Intrinsics.checkNotNullParameter(node, "$this$invoke");
		for (final String label : ClubXmlSync.getLabels(this.val$sync)) {
			node.m("label", new Pair[0], new LabelEntryWriter(label));
		}
	}
}
