/*
 * Walks the versions list that ClubXmlSync took from club.getVersions(). For each version it
 * passes node.m the name "version" and a VersionEntryWriter, keeping the list's order.
 */
package app.cards.data;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.Unit;

import app.models.CardVersion;

import f.c.a.a.b_2;

final class VersionsWriter extends Lambda<Unit> implements Function1<b_2, Unit> {
	final ClubXmlSync val$sync;

	VersionsWriter(ClubXmlSync sync) {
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
		for (final CardVersion version : ClubXmlSync.getVersions(this.val$sync)) {
			node.m("version", new Pair[0], new VersionEntryWriter(version));
		}
	}
}
