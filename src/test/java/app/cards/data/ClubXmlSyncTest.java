/*
 * Checks that ClubXmlSync can write a whole club to XML and read it back without loss. setUp fixes
 * the time zone, resets the Club singleton, stores two versions, two players and two cards, one
 * held and one sold, and then creates the club. Each test compares a sorted text snapshot of the
 * database taken before and after the sync. tearDown clears the database instance and the Club and
 * restores the zone, so later tests start from nothing.
 */
package app.cards.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import app.models.CardVersion;
import app.models.Club;
import app.models.Label;
import app.models.Player;
import app.models.PlayerCard;
import de.calbetor.js.fut_trading_tracker.activities.MainActivity;
import de.calbetor.js.fut_trading_tracker.database.Database;
import de.calbetor.js.fut_trading_tracker.database.TradeDao;

/** A club stored in the database is exported to XML and imported back unchanged. */
@RunWith(RobolectricTestRunner.class)
public class ClubXmlSyncTest {
    /**
     * The zone that was the default before setUp changed it, saved so tearDown can restore it.
     */
    private TimeZone zone;
    private Database db;
    private TradeDao dao;
    private Club club;

    // Dates are stored as the UTC day of the local date and written in the device zone, which
    // round-trips at UTC and east of it; the zone is fixed so the test does not depend on the host.
    @Before
    public void setUp() {
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        // Reset before getOrCreate so the club is built from this setup rather than reused from an
        // earlier test.
        Club.Companion.reset();
        Date start = day(2024, 1, 1);
        // The start date must be set before calculateWeek is called below, because that call
        // derives buy weeks from it.
        MainActivity.setStartDate(start);
        CardVersion nif = new CardVersion("NIF", 1, "#FFDF00");
        // This name contains the characters &, < and >, and the colour is null. The second
        // assertion in the first test checks that these characters come out escaped.
        CardVersion special = new CardVersion("IF & <co>", 1, null);
        ArrayList<CardVersion> versions = new ArrayList<>(List.of(nif, special));
        MainActivity.setVersions(versions);
        db = Database.Companion.getDatabase(RuntimeEnvironment.getApplication(), "my_database");
        dao = db.getPlayerDao();
        // The versions are stored before any card refers to them.
        dao.insertCardVersions(versions);

        Player pele = new Player("Pele");
        dao.insertPlayer(pele);
        PlayerCard kept = new PlayerCard(nif, 88, 500, day(2024, 1, 2), pele, 450, 600, new ArrayList<>(List.of("cheap", "gold")));
        kept.setBuyWeek(MainActivity.Companion.calculateWeek(kept.getBoughtDate()));
        store(kept);
        pele.addActiveCard(kept);
        dao.updatePlayer(pele);

        Player messi = new Player("Messi");
        dao.insertPlayer(messi);
        PlayerCard sold = new PlayerCard(special, 91, 1000, day(2024, 1, 3), messi, 900, 1200, new ArrayList<>(List.of("meta")));
        sold.setBuyWeek(MainActivity.Companion.calculateWeek(sold.getBoughtDate()));
        sold.markSold(2000, day(2024, 1, 10)); // win 2000 * 0.95 - 1000 = 900
        store(sold);
        messi.addSoldCard(sold);
        dao.updatePlayer(messi);

        // The club name passed here must match the one snapshot reads back with getClub.
        club = Club.Companion.getOrCreate("futistics_default_c1", start, 900, new ArrayList<>(List.of(pele)), new ArrayList<>(List.of(messi)), versions);
        club.setTags(new ArrayList<>(List.of("cheap", "gold", "meta")));
        dao.insertClub(club);
    }

    @After
    public void tearDown() {
        Database.Companion.clearInstance();
        Club.Companion.reset();
        TimeZone.setDefault(zone);
    }

