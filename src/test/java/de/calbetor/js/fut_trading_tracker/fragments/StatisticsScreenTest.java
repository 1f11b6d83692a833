/*
 * Drives the statistics screen of MainActivity under Robolectric against a database filled in
 * setUp. setUp moves the java.util and Joda default zones to Europe/Berlin, writes the settings
 * the activity reads, inserts two versions, two players and five cards, then starts the activity
 * and opens the statistics entry of the drawer. Tests read shown texts with row and texts, tap
 * into dialogs with open, and read chart contents through field and entries, which reach into
 * private fields of the chart views. tearDown restores the zones and clears the static Database
 * and Club state.
 */
package de.calbetor.js.fut_trading_tracker.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.google.android.material.navigation.NavigationView;

import org.joda.time.DateTimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.models.CardVersion;
import app.models.Club;
import app.models.Player;
import app.models.PlayerCard;
import app.stats.dialog.DailyWinsInWeekDialog;
import app.stats.dialog.StatisticDetailDialog;
import de.calbetor.js.fut_trading_tracker.R;
import de.calbetor.js.fut_trading_tracker.activities.MainActivity;
import de.calbetor.js.fut_trading_tracker.activities.MainActivityStartTest;
import de.calbetor.js.fut_trading_tracker.database.Database;
import de.calbetor.js.fut_trading_tracker.database.TradeDao;

