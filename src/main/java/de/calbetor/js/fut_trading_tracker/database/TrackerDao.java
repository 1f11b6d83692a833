package de.calbetor.js.fut_trading_tracker.database;

import androidx.sqlite.db.SupportSQLiteQuery;

import app.models.PlayerCard;

import java.util.List;

/**
 * Read-only queries over the tracker database. All but one take a caller-built SupportSQLiteQuery,
 * so the SQL text decides which columns arrive. Result rows are matched to fields by column name,
 * not by position.
 */
public interface TrackerDao {
    List<IntDate> queryIntDates(SupportSQLiteQuery query);

    List<PlayerCard> queryCards(SupportSQLiteQuery query);

    List<ListingRecord> queryStringVersionInts(SupportSQLiteQuery query);

    /**
     * The only method with fixed SQL. It returns the playerId of every join row carrying this
     * label, one entry per row.
     */
    List<Long> queryPlayerIdsByLabel(String labelName);

    List<GroupRecord> queryIntVersions(SupportSQLiteQuery query);

    List<IntString> queryIntStrings(SupportSQLiteQuery query);

    List<PlayerCard> queryCardsGroup(SupportSQLiteQuery query);

    List<PlayerCard> queryCardsBatch(SupportSQLiteQuery query);

    List<ListingRecord> queryStringVersionIntsAlt(SupportSQLiteQuery query);

    List<GroupRecord> queryIntVersionsAlt(SupportSQLiteQuery query);

    List<IntString> queryIntStringsAlt(SupportSQLiteQuery query);

    List<IntIntVersion> queryIntIntVersions(SupportSQLiteQuery query);

    List<GroupRecord> queryIntVersionsBatch(SupportSQLiteQuery query);

    List<PlayerCard> queryCardsRecent(SupportSQLiteQuery query);

    List<PlayerCard> queryCardsOpen(SupportSQLiteQuery query);

    List<PlayerCard> queryCardsClosed(SupportSQLiteQuery query);

    List<PlayerCard> queryCardsSold(SupportSQLiteQuery query);

    List<IntIntString> queryIntIntStrings(SupportSQLiteQuery query);
}
