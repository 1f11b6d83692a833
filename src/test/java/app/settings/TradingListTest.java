/*
 * Robolectric tests that drive the main activity's trading list through its real widgets, dialogs
 * and database. Each test starts the activity, often after seeding players and cards straight
 * through the DAO. It then clicks, types and long-presses views and checks three things: the rows
 * on screen, the in-memory Club singleton, and what the database finally holds. Database writes
 * run in the background, so checks on stored data poll through waitFor. setUp and tearDown keep
 * the preferences, the database instance and the Club singleton from leaking between tests.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;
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

/** The trading list, reached from the app's start: tabs, search, add, show, sell, edit and delete cards. */
@RunWith(RobolectricTestRunner.class)
public class TradingListTest {
    /**
     * Application context from Robolectric, shared by the preferences, the database lookup and
     * string resources.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Replaced by every start(), so it always refers to the activity started most recently.
     */
    private ActivityController<MainActivity> controller;
    /**
     * Re-read after each start and rotate, because a recreated activity holds a new fragment
     * instance.
     */
    private TradingListFragment fragment;

    @Before
    public void setUp() {
        // commit() writes synchronously, so the settings are in place before any test builds the
        // activity and reads them.
        context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putString("startdate", "01.01.2024")
                .putString("clubname", "club").putBoolean("isNormalized", true).putBoolean("isWeekNormalized", true).commit();
    }

    @After
    public void tearDown() {
        // Both singletons are dropped so the next test opens a fresh database and loads its club
        // anew.
        Database.Companion.clearInstance();
        Club.Companion.reset();
    }