    @Test
    public void exportThenImportGivesTheSameClub() {
        List<String> before = snapshot();
        ClubXmlSync sync = new ClubXmlSync(club, db, settings());

        String xml = sync.exportXml();
        // Attributes are written in a fixed order and the purchase date as year-month-day, so the
        // exact substring can be matched.
        assertTrue(xml, xml.contains("<playerCard version=\"NIF\" rating=\"88\" purchasePrice=\"500\" purchaseDate=\"2024-01-02\" bidPrice=\"450\" binPrice=\"600\">"));
        assertTrue(xml, xml.contains("<version versionName=\"IF &amp; &lt;co&gt;\"/>"));
        // The settings screen reads the file line by line and joins the lines without separators.
        assertTrue(sync.importXml(xml.replace("\n", "")));

        // Equal snapshots mean every version, player, card, label and the coin total came back as
        // stored.
        assertEquals(before, snapshot());
        Club imported = Club.Companion.getInstance();
        assertEquals(List.of("cheap", "gold", "meta"), imported.getTags());
        assertEquals(900, imported.getCoins());
        assertEquals(day(2024, 1, 1), imported.getStartDate());
        // The import also writes the start date to the settings preferences, in day.month.year
        // form.
        assertEquals("01.01.2024", settings().getString("startdate", null));
    }

    @Test
    public void cutOffFileIsRefusedBeforeAnythingIsDeleted() {
        List<String> before = snapshot();
        String xml = new ClubXmlSync(club, db, settings()).exportXml();

        // Cuts the text just before the sold cards element. The import must throw, and the
        // unchanged snapshot shows that it did not delete anything first.
        String cutOff = xml.substring(0, xml.indexOf("<soldCards>"));
        assertThrows(RuntimeException.class, () -> new ClubXmlSync(club, db, settings()).importXml(cutOff));

        assertEquals(before, snapshot());
    }

    private void store(PlayerCard card) {
        // The id returned by the insert is set on the card before the labels are built, so each
        // Label refers to the stored card.
        card.setCardId(dao.insertPlayerCard(card));
        List<Label> labels = new ArrayList<>();
        for (String tag : card.getTags()) {
            labels.add(new Label(card.getCardId(), tag));
        }
        dao.insertLabels(labels);
    }

    /** Everything stored, one sorted line per version, player, card and club; card ids left out. */
    private List<String> snapshot() {
        List<String> rows = new ArrayList<>();
        for (CardVersion version : dao.getAllCardVersions()) {
            rows.add("version " + version.getVersionName() + " " + version.getVersionColor() + " used " + version.getVersionNumber());
        }
        for (Player player : dao.getAllPlayers()) {
            rows.add("player " + player.getName() + " active " + player.getHasActiveCards() + " sold " + player.getHasSoldCards());
            for (PlayerCard card : dao.getCardsOfPlayer(player.getName())) {
                List<String> tags = new ArrayList<>(dao.getTagsForCard(card.getCardId()));
                Collections.sort(tags);
                rows.add("card " + card.getPlayerName() + " " + card.getVersion().getVersionName() + " rating " + card.getLowestPrice()
                        + " bought " + card.getBoughtDate() + " for " + card.getBuyPrice() + " week " + card.getBuyWeek()
                        + " bid " + card.getRating() + " bin " + card.getChemistry() + " sold " + card.isSold() + " " + card.getSoldDate()
                        + " for " + card.getSalePrice() + " week " + card.getSellWeek() + " win " + card.getProfit() + " tags " + tags);
            }
        }
        Club stored = dao.getClub("futistics_default_c1");
        rows.add("club " + stored.getClubName() + " coins " + stored.getCoins());
        // Sorting makes the comparison independent of the order in which the DAO returns rows.
        Collections.sort(rows);
        return rows;
    }

    private static SharedPreferences settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    private static Date day(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the time fields, so two calls for the same day give equal Dates. The
        // month argument is 1-based while Calendar counts from 0. The result depends on the
        // default zone at call time, which setUp fixes first.
        calendar.clear();
        calendar.set(year, month - 1, dayOfMonth);
        return calendar.getTime();
    }
}
