/*
 * Declares the trading statistics queries: profit by week, day or date range, counts of sold and
 * unsold cards, price totals of unsold cards, and best and worst records returned as small pair
 * types or single cards. Database_Impl hands out its implementation, StatsDaoImpl, through
 * getPlayercardDao.
 */
package de.calbetor.js.fut_trading_tracker.database;

import java.util.Date;
import java.util.List;

import app.models.PlayerCard;

public interface TradingStatsDao {
    int getWeekProfit(int week);

    IntString getMostCommonUnsoldVersion();

    List<IntIntString> getNameProfitRows();

    PlayerCard getBestSale();

    int getAverageDailySales();

    int getUnsoldBinTotal();

    int getWeekSalesCount(int week);

    int getAverageProfit();

    int getProfitBetween(Date from, Date to);

    IntString getWorstWeek();

    IntString getMostProfitableVersion();

    int getSoldCardCount();

    PlayerCard getDearestUnsoldCard();

    IntInt getMostProfitableWeek();

    IntDate getMostProfitableDay();

    IntString getMostSoldPlayer();

    int getUnsoldCardCount();

    List<IntIntVersion> getVersionProfitRows();

    IntString getMostProfitablePlayer();

    PlayerCard getOldestUnsoldCard();

    int getUnsoldBuyTotal();

    int getUnsoldBidTotal();

    List<Integer> getProfitPerSellDate();
}
