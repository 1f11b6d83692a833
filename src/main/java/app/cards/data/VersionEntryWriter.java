/*
 * Passes node one card version: its name under "versionName" and, only when the version has a
 * colour, the colour under "colorCode". VersionsWriter creates one of these for each version.
 */
package app.cards.data;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import app.models.CardVersion;

import f.c.a.a.b_2;

final class VersionEntryWriter extends Lambda<Unit> implements Function1<b_2, Unit> {
	final CardVersion val$version;

	VersionEntryWriter(CardVersion version) {
		super(1);
		this.val$version = version;
	}

	@Override
	public Unit invoke(b_2 node) {
		write(node);
		return Unit.INSTANCE;
	}

	public final void write(b_2 node) {
		Intrinsics.checkNotNullParameter(node, "$this$invoke");
		node.e("versionName", this.val$version.getVersionName());
		String versionColorCode = this.val$version.getVersionColor();
		// A null colour is left out rather than passed; on import the missing colorCode reaches
		// the CardVersion constructor as whatever VersionData returns.
		if (versionColorCode != null) {
			node.e("colorCode", versionColorCode);
		}
	}
}
