/*
 * Declares two lookups on Playercard rows, which Database_Impl serves through
 * PlayercardQueriesImpl.
 */
package de.calbetor.js.fut_trading_tracker.database;

import java.util.List;

import app.models.CardVersion;

public interface PlayercardQueries {
    CardVersion getLatestSoldVersion(String playerName, int rating);

    List<Integer> getRatingsByPlayerName(String playerName);
}
