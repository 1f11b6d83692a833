/*
 * Query methods over the tracker database that return lists, implemented by TrackerDao_Impl. All
 * methods but one take a complete SupportSQLiteQuery from the caller, and its column names decide
 * how rows map: first, second and third for the small holder types, and PlayerCard's column names
 * for card lists. findCardIdsByLabel instead runs a fixed lookup with the label as its only
 * argument.
 */
package de.calbetor.js.fut_trading_tracker.database;

import androidx.sqlite.db.SupportSQLiteQuery;

import app.models.PlayerCard;

import java.util.List;

public interface TrackerDao {
    List<IntDate> filterDailyProfits(SupportSQLiteQuery query);

    List<PlayerCard> filterNonSellerCards(SupportSQLiteQuery query);

    List<ListingRecord> filterNameVersionCounts(SupportSQLiteQuery query);

    /**
     * Returns the playerId values in playercard_label_join for this label; a null label matches no
     * rows.
     */
    List<Long> findCardIdsByLabel(String labelName);

    List<GroupRecord> filterSoldVersionCounts(SupportSQLiteQuery query);

    List<IntString> filterPlayerNameCounts(SupportSQLiteQuery query);

    List<PlayerCard> filterCardsSoldOnDate(SupportSQLiteQuery query);

    List<PlayerCard> filterCardsByBidPrice(SupportSQLiteQuery query);

    List<ListingRecord> filterNameVersionProfits(SupportSQLiteQuery query);

    List<GroupRecord> filterUnsoldVersionCounts(SupportSQLiteQuery query);

    List<IntString> filterPlayerNameProfits(SupportSQLiteQuery query);

    List<IntIntVersion> filterVersionProfitRows(SupportSQLiteQuery query);

    List<GroupRecord> filterVersionProfits(SupportSQLiteQuery query);

    List<PlayerCard> filterCardsByBinPrice(SupportSQLiteQuery query);

    List<PlayerCard> filterCardsByBuyPrice(SupportSQLiteQuery query);

    List<PlayerCard> filterSoldCardsByPlayerName(SupportSQLiteQuery query);

    List<PlayerCard> filterSoldCards(SupportSQLiteQuery query);

    List<IntIntString> filterNameProfitRows(SupportSQLiteQuery query);
}
