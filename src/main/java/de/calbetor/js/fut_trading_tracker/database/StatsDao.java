/*
 * Declares the statistics reads: most methods take a row cap, two take a start and end date, and
 * the version group queries with no argument return every group. Results are card rows or small
 * records pairing a value with a name or a date.
 */
package de.calbetor.js.fut_trading_tracker.database;

import app.models.PlayerCard;

import java.util.Date;
import java.util.List;

/**
 * Top lists and chart data over the playercard table. The int argument is the row limit.
 */
public interface StatsDao {
    List<GroupRecord> getVersionProfits(int limit);

    List<PlayerCard> getCardsSoldBetween(Date start, Date end);

    List<PlayerCard> getCardsByBuyPrice(int limit);

    List<PlayerCard> getCardsByBinPrice(int limit);

    List<IntIntDate> getSalesPerDate(Date start, Date end);

    List<GroupRecord> getUnsoldVersionCounts();

    List<PlayerCard> getCardsByBidPrice(int limit);

    List<IntString> getPlayerNameCounts(int limit);

    List<PlayerCard> getSoldCards(int limit);

    List<IntDate> getDailyProfits(int limit);

    List<PlayerCard> getNonSellerCards(int limit);

    List<ListingRecord> getNameVersionCounts(int limit);

    List<ListingRecord> getNameVersionProfits(int limit);

    List<IntString> getPlayerNameProfits(int limit);

    List<GroupRecord> getSoldVersionCounts();

    /**
     * The only query filtered by a player's name instead of a row cap or a date range.
     */
    List<PlayerCard> getSoldCardsByPlayerName(String playerName);
}
