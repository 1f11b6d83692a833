/*
 * Robolectric tests that start the app from MainActivity and follow what a user sees. With no
 * start date stored, MainActivity launches FirstStartupActivity for a result. The first test plays
 * that screen, hands its result back, waits for the club with MainActivityStartTest.awaitClub,
 * then checks preferences, database, the Club singleton and the shown fragment. Other tests close
 * the first-start screen without a date, and open every drawer item in turn. The helpers shown and
 * settle pump the main looper so fragment commits and drawer movement finish, and tearDown clears
 * the shared Database and Club instances between tests.
 */
package de.calbetor.js.fut_trading_tracker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.models.Club;
import app.settings.SettingsFragment;
import app.settings.SupportFragment;
import app.settings.TradingListFragment;
import de.calbetor.js.fut_trading_tracker.R;
import de.calbetor.js.fut_trading_tracker.database.Database;
import de.calbetor.js.fut_trading_tracker.fragments.TradingStatsFragment;

/**
 * Starts the app as a user does, from its launcher activity. The README's start command runs
 * firstStartShowsTradingList, which prints the first screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Database and Club keep shared instances that outlive a test in the same JVM; clearing them
     * stops one test's database file or loaded club from being reused by the next.
     */
    @After
    public void tearDown() {
        Database.Companion.clearInstance();
        Club.Companion.reset();
    }

    /**
     * Fragment transactions are posted to the main looper, so it is idled first; otherwise
     * findFragmentById could still return the previous screen or null.
     */
    private static Fragment shown(MainActivity activity) {
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    @Test
    public void firstStartShowsTradingList() {
        // The fresh Robolectric app has no settings stored, so setup makes MainActivity start
        // FirstStartupActivity for a result; Robolectric records that intent instead of launching
        // it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent startup = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(FirstStartupActivity.class.getName(), startup.getComponent().getClassName());

        // The activity is built with the recorded intent, so it is the same request MainActivity
        // expects a result for.
        FirstStartupActivity first = Robolectric.buildActivity(FirstStartupActivity.class, startup).setup().get();
        // Back on the first-start screen must not finish it, so the user cannot leave without
        // choosing a start date.
        first.onBackPressed();
        assertFalse(first.isFinishing());
        first.findViewById(R.id.startdate_picker).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 0 is January and the date is 15 January 2024, shown
        // below as "15.01.2024".
        picker.updateDate(2024, 0, 15);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // The date-set callback that writes the text runs on the main looper, so it is idled
        // before the text is read.
        ShadowLooper.idleMainLooper();
        assertEquals("15.01.2024", ((TextView) first.findViewById(R.id.startdate_picker)).getText().toString());
        first.findViewById(R.id.confirmStartDate_btn).performClick();
        assertTrue(first.isFinishing());

        // The system's part is done by hand: FirstStartupActivity's result goes back to
        // MainActivity, which then stores the date and starts loading the club.
        shadowOf(main).receiveResult(startup, Activity.RESULT_OK, shadowOf(first).getResultIntent());
        MainActivityStartTest.awaitClub(main);
        SharedPreferences preferences = main.getSharedPreferences("settings", Context.MODE_PRIVATE);
        assertEquals("15.01.2024", preferences.getString("startdate", null));
        Database database = Database.Companion.getDatabase(main, "my_database");
        // A new database is filled with the two default card versions.
        assertEquals(2, database.getPlayerDao().getAllCardVersions().size());
        Club club = Club.Companion.getInstance();
        // The club name is compared with whatever the first start wrote to preferences, not with a
        // fixed value.
        assertEquals(preferences.getString("clubname", null), club.getClubName());
        assertTrue(club.getActivePlayers().isEmpty());
        assertTrue(shown(main) instanceof TradingListFragment);
        System.out.println("First screen:");
        // The decor view is the root of the whole window, so the printout shows every visible text
        // on the first screen.
        print(main.getWindow().getDecorView(), "  ");
    }

    /** The first-start screen closed before a date is confirmed (as the system may close it): the app stays up and stores nothing. */
    @Test
    public void firstStartClosedWithoutDate() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent startup = shadowOf(main).getNextStartedActivityForResult().intent;
        FirstStartupActivity first = Robolectric.buildActivity(FirstStartupActivity.class, startup).setup().get();
        // Finishing without confirming leaves the result code unset, which Android reports as
        // RESULT_CANCELED; that code is handed on unchanged.
        first.finish();
        shadowOf(main).receiveResult(startup, shadowOf(first).getResultCode(), shadowOf(first).getResultIntent());
        assertFalse(main.getSharedPreferences("settings", Context.MODE_PRIVATE).contains("startdate"));
    }

    /** Prints the shown texts of a view tree, indented by depth: the screen as a user reads it. */
    private static void print(View view, String indent) {
        // INVISIBLE and GONE views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Only TextView and its subclasses, such as buttons and edit fields, add a quoted text
        // after the class name.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text);
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            // Each level of depth adds two spaces to the indent.
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }

    /** The drawer's slide never settles without drawing: let its time pass and settle it by hand. */
    private static void settle(DrawerLayout drawer) {
        // Advancing the looper clock by one second lets the drawer's timed callbacks run as if the
        // slide had finished.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // computeScroll, which drawing would call, moves the drawer to where the elapsed time puts
        // it; the last idle runs what that posts, such as the open or closed state change.
        drawer.computeScroll();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void drawerOpensEachScreen() {
        // A stored start date and club name make MainActivity skip the first-start screen; commit
        // writes them synchronously, before the activity reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putString("startdate", "01.01.2024").putString("clubname", "club").commit();
        MainActivity main = MainActivityStartTest.awaitClub(Robolectric.buildActivity(MainActivity.class).setup().get());
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        NavigationView navigation = main.findViewById(R.id.nav_view);
        // items and screens are parallel arrays: tapping items[i] must show screens[i].
        int[] items = {R.id.nav_tradingStats, R.id.nav_tradingList, R.id.nav_settings, R.id.nav_support};
        Class<?>[] screens = {TradingStatsFragment.class, TradingListFragment.class, SettingsFragment.class, SupportFragment.class};
        for (int i = 0; i < items.length; i++) {
            // The drawer is opened through the menu button, so the button's own handler is
            // exercised rather than DrawerLayout.openDrawer.
            main.findViewById(R.id.drawer_menu_btn).performClick();
            settle(drawer);
            assertTrue(drawer.isDrawerOpen(GravityCompat.START));
            // performIdentifierAction calls the navigation listener as a tap on that item would.
            navigation.getMenu().performIdentifierAction(items[i], 0);
            assertTrue(screens[i].isInstance(shown(main)));
            // Choosing an item also closes the drawer; the closing slide needs the same manual
            // settling as the opening one.
            settle(drawer);
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        }
    }
}
