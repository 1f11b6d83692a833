/*
 * An immutable pair of an int and a CardVersion, both fixed by the constructor. The DAO stores
 * either a row count or a summed win in count, depending on the query.
 */
package de.calbetor.js.fut_trading_tracker.database;

import app.models.CardVersion;

/**
 * A row of a count (or sum) and a card version, as read by the per-version queries.
 */
public final class GroupRecord {
    private final int count;

    private final CardVersion version;

    public GroupRecord(int count, CardVersion version) {
        this.count = count;
        this.version = version;
    }

    public final int getCount() {
        return this.count;
    }

    public final CardVersion getVersion() {
        return this.version;
    }
}
