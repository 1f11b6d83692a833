/*
 * Robolectric tests of FilterView, the filter panel of the best-sold-cards list. Before each test
 * the database is seeded with three sold cards, MainActivity is started and the list is reached as
 * a user would: drawer, trading statistics, players row, best sold cards, filter button. The
 * helpers click, range and choose drive the panel's dialogs and idle the main looper after each
 * tap. shown runs the panel's query through the FilterDao and returns the buy prices it matches.
 * One test applies each filter in turn and resets it; the other enters invalid ranges and checks
 * the error messages and that nothing was applied.
 */
package de.calbetor.js.fut_trading_tracker.customViews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import app.models.CardVersion;
import app.models.Club;
import app.models.Label;
import app.models.Player;
import app.models.PlayerCard;
import de.calbetor.js.fut_trading_tracker.R;
import de.calbetor.js.fut_trading_tracker.activities.MainActivity;
import de.calbetor.js.fut_trading_tracker.activities.MainActivityStartTest;
import de.calbetor.js.fut_trading_tracker.database.Database;
import de.calbetor.js.fut_trading_tracker.database.TradeDao;

/** The filter panel of the best-sold-cards list, opened from the statistics screen, on three sold cards. */
@RunWith(RobolectricTestRunner.class)
public class FilterPanelTest {
    /**
     * Kept from setup so shown queries the same database instance the activity reads.
     */
    private Database database;
    /**
     * The panel found in the open list dialog; every helper finds its buttons through it.
     */
    private FilterView filter;

