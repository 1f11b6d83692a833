package app.cards.data;

import e.b0.c.l;
import e.b0.d.g;
import e.b0.d.h;
import e.u;

import app.models.CardVersion;

import f.c.a.a.b_2;

final class VersionsWriter extends h implements l<b_2, u> {
	final ClubXmlSync val$sync;

	VersionsWriter(ClubXmlSync sync) {
		super(1);
		this.val$sync = sync;
	}

	@Override
	public u d(b_2 node) {
		write(node);
		return u.a;
	}

	/**
	 * Writes one "version" element per version, in the order of the list from ClubXmlSync's
	 * constructor.
	 */
	public final void write(b_2 node) {
		g.e(node, "$this$invoke");
		for (final CardVersion version : ClubXmlSync.getVersions(this.val$sync)) {
			node.m("version", new e.l[0], new VersionEntryWriter(version));
		}
	}
}
