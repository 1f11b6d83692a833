package de.calbetor.js.fut_trading_tracker.database;

import java.util.Date;
import java.util.List;

import app.models.PlayerCard;

/**
 * Statistics queries. Single values come back as int, and multi-column rows as holder types such
 * as IntString and IntIntString.
 */
public interface TradingStatsDao {
    int getSoldCountByRating(int rating);

    IntString getAverageSaleData();

    List<IntIntString> getCardSummaries();

    PlayerCard getTotalBuyValue();

    int getSoldCardTotal();

    int getTotalSoldCount();

    int getCardCountByRating(int rating);

    int getActiveCardCount();

    int getProfitBetweenDates(Date startDate, Date endDate);

    IntString getBestSaleData();

    IntString getWorstSaleData();

    int getHighestRating();

    PlayerCard getTotalSellValue();

    WeekWinSum getMostProfitableClub();

    IntDate getMostTradedVersion();

    IntString getLatestSaleData();

    int getLowestRating();

    List<IntIntVersion> getLabelSummaries();

    IntString getSaleSummary();

    PlayerCard getTotalProfitValue();

    int getUnsoldCount();

    int getPlayerCount();

    List<Integer> getDistinctRatings();
}
