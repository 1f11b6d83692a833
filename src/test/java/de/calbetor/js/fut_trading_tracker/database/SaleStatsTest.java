/*
 * Writes a version, a player and two cards through TradeDao, sells one with markSold and saves it
 * with updatePlayerCard. It then checks that TradeDao and the two statistics DAOs all see that one
 * sale of 900 and nothing more. The kept card stays unsold and shows up only in the unsold version
 * count. day builds the local-midnight dates used throughout.
 */
package de.calbetor.js.fut_trading_tracker.database;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.cards.data.DataUtils;
import app.models.CardVersion;
import app.models.Player;
import app.models.PlayerCard;
import de.calbetor.js.fut_trading_tracker.activities.MainActivity;

/** A card is sold and saved; the statistics DAOs count it. */
@RunWith(RobolectricTestRunner.class)
public class SaleStatsTest {
    @After
    public void tearDown() {
        Database.Companion.clearInstance();
    }

    static Date day(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field, time included, so the result is local midnight of that day;
        // Calendar months start at 0, hence month - 1.
        calendar.clear();
        calendar.set(year, month - 1, dayOfMonth);
        return calendar.getTime();
    }

    @Test
    public void soldCardShowsInStats() {
        Context context = RuntimeEnvironment.getApplication();
        // markSold counts the sell week from this start date; the Jan 10 sale is checked below to
        // land in week 2 and not week 1.
        MainActivity.setStartDate(day(2024, 1, 1));
        CardVersion nif = new CardVersion("NIF", 0, "#FFDF00");
        MainActivity.setVersions(new ArrayList<>(List.of(nif)));
        Database db = Database.Companion.getDatabase(context, "my_database");
        TradeDao dao = db.getPlayerDao();
        dao.insertCardVersions(List.of(nif));
        Player player = new Player("Pele");
        dao.insertPlayer(player);
        PlayerCard kept = new PlayerCard(nif, 88, 500, day(2024, 1, 2), player, 450, 600, new ArrayList<>());
        // The row id from insertPlayerCard is kept on the card; the update below and the id check
        // against getSoldCards rely on it.
        kept.setCardId(dao.insertPlayerCard(kept));
        PlayerCard sold = new PlayerCard(nif, 90, 1000, day(2024, 1, 3), player, 900, 1200, new ArrayList<>());
        sold.setCardId(dao.insertPlayerCard(sold));

        sold.markSold(2000, day(2024, 1, 10)); // win 2000 * 0.95 - 1000 = 900, sell week 2
        dao.updatePlayerCard(sold);

        assertEquals(900, dao.getProfitOfWeek(2));
        assertEquals(0, dao.getProfitOfWeek(1));
        // countSalesBetween takes UTC day millis rather than Dates; with Jan 10 as both bounds it
        // still counts the one sale of that day.
        long sellDay = DataUtils.toUtcDayMillis(day(2024, 1, 10));
        assertEquals(1, dao.countSalesBetween(sellDay, sellDay));
        StatsDao stats = db.getVersionDao();
        List<PlayerCard> soldCards = stats.getSoldCards(10);
        assertEquals(1, soldCards.size());
        assertEquals(sold.getCardId(), soldCards.get(0).getCardId());
        assertEquals(2, soldCards.get(0).getSellWeek());
        assertEquals(1, stats.getCardsSoldBetween(day(2024, 1, 10), day(2024, 1, 10)).size());
        // The count field of this record carries the summed profit, 900, not a number of cards.
        GroupRecord versionProfit = stats.getVersionProfits(10).get(0);
        assertEquals(900, versionProfit.getCount());
        assertEquals("NIF", versionProfit.getVersion().getVersionName());
        assertEquals(1, stats.getUnsoldVersionCounts().get(0).getCount());
        TradingStatsDao tradingStats = db.getPlayercardDao();
        assertEquals(1, tradingStats.getSoldCardCount());
        assertEquals(900, tradingStats.getProfitBetween(day(2024, 1, 1), day(2024, 1, 31)));
        // First holds the number of sales, Second the profit and Third the player name.
        IntIntString row = tradingStats.getNameProfitRows().get(0);
        assertEquals("Pele", row.getThird());
        assertEquals(1, row.getFirst());
        assertEquals(900, row.getSecond());
    }
}
