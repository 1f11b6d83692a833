/*
 * Holds one tag of a sold card and, when SoldCardLabelsWriter invokes it, passes it to node.e
 * under "tagName", the same name used for active-card tags.
 */
package app.cards.data;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import f.c.a.a.b_2;

final class SoldCardLabelEntryWriter extends Lambda<Unit> implements Function1<b_2, Unit> {
	final String val$label;

	SoldCardLabelEntryWriter(String label) {
		super(1);
		this.val$label = label;
	}

	@Override
	public Unit invoke(b_2 node) {
		write(node);
		return Unit.INSTANCE;
	}

	public final void write(b_2 node) {
		Intrinsics.checkNotNullParameter(node, "$this$invoke");
		String str = this.val$label;
		// Throws if the tag is null, before node.e is reached.
		Intrinsics.checkNotNullExpressionValue(str, "tag");
		node.e("tagName", str);
	}
}