    /**
     * Takes a one-based month and clears the time fields, so day(2024, 1, 2) is midnight on 2
     * January 2024.
     */
    static Date day(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, dayOfMonth);
        return calendar.getTime();
    }

    /** Sold cards, named by their buy price: 1000 (NIF, rating 80, tag a), 5000 (IF, 90, a+b), 20000 (NIF, 95, b). */
    @Before
    public void openFilterPanel() {
        Context context = RuntimeEnvironment.getApplication();
        // A stored start date, club name and both flags make MainActivity skip the first-start
        // screen and load the club directly.
        context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putString("startdate", "01.01.2024")
                .putString("clubname", "club").putBoolean("isNormalized", true).putBoolean("isWeekNormalized", true).commit();
        MainActivity.setStartDate(day(2024, 1, 1));
        CardVersion nif = new CardVersion("NIF", 2, "#ffdf00");
        CardVersion inform = new CardVersion("IF", 1, "#000000");
        // The versions are handed to MainActivity in this order, NIF then IF, which fixes the item
        // positions in the version filter dialog.
        MainActivity.setVersions(new ArrayList<>(List.of(nif, inform)));
        database = Database.Companion.getDatabase(context, "my_database");
        TradeDao dao = database.getPlayerDao();
        // The versions are stored before the cards that refer to them.
        dao.insertCardVersions(List.of(nif, inform));
        Player player = new Player("Pele", false, true);
        dao.insertPlayer(player);
        // Sell dates are 5, 20 and 25 January and sell prices 2000, 5000 and 30000; the filter
        // checks below depend on these values.
        sell(dao, new PlayerCard(nif, 80, 1000, day(2024, 1, 2), player, 0, 0, new ArrayList<>(List.of("a"))), 2000, day(2024, 1, 5));
        sell(dao, new PlayerCard(inform, 90, 5000, day(2024, 1, 10), player, 0, 0, new ArrayList<>(List.of("a", "b"))), 5000, day(2024, 1, 20));
        sell(dao, new PlayerCard(nif, 95, 20000, day(2024, 1, 15), player, 0, 0, new ArrayList<>(List.of("b"))), 30000, day(2024, 1, 25));
        MainActivity activity = MainActivityStartTest.awaitClub(Robolectric.buildActivity(MainActivity.class).setup().get());

        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_tradingStats, 0);
        idle();
        // A RecyclerView creates view holders only after layout, so it is laid out before position
        // 3 is looked up.
        click(laidOut(activity.findViewById(R.id.statsRecyclerView)).findViewHolderForAdapterPosition(3).itemView); // players
        // The players detail dialog is found by its tag, the players string.
        DialogFragment details = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(activity.getString(R.string.players));
        RecyclerView rows = laidOut(details.requireView().findViewById(R.id.statisticDetailOverviewContent));
        // Row 7 of the detail overview opens the best-sold-cards list as a dialog, the latest one
        // shown.
        click(rows.findViewHolderForAdapterPosition(7).itemView); // best sold cards, list
        Dialog list = ShadowDialog.getLatestDialog();
        click(list.findViewById(R.id.filterButton));
        // The panel is hidden until the filter button is tapped, as the visibility check confirms.
        filter = list.findViewById(R.id.filterView);
        assertEquals(View.VISIBLE, filter.getVisibility());
    }

    /**
     * The order matters: the insert gives the id that the labels need, and the sale is then
     * written to the same row by updatePlayerCard.
     */
    private static void sell(TradeDao dao, PlayerCard card, int price, Date date) {
        card.setCardId(dao.insertPlayerCard(card));
        dao.insertLabels(card.getTags().stream().map(tag -> new Label(card.getCardId(), tag)).collect(Collectors.toList()));
        card.markSold(price, date);
        dao.updatePlayerCard(card);
    }

    @After
    public void tearDown() {
        Database.Companion.clearInstance();
        Club.Companion.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * Measured and laid out at a fixed 1000 × 5000 px, so rows up to position 7 are bound;
     * findViewHolderForAdapterPosition returns null for rows that are not bound.
     */
    private static RecyclerView laidOut(RecyclerView recycler) {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1000, 5000);
        return recycler;
    }

    /** The buy prices of the cards that the panel's query gives; null query: no filter. */
    private List<Integer> shown() {
        // buildQuery returns null when no filter is set, as reset asserts; the prices are sorted,
        // so the comparison does not depend on the row order the query returns.
        return database.getFilterDao().filterSoldCards(filter.buildQuery(null)).stream()
                .map(PlayerCard::getBuyPrice).sorted().collect(Collectors.toList());
    }

    /** Taps a filter button, types both bounds and confirms; returns the dialog (still open if refused). */
    private AlertDialog range(int button, int minField, int maxField, String min, String max) {
        click(filter.findViewById(button));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(minField)).setText(min);
        ((EditText) dialog.findViewById(maxField)).setText(max);
        // The positive button validates the input; on invalid input the dialog stays open and an
        // error is set on the offending field.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        return dialog;
    }

    /**
     * Most range dialogs use the min and max fields; date ranges use their own fields and call the
     * longer form.
     */
    private AlertDialog range(int button, String min, String max) {
        return range(button, R.id.minEditText, R.id.maxEditText, min, max);
    }

    /**
     * After the reset button no filter is left, so the query is null again.
     */
    private void reset() {
        click(filter.findViewById(R.id.resetFiltersButton));
        assertNull(filter.buildQuery(null));
    }

    /** Ticks the given items of a multi-choice filter dialog and presses the given button. */
    private void choose(int button, int which, int... items) {
        click(filter.findViewById(button));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView choices = dialog.getListView();
        // performItemClick on the view the adapter gives for a position toggles that item as a tap
        // would; positions follow the version or tag order.
        for (int item : items) choices.performItemClick(choices.getAdapter().getView(item, null, choices), item, item);
        // The chosen button decides how the ticks are applied: the tag test below uses both
        // buttons.
        click(dialog.getButton(which));
    }

    @Test
    public void eachFilterNarrowsAndResetShowsAll() {
        // Item 1 is IF, so only the 5000 card is left.
        choose(R.id.selectVersionsButton, DialogInterface.BUTTON_POSITIVE, 1); // IF
        assertEquals(List.of(5000), shown());
        reset();
        // Ratings are 80, 90 and 95; 85–99 keeps 90 and 95.
        range(R.id.selectRatingButton, "85", "99");
        assertEquals(List.of(5000, 20000), shown());
        reset();
        // Buy dates are 2, 10 and 15 January; the range includes its end day, so the card bought
        // on 10 January stays.
        range(R.id.selectPurchaseDateButton, R.id.dateRangeStartEditText, R.id.dateRangeEndEditText, "01.01.2024", "10.01.2024");
        assertEquals(List.of(1000, 5000), shown());
        reset();
        // The upper bound includes 5000, so the 5000 card is kept.
        range(R.id.selectPurchasePriceButton, "0", "5000");
        assertEquals(List.of(1000, 5000), shown());
        reset();
        // Sell dates 5, 20 and 25 January; 15–31 January keeps the last two.
        range(R.id.selectSellDateButton, R.id.dateRangeStartEditText, R.id.dateRangeEndEditText, "15.01.2024", "31.01.2024");
        assertEquals(List.of(5000, 20000), shown());
        reset();
        // Sell prices 2000, 5000 and 30000; only 5000 lies in 2500–10000.
        range(R.id.selectSellPriceButton, "2500", "10000");
        assertEquals(List.of(5000), shown());
        reset();
        // Each win is the sell price less 5 % less the buy price, for example 5000 × 0.95 − 5000 =
        // −250, which is below 0 and is dropped.
        range(R.id.selectAbsolutWinButton, "0", "10000"); // wins 900, -250, 8500
        assertEquals(List.of(1000, 20000), shown());
        reset();
        // Percentages are the win divided by the buy price: 900 / 1000 = 90 %, −250 / 5000 = −5 %,
        // 8500 / 20000 = 42.5 %.
        range(R.id.selectPercentageWinButton, "50", "100"); // 90 %, -5 %, 42.5 %
        assertEquals(List.of(1000), shown());
        // With no reset in between, the new range replaces the 50–100 range, and −1000–0 keeps
        // only the −5 % card.
        range(R.id.selectPercentageWinButton, "-1000", "0");
        click(filter.findViewById(R.id.selectPercentageWinButton)); // reopened with the range filled in and confirmed: kept
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // The label shows both bounds with two decimals and a grouping separator, written directly
        // after each other.
        assertEquals("-1,000.00%-0.00%", ((TextView) filter.findViewById(R.id.filteredPercentageWin)).getText().toString());
        assertEquals(List.of(5000), shown());
        reset();

        // With the negative button the ticked tags a and b are joined by OR, which matches all
        // three cards.
        choose(R.id.selectTagsButton, DialogInterface.BUTTON_NEGATIVE, 0, 1); // a OR b
        assertEquals(List.of(1000, 5000, 20000), shown());
        // Reopening keeps a and b ticked, and with the positive button they are joined by AND, so
        // only the 5000 card, which has both, is left.
        choose(R.id.selectTagsButton, DialogInterface.BUTTON_POSITIVE); // a AND b (kept ticked)
        assertEquals(List.of(5000), shown());
        reset();
    }

    @Test
    public void wrongRangeShowsItsMessage() {
        Context context = filter.getContext();
        // Min above max puts the error on the min field and keeps the dialog open.
        AlertDialog dialog = range(R.id.selectRatingButton, "50", "10");
        assertEquals(context.getString(R.string.minValueLargerThanMaxValue), ((EditText) dialog.findViewById(R.id.minEditText)).getError().toString());
        assertTrue(dialog.isShowing());
        // A max of 150 is above the allowed rating range, so the error goes on the max field.
        dialog = range(R.id.selectRatingButton, "10", "150");
        assertEquals(context.getString(R.string.ratingOutOfBound), ((EditText) dialog.findViewById(R.id.maxEditText)).getError().toString());
        // Only the start of the message is compared, so any text appended after the price-limit
        // string does not matter.
        dialog = range(R.id.selectPurchasePriceButton, "0", "40000000");
        assertTrue(((EditText) dialog.findViewById(R.id.maxEditText)).getError().toString().startsWith(context.getString(R.string.priceFilterOutOfBound)));
        // A start date after the end date puts the error on the start field and keeps the dialog
        // open.
        dialog = range(R.id.selectSellDateButton, R.id.dateRangeStartEditText, R.id.dateRangeEndEditText, "20.01.2024", "10.01.2024");
        assertEquals(context.getString(R.string.startdateAfterEnddate), ((EditText) dialog.findViewById(R.id.dateRangeStartEditText)).getError().toString());
        assertTrue(dialog.isShowing());
        // None of the refused dialogs set a filter, so the panel still builds no query.
        assertNull(filter.buildQuery(null)); // nothing was applied
    }
}
