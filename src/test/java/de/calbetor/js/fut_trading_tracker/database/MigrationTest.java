/*
 * Builds a database file by hand in the old schema, with one club, one version, one player and two
 * cards, marks it with SQLite's user version 8 and closes it. Opening it through
 * Database.Companion.getDatabase then runs the upgrade. The test reads every row back through
 * TradeDao to check that each old column lands in its new field unchanged. Its last steps write
 * and delete rows, so the upgraded foreign keys are exercised too.
 */
package de.calbetor.js.fut_trading_tracker.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.models.CardVersion;
import app.models.Label;
import app.models.Player;
import app.models.PlayerCard;
import de.calbetor.js.fut_trading_tracker.activities.MainActivity;

/** A database at schema version 8, the oldest the migrations start from, is upgraded to 14. */
@RunWith(RobolectricTestRunner.class)
public class MigrationTest {
    // The version 8 schema as the migrations read it (snake_case card, club and version columns).
    private static final String[] VERSION_8 = {
            "CREATE TABLE Player (playername TEXT NOT NULL, hasActiveCards INTEGER NOT NULL, hasSoldCards INTEGER NOT NULL, PRIMARY KEY(playername))",
            "CREATE INDEX index_Player_playername ON Player (playername)",
            "CREATE TABLE Version (version_name TEXT NOT NULL, useCount INTEGER NOT NULL, colorCode TEXT, PRIMARY KEY(version_name))",
            "CREATE INDEX index_Version_version_name ON Version (version_name)",
            "CREATE TABLE Club (club_name TEXT NOT NULL, profit INTEGER NOT NULL, PRIMARY KEY(club_name))",
            "CREATE TABLE Playercard (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, player_name TEXT, player_card_version TEXT NOT NULL, player_rating INTEGER NOT NULL, player_buy_price INTEGER NOT NULL, player_sell_price INTEGER NOT NULL, player_buyweek INTEGER NOT NULL, player_sellweek INTEGER NOT NULL, player_buy_date INTEGER, player_sell_date INTEGER, player_win_absolute INTEGER NOT NULL, player_win_percentage REAL NOT NULL, player_sold INTEGER NOT NULL, FOREIGN KEY(player_name) REFERENCES Player(playername) ON DELETE CASCADE, FOREIGN KEY(player_card_version) REFERENCES Version(version_name) ON DELETE CASCADE)",
            "CREATE INDEX index_Playercard_id ON Playercard (id)",
            "INSERT INTO Club VALUES ('club', 500)",
            "INSERT INTO Version VALUES ('NIF', 2, '#FFDF00')",
            "INSERT INTO Player VALUES ('Pele', 1, 1)",
            "INSERT INTO Playercard VALUES (7, 'Pele', 'NIF', 90, 800, 0, 1, 0, 86400000, NULL, 0, 0.0, 0)",
            "INSERT INTO Playercard VALUES (8, 'Pele', 'NIF', 91, 1000, 2000, 1, 2, 86400000, 691200000, 900, 90.0, 1)",
    };

    @After
    public void tearDown() {
        // getDatabase hands out one cached instance; clearing it makes the next test open its own
        // database rather than this upgraded one.
        Database.Companion.clearInstance();
    }

    @Test
    public void version8DatabaseUpgradesKeepingRows() {
        Context context = RuntimeEnvironment.getApplication();
        File file = context.getDatabasePath("my_database");
        // The databases folder need not exist in a fresh test app, and openOrCreateDatabase does
        // not create missing parent folders.
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        for (String sql : VERSION_8) old.execSQL(sql);
        // This is SQLite's user_version, which the open helper compares with the current version
        // to decide that an upgrade from 8 is due.
        old.setVersion(8);
        // Closed so the file is free for the app's own helper, which opens it and upgrades it on
        // first use below.
        old.close();

        TradeDao dao = Database.Companion.getDatabase(context, "my_database").getPlayerDao();
        // This first query opens the file, so the upgrade from 8 runs here; a missing or failing
        // migration would throw at this line.
        List<CardVersion> versions = dao.getAllCardVersions();
        // Handed over before any card is read; the card rows store only the version name, and
        // sold.getVersion() is checked below.
        MainActivity.setVersions(new ArrayList<>(versions));
        assertEquals(1, versions.size());
        assertEquals("NIF", versions.get(0).getVersionName());
        // The old useCount column held 2 and is expected in the version number field.
        assertEquals(2, versions.get(0).getVersionNumber());
        assertEquals("#FFDF00", versions.get(0).getVersionColor());
        assertEquals(500, dao.getClub("club").getCoins());
        Player player = dao.getAllPlayers().get(0);
        assertEquals("Pele", player.getName());
        assertTrue(player.getHasActiveCards() && player.getHasSoldCards());
        List<PlayerCard> cards = dao.getCardsOfPlayer("Pele");
        assertEquals(2, cards.size());
        // Index 1 is card 8, the sold one; the card id check on the next line pins that order.
        PlayerCard sold = cards.get(1);
        assertEquals(8, sold.getCardId());
        assertEquals(91, sold.getLowestPrice());
        assertEquals(2000, sold.getSalePrice());
        assertEquals(2, sold.getSellWeek());
        assertEquals(900, sold.getProfit());
        // 691200000 ms is 8 days after the epoch (8 × 86400000), read back unchanged from
        // player_sell_date.
        assertEquals(691200000L, sold.getSoldDate().getTime());
        assertEquals("NIF", sold.getVersion().getVersionName());
        assertTrue(sold.isSold());

        // the upgraded tables take new rows under their foreign keys
        dao.insertLabels(List.of(new Label(7, "gold")));
        assertEquals(List.of("gold"), dao.getTagsForCard(7));
        // Card 7 is the unsold card that just got the label, so only card 8 remains.
        dao.deleteCardById(7);
        assertEquals(1, dao.getCardsOfPlayer("Pele").size());
    }
}