/** The statistics screen, opened from the drawer: its cards, charts, top lists and week views. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsScreenTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
    private final CardVersion nif = new CardVersion("NIF", 0, "#FFDF00");
    private final CardVersion inform = new CardVersion("IF", 0, "#000000");
    private RecyclerView cards;
    private ActivityController<MainActivity> controller;
    private TimeZone zone;
    private DateTimeZone jodaZone;

    /** Start 20 days ago (week 3 today); Pele sold 900 on day 1 and 450 on day 8, Kaka 40 on day 8; two cards unsold. */
    @Before
    public void setUp() {
        // A zone east of UTC, where local midnight and the UTC days that the database stores differ.
        zone = TimeZone.getDefault();
        jodaZone = DateTimeZone.getDefault();
        // The default must change before day() is first called, since Calendar.getInstance() reads
        // it.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        // Joda keeps a default zone of its own, so it is moved to the same zone.
        DateTimeZone.setDefault(DateTimeZone.forTimeZone(TimeZone.getDefault()));
        // The format was built with the zone in force before setUp, so it is switched to print the
        // same days that day() builds.
        format.setTimeZone(TimeZone.getDefault());
        // commit() writes at once, so the start date day(0) and the club name are stored before
        // the activity reads them.
        context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putString("startdate", format.format(day(0)))
                .putString("clubname", "club").putBoolean("isNormalized", true).putBoolean("isWeekNormalized", true).commit();
        TradeDao dao = Database.Companion.getDatabase(context, "my_database").getPlayerDao();
        dao.insertCardVersions(List.of(nif, inform));
        dao.insertPlayer(new Player("Pele"));
        dao.insertPlayer(new Player("Kaka"));
        // Sold cards: Pele 900 on day 1 (week 1), Pele 450 and Kaka 40 on day 8 (week 2), 1,390 in
        // all.
        dao.insertPlayerCard(new PlayerCard(0, "Pele", nif, 90, 1000, 2000, 1, 1, 0, 0, day(0), day(1), 900, 90, true));
        dao.insertPlayerCard(new PlayerCard(0, "Pele", inform, 85, 500, 1000, 1, 2, 0, 0, day(0), day(8), 450, 90, true));
        dao.insertPlayerCard(new PlayerCard(0, "Kaka", nif, 88, 3000, 3200, 1, 2, 0, 0, day(0), day(8), 40, 1.3, true));
        // Unsold cards: buy prices 800 and 2500 give the 3,300 shown on card 2, and the pairs
        // 900/1200 and 2600/3000 give its 3,500 and 4,200 totals.
        dao.insertPlayerCard(new PlayerCard(0, "Kaka", nif, 80, 800, 0, 1, 0, 900, 1200, day(2), null, 0, 0, false));
        dao.insertPlayerCard(new PlayerCard(0, "Pele", nif, 87, 2500, 0, 3, 0, 2600, 3000, day(15), null, 0, 0, false));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = MainActivityStartTest.awaitClub(controller.get());
        idle();
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        // Triggers the drawer item as a tap would; idle then lets the fragment transaction and the
        // list binding run.
        navigation.getMenu().performIdentifierAction(R.id.nav_tradingStats, 0);
        idle();
        cards = activity.findViewById(R.id.statsRecyclerView);
    }

    /**
     * Database, Club and the default zones are static state shared by every test, so each is reset
     * or restored here.
     */
    @After
    public void tearDown() {
        Database.Companion.clearInstance();
        Club.Companion.reset();
        TimeZone.setDefault(zone);
        DateTimeZone.setDefault(jodaZone);
    }

    private static Date day(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Time fields are cleared first so every date is local midnight; offset 0 is 20 days
        // before today and offset 20 is today.
        calendar.add(Calendar.DAY_OF_YEAR, offset - 20);
        return calendar.getTime();
    }

    private static void idle() {
        // The paused main looper runs only what is due; this moves its clock on 100 ms and runs
        // what is posted by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Idles the main looper until {@code done} holds, at most two seconds. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds of 20 ms real sleep plus a looper step; on time-out it returns quietly
        // and the caller's assertion fails instead.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
    }

    private static View row(RecyclerView list, int position) {
        // Robolectric lays nothing out by itself, so without this no holders exist and
        // findViewHolderForAdapterPosition gives null; a row below 8000 px would still be null and
        // throw here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The shown texts of a view tree, in order. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // GONE and INVISIBLE subtrees are skipped, so hidden rows of a card leave no text.
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** Taps card {@code card}, then row {@code position} of its detail list; returns the dialog that opens. */
    private Dialog open(int card, int position) {
        row(cards, card).performClick();
        idle();
        // The card's click opens a dialog whose list holds the detail entries; the newest dialog
        // is taken to be that one.
        RecyclerView details = ShadowDialog.getLatestDialog().findViewById(R.id.statisticDetailOverviewContent);
        row(details, position).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    private static Object field(Object object, String name) throws Exception {
        // Fields such as data and marker are private in the base class c_2, so the search climbs
        // from the chart's own class through its superclasses until one declares the name.
        for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** "x:y" of each entry of the first data set the chart in {@code container} was given. */
    private static List<String> entries(View chart) throws Exception {
        Object set = ((List<?>) field(field(chart, "data"), "sets")).get(0);
        List<String> points = new ArrayList<>();
        for (Object entry : (List<?>) field(set, "entries")) {
            c.c.a.a.e.m point = (c.c.a.a.e.m) entry;
            // Entries of type t are written as i() and c(), all others as h() and c(), both cut to
            // int; the assertions expect names before the colon for the sales-count charts and
            // positions 0, 1, … for the others.
            points.add(point instanceof c.c.a.a.e.t ? ((c.c.a.a.e.t) point).i() + ":" + (int) point.c() : (int) point.h() + ":" + (int) point.c());
        }
        return points;
    }

    private static RecyclerView listOf(Dialog dialog) {
        // The detail dialog puts its chart or its list as the only child of this frame.
        return (RecyclerView) ((FrameLayout) dialog.findViewById(R.id.topTenFramelayout)).getChildAt(0);
    }

    /** Opens the filter panel of {@code dialog} and enters a win range; returns the range dialog. */
    private static AlertDialog winRange(Dialog dialog, String min, String max) {
        dialog.findViewById(R.id.filterButton).performClick();
        // The first click opens the filter panel, this one the min and max dialog.
        dialog.findViewById(R.id.selectAbsolutWinButton).performClick();
        idle();
        AlertDialog range = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) range.findViewById(R.id.minEditText)).setText(min);
        ((EditText) range.findViewById(R.id.maxEditText)).setText(max);
        // With an invalid range the dialog stays open; wrongRangeShowsItsMessage relies on that.
        range.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return range;
    }

    private static View chartOf(Dialog dialog) {
        return ((FrameLayout) dialog.findViewById(R.id.topTenFramelayout)).getChildAt(0);
    }

    private List<Fragment> fragments() {
        return controller.get().getSupportFragmentManager().getFragments();
    }

    @Test
    public void cardsShowTheFiguresOfTheDatabase() {
        assertEquals(5, cards.getAdapter().getItemCount());
        // Average win 463 is 1,390 / 3 = 463.3 cut down; the best day is day 1 with 900.
        assertEquals(List.of("Sales", "Sold cards", "3", "Unsold cards", "2", "Average win", "463", context.getString(R.string.dailySalesCount), "1",
                "Best day", format.format(day(1)), "900"), texts(row(cards, 0)));
        // Today is day 20, and days 14 to 20 make week 3, which has no sale; week 1 holds 900 and
        // week 2 holds 490.
        assertEquals(List.of("Week 3", "Profit", "0", "Sales", "0", "Best week", "Week 1", "900", "Worst week", "Week 3", "0"),
                texts(row(cards, 1)));
        assertEquals(List.of("Unsold cards", "Total buy price", "3,300", "Total bid price", "3,500", "Total BIN price", "4,200",
                "Most expensive card", "Pele", "2,500", "Oldest card", "Kaka", format.format(day(2)), "Most common version", "NIF", "2"),
                texts(row(cards, 2)));
        // Pele: two sales, 900 + 450 = 1,350 profit, 1,350 / 2 = 675 average, best sale 900.
        assertEquals(List.of("Players", "Most sales", "Pele", "2", "Most profit", "Pele", "1,350", "Best average", "Pele", "675",
                "Best sale", "Pele", "900"), texts(row(cards, 3)));
        // NIF: 900 + 40 = 940 over two sales, 470 average; IF has one sale of 450.
        assertEquals(List.of("Versions", "Most profit", "NIF", "940", "Most sales", "NIF", "2", "Best average", "NIF", "470"),
                texts(row(cards, 4)));
    }

    @Test
    public void scrolledCardsShowAllTheirRows() {
        List<List<String>> shown = new ArrayList<>();
        for (int i = 0; i < 5; i++) shown.add(texts(row(cards, i)));
        // A list one pixel high shows one card at a time, so scrolling rebinds recycled holders.
        for (int i = 0; i < 5; i++) {
            cards.scrollToPosition(i);
            // scrollToPosition takes effect only at the next layout, so the list is measured and
            // laid out after each call.
            cards.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.EXACTLY));
            cards.layout(0, 0, 1000, 1);
            assertEquals(shown.get(i), texts(cards.findViewHolderForAdapterPosition(i).itemView));
        }
    }

    @Test
    public void chartsGetTheDataOfTheDatabase() throws Exception {
        // Card 3 is the players card; its row 0 charts profit per player, Pele 1,350 and Kaka 40.
        assertEquals(List.of("0:1350", "1:40"), entries(chartOf(open(3, 0))));
        assertEquals(List.of("Pele:2", "Kaka:1"), entries(chartOf(open(3, 2))));
        View averages = chartOf(open(3, 4));
        assertEquals(List.of("0:675", "1:40"), entries(averages));
        // marker is a private field of c_2, read the same way as data.
        c.c.a.a.d.h marker = (c.c.a.a.d.h) field(averages, "marker");
        List<?> points = (List<?>) field(((List<?>) field(field(averages, "data"), "sets")).get(0), "entries");
        // Point 1 is Kaka's average of 40; once a() is given it, the marker's first text line must
        // name him.
        marker.a((c.c.a.a.e.m) points.get(1), new c.c.a.a.g.d_2());
        assertEquals("Kaka", ((TextView) marker.findViewById(R.id.tvLine1)).getText().toString());
        // Card 4 is the versions card; row 2 charts the averages, NIF 470 and IF 450.
        assertEquals(List.of("0:470", "1:450"), entries(chartOf(open(4, 2))));
        assertEquals(List.of("NIF:2", "IF:1"), entries(chartOf(open(4, 4))));
        // Card 2 is the unsold card; both unsold cards are NIF.
        assertEquals(List.of("NIF:2"), entries(chartOf(open(2, 4))));
        // Card 0 row 1: profit on day 1 (900) and on day 8 (450 + 40 = 490).
        assertEquals(List.of("0:900", "1:490"), entries(chartOf(open(0, 1))));
    }

    @Test
    public void topListsShowRowsInRankOrderAndOpenTheSales() {
        RecyclerView list = listOf(open(3, 1));
        assertEquals(List.of("1.", "Pele", "1,350"), texts(row(list, 0)));
        assertEquals(List.of("2.", "Kaka", "40"), texts(row(list, 1)));
        // Tapping a player opens his sales; Pele has two, the 900 one first, shown with its rating
        // 90.
        row(list, 0).performClick();
        idle();
        list = listOf(ShadowDialog.getLatestDialog());
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(List.of("1.", "90", "Pele", "900"), texts(row(list, 0)));
    }

    @Test
    public void salesPerDayHasOnePointPerDay() throws Exception {
        // Every query opens the database under this lock. While a thread holds it the counts cannot
        // load, and the dialog must open all the same.
        Object queries = field(Database.Companion.getDatabase(context, "my_database").getOpenHelper(), "mLock");
        // held ensures the holder owns the lock before the dialog is opened; opened is counted
        // down only once open() has returned.
        CountDownLatch held = new CountDownLatch(1);
        CountDownLatch opened = new CountDownLatch(1);
        boolean[] waited = new boolean[1];
        Thread holder = new Thread(() -> {
            synchronized (queries) {
                held.countDown();
                try {
                    // Had the main thread blocked on the lock, opened would never count down;
                    // after 5 s the holder gives up, sets waited and frees the lock, so the test
                    // fails rather than hangs.
                    waited[0] = !opened.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    waited[0] = true;
                }
            }
        });
        holder.start();
        held.await();
        ViewGroup container = open(0, 0).findViewById(R.id.chartLinearLayout);
        opened.countDown();
        holder.join();
        assertFalse("the screen waited for the counts", waited[0]);
        // The chart is added only once the counts have been read in the background, after the lock
        // is free.
        await(() -> container.getChildCount() > 0);
        View chart = container.getChildAt(0);
        List<String> points = entries(chart);
        // Days 0 to 20 give 21 points; days without sales count 0, as day 0 and day 20 show.
        assertEquals(21, points.size());
        assertEquals(List.of("0:0", "1:1", "8:2", "20:0"), List.of(points.get(0), points.get(1), points.get(8), points.get(20)));
    }

    @Test
    public void profitPerWeekListsTheWeeksAndOpensTheirDays() throws Exception {
        // Card 1 is the weeks card; its row 0 opens the table of weeks.
        Dialog weeks = open(1, 0);
        RecyclerView table = weeks.findViewById(R.id.tableRecyclerview);
        // The profit text carries a trailing space.
        assertEquals(List.of("Week 1", "900 "), texts(row(table, 0)));
        assertEquals(List.of("Week 3", "0 "), texts(row(table, 2)));
        weeks.findViewById(R.id.profitHeader).performClick();
        // 490 lies between 900 and 0, so week 2 is row 1 in week order and in either profit order.
        assertEquals(List.of("Week 2", "490 "), texts(row(table, 1)));
        row(table, 1).performClick();
        idle();
        Dialog days = ShadowDialog.getLatestDialog();
        // Waits as await does, until the days loaded in the background fill in 490.
        for (int i = 0; i < 100 && !"490".equals(((TextView) days.findViewById(R.id.r8c2)).getText().toString()); i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals("490", ((TextView) days.findViewById(R.id.r8c2)).getText().toString());
        // Week 2 spans days 7 to 13, so its second line is day 8, the day of both its sales.
        View line = days.findViewById(R.id.weekListLine2);
        assertEquals(format.format(day(8)), ((TextView) line.findViewById(R.id.dateTextView)).getText().toString());
        assertEquals("490", ((TextView) line.findViewById(R.id.profitTextView)).getText().toString());
        line.performClick();
        idle();
        RecyclerView sold = listOf(ShadowDialog.getLatestDialog());
        assertEquals(2, sold.getAdapter().getItemCount());
        // containsAll, because the row shows more texts than the player and the profit.
        assertTrue(texts(row(sold, 0)).containsAll(List.of("Pele", "450")));
    }

    @Test
    public void dailyProfitsAreReadOffTheMainThread() throws Exception {
        Dialog weeks = open(1, 0);
        // From here on the database refuses queries on the main thread, as Room does by default.
        Database.setInstance(Room.databaseBuilder(context, Database.class, "my_database").build());
        // Row 1 is week 2, as in profitPerWeekListsTheWeeksAndOpensTheirDays.
        row(weeks.findViewById(R.id.tableRecyclerview), 1).performClick();
        idle();
        Dialog days = ShadowDialog.getLatestDialog();
        TextView total = days.findViewById(R.id.r8c2);
        await(() -> "490".equals(total.getText().toString()));
        assertEquals("490", total.getText().toString());
        assertEquals("490", ((TextView) days.findViewById(R.id.weekListLine2).findViewById(R.id.profitTextView)).getText().toString());
    }

    @Test
    public void openDialogsSurviveRecreation() throws Exception {
        // The week card's detail list, the weeks and the days of week 2 are open when the activity is re-created.
        row(open(1, 0).findViewById(R.id.tableRecyclerview), 1).performClick();
        idle();
        // recreate() destroys the activity and builds a new one from saved state; the dialog
        // fragments come back through the fragment manager, not through this test.
        controller.recreate();
        idle();
        assertTrue(fragments().stream().anyMatch(f -> f instanceof StatisticDetailDialog));
        DailyWinsInWeekDialog days = (DailyWinsInWeekDialog) fragments().stream().filter(f -> f instanceof DailyWinsInWeekDialog).findFirst().get();
        // The restored dialog must load the days of week 2 again to show 490.
        TextView total = days.requireView().findViewById(R.id.r8c2);
        await(() -> "490".equals(total.getText().toString()));
        assertEquals("490", total.getText().toString());
    }

    @Test
    public void filterNarrowsChartAndListAndResetShowsAllAgain() throws Exception {
        Dialog chart = open(3, 0);
        // Pele's sales, 900 and 450, both lie in 100 to 1000 and Kaka's only sale, 40, does not,
        // so only Pele's 1,350 is left.
        winRange(chart, "100", "1000");
        chart.findViewById(R.id.applyFiltersButton).performClick();
        assertEquals(List.of("0:1350"), entries(chartOf(chart)));
        chart.findViewById(R.id.resetFiltersButton).performClick();
        assertEquals(List.of("0:1350", "1:40"), entries(chartOf(chart)));
        Dialog list = open(3, 1);
        winRange(list, "100", "1000");
        list.findViewById(R.id.applyFiltersButton).performClick();
        // The list narrows the same way, to Pele alone.
        assertEquals(1, listOf(list).getAdapter().getItemCount());
        list.findViewById(R.id.resetFiltersButton).performClick();
        assertEquals(2, listOf(list).getAdapter().getItemCount());
    }

    @Test
    public void wrongRangeShowsItsMessage() {
        // Min 1000 above max 100 is refused, so the range dialog stays open and the min field
        // carries the error.
        AlertDialog range = winRange(open(3, 1), "1000", "100");
        assertTrue(range.isShowing());
        assertEquals(context.getString(R.string.minValueLargerThanMaxValue), ((EditText) range.findViewById(R.id.minEditText)).getError().toString());
    }
}
