package de.calbetor.js.fut_trading_tracker.database;

import java.util.Date;
import java.util.List;

import app.models.PlayerCard;

/**
 * Statistics queries. Single values come back as int, and multi-column rows as holder types such
 * as IntString and IntIntString.
 */
public interface TradingStatsDao {
    int getSoldCount(int week);

    IntString getBestWeek();

    List<IntIntString> getNameProfitRows();

    PlayerCard getHighest();

    int getSellCount();

    int getBidBigger();

    int getAverageByWeek(int week);

    int getCount();

    int getProfitBetween(Date from, Date to);

    IntString getWorstWeek();

    IntString getMostProfitableVersion();

    int getCardTotal();

    PlayerCard getLowestAvg();

    IntInt getClubGroup();

    IntDate getBestLabel();

    IntString getActiveSellCount();

    int getSoldTotal();

    List<IntIntVersion> getVersionProfitRows();

    IntString getAverageSellSum();

    PlayerCard getHighestAvg();

    int getLowest();

    int getUnsoldBidTotal();

    List<Integer> unsold();
}