    private void start() {
        // setup() carries the activity through create, start and resume in one call.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The club is loaded asynchronously, and the list fragment is only read after it has
        // arrived.
        MainActivityStartTest.awaitClub(controller.get());
        idle();
        // Takes the first fragment in the manager, which is the trading list once the club has
        // loaded.
        fragment = (TradingListFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
    }

    private void restart() {
        // The activity is torn down before the Club singleton is reset, so the next start() has to
        // reload everything from the database.
        controller.pause().stop().destroy();
        Club.Companion.reset();
        start();
    }

    private void rotate() {
        // recreate() stands in for a configuration change such as rotation, so views and fragments
        // are rebuilt.
        controller.recreate();
        idle();
        // After recreation the fragment is found by its container id rather than by list index.
        fragment = (TradingListFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private static void idle() {
        // Advances the paused main looper by half a second, running every task posted or due
        // within that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private TradeDao dao() {
        // Always the database named "my_database", so the test and the app read and write the same
        // store.
        return Database.Companion.getDatabase(context, "my_database").getPlayerDao();
    }

    private static Date day(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the time fields, so the result is local midnight of that day.
        calendar.clear();
        // Calendar months are zero-based, so a month of 2 becomes 1, which is February.
        calendar.set(year, month - 1, dayOfMonth);
        return calendar.getTime();
    }

    /** Background writes are not awaited by the app: wait until the database shows them. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls at most 200 times with 20 ms sleeps, roughly four seconds. The assert after the
        // loop fails the test if the condition never held.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) Thread.sleep(20);
        assertTrue(condition.getAsBoolean());
    }

    /** Stores Pele (two active cards, one tagged), Zico (one active) and Kaka (one sold), then starts the app anew. */
    private void seed() {
        // The app is started first so the database and its default card versions exist before
        // seeding.
        start();
        TradeDao dao = dao();
        // The first stored version, which later shows in the detail view as "NIF".
        CardVersion nif = dao.getAllCardVersions().get(0);
        Player pele = new Player("Pele");
        Player zico = new Player("Zico");
        Player kaka = new Player("Kaka");
        for (Player p : List.of(pele, zico, kaka)) dao.insertPlayer(p);
        card(nif, pele, 88, 1000, 1200, 1500, "gold");
        card(nif, pele, 85, 500, 0, 0, null);
        card(nif, zico, 80, 300, 0, 0, null);
        PlayerCard sold = card(nif, kaka, 90, 2000, 0, 0, null);
        // Kaka's only card is sold for 3000 against a buy price of 2000. The sold-detail test
        // checks the win figures from these two prices.
        sold.markSold(3000, day(2024, 2, 1));
        dao.updatePlayerCard(sold);
        // The in-memory player updates its own flags after the sale, and the loop below stores
        // those flags for all three players.
        kaka.refreshFlags();
        for (Player p : List.of(pele, zico, kaka)) dao.updatePlayer(p);
        // A count of 4 matches the four seeded cards. The delete test expects it to drop by one
        // for each deleted card.
        dao.updateCardVersion(new CardVersion(nif.getVersionName(), 4, nif.getVersionColor()));
        // Restarting makes the list build itself from the seeded database instead of the state
        // left over from the first start.
        restart();
    }

    private PlayerCard card(CardVersion version, Player player, int rating, int buy, int bid, int bin, String tag) {
        // A null tag gives an empty list, and a tag gives a mutable one-element list.
        PlayerCard card = new PlayerCard(version, rating, buy, day(2024, 1, 10), player, bid, bin,
                tag == null ? new ArrayList<>() : new ArrayList<>(List.of(tag)));
        // The id returned by the insert is set on the card, because the label row and the later
        // update of a sold card both need it.
        card.setCardId(dao().insertPlayerCard(card));
        // Labels are stored as separate rows keyed by the card id.
        if (tag != null) dao().insertLabels(List.of(new Label(card.getCardId(), tag)));
        // Only the in-memory player gains the card here. seed() then saves the players after all
        // cards are added.
        player.addActiveCard(card);
        return card;
    }

    private RecyclerView list() {
        FrameLayout frame = fragment.requireView().findViewById(R.id.rVPlaceholder);
        RecyclerView list = (RecyclerView) frame.getChildAt(0);
        // Measuring and laying out at 480 by 4000 pixels makes the RecyclerView bind holders for
        // every seeded row. Without it, findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    private View row(int position) {
        // Lays the list out again on each call, so rows reflect the adapter's latest state, such
        // as after a collapse or a tab switch.
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Idles after the click so that dialogs, fragment transactions and posted UI updates
        // complete before the caller inspects them.
        idle();
    }

    /** The first view of the given type, or with the given content description, under root. */
    private static <T extends View> T find(View root, Class<T> type, String description) {
        // The search is depth-first and checks the root before its children. A null content
        // description turns into the string "null" through String.valueOf, so it never equals a
        // real description.
        if (type.isInstance(root) && (description == null || description.contentEquals(String.valueOf(root.getContentDescription())))) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, description);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A finger held on the view past the long-press time, then lifted. */
    private static void hold(View view) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // The looper is advanced 100 ms past the long-press timeout so the view's pending
        // long-click fires before the finger is lifted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    private static void press(Dialog dialog, int which) {
        (dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(which) : ((android.app.AlertDialog) dialog).getButton(which)).performClick();
        idle();
    }

    private static View latestDialogView() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private View popover(String tag) {
        // Idling first lets the fragment transaction that shows the dialog commit, so
        // findFragmentByTag can see it.
        idle();
        return ((DialogFragment) fragment.getChildFragmentManager().findFragmentByTag(tag)).requireView();
    }

    /**
     * Fills in a valid player name, rating and buy price. Tests then override single fields to
     * provoke errors.
     */
    private View openAddDialog() {
        click(fragment.requireView(), R.id.add_player_btn);
        View dialog = latestDialogView();
        type(dialog, R.id.add_popover_playername_editText, "Romario");
        type(dialog, R.id.rating_editText, "87");
        type(dialog, R.id.buyPrice_editText, "700");
        return dialog;
    }

    private PlayerCard stored(String player, int index) {
        // The index follows the order of the DAO's result. The edit test relies on a moved card
        // coming first.
        return dao().getCardsOfPlayer(player).get(index);
    }

    @Test
    public void tabsShowActiveAndSoldGroups() {
        seed();
        // Five rows: Pele's header and two cards, then Zico's header and one card.
        assertEquals(5, list().getAdapter().getItemCount()); // Pele and Zico, expanded
        assertEquals("Pele", text(row(0), R.id.lblListHeader));
        assertEquals("2", text(row(0), R.id.playerCardCountTV));
        // 1,500 is the sum of Pele's buy prices, 1000 plus 500.
        assertTrue(text(row(0), R.id.playerCardBuyPriceSum).endsWith("1,500"));
        TextView arrow = row(0).findViewById(R.id.expandablePlaceholder);
        // Index 2 of the compound drawables is the end drawable, whose arrow shows whether the
        // group is expanded.
        assertEquals(R.drawable.ic_keyboard_arrow_up_white_36dp, shadowOf(arrow.getCompoundDrawables()[2]).getCreatedFromResId());
        row(0).performClick();
        // Collapsing Pele leaves Pele's header plus Zico's header and card, three rows in all.
        assertEquals(3, list().getAdapter().getItemCount());
        assertEquals(R.drawable.ic_keyboard_arrow_down_white_36dp, shadowOf(arrow.getCompoundDrawables()[2]).getCreatedFromResId());
        row(0).performClick();
        assertEquals(5, list().getAdapter().getItemCount());
        FloatingActionButton add = fragment.requireView().findViewById(R.id.add_player_btn);
        assertTrue(add.isOrWillBeShown());

        click(fragment.requireView(), R.id.sold_tab_btn);
        // The sold tab shows Kaka's header at row 0 and the sold card, rated 90, at row 1.
        assertEquals("Kaka", text(row(0), R.id.lblSoldListHeader));
        assertEquals("90", text(row(1), R.id.sold_detail_rating_tv));
        // The add button hides on the sold tab and shows again on the active tab.
        assertTrue(add.isOrWillBeHidden());
        click(fragment.requireView(), R.id.active_tab_btn);
        assertTrue(add.isOrWillBeShown());
        assertEquals("Pele", text(row(0), R.id.lblListHeader));
    }

    @Test
    public void searchFiltersPlayersByName() {
        seed();
        BottomAppBar bar = fragment.requireView().findViewById(R.id.bottomAppBar);
        MenuItem search = bar.getMenu().findItem(R.id.search);
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("ZI", false);
        idle();
        // A single row means the matching player's group is shown collapsed.
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("Zico", text(row(0), R.id.lblListHeader));
        search.collapseActionView();
        idle();
        assertEquals(2, list().getAdapter().getItemCount()); // all players again, collapsed
    }

    @Test
    public void addCardsWithWrongFieldAndMany() throws Exception {
        start();
        View dialog = openAddDialog();
        // A rating of 5 is rejected: the field gets an error and no player is created.
        type(dialog, R.id.rating_editText, "5");
        click(dialog, R.id.confirm_Button);
        assertNotNull(((TextView) dialog.findViewById(R.id.rating_editText)).getError());
        assertTrue(Club.Companion.getInstance().getActivePlayers().isEmpty());

        type(dialog, R.id.rating_editText, "87");
        click(dialog, R.id.confirm_Button);
        waitFor(() -> dao().getCardsOfPlayer("Romario").size() == 1);
        assertEquals(87, stored("Romario", 0).getLowestPrice());
        assertEquals(700, stored("Romario", 0).getBuyPrice());
        assertEquals("Romario", text(row(0), R.id.lblListHeader));

        dialog = openAddDialog();
        // A long press on confirm asks for a number of cards. Picking 3 there brings the total to
        // four: the one already stored plus three more.
        hold(dialog.findViewById(R.id.confirm_Button));
        assertEquals(1, Club.Companion.getInstance().getActivePlayers().get(0).getActiveCards().size()); // the hold alone adds none
        AlertDialog howMany = (AlertDialog) ShadowDialog.getLatestDialog();
        find(howMany.getWindow().getDecorView(), NumberPicker.class, null).setValue(3);
        press(howMany, DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> dao().getCardsOfPlayer("Romario").size() == 4);
        assertEquals(4, Club.Companion.getInstance().getActivePlayers().get(0).getActiveCards().size());
    }

    @Test
    public void tagsArePickedAndCreated() throws Exception {
        seed();
        View dialog = openAddDialog();
        click(dialog, R.id.addLabelButton);
        AlertDialog tags = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button of the tag picker opens the dialog that creates a tag.
        press(tags, DialogInterface.BUTTON_NEGATIVE); // create a tag
        // a new tag, the same again (refused), and one with a space (refused)
        String[][] tries = {{"rare", null}, {"rare", "rare " + context.getString(R.string.existsAlready)}, {"no way", context.getString(R.string.emptyText)}};
        for (String[] attempt : tries) {
            AlertDialog create = (AlertDialog) ShadowDialog.getLatestDialog();
            find(create.getWindow().getDecorView(), EditText.class, null).setText(attempt[0]);
            press(create, DialogInterface.BUTTON_POSITIVE);
            if (attempt[1] != null) assertEquals(attempt[1], ShadowToast.getTextOfLatestToast());
            tags = (AlertDialog) ShadowDialog.getLatestDialog();
            // After the refused third attempt the picker is reopened but left open, so its list
            // can be used below.
            if (attempt != tries[2]) press(tags, DialogInterface.BUTTON_NEGATIVE);
        }
        assertEquals(List.of("gold", "rare"), Club.Companion.getInstance().getTags());
        // Position 1 is "rare", the second entry in the club's tags.
        tags.getListView().performItemClick(null, 1, 1);
        press(tags, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Tags: 1", text(dialog, R.id.tagsCountTv));
        click(dialog, R.id.confirm_Button);
        waitFor(() -> dao().getCardsOfPlayer("Romario").size() == 1 && !dao().getTagsForCard(stored("Romario", 0).getCardId()).isEmpty());
        assertEquals(List.of("rare"), dao().getTagsForCard(stored("Romario", 0).getCardId()));
    }

    @Test
    public void newVersionIsSavedAndSelected() throws Exception {
        start();
        View dialog = openAddDialog();
        Spinner versions = dialog.findViewById(R.id.version_spinner);
        // The last spinner entry opens the dialog that adds a version, not an existing version.
        versions.setSelection(versions.getCount() - 1);
        idle();
        android.app.AlertDialog add = ShadowAlertDialog.getLatestAlertDialog();
        View addView = add.getWindow().getDecorView();
        click(addView, R.id.color_picker_view);
        android.app.AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // The colour cell is found by its content description.
        find(picker.getWindow().getDecorView(), View.class, "#ff0000").performClick();
        press(picker, DialogInterface.BUTTON_POSITIVE);
        type(addView, R.id.addVersionNameEdittext, "TOTW");
        click(addView, R.id.addVersionOkBtn);
        assertEquals("TOTW", versions.getSelectedItem());
        // Three versions: the two already present plus TOTW at index 2.
        waitFor(() -> dao().getAllCardVersions().size() == 3);
        // The stored colour carries a full alpha byte, so "#ff0000" is saved as "#ffff0000".
        assertEquals("#ffff0000", dao().getAllCardVersions().get(2).getVersionColor());
        click(dialog, R.id.confirm_Button);
        waitFor(() -> dao().getCardsOfPlayer("Romario").size() == 1);
        assertEquals("TOTW", stored("Romario", 0).getVersion().getVersionName());
    }

    @Test
    public void cardDetailsShowRatingPricesAndWin() {
        seed();
        // Row 1 is Pele's first card, rated 88, with bid 1200 and tag "gold".
        row(1).performClick();
        View detail = popover("ActivePlayerDetail");
        assertEquals("88", text(detail, R.id.playerDetailPopover_Rating));
        assertEquals("NIF", text(detail, R.id.playerDetailPopover_Version));
        assertEquals("Bid price: 1,200", text(detail, R.id.playerDetailPopover_bidPrice));
        assertEquals("Tags: gold", text(detail, R.id.playerDetailPopover_Tags));
        assertEquals(View.GONE, detail.findViewById(R.id.playerDetailPopover_SellPrice).getVisibility());
        click(detail, R.id.dismissDetailPopoverBtn);

        click(fragment.requireView(), R.id.sold_tab_btn);
        row(1).performClick();
        View sold = popover("app.ui.dialog.SoldPlayerDetailPopover");
        assertEquals("90", text(sold, R.id.playerDetailPopover_Rating));
        assertEquals("Sell price: 3,000", text(sold, R.id.playerDetailPopover_SellPrice));
        // 850 is the 3000 sale price less five percent (2850) minus the 2000 buy price. 850 is
        // 42.50% of 2000.
        assertTrue(text(sold, R.id.playerDetailPopover_WinAbsolute).endsWith("850"));
        assertTrue(text(sold, R.id.playerDetailPopover_WinPercent).endsWith("42.50%"));
    }

    @Test
    public void sellMovesCardToSoldTabAndKeepsItAfterRestart() throws Exception {
        seed();
        row(2).findViewById(R.id.soldBtn).performClick(); // Pele's 85, no bid or BIN price
        View sell = popover("SoldPlayerPopover");
        // The BIN button is hidden because this card has no BIN price.
        assertEquals(View.GONE, sell.findViewById(R.id.confirmBinSoldBtn).getVisibility());
        type(sell, R.id.sellDatePicker, "05.01.2024");
        type(sell, R.id.sellPriceEditText, "2000");
        click(sell, R.id.confirmSoldBtn);
        // A sell date before the card's buy date shows an error and keeps the form open.
        assertEquals(View.VISIBLE, sell.findViewById(R.id.sellDateBeforeBuydateErrorTV).getVisibility());
        type(sell, R.id.sellDatePicker, "15.02.2024");
        // Opening the repurchase section lets the sale record a new buy at 900. After restart,
        // that is the one active card left for Pele.
        click(sell, R.id.repurchaseHeader);
        type(sell, R.id.rebuyPriceEditText, "900");
        click(sell, R.id.confirmSoldBtn);
        // 1400 matches 2000 less five percent (1900) minus the 500 buy price.
        assertEquals(1400, Club.Companion.getInstance().getCoins());

        row(1).performClick(); // Pele's 88 (bid 1200, BIN 1500), sold at BIN from its detail
        click(popover("ActivePlayerDetail"), R.id.player_detail_sold_button);
        sell = popover("SoldPlayerPopover");
        // The sell price field is prefilled with the card's bid price.
        assertEquals("1200", text(sell, R.id.sellPriceEditText));
        click(sell, R.id.confirmBinSoldBtn);
        // 1825 adds 1425, which is the 1500 BIN price less five percent, minus the 1000 buy price.
        // Pele then has three stored cards: two sold and the rebought one.
        waitFor(() -> dao().getCardsOfPlayer("Pele").stream().filter(PlayerCard::isSold).count() == 2
                && dao().getCardsOfPlayer("Pele").size() == 3 && dao().getClub("club").getCoins() == 1825);

        restart();
        Club club = Club.Companion.getInstance();
        assertEquals(1825, club.getCoins());
        assertEquals(1, club.getActivePlayers().get(0).getActiveCards().size());
        assertEquals(900, club.getActivePlayers().get(0).getActiveCards().get(0).getBuyPrice());
        click(fragment.requireView(), R.id.sold_tab_btn);
        // Sold groups are expanded, so Kaka's header and card take rows 0 and 1 and Pele's header
        // is row 2.
        assertEquals("Pele", text(row(2), R.id.lblSoldListHeader));
        assertEquals("2", text(row(2), R.id.soldPlayerCardCountTV));
    }

    @Test
    public void editMovesCardsAndReturnsUnsoldCardToActive() throws Exception {
        seed();
        row(1).performClick();
        click(popover("ActivePlayerDetail"), R.id.edit_player_Btn);
        View edit = latestDialogView();
        // Typing another existing player's name moves the card to that player.
        type(edit, R.id.add_popover_playername_editText, "Zico");
        type(edit, R.id.buyPrice_editText, "1100");
        click(edit, R.id.confirm_Button);
        waitFor(() -> dao().getCardsOfPlayer("Zico").size() == 2 && dao().getCardsOfPlayer("Pele").size() == 1);
        assertEquals(1100, stored("Zico", 0).getBuyPrice()); // the moved card, stored first
        assertEquals(1200, stored("Zico", 0).getRating()); // its bid price kept

        click(fragment.requireView(), R.id.sold_tab_btn);
        row(1).performClick();
        click(popover("app.ui.dialog.SoldPlayerDetailPopover"), R.id.edit_player_Btn);
        // Renaming the sold card's player moves it from Kaka to Romario, and Romario appears only
        // among sold players.
        type(latestDialogView(), R.id.add_popover_playername_editText, "Romario");
        click(latestDialogView(), R.id.confirm_Button);
        Club club = Club.Companion.getInstance();
        assertEquals("Romario", club.getSoldPlayers().get(0).getName());
        assertTrue(club.getActivePlayers().stream().noneMatch(p -> p.getName().equals("Romario")));
        waitFor(() -> dao().getCardsOfPlayer("Romario").size() == 1 && dao().getCardsOfPlayer("Kaka").isEmpty());

        click(fragment.requireView(), R.id.sold_tab_btn);
        row(1).performClick();
        click(popover("app.ui.dialog.SoldPlayerDetailPopover"), R.id.edit_player_Btn);
        // Clearing the sell price turns the sold card back into an active one.
        type(latestDialogView(), R.id.editPlayer_sellPrice_editText, "");
        click(latestDialogView(), R.id.confirm_Button);
        assertTrue(club.getSoldPlayers().isEmpty());
        waitFor(() -> !stored("Romario", 0).isSold() && dao().getAllPlayers().stream().anyMatch(p -> p.getName().equals("Romario") && p.getHasActiveCards()));
        restart();
        // After reload, active players are listed by name in alphabetical order.
        assertEquals(List.of("Pele", "Romario", "Zico"), Club.Companion.getInstance().getActivePlayers().stream().map(Player::getName).collect(Collectors.toList()));
    }

    @Test
    public void editKeepsASellDayEqualToTheBuyDayWestOfUtc() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // New York lies west of UTC, so local midnight dates fall on the next UTC day. The test
        // checks that an equal buy and sell day is still accepted.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            seed();
            click(fragment.requireView(), R.id.sold_tab_btn);
            row(1).performClick();
            click(popover("app.ui.dialog.SoldPlayerDetailPopover"), R.id.edit_player_Btn);
            View edit = latestDialogView();
            // The sell date is set to exactly the buy date shown in the form.
            type(edit, R.id.editPlayer_sellDate_editText, text(edit, R.id.buyDate_editText));
            type(edit, R.id.editPlayer_sellPrice_editText, "2500");
            click(edit, R.id.confirm_Button);
            assertEquals(View.GONE, edit.findViewById(R.id.sellDateBeforeBuydateEditErrorTV).getVisibility());
            waitFor(() -> stored("Kaka", 0).getSalePrice() == 2500);
        } finally {
            // The default time zone is restored even if the test fails, so other tests keep
            // theirs.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void deleteRemovesOnlyThatCardAndAnEmptyPlayer() throws Exception {
        seed();
        long firstId = stored("Pele", 0).getCardId();
        row(1).performClick();
        click(popover("ActivePlayerDetail"), R.id.player_detail_delete_button);
        android.app.AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        // The confirmation message describes the card being deleted, here by its rating of 88.
        assertTrue(shadowOf(question).getMessage().toString().contains("Rating: 88"));
        press(question, DialogInterface.BUTTON_POSITIVE);
        // the lowered version count is saved after the card is deleted
        waitFor(() -> dao().getCardsOfPlayer("Pele").size() == 1 && dao().getTagsForCard(firstId).isEmpty()
                && dao().getAllCardVersions().get(0).getVersionNumber() == 3);

        click(fragment.requireView(), R.id.sold_tab_btn);
        row(1).performClick();
        click(popover("app.ui.dialog.SoldPlayerDetailPopover"), R.id.player_detail_delete_button);
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        // Deleting Kaka's only card also deletes Kaka, which leaves Pele and Zico.
        waitFor(() -> dao().getAllPlayers().size() == 2);
        // Two deletions lower the version count from 4 to 2.
        assertEquals(2, dao().getAllCardVersions().get(0).getVersionNumber());
        // Zico's card is untouched by both deletions.
        assertEquals(1, dao().getCardsOfPlayer("Zico").size());
        restart();
        assertTrue(Club.Companion.getInstance().getSoldPlayers().isEmpty());
        assertEquals(2, Club.Companion.getInstance().getActivePlayers().size());
    }

    /** Turning the device while a card's detail, its sell form or a sold card's detail is open: the app starts again on the trading list. */
    @Test
    public void popoversOpenWhileTurningTheDevice() {
        seed();
        row(1).performClick();
        popover("ActivePlayerDetail");
        rotate();
        // The new fragment after rotation still serves the list: row 2, Pele's 85 card, can open
        // the sell form.
        row(2).findViewById(R.id.soldBtn).performClick();
        popover("SoldPlayerPopover");
        rotate();
        click(fragment.requireView(), R.id.sold_tab_btn);
        row(1).performClick();
        popover("app.ui.dialog.SoldPlayerDetailPopover");
        rotate();
        // The list shows the active tab again after the last rotation, and no sale was made while
        // popovers were open.
        assertEquals("Pele", text(row(0), R.id.lblListHeader));
        assertEquals(1, Club.Companion.getInstance().getSoldPlayers().size());
    }
}

