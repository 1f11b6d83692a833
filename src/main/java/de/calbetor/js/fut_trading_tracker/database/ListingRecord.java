/*
 * An immutable triple set once in the constructor. In PlayerCardDao_Impl, count holds COUNT(*) for
 * getNameVersionCounts but the summed absolute win for getNameVersionProfits, so a reader must
 * know which query produced the record.
 */
package de.calbetor.js.fut_trading_tracker.database;

import app.models.CardVersion;

/**
 * A row of a player name, a card version and a count (or sum), as read by the per-name-and-version
 * queries.
 */
public final class ListingRecord {
    private final String name;

    private final CardVersion version;

    private final int count;

    public ListingRecord(String name, CardVersion version, int count) {
        this.name = name;
        this.version = version;
        this.count = count;
    }

    public final String getName() {
        return this.name;
    }

    public final CardVersion getVersion() {
        return this.version;
    }

    public final int getCount() {
        return this.count;
    }
}
