/*
 * Keeps one shared Room database for the tracker and the hand-written schema migrations that bring
 * an existing on-device database from version 8 up to 14. Callers go through
 * Companion.getDatabase, which builds the instance once with all six migrations and main-thread
 * queries allowed, then hands back the same object until clearInstance drops it. Most migrations
 * reshape a table by renaming it, creating the new layout, copying rows across and dropping the
 * old copy. The abstract DAO getters are filled in by the subclass Room generates.
 */
package de.calbetor.js.fut_trading_tracker.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Objects;

public abstract class Database extends RoomDatabase {

    /**
     * Null until getDatabase first builds it and again after clearInstance, so getInstance can
     * return null.
     */
    private static Database instance;

    /**
     * Starts true and is only read or changed through getReady and setReady.
     */
    private boolean ready = true;

    public static final Database getInstance() {
        return instance;
    }

    public static final Companion Companion = new Companion();
    /**
     * Adds labels: a Label table keyed by name and a join table whose composite primary key stops
     * the same label being linked to one card twice.
     */
    private static final Migration migration8To9 = new Migration(8, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE `Label` (`label` TEXT NOT NULL PRIMARY KEY)");
            database.execSQL("CREATE TABLE `playercard_label_join` (`playerId` INTEGER NOT NULL, `labelName` TEXT NOT NULL,PRIMARY KEY(`playerId`, `labelName`),FOREIGN KEY(`playerId`) REFERENCES Playercard (id), FOREIGN KEY(`labelName`) REFERENCES Label (label))");
            database.execSQL("CREATE INDEX index_Label_label ON Label(label)");
        }
    };

    private static final Migration migration9To10 = new Migration(9, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The index is dropped after the rename because it stays attached to player_old under
            // the same name, and SQLite index names must be unique, so recreating it on the new
            // table would fail otherwise.
            database.execSQL("ALTER TABLE player RENAME TO player_old");
            database.execSQL("DROP INDEX index_Player_playername");
            database.execSQL("CREATE TABLE player (playername TEXT PRIMARY KEY NOT NULL,hasActiveCards INTEGER NOT NULL,hasSoldCards INTEGER NOT NULL)");
            database.execSQL("CREATE INDEX index_Player_playername ON Player(playername)");
            // Only these three columns are carried over; anything else in the old table is
            // discarded with player_old.
            database.execSQL("INSERT INTO player (playername, hasActiveCards, hasSoldCards) SELECT playername, hasActiveCards, hasSoldCards FROM player_old");
            database.execSQL("DROP TABLE player_old");

        }
    };

    private static final Migration migration10To11 = new Migration(10, 11) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // SQLite needs a default to add a NOT NULL column to a table that already has rows, so
            // every existing card gets 0 for both prices.
            database.execSQL("ALTER TABLE playercard ADD COLUMN playerBidPrice INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE playercard ADD COLUMN playerBinPrice INTEGER NOT NULL DEFAULT 0");
        }
    };

    private static final Migration migration11To12 = new Migration(11, 12) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The join table is rebuilt without its foreign key to Label, so label names no longer
            // need a matching Label row; existing links are copied back unchanged.
            database.execSQL("DROP TABLE Label");
            database.execSQL("ALTER TABLE playercard_label_join RENAME TO join_old");
            database.execSQL("CREATE TABLE `playercard_label_join` (`playerId` INTEGER NOT NULL, `labelName` TEXT NOT NULL,PRIMARY KEY(`playerId`, `labelName`),FOREIGN KEY(`playerId`) REFERENCES Playercard (id))");
            database.execSQL("INSERT INTO playercard_label_join (playerId, labelName) SELECT playerId, labelName FROM join_old");
            database.execSQL("DROP TABLE join_old");
        }
    };

    private static final Migration migration12To13 = new Migration(12, 13) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE INDEX index_Playercard_player_name ON playercard(player_name)");
            database.execSQL("CREATE INDEX index_Playercard_player_card_version ON playercard(player_card_version)");
        }
    };

    private static final Migration migration13To14 = new Migration(13, 14) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            //update club table
            database.execSQL("ALTER TABLE club RENAME TO club_old");
            database.execSQL("CREATE TABLE club (clubName TEXT NOT NULL, profit INTEGER NOT NULL, PRIMARY KEY(clubName))");
            // Copies the old snake_case column club_name into the renamed clubName, keeping profit
            // as is.
            database.execSQL("INSERT INTO club (clubName, profit) SELECT club_name, profit FROM club_old");
            database.execSQL("DROP TABLE club_old");

            //update playercard table
            database.execSQL("ALTER TABLE playercard RENAME TO playercard_old");
            // All three old indexes follow the table to playercard_old with their names intact, so
            // they are dropped before index_Playercard_id is created again on the new table.
            database.execSQL("DROP INDEX index_Playercard_id");
            database.execSQL("DROP INDEX index_Playercard_player_name");
            database.execSQL("DROP INDEX index_Playercard_player_card_version");
            // With ON DELETE CASCADE, deleting a Version or Player row also deletes the cards that
            // point to it.
            database.execSQL("CREATE TABLE playercard (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, playerName TEXT, playerCardVersion TEXT NOT NULL, playerRating INTEGER NOT NULL, playerBuyPrice INTEGER NOT NULL, playerSellPrice INTEGER NOT NULL, playerBuyweek INTEGER NOT NULL, playerSellweek INTEGER NOT NULL, playerBidPrice INTEGER NOT NULL, playerBinPrice INTEGER NOT NULL, playerBuyDate INTEGER, playerSellDate INTEGER, playerWinAbsolute INTEGER NOT NULL, playerWinPercentage REAL NOT NULL, playerSold INTEGER NOT NULL, FOREIGN KEY(playerCardVersion) REFERENCES Version(versionName) ON UPDATE NO ACTION ON DELETE CASCADE, FOREIGN KEY(playerName) REFERENCES Player(playername) ON UPDATE NO ACTION ON DELETE CASCADE)");
            database.execSQL("CREATE INDEX index_Playercard_playerCardVersion ON playercard(playerCardVersion)");
            database.execSQL("CREATE INDEX index_Playercard_playerName ON playercard(playerName)");
            database.execSQL("CREATE INDEX index_Playercard_id ON playercard(id)");
            // Maps old names to new ones by position, for example player_buy_price into
            // playerBuyPrice; playerBidPrice and playerBinPrice already had their final names from
            // the 10 to 11 step.
            database.execSQL("INSERT INTO playercard (id, playerName, playerCardVersion, playerRating, playerBuyPrice, playerSellPrice, playerBuyweek, playerSellweek, playerBidPrice, playerBinPrice, playerBuyDate, playerSellDate, playerWinAbsolute, playerWinPercentage, playerSold) SELECT id, player_name, player_card_version, player_rating, player_buy_price, player_sell_price, player_buyweek, player_sellweek, playerBidPrice, playerBinPrice, player_buy_date, player_sell_date, player_win_absolute, player_win_percentage, player_sold FROM playercard_old");
            database.execSQL("DROP TABLE playercard_old");

            //update version table
            database.execSQL("ALTER TABLE version RENAME TO version_old");
            // Dropped for the same reason as the playercard indexes, since the rename keeps it on
            // version_old.
            database.execSQL("DROP INDEX index_Version_version_name");
            database.execSQL("CREATE TABLE version (versionName TEXT NOT NULL, useCount INTEGER NOT NULL, colorCode TEXT, PRIMARY KEY(versionName))");
            database.execSQL("CREATE INDEX index_Version_versionName ON version(versionName)");
            database.execSQL("INSERT INTO version (versionName, useCount, colorCode) SELECT version_name, useCount, colorCode FROM version_old");
            database.execSQL("DROP TABLE version_old");

        }
    };

    public abstract TrackerDao getFilterDao();

    public abstract TradingStatsDao getPlayercardDao();

    public abstract PlayercardQueries getPlayercardQueries();

    public abstract StatsDao getVersionDao();

    public abstract TradeDao getPlayerDao();

    public final boolean getReady() {
        return ready;
    }

    public final void setReady(boolean ready) {
        this.ready = ready;
    }

    public static final class Companion {
        private Companion() {}

        /**
         * Only the first call's context and name take effect; later calls return the cached
         * instance whatever they pass, and a null name only throws when a build is needed.
         */
        public static Database getDatabase(Context context, String name) {
            if (Database.getInstance() == null) {
                Objects.requireNonNull(name);
                // Built from the application context so the shared instance does not keep the
                // caller's own context alive.
                Database.setInstance((Database) Room.databaseBuilder(context.getApplicationContext(), Database.class, name).addMigrations(migration8To9, migration9To10, migration10To11, migration11To12, migration12To13, migration13To14).allowMainThreadQueries().build());
            }

            return Database.getInstance();
        }

        /**
         * Only forgets the reference, so the next getDatabase call builds a fresh instance.
         */
        public static void clearInstance() {
            Database.setInstance(null);
        }
    }

    public static final void setInstance(Database database) {instance = database;}

    /**
     * These getters return the same Migration objects that getDatabase passes to the builder.
     */
    public static final Migration getMigration10To11() {return migration10To11;}

    public static final Migration getMigration11To12() {return migration11To12;}

    public static final Migration getMigration12To13() {return migration12To13;}

    public static final Migration getMigration13To14() {return migration13To14;}

    public static final Migration getMigration8To9() {return migration8To9;}

    public static final Migration getMigration9To10() {return migration9To10;}
}
