/*
 * Drives the settings and support screens of a Robolectric MainActivity through the drawer, the
 * way a user would. start writes the preferences and stores two versions and one player with two
 * cards, one held and one sold, before the activity is built, so the activity loads them. The
 * helpers open the screen, tap rows and dialog buttons, and then drain the main looper. For work
 * done on other threads, waitFor polls. Document pickers are simulated with ShadowContentResolver
 * streams and cursors.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import app.cards.data.ClubXmlSync;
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

/** The settings rows (versions, start date, export, import, clear data) and the support screen, run from the app's drawer. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    private Context context;
    private MainActivity activity;
    private TradeDao dao;

    static Date day(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, dayOfMonth);
        return calendar.getTime();
    }

    /** Club from 01.01.2024; player Pele with an active card (NIF, bought 10.01., tag gold) and a sold one (sold 20.01.). */
    @Before
    public void start() {
        // The preferences are committed synchronously and before the activity is built, so it
        // reads this start date and club name on startup.
        context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putString("startdate", "01.01.2024")
                .putString("clubname", "club").putBoolean("isNormalized", true).putBoolean("isWeekNormalized", true).commit();
        MainActivity.setStartDate(day(2024, 1, 1));
        // Both cards use the first version and none uses the second. That is why the test further
        // down can delete the second version but not the renamed first.
        CardVersion nif = new CardVersion("NIF", 2, "#ffdf00");
        CardVersion inform = new CardVersion("IF", 0, "#000000");
        MainActivity.setVersions(new ArrayList<>(List.of(nif, inform)));
        dao = Database.Companion.getDatabase(context, "my_database").getPlayerDao();
        dao.insertCardVersions(List.of(nif, inform));
        Player player = new Player("Pele", true, true);
        dao.insertPlayer(player);
        PlayerCard active = new PlayerCard(nif, 90, 800, day(2024, 1, 10), player, 700, 900, new ArrayList<>(List.of("gold")));
        // The stored id is set on the card before its label is inserted, so the label refers to
        // it.
        active.setCardId(dao.insertPlayerCard(active));
        dao.insertLabels(List.of(new Label(active.getCardId(), "gold")));
        PlayerCard sold = new PlayerCard(nif, 91, 1000, day(2024, 1, 10), player, 950, 1100, new ArrayList<>());
        sold.setCardId(dao.insertPlayerCard(sold));
        sold.markSold(2000, day(2024, 1, 20));
        // markSold changes only the object in memory, so the update stores the sale.
        dao.updatePlayerCard(sold);
        // The activity is fully set up and handed to awaitClub before any test uses it.
        activity = MainActivityStartTest.awaitClub(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    @After
    public void tearDown() {
        // supportButtonsOpenTheirPages switches to a German locale, so the locale is reset here
        // for the next test.
        Locale.setDefault(Locale.US);
        Database.Companion.clearInstance();
        Club.Companion.reset();
    }

    private static void idle() {
        // Runs the tasks posted to the main looper, so the work a click schedules has finished
        // before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 200 times, 10 ms apart, which is about two seconds, for results written by
        // background threads that idle() does not run. The final assert fails the test if the
        // condition never holds.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) Thread.sleep(10);
        assertTrue(condition.getAsBoolean());
    }

    private void openFromDrawer(int item) {
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        navigation.getMenu().performIdentifierAction(item, 0);
        idle();
    }

    private void tapRow(int row) {
        ListView list = activity.findViewById(R.id.settingsList);
        // A row view is built from the adapter so the click passes a real view. The row index
        // serves as both position and id.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        idle();
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static void clickPositive(Dialog dialog) {
        click(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** In the latest colour picker, taps the swatch of the given colour and confirms. */
    private static void pickColour(String hex) {
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ArrayList<View> swatches = new ArrayList<>();
        // Swatches are found by a content description equal to the hex code. get(0) throws if the
        // picker has no swatch with that code.
        picker.getWindow().getDecorView().findViewsWithText(swatches, hex, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        click(swatches.get(0));
        clickPositive(picker);
    }

    private List<String> storedVersionNames() {
        // The names are sorted so comparisons do not depend on the DAO's order.
        return dao.getAllCardVersions().stream().map(CardVersion::getVersionName).sorted().collect(Collectors.toList());
    }

    /** Opens the version list and returns the row holder at the given position. */
    private RecyclerView.ViewHolder versionRow(int position) {
        // Each call taps the first settings row again, which opens a fresh version-list dialog.
        tapRow(0);
        Dialog list = ShadowDialog.getLatestDialog();
        RecyclerView recycler = (RecyclerView) ((ViewGroup) list.findViewById(R.id.versionListRecyclerViewPlaceholder)).getChildAt(0);
        // A RecyclerView creates view holders only when it is laid out. Without this measure and
        // layout pass, findViewHolderForAdapterPosition would return null.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1000, 2000);
        return recycler.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void manageVersions() throws InterruptedException {
        openFromDrawer(R.id.nav_settings);
        // Row 0 is the first version and row 1 the second, in the order they were stored.
        assertEquals("IF", ((TextView) versionRow(1).itemView.findViewById(R.id.versionListName)).getText().toString());

        // add TOTW in red; then NIF again, which is refused
        click(ShadowDialog.getLatestDialog().findViewById(R.id.addVersionBtn));
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.addVersionNameEdittext)).setText("TOTW");
        click(add.findViewById(R.id.color_picker_view));
        pickColour("#ff0000");
        click(add.findViewById(R.id.addVersionOkBtn));
        waitFor(() -> storedVersionNames().contains("TOTW"));
        // The picked colour is stored as lowercase eight-digit ARGB, with ff added for full
        // opacity.
        assertEquals("#ffff0000", Club.Companion.getInstance().findVersion("TOTW").getVersionColor());
        // Reopens the list so the add button used next belongs to the newest dialog.
        versionRow(0);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.addVersionBtn));
        add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.addVersionNameEdittext)).setText("NIF");
        click(add.findViewById(R.id.addVersionOkBtn));
        // A name that already exists is refused with a toast and stored nowhere.
        assertEquals("NIF already exists", ShadowToast.getTextOfLatestToast());

        // rename NIF (used by both cards) to GOLD and recolour it: the cards follow
        click(versionRow(0).itemView.findViewById(R.id.editVersionBtn));
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.addVersionNameEdittext)).setText("GOLD");
        click(edit.findViewById(R.id.color_picker_view));
        pickColour("#00ffff");
        click(edit.findViewById(R.id.addVersionOkBtn));
        // After the rename the old name is gone, and the version keeps its place among the sorted
        // names.
        waitFor(() -> storedVersionNames().equals(List.of("GOLD", "IF", "TOTW")));
        List<PlayerCard> cards = dao.getCardsOfPlayer("Pele");
        assertEquals(2, cards.size());
        assertEquals("GOLD", cards.get(0).getVersion().getVersionName());
        assertEquals("#ff00ffff", dao.getAllCardVersions().stream().filter(v -> v.getVersionName().equals("GOLD")).findFirst().get().getVersionColor());

        // GOLD is in use: refused; IF is not: deleted
        click(versionRow(0).itemView.findViewById(R.id.deleteVersionBtn));
        // A version that cards still use is refused at once, with a dialog and no deletion. An
        // unused one asks for confirmation first.
        assertEquals(context.getString(R.string.deleteVersionNotAllowed), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        click(versionRow(1).itemView.findViewById(R.id.deleteVersionBtn));
        clickPositive(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(List.of("GOLD", "TOTW"), storedVersionNames());
        // The club in memory drops the deleted version as well as the database.
        assertEquals(2, Club.Companion.getInstance().getVersions().size());
    }

    @Test
    public void changeStartDate() throws InterruptedException {
        openFromDrawer(R.id.nav_settings);
        tapRow(1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView field = dialog.findViewById(R.id.editStartdateEdittext);
        TextView error = dialog.findViewById(R.id.startdateError);
        // The dialog opens with the start date that was stored in the preferences.
        assertEquals("01.01.2024", field.getText().toString());
        Thread.sleep(100); // the screen reads the first buy date on its own thread

        int[][] refused = {{2099, 0, 1}, {2024, 0, 15}}; // in the future; after the first buy date
        for (int[] date : refused) {
            click(field);
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // DatePickerDialog months count from 0.
            picker.updateDate(date[0], date[1], date[2]);
            clickPositive(picker);
            // An invalid pick shows the error label, and OK is then refused with a toast. The
            // start date checked after the loop is unchanged.
            assertEquals(View.VISIBLE, error.getVisibility());
            click(dialog.findViewById(R.id.editStartDateOkBtn));
            assertEquals(context.getString(R.string.setStartdatenotPossible), ShadowToast.getTextOfLatestToast());
        }
        assertEquals(context.getString(R.string.startdateError), error.getText().toString());
        assertEquals(day(2024, 1, 1), MainActivity.getStartDate());

        click(field);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Picks a date one week after the old start and still before the cards were bought, so it
        // is accepted and the error label is hidden.
        picker.updateDate(2024, 0, 8);
        clickPositive(picker);
        assertEquals(View.GONE, error.getVisibility());
        click(dialog.findViewById(R.id.editStartDateOkBtn));

        assertEquals("08.01.2024", context.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("startdate", ""));
        assertEquals(day(2024, 1, 8), Club.Companion.getInstance().getStartDate());
        // The club's current week is recomputed from the new start date.
        assertEquals(MainActivity.Companion.calculateWeek(new Date()), Club.Companion.getInstance().getCurrentWeek());
        List<PlayerCard> cards = dao.getCardsOfPlayer("Pele");
        for (PlayerCard card : cards) assertEquals(1, card.getBuyWeek()); // bought 10.01.: week 1
        assertEquals(2, cards.stream().filter(PlayerCard::isSold).findFirst().get().getSellWeek()); // sold 20.01.: week 2
    }

    @Test
    public void exportThenImportGivesBackTheClub() {
        openFromDrawer(R.id.nav_settings);
        ShadowActivity shadow = shadowOf(activity);
        tapRow(2);
        clickPositive(ShadowAlertDialog.getLatestAlertDialog());
        Intent create = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
        // The suggested file name is eight digits, a hyphen, six digits, then the fixed export
        // suffix.
        assertTrue(create.getStringExtra(Intent.EXTRA_TITLE).matches("\\d{8}-\\d{6}_futisticsExport\\.fut"));
        // the picked documents are content URIs; the resolver gives their display names and contents
        ShadowContentResolver resolver = shadowOf(context.getContentResolver());
        Uri fut = Uri.parse("content://documents/1"), txt = Uri.parse("content://documents/2");
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // The registered stream collects what the export writes to the picked document.
        resolver.registerOutputStream(fut, written);
        // Delivers the picker's result as if the user had chosen the document.
        shadow.receiveResult(create, Activity.RESULT_OK, new Intent().setData(fut));
        idle();
        assertTrue(written.size() > 0);
        assertEquals("Successfully exported to selected directory", ShadowToast.getTextOfLatestToast());

        dao.insertPlayer(new Player("Kaka")); // not in the file: gone after the import
        Club.Companion.getInstance().getTags().add("silver"); // a tag made since, in memory only

        // a name without .fut is refused
        resolver.setCursor(txt, named("backup.txt"));
        tapRow(3);
        clickPositive(ShadowAlertDialog.getLatestAlertDialog());
        Intent open = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, open.getAction());
        shadow.receiveResult(open, Activity.RESULT_OK, new Intent().setData(txt));
        idle();
        // A display name without the .fut suffix is refused with a dialog.
        assertEquals(context.getString(R.string.noFutFileSelected), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        resolver.setCursor(fut, named("backup.fut"));
        // Feeds the bytes just exported back in as the content of the picked document.
        resolver.registerInputStream(fut, new ByteArrayInputStream(written.toByteArray()));
        tapRow(3);
        clickPositive(ShadowAlertDialog.getLatestAlertDialog());
        open = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(open, Activity.RESULT_OK, new Intent().setData(fut));
        idle();

        // The extra player added after the export is gone, so the import replaces stored data
        // instead of merging it.
        assertEquals(List.of("Pele"), dao.getAllPlayers().stream().map(Player::getName).collect(Collectors.toList()));
        assertEquals(List.of("IF", "NIF"), storedVersionNames());
        List<PlayerCard> cards = dao.getCardsOfPlayer("Pele");
        assertEquals(2, cards.size());
        PlayerCard active = cards.stream().filter(c -> !c.isSold()).findFirst().get();
        PlayerCard sold = cards.stream().filter(PlayerCard::isSold).findFirst().get();
        assertEquals(List.of(90, 800, 700, 900), List.of(active.getLowestPrice(), active.getBuyPrice(), active.getRating(), active.getChemistry()));
        assertEquals(List.of("gold"), dao.getTagsForCard(active.getCardId()));
        assertEquals(List.of(2000, 900), List.of(sold.getSalePrice(), sold.getProfit()));
        assertEquals(day(2024, 1, 20), sold.getSoldDate());
        Club club = Club.Companion.getInstance();
        assertEquals(day(2024, 1, 1), club.getStartDate());
        // The tags come from the file. The tag added in memory only was dropped by the import.
        assertEquals(List.of("gold"), club.getTags());
        assertEquals("Pele", club.getActivePlayers().get(0).getName());
        assertEquals(1, club.getSoldPlayers().get(0).getSoldCards().size());

        // a new export writes the imported club
        tapRow(2);
        clickPositive(ShadowAlertDialog.getLatestAlertDialog());
        ByteArrayOutputStream again = new ByteArrayOutputStream();
        resolver.registerOutputStream(fut, again);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(fut));
        idle();
        assertTrue(again.toString().contains("gold"));
        // The second export reflects the imported club, with the file's tag and without the
        // in-memory one.
        assertFalse(again.toString().contains("silver"));
    }

    /** A file cut off mid-way, then one whose card names an undeclared version (after the wipe): each ends on the trading list with the import error. */
    @Test
    public void brokenImportShowsTheImportErrorOnTheTradingList() {
        ShadowActivity shadow = shadowOf(activity);
        ShadowContentResolver resolver = shadowOf(context.getContentResolver());
        Uri fut = Uri.parse("content://documents/1");
        resolver.setCursor(fut, named("broken.fut"));
        // The reference file is built directly with ClubXmlSync rather than through the screen.
        String xml = new ClubXmlSync(Club.Companion.getInstance(), Database.Companion.getDatabase(context, "my_database"), context.getSharedPreferences("settings", Context.MODE_PRIVATE)).exportXml();
        // Two broken inputs are tried: the first half of the text, and a file whose card names a
        // version the file does not declare.
        for (String broken : List.of(xml.substring(0, xml.length() / 2), xml.replace("version=\"NIF\"", "version=\"TOTW\""))) {
            // The settings screen is reopened on each pass because a failed import leaves the
            // activity on the trading list.
            openFromDrawer(R.id.nav_settings);
            resolver.registerInputStream(fut, new ByteArrayInputStream(broken.getBytes()));
            tapRow(3);
            clickPositive(ShadowAlertDialog.getLatestAlertDialog());
            shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(fut));
            idle();
            assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof TradingListFragment);
            assertEquals(context.getString(R.string.fileImportError), ShadowToast.getTextOfLatestToast());
            // After either failure, the club in memory still lists the player.
            assertEquals("Pele", Club.Companion.getInstance().getActivePlayers().get(0).getName());
            // Clears the toasts so the second pass must show its own error.
            ShadowToast.reset();
        }
    }

    /** A one-row cursor with the document's display name. */
    private static BaseCursor named(String name) {
        // The cursor reports a first row, index 0 for any column and the name for any string, so a
        // display-name query sees the name whatever column it asks for.
        return new BaseCursor() {
            @Override public boolean moveToFirst() { return true; }
            @Override public int getColumnIndex(String column) { return 0; }
            @Override public String getString(int column) { return name; }
            @Override public void close() { }
        };
    }

    @Test
    public void clearAllData() {
        openFromDrawer(R.id.nav_settings);
        tapRow(4);
        clickPositive(ShadowAlertDialog.getLatestAlertDialog());
        // The shadow records that clearApplicationUserData was called on ActivityManager.
        assertTrue(shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).isApplicationUserDataCleared());
    }

    @Test
    public void supportButtonsOpenTheirPages() {
        openFromDrawer(R.id.nav_support);
        ShadowActivity shadow = shadowOf(activity);
        click(activity.findViewById(R.id.twitterImageView));
        Intent social = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, social.getAction());
        // Each support button starts an intent: a view intent for the social page and a sendto
        // intent with a mailto address.
        assertEquals("https://twitter.com/trackerapp", social.getDataString());
        click(activity.findViewById(R.id.mailImageView));
        Intent mail = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@trackerapp.example", mail.getDataString());
        click(activity.findViewById(R.id.webImageView));
        assertTrue(shadow.getNextStartedActivity().getDataString().endsWith("/trackerapp/main-page"));
        // With a German locale the web button opens a page whose path ends differently from the
        // English one.
        Locale.setDefault(Locale.GERMANY);
        click(activity.findViewById(R.id.webImageView));
        assertTrue(shadow.getNextStartedActivity().getDataString().endsWith("/trackerapp/"));
        // Nothing else was started beyond the intents already checked.
        assertNull(shadow.getNextStartedActivity());
    }

    /** No mail app or browser, only the system's chooser: each button opens the chooser, which says so. */
    @Test
    public void supportButtonsWithNoAppForThem() {
        openFromDrawer(R.id.nav_support);
        // With checkActivities on, starting an intent that nothing resolves throws. Only the
        // system chooser is registered here.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName chooser = new ComponentName("android", "com.android.internal.app.ChooserActivity");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(chooser);
        IntentFilter chooses = new IntentFilter(Intent.ACTION_CHOOSER);
        chooses.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(chooser, chooses);
        for (int button : new int[]{R.id.twitterImageView, R.id.mailImageView, R.id.webImageView}) {
            click(activity.findViewById(button));
            // Each button's intent ends up wrapped in the chooser, so the chooser starts instead
            // of a failure.
            assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        }
    }
}
