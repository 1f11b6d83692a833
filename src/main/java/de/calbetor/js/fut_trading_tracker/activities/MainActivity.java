package de.calbetor.js.fut_trading_tracker.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;

import app.models.CardVersion;
import app.models.Club;
import app.models.Player;
import app.models.PlayerCard;
import app.settings.SettingsFragment;
import app.settings.SupportFragment;
import app.settings.TradingListFragment;
import de.calbetor.js.fut_trading_tracker.fragments.TradingStatsFragment;

import ui.binding.ActivityMainBinding;

import de.calbetor.js.fut_trading_tracker.R;
import de.calbetor.js.fut_trading_tracker.database.Database;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.joda.time.Days;
import org.joda.time.LocalDate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Main Activity of the App
 * Contains App Menu and Fragment handling
 */
public final class MainActivity extends AppCompatActivity {

    /**
     * Static Objects & Functions
     */

    static public final Companion Companion = new Companion();
    /**
     * Static, so these are shared by all instances. loadClubData sets them from its worker thread.
     */
    static private ArrayList<CardVersion> versions = new ArrayList<>();
    static private Date startDate;

    static public final class Companion {
        private Companion() {
        }

        /**
         * Util method that calculates the trading week a player card is in
         */
        public static int calculateWeek(Date boughtDate) {
            // This requires startDate to be set. The result is getDays() / 7 + 1 truncated: 0 to 6 give
            // 1, and 13 gives 1.86 + 1, which is 2.
            LocalDate startDay = new LocalDate(MainActivity.getStartDate());
            LocalDate boughtDay = new LocalDate(boughtDate);
            Days interval = Days.daysBetween(startDay, boughtDay);

            return (int)(interval.getDays() / 7f + 1);
        }

        /**
         * Utility method that returns the current player card versions
         */
        public static ArrayList<CardVersion> getVersions() {
            return MainActivity.getVersions();
        }

        /**
         * Alternate method to change the current player card versions
         */
        public static void setVersions(ArrayList<CardVersion> versions) {
            MainActivity.setVersions(versions);
        }

        /**
         * Alternate method to change the first startup date
         */
        public static void setStartDate(Date date) {
            MainActivity.setStartDate(date);
        }
    }

    /**
     * Returns the stored list itself, not a copy. setVersions replaces the reference.
     */
    static public final ArrayList<CardVersion> getVersions() {
        return versions;
    }

    static public final Date getStartDate() {
        return startDate;
    }

    static public final void setVersions(ArrayList<CardVersion> arrayList) {
        versions = arrayList;
    }

    static public final void setStartDate(Date date) {
        startDate = date;
    }


    /**
     * Private attributes
     */

