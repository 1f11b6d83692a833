/*
 * Robolectric tests of MainActivity starting with settings already stored, so it goes straight to
 * loading the club. One test seeds the database through TradeDao after a first start, restarts,
 * and checks the Club singleton rebuilt from stored versions, players, cards and labels; it also
 * checks that the week pass, run while isWeekNormalized is false, runs only once. Another test
 * holds a write transaction on a second thread to show that setup returns before the club is
 * loaded. awaitClub is public and static because other test classes use it to wait for that
 * background load, and tearDown resets the shared Database and Club instances.
 */
package de.calbetor.js.fut_trading_tracker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.sqlite.db.SupportSQLiteDatabase;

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
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;

import app.models.CardVersion;
import app.models.Club;
import app.models.Label;
import app.models.Player;
import app.models.PlayerCard;
import app.settings.TradingListFragment;
import de.calbetor.js.fut_trading_tracker.R;
import de.calbetor.js.fut_trading_tracker.database.Database;
import de.calbetor.js.fut_trading_tracker.database.TradeDao;

/** The app's start reads the club, its versions, players, cards and tags back from the database. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {
    /**
     * Both singletons are cleared so the next test opens a new database and loads its own club.
     */
    @After
    public void tearDown() {
        Database.Companion.clearInstance();
        Club.Companion.reset();
    }

    /** The club loads off the main thread: wait until its first screen is shown. */
    public static MainActivity awaitClub(MainActivity activity) {
        // Polls up to 500 times, 10 ms apart (about 5 s), and stops as soon as a fragment sits in
        // content_frame.
        for (int i = 0; i < 500 && activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) == null; i++) {
            LockSupport.parkNanos(10_000_000);
            // Each round idles the main looper so work posted from the loading thread, such as the
            // fragment commit, is carried out.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If no screen appeared in those rounds, the test fails here rather than later on a null
        // fragment.
        assertNotNull(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame));
        return activity;
    }

    private static Date day(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Months are taken one-based and lowered for Calendar, so day(2024, 1, 3) is 3 January
        // 2024; clear() zeroes the time fields, so equal days give equal dates.
        calendar.set(year, month - 1, dayOfMonth);
        return calendar.getTime();
    }

    @Test
    public void laterStartLoadsStoredClub() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        // Both flags are set to true; the later start below sets only isWeekNormalized back to
        // false.
        preferences.edit().putString("startdate", "01.01.2024").putString("clubname", "club")
                .putBoolean("isNormalized", true).putBoolean("isWeekNormalized", true).commit();

        // first start: stores the club and the two default versions
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        awaitClub(first.get());
        TradeDao dao = Database.Companion.getDatabase(context, "my_database").getPlayerDao();
        // Index 0 is the NIF version, as the version order asserted below confirms.
        CardVersion nif = dao.getAllCardVersions().get(0);
        Player player = new Player("Pele");
        dao.insertPlayer(player);
        PlayerCard active = new PlayerCard(nif, 90, 800, day(2024, 1, 3), player, 700, 900, new ArrayList<>());
        // insertPlayerCard returns the new row id, which is set on the card so that the label and
        // the later update refer to that row.
        active.setCardId(dao.insertPlayerCard(active));
        dao.insertLabels(List.of(new Label(active.getCardId(), "gold")));
        PlayerCard sold = new PlayerCard(nif, 91, 1000, day(2024, 1, 3), player, 0, 0, new ArrayList<>());
        sold.setCardId(dao.insertPlayerCard(sold));
        // markSold changes only the object in memory; updatePlayerCard writes the sale to the
        // database.
        sold.markSold(2000, day(2024, 1, 10));
        dao.updatePlayerCard(sold);
        player.addActiveCard(active);
        player.addSoldCard(sold);
        dao.updatePlayer(player);
        // The first activity is destroyed and the club reset, so the next start must read
        // everything back from the database instead of reusing the loaded club.
        first.pause().stop().destroy();
        Club.Companion.reset();

        // later start, with the one-time week pass still to run (buy weeks are stored as 0)
        preferences.edit().putBoolean("isWeekNormalized", false).commit();
        awaitClub(Robolectric.buildActivity(MainActivity.class).setup().get());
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
        // 900 matches the sell price less 5 % less the buy price: 2000 × 0.95 − 1000 = 900.
        assertEquals(900, loadedSold.getProfit());
        // Weeks count from the start date, 1 January 2024, beginning at 1: 1–7 January is week 1,
        // so the sale on 10 January falls in week 2.
        assertEquals(2, loadedSold.getSellWeek());
        // The cards are read straight from the database, so the checks below show that the pass
        // wrote the buy weeks back and did not only set them on the loaded club.
        List<PlayerCard> stored = Database.Companion.getDatabase(context, "my_database").getPlayerDao().getCardsOfPlayer("Pele");
        assertEquals(1, stored.get(0).getBuyWeek());
        // Both cards were bought on 3 January, which is in week 1.
        assertEquals(1, stored.get(1).getBuyWeek());
        assertEquals(MainActivity.Companion.calculateWeek(new Date()), club.getCurrentWeek());

        // the week pass ran once: a week stored now is kept by the next start
        stored.get(0).setBuyWeek(7);
        dao.updatePlayerCard(stored.get(0));
        // The club is reset so the third start loads again from the database.
        Club.Companion.reset();
        awaitClub(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals(7, dao.getCardsOfPlayer("Pele").get(0).getBuyWeek());
    }

    /** A start while the database is busy with other work: the activity is up at once, the trading list follows once the club is loaded. */
    @Test
    public void startDoesNotWaitForTheDatabase() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putString("startdate", "01.01.2024")
                .putString("clubname", "club").commit();
        // The writable database comes from the same Database instance the activity will use, so
        // its transaction blocks the activity's own database work.
        SupportSQLiteDatabase busy = Database.Companion.getDatabase(context, "my_database").getOpenHelper().getWritableDatabase();
        CountDownLatch held = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        AtomicBoolean released = new AtomicBoolean();
        // The other thread holds a transaction until it is released, or for at most 5 s; released
        // is set before endTransaction, so a false value means the database was still held.
        Thread other = new Thread(() -> {
            busy.beginTransaction();
            held.countDown();
            try {
                release.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            released.set(true);
            busy.endTransaction();
        });
        other.start();
        // The activity is started only once the transaction is actually held.
        held.await();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setup returned while the transaction was still held, so creating and resuming the
        // activity did not wait for the database.
        assertFalse(released.get()); // up while the database was still busy
        release.countDown();
        // After the release the thread is joined, so the transaction has ended before the club
        // load is awaited.
        other.join();
        assertTrue(awaitClub(main).getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof TradingListFragment);
        assertEquals("club", Club.Companion.getInstance().getClubName());
    }
}

