package app.cards.data;

import e.b0.c.l;
import e.b0.d.g;
import e.b0.d.h;
import e.u;

import app.models.CardVersion;

import f.c.a.a.b_2;

final class VersionEntryWriter extends h implements l<b_2, u> {
	final CardVersion val$version;

	VersionEntryWriter(CardVersion version) {
		super(1);
		this.val$version = version;
	}

	@Override
	public u d(b_2 node) {
		write(node);
		return u.a;
	}

	/**
	 * colorCode is left out when the version has none, so no null value is written.
	 */
	public final void write(b_2 node) {
		g.e(node, "$this$invoke");
		node.e("versionName", this.val$version.getName());
		String versionColorCode = this.val$version.getColorCode();
		if (versionColorCode != null) {
			node.e("colorCode", versionColorCode);
		}
	}
}
