package de.calbetor.js.fut_trading_tracker.activities;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.models.CardVersion;
import app.models.Club;
import app.models.Label;
import app.models.Player;
import app.models.PlayerCard;
import de.calbetor.js.fut_trading_tracker.database.Database;
import de.calbetor.js.fut_trading_tracker.database.TradeDao;

/** The app's start reads the club, its versions, players, cards and tags back from the database. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {
    @After
    public void tearDown() {
        Database.Companion.clearInstance();
        Club.Companion.reset();
    }

    private static Date day(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, dayOfMonth);
        return calendar.getTime();
    }

    @Test
    public void laterStartLoadsStoredClub() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        preferences.edit().putString("startdate", "01.01.2024").putString("clubname", "club")
                .putBoolean("isNormalized", true).putBoolean("isWeekNormalized", true).commit();

        // first start: stores the club and the two default versions
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        TradeDao dao = Database.Companion.getDatabase(context, "my_database").getPlayerDao();
        CardVersion nif = dao.getAllCardVersions().get(0);
        Player player = new Player("Pele");
        dao.insertPlayer(player);
        PlayerCard active = new PlayerCard(nif, 90, 800, day(2024, 1, 3), player, 700, 900, new ArrayList<>());
        active.setCardId(dao.insertPlayerCard(active));
        dao.insertLabels(List.of(new Label(active.getCardId(), "gold")));
        PlayerCard sold = new PlayerCard(nif, 91, 1000, day(2024, 1, 3), player, 0, 0, new ArrayList<>());
        sold.setCardId(dao.insertPlayerCard(sold));
        sold.markSold(2000, day(2024, 1, 10));
        dao.updatePlayerCard(sold);
        player.addActiveCard(active);
        player.addSoldCard(sold);
        dao.updatePlayer(player);
        first.pause().stop().destroy();
        Club.Companion.reset();

        // later start, with the one-time week pass still to run (buy weeks are stored as 0)
        preferences.edit().putBoolean("isWeekNormalized", false).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        Club club = Club.Companion.getInstance();
        assertEquals("club", club.getClubName());
        assertEquals(2, club.getVersions().size());
        assertEquals("NIF", club.getVersions().get(0).getVersionName());
        assertEquals("IF", club.getVersions().get(1).getVersionName());
        assertEquals(List.of("gold"), club.getTags());
        PlayerCard loadedActive = club.getActivePlayers().get(0).getActiveCards().get(0);
        assertEquals("Pele", loadedActive.getPlayerName());
        assertEquals(List.of("gold"), loadedActive.getTags());
        assertEquals(700, loadedActive.getRating());
        PlayerCard loadedSold = club.getSoldPlayers().get(0).getSoldCards().get(0);
        assertEquals(900, loadedSold.getProfit());
        assertEquals(2, loadedSold.getDaysLeft());
        List<PlayerCard> stored = Database.Companion.getDatabase(context, "my_database").getPlayerDao().getCardsOfPlayer("Pele");
        assertEquals(1, stored.get(0).getCardCount());
        assertEquals(1, stored.get(1).getCardCount());
        assertEquals(MainActivity.Companion.calculateWeek(new Date()), club.getLevel());

        // the week pass ran once: a week stored now is kept by the next start
        stored.get(0).setCardCount(7);
        dao.updatePlayerCard(stored.get(0));
        Club.Companion.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(7, dao.getCardsOfPlayer("Pele").get(0).getCardCount());
    }
}