    private final Lazy bindingLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new MainBindingFactory(this));
    private Database database;
    private SharedPreferences preferences;
    private Club club;
    /**
     * Both formatting and parsing of the "startdate" preference use this pattern, so the two must
     * stay in step.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());

    /**
     * Private Functions, Listeners and Methods
     */

    static private boolean onNavigationItemSelected(MainActivity $this, MenuItem item) {
        item.setChecked(true);
        FragmentTransaction transaction;
        Fragment fragment;
        switch (item.getItemId()) {
            case R.id.nav_tradingStats:
                transaction = $this.getSupportFragmentManager().beginTransaction();
                int containerId = $this.getBinding().contentFrame.getId();
                fragment = TradingStatsFragment.Companion.create();
                transaction.replace(containerId, fragment).commit();
                break;
            case R.id.nav_tradingList:
                transaction = $this.getSupportFragmentManager().beginTransaction();
                int containerId2 = $this.getBinding().contentFrame.getId();
                fragment = TradingListFragment.Companion.create();
                transaction.replace(containerId2, fragment).commit();
                break;
            case R.id.nav_settings:
                transaction = $this.getSupportFragmentManager().beginTransaction();
                int containerId3 = $this.getBinding().contentFrame.getId();
                fragment = SettingsFragment.Companion.create();
                transaction.replace(containerId3, fragment).commit();
                break;
            case R.id.nav_support:
                transaction = $this.getSupportFragmentManager().beginTransaction();
                int containerId4 = $this.getBinding().contentFrame.getId();
                fragment = SupportFragment.Companion.create();
                transaction.replace(containerId4, fragment).commit();
                break;
            default: break;
        }

        $this.getBinding().drawerLayout.closeDrawers();
        // Returning true keeps the item shown as selected, even for ids that aren't listed.
        return true;
    }

    private final View.OnClickListener drawerClickListener = v -> onDrawerButtonClick(this, v);

    static private void onDrawerButtonClick(MainActivity $this, View v) {
        DrawerLayout layout = $this.getBinding().drawerLayout;
        layout.openDrawer(GravityCompat.START);
    }


    /**
     * onCreate Methods
     */

    private ActivityMainBinding getBinding() {
        return (ActivityMainBinding) this.bindingLazy.getValue();
    }

    private void loadPreferences() {
        // This file holds "startdate", "clubname" and both normalization flags.
        preferences = getSharedPreferences("settings", ComponentActivity.MODE_PRIVATE);
    }

    private void openFirstStartup() {
        Intent intent = new Intent(getApplicationContext(), FirstStartupActivity.class);
        // Request code 3 is matched in onActivityResult.
        startActivityForResult(intent, 3);
    }

    private void setupNavigation() {
        //get Drawer view and button
        ImageButton menuButton = getBinding().drawerMenuButton;
        NavigationView navigationView = getBinding().navView;

        //setup navigation menu
        navigationView.setNavigationItemSelectedListener(item -> onNavigationItemSelected(this, item));

        //set drawer opening on Button-Click
        menuButton.setOnClickListener(this.drawerClickListener);

        //set initial fragment
        // Allowing state loss, as the club can finish loading after the activity's state was saved;
        // each start sets this fragment anew.
        getSupportFragmentManager().beginTransaction().replace(getBinding().contentFrame.getId(), TradingListFragment.Companion.create()).commitAllowingStateLoss();
    }

    private void loadClub(String clubname) {
        // The database work runs off the main thread, and navigation is set up back on it once the
        // data is loaded. A screen already shown (restored after a restart, or the settings that
        // reload the club) reads the club at once: only then does the caller wait for the load, and
        // navigation is not set up if that wait is interrupted.
        boolean screenShown = getSupportFragmentManager().findFragmentById(getBinding().contentFrame.getId()) != null;
        Thread thread = new Thread(() -> {
            loadClubData(this, clubname);
            if (!screenShown) runOnUiThread(this::setupNavigation);
        });
        thread.start();

        try {
            if (!screenShown) return;
            thread.join();
            setupNavigation();
        } catch (InterruptedException e) {
            Log.e("MAIN_ACTIVITY", "Database thread interrupted");
        }

    }

    static private void loadClubData(MainActivity $this, String clubname) {
        //load all needed data to create a club from the database
        Club dbclub = $this.database.getPlayerDao().getClub(clubname);
        int coins = 0;

        if (dbclub != null) {
            coins = dbclub.getCoins();
            clubname = dbclub.getClubName();
        }

        if (dbclub == null) {
            Club club = Club.Companion.create(clubname, 0);
            $this.database.getPlayerDao().insertClub(club);
        }


        List<CardVersion> versionList = $this.database.getPlayerDao().getAllCardVersions();
        ArrayList<CardVersion> versions = new ArrayList<>(versionList);

        List tagList = $this.database.getPlayerDao().getAllTags();
        ArrayList tags = new ArrayList<>(tagList);

        //if no card versions exist yet -> add default card versions
        if (versions.isEmpty()) {
            versions.add(new CardVersion("NIF", 0, "#FFDF00"));
            versions.add(new CardVersion("IF", 0, "#000000"));

            $this.database.getPlayerDao().insertCardVersions(versions);
        }

        MainActivity.setVersions(versions);

        //load all players into the club
        List<Player> players = new ArrayList<>($this.database.getPlayerDao().getAllPlayers());
        ArrayList<Player> playersWithCards = new ArrayList<>();
        ArrayList<Player> playersWithSoldCards = new ArrayList<>();

        for (Player player : players) {
            // A player with both active and sold cards is in both lists.
            if (player.getHasActiveCards()) playersWithCards.add(player);
            if (player.getHasSoldCards()) playersWithSoldCards.add(player);

            //load all cards per player
            List<PlayerCard> playerCards = $this.database.getPlayerDao().getCardsOfPlayer(player.getName());

            // A null result is treated as no cards.
            if (playerCards != null) {
                for (PlayerCard card : playerCards) {
                    card.setPlayer(player);

                    //load tags separately
                    List cardTags  = $this.database.getPlayerDao().getTagsForCard(card.getCardId());
                    card.setTags(new ArrayList<>(cardTags));

                    // The migration passes below read these per-player lists.
                    if (card.isSold()) {
                        player.addSoldCard(card);
                    } else {
                        player.addActiveCard(card);
                    }
                }
            }
        }




        //create club
        $this.club = Club.Companion.getOrCreate(
                clubname, MainActivity.startDate, coins, playersWithCards, playersWithSoldCards, versions
        );

        /**
         * Normalize the date to 00:00 (UTC Time Zone)
         */
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));

        // This date is the reference for the club's current week, the week of today counted from
        // startDate.
        Date date = calendar.getTime();
        Club cl = $this.club;
        if (cl != null) {
            cl.setCurrentWeek(MainActivity.Companion.calculateWeek(date));

            cl.setTags(tags);
        }

        // One-time pass that recomputes and saves every card's week. It reruns only after
        // initialize(true) clears the flag. Sold cards also store the week of their sold date.
        boolean weekNormalized = $this.preferences.getBoolean("isWeekNormalized", false);

        if (!weekNormalized) {
            //recalculate the weeks of all cards and save the corrected values in the db
            for (Player player : players) {
                //adjust active cards
                for (PlayerCard card : player.getActiveCards()) {
                    int week = MainActivity.Companion.calculateWeek(card.getBoughtDate());
                    card.setBuyWeek(week);

                    $this.database.getPlayerDao().updatePlayerCard(card);
                }

                //adjust sold cards
                for (PlayerCard card : player.getSoldCards()) {
                    int week = MainActivity.Companion.calculateWeek(card.getBoughtDate());
                    card.setBuyWeek(week);

                    int sellWeek = MainActivity.Companion.calculateWeek(card.getSoldDate());
                    card.setSellWeek(sellWeek);

                    $this.database.getPlayerDao().updatePlayerCard(card);
                }
            }


            // The flag is written only after every update. If the loop throws, the pass repeats on
            // the next load.
            SharedPreferences.Editor editor = $this.preferences.edit();
            editor.putBoolean("isWeekNormalized", true);
            editor.apply();
        }


        boolean startDateNormalized = $this.preferences.getBoolean("isNormalized", false);
        if (!startDateNormalized) {
            //normalize the club start date to 00:00 UTC and save all cards again
            if ($this.club != null) {
                Club club1 = $this.club;

                // The calendar is already in UTC from above, so the zeroed hour is UTC midnight.
                calendar.setTime(club1.getStartDate());
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date newDate = calendar.getTime();

                club1.setStartDate(newDate);

            }

            for (Player player : players) {
                //save active cards
                for (PlayerCard card : player.getActiveCards()) {
                    $this.database.getPlayerDao().updatePlayerCard(card);
                }

                //save sold cards
                for (PlayerCard card : player.getSoldCards()) {
                    $this.database.getPlayerDao().updatePlayerCard(card);
                }
            }


            SharedPreferences.Editor editor = $this.preferences.edit();
            // With no club, the calendar still holds today from above, so today is saved as
            // "startdate".
            editor.putString("startdate", $this.dateFormat.format(calendar.getTime()));
            editor.putBoolean("isNormalized", true);
            editor.apply();
        }
    }

    //set to true to reset all normalizations
    public final void initialize(boolean resetNormalization) {
        // With resetNormalization true, both passes run again on the next club load.
        database = Database.Companion.getDatabase(this, "my_database");
        loadPreferences();

        if (resetNormalization) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("isNormalized", false);
            editor.putBoolean("isWeekNormalized", false);
            editor.apply();
        }

        // A stale key, distinct from "isWeekNormalized".
        if (preferences.contains("weekNormalized")) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.remove("weekNormalized");
            editor.apply();
        }

        //if app is opened for the first time on this device:
        //  open the FirstStartupActivity to generate a start date
        //  once generated set preferences to keep startup
        if (!preferences.contains("startdate")) {
            // startActivityForResult does not block. The missing "startdate" makes parsing ""
            // throw below, so loadClub is skipped here and runs from onActivityResult instead.
            Log.e("MAIN_ACTIVITY", "Starting First Startup Activity");
            openFirstStartup();
        }

        try {
            //load existing club
            String fetchedDate = preferences.getString("startdate", "");
            if (fetchedDate != null) startDate = dateFormat.parse(fetchedDate);
            String clubname = preferences.getString("clubname", "");
            loadClub(clubname);
        } catch (ParseException e) {
            Log.e("MAIN_ACTIVITY", "Error while parsing startdate");
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //Create new club from FirstStartupActivity Result
        // A first-start screen closed without a date returns no data and is not OK: nothing is set.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            // The month arrives zero-based from the picker and goes to Calendar.set unshifted.
            int day = data.getIntExtra("day", 1);
            int month = data.getIntExtra("month", 1);
            int year = data.getIntExtra("year", 2019);

            Calendar calendar = Calendar.getInstance();
            // This keeps the current time of day, which the following lines zero.
            calendar.set(year, month, day);



            /**
             * Normalize the date to 00:00 (UTC Time Zone)
             */
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            calendar.setTimeZone(TimeZone.getTimeZone("UTC"));

            startDate = calendar.getTime();

            //save startdate and default clubname
            SharedPreferences.Editor editor = preferences.edit();

            if (startDate != null) {
                //format date to match expected dateformat
                String dateText = dateFormat.format(MainActivity.startDate);
                editor.putString("startdate", dateText);
            }

            // A new club's dates are already normalized, so both flags are set before loadClub to
            // skip the one-time passes.
            editor.putString("clubname", "futistics_default_c1");
            editor.putBoolean("isNormalized", true);
            editor.putBoolean("isWeekNormalized", true);
            editor.apply();

            loadClub("futistics_default_c1");
        }

    }



    /***
     * Lifecycle methods
     */


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        // false keeps the stored normalization flags.
        initialize(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the getDatabase call in initialize.
        Database.Companion.clearInstance();
    }


}
