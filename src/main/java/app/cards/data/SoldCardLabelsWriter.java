/*
 * Sold-card counterpart of CardLabelsWriter. For each tag in the list from SoldPlayerCardWriter,
 * it passes node.m the name "label" and a SoldCardLabelEntryWriter. An empty tag list makes no
 * calls.
 */
package app.cards.data;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.Unit;

import f.c.a.a.b_2;

import java.util.ArrayList;

final class SoldCardLabelsWriter extends Lambda<Unit> implements Function1<b_2, Unit> {
	final ArrayList<String> val$labels;

	SoldCardLabelsWriter(ArrayList<String> labels) {
		super(1);
		this.val$labels = labels;
	}

	@Override
	public Unit invoke(b_2 node) {
		write(node);
		return Unit.INSTANCE;
	}

	public final void write(b_2 node) {
		Intrinsics.checkNotNullParameter(node, "$this$invoke");
		for (final String tag : this.val$labels) {
			node.m("label", new Pair[0], new SoldCardLabelEntryWriter(tag));
		}
	}
}
