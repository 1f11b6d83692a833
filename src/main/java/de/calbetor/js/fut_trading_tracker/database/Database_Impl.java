/*
 * Implements the app's Room database for five tables: Player, Playercard, Club, Version and
 * playercard_label_join. It creates, validates and drops those tables when Room opens or migrates
 * the file, and lazily hands out one DAO instance per accessor. createOpenHelper wires a
 * RoomOpenHelper delegate into the SQLite helper factory taken from the DatabaseConfiguration.
 * When the file is opened, onOpen stores the connection, turns on foreign keys and starts the
 * invalidation tracker that createInvalidationTracker built. Each DAO built here receives this
 * instance and runs its queries through it, and clearAllTables empties the same five tables the
 * tracker watches.
 */
package de.calbetor.js.fut_trading_tracker.database;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Database_Impl extends Database {
    /**
     * Volatile so the unlocked first check in the getter sees a fully built DAO published by
     * another thread; the four DAO fields below rely on the same pattern.
     */
    private volatile TradeDao playerDao;

    private volatile PlayercardQueries playercardQueries;

    private volatile TrackerDao filterDao;

    private volatile TradingStatsDao statsDao;

    private volatile StatsDao versionDao;

    /**
     * Hands out the TradeDao, backed by TradingDao_Impl. Double-checked lazy init: once the field
     * is set, the fast path returns without locking, and the second null check inside the lock
     * stops two threads that both saw null from building two instances.
     */
    @Override
    public TradeDao getPlayerDao() {
        if (this.playerDao != null) {
            return this.playerDao;
        } else {
            synchronized(this) {
                if(this.playerDao == null) {
                    this.playerDao = new TradingDao_Impl(this);
                }
                return this.playerDao;
            }
        }
    }

    /**
     * Hands out the PlayercardQueries, backed by PlayercardQueriesImpl, with the same lazy locking
     * as the other accessors.
     */
    @Override
    public PlayercardQueries getPlayercardQueries() {
        if (this.playercardQueries != null) {
            return this.playercardQueries;
        } else {
            synchronized(this) {
                if(this.playercardQueries == null) {
                    this.playercardQueries = new PlayercardQueriesImpl(this);
                }
                return this.playercardQueries;
            }
        }
    }

    /**
     * Hands out the TrackerDao, backed by TrackerDao_Impl.
     */
    @Override
    public TrackerDao getFilterDao() {
        if (this.filterDao != null) {
            return this.filterDao;
        } else {
            synchronized(this) {
                if(this.filterDao == null) {
                    this.filterDao = new TrackerDao_Impl(this);
                }
                return this.filterDao;
            }
        }
    }

    /**
     * Hands out the TradingStatsDao, backed by StatsDaoImpl.
     */
    @Override
    public TradingStatsDao getPlayercardDao() {
        if (this.statsDao != null) {
            return this.statsDao;
        } else {
            synchronized(this) {
                if(this.statsDao == null) {
                    this.statsDao = new StatsDaoImpl(this);
                }
                return this.statsDao;
            }
        }
    }

    /**
     * Hands out the StatsDao, backed by PlayerCardDao_Impl.
     */
    @Override
    public StatsDao getVersionDao() {
        if (this.versionDao != null) {
            return this.versionDao;
        } else {
            synchronized(this) {
                if(this.versionDao == null) {
                    this.versionDao = new PlayerCardDao_Impl(this);
                }
                return this.versionDao;
            }
        }
    }

    /**
     * Deletes every row of the five tables in one transaction but keeps the schema; it must run
     * off the main thread, which assertNotMainThread enforces by throwing.
     */
    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= 21;
        try {
            if (!_supportsDeferForeignKeys) {
                _db.execSQL("PRAGMA foreign_keys = FALSE");
            }
            super.beginTransaction();
            if (_supportsDeferForeignKeys) {
                // Deferral lets the deletes run in this order, for example Player before
                // Playercard, without a constraint error partway through; the checks run at
                // commit, when all five tables are empty.
                _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            }
            _db.execSQL("DELETE FROM `Player`");
            _db.execSQL("DELETE FROM `Playercard`");
            _db.execSQL("DELETE FROM `Club`");
            _db.execSQL("DELETE FROM `Version`");
            _db.execSQL("DELETE FROM `playercard_label_join`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even if a delete throws, so the transaction always ends and older APIs get
            // foreign keys switched back on; without setTransactionSuccessful the deletes roll
            // back.
            super.endTransaction();
            if (!_supportsDeferForeignKeys) {
                _db.execSQL("PRAGMA foreign_keys = TRUE");
            }
            // A full WAL checkpoint followed by VACUUM shrinks the file after the deletes. VACUUM
            // cannot run inside a transaction, so it is skipped while one is still open, for
            // example when this call was nested in an outer transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Registers the five tables whose changes notify observers; there are no shadow tables and no
     * views, hence the two empty maps.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Player","Playercard","Club","Version","playercard_label_join");
    }

    @Override
    protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version is 14. RoomOpenHelper uses this delegate to create, drop, validate and
        // open the file, and checks the hash stored in room_master_table against the first string
        // passed after the delegate.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(14) {
            // Runs on a fresh file: it builds every table and index, then records the schema hash
            // in room_master_table so later opens can tell whether the schema on disk matches.
            @Override
            public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Player` (`playername` TEXT NOT NULL, `hasActiveCards` INTEGER NOT NULL, `hasSoldCards` INTEGER NOT NULL, PRIMARY KEY(`playername`))");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Player_playername` ON `Player` (`playername`)");
                // Playercard rows are cascade-deleted when their Player or Version row is deleted.
                // playerName may be NULL, and SQLite does not check a NULL foreign key, so such a
                // card needs no Player row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Playercard` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playerName` TEXT, `playerCardVersion` TEXT NOT NULL, `playerRating` INTEGER NOT NULL, `playerBuyPrice` INTEGER NOT NULL, `playerSellPrice` INTEGER NOT NULL, `playerBuyweek` INTEGER NOT NULL, `playerSellweek` INTEGER NOT NULL, `playerBidPrice` INTEGER NOT NULL, `playerBinPrice` INTEGER NOT NULL, `playerBuyDate` INTEGER, `playerSellDate` INTEGER, `playerWinAbsolute` INTEGER NOT NULL, `playerWinPercentage` REAL NOT NULL, `playerSold` INTEGER NOT NULL, FOREIGN KEY(`playerName`) REFERENCES `Player`(`playername`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`playerCardVersion`) REFERENCES `Version`(`versionName`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Playercard_id` ON `Playercard` (`id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Playercard_playerName` ON `Playercard` (`playerName`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Playercard_playerCardVersion` ON `Playercard` (`playerCardVersion`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Club` (`clubName` TEXT NOT NULL, `profit` INTEGER NOT NULL, PRIMARY KEY(`clubName`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Version` (`versionName` TEXT NOT NULL, `useCount` INTEGER NOT NULL, `colorCode` TEXT, PRIMARY KEY(`versionName`))");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Version_versionName` ON `Version` (`versionName`)");
                // The key (playerId, labelName) lets a label attach to a card at most once. The
                // foreign key uses NO ACTION, so while foreign keys are on, a Playercard row that
                // still has join rows cannot be deleted, cascades from Player or Version included.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `playercard_label_join` (`playerId` INTEGER NOT NULL, `labelName` TEXT NOT NULL, PRIMARY KEY(`playerId`, `labelName`), FOREIGN KEY(`playerId`) REFERENCES `Playercard`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps exactly one row with id 42 and overwrites any earlier
                // hash.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'df2d10cad3d10486640d01b8cca7c635')");
            }

            // Used for destructive migration: drops the five tables but keeps room_master_table,
            // then notifies each registered callback.
            @Override
            public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `Player`");
                _db.execSQL("DROP TABLE IF EXISTS `Playercard`");
                _db.execSQL("DROP TABLE IF EXISTS `Club`");
                _db.execSQL("DROP TABLE IF EXISTS `Version`");
                _db.execSQL("DROP TABLE IF EXISTS `playercard_label_join`");
                // mCallbacks is null when no callback was registered, so it is checked before
                // looping.
                if (Database_Impl.this.mCallbacks != null) {
                    final int _size = Database_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Database_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Only forwards the creation event to registered callbacks; the tables themselves are
            // built in createAllTables.
            @Override
            protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                if (Database_Impl.this.mCallbacks != null) {
                    final int _size = Database_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Database_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Order matters here. The connection is stored first for the database to use. Foreign
            // keys are switched on because SQLite leaves them off for each new connection, and the
            // CASCADE rules above depend on them. The invalidation tracker is initialised before
            // the user callbacks run.
            @Override
            public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                Database_Impl.this.mDatabase = _db;
                _db.execSQL("PRAGMA foreign_keys = ON");
                Database_Impl.this.internalInitInvalidationTracker(_db);
                if (Database_Impl.this.mCallbacks != null) {
                    final int _size = Database_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Database_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
            }

            // After migrations, removes any FTS sync triggers; this schema declares no FTS tables.
            @Override
            public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
            }

            // Builds the expected TableInfo of each table and compares it with what TableInfo.read
            // finds in the file. The first mismatch returns a failed result whose message shows
            // expected against found, and later tables go unchecked.
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsPlayer = new HashMap<String, androidx.room.util.TableInfo.Column>(3);
                // Column arguments are name, SQL type, not-null flag, position in the primary key
                // (0 means not part of it), default value and a trailing 1. For example,
                // playername is NOT NULL and is the first key column.
                _columnsPlayer.put("playername", new androidx.room.util.TableInfo.Column("playername", "TEXT", true, 1, null, 1));
                _columnsPlayer.put("hasActiveCards", new androidx.room.util.TableInfo.Column("hasActiveCards", "INTEGER", true, 0, null, 1));
                _columnsPlayer.put("hasSoldCards", new androidx.room.util.TableInfo.Column("hasSoldCards", "INTEGER", true, 0, null, 1));
                final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysPlayer = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
                final HashSet<androidx.room.util.TableInfo.Index> _indicesPlayer = new HashSet<androidx.room.util.TableInfo.Index>(1);
                _indicesPlayer.add(new androidx.room.util.TableInfo.Index("index_Player_playername", false, Arrays.asList("playername")));
                final androidx.room.util.TableInfo _infoPlayer = new androidx.room.util.TableInfo("Player", _columnsPlayer, _foreignKeysPlayer, _indicesPlayer);
                final androidx.room.util.TableInfo _existingPlayer = androidx.room.util.TableInfo.read(_db, "Player");
                if (!_infoPlayer.equals(_existingPlayer)) {
                    return new RoomOpenHelper.ValidationResult(false, "Player(de.calbetor.js.fut_trading_tracker.models.Player).\n"
                            + " Expected:\n" + _infoPlayer + "\n"
                            + " Found:\n" + _existingPlayer);
                }
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsPlayercard = new HashMap<String, androidx.room.util.TableInfo.Column>(15);
                _columnsPlayercard.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                // playerName is nullable, as are playerBuyDate and playerSellDate, matching the
                // three Playercard columns created without NOT NULL.
                _columnsPlayercard.put("playerName", new androidx.room.util.TableInfo.Column("playerName", "TEXT", false, 0, null, 1));
                _columnsPlayercard.put("playerCardVersion", new androidx.room.util.TableInfo.Column("playerCardVersion", "TEXT", true, 0, null, 1));
                _columnsPlayercard.put("playerRating", new androidx.room.util.TableInfo.Column("playerRating", "INTEGER", true, 0, null, 1));
                _columnsPlayercard.put("playerBuyPrice", new androidx.room.util.TableInfo.Column("playerBuyPrice", "INTEGER", true, 0, null, 1));
                _columnsPlayercard.put("playerSellPrice", new androidx.room.util.TableInfo.Column("playerSellPrice", "INTEGER", true, 0, null, 1));
                _columnsPlayercard.put("playerBuyweek", new androidx.room.util.TableInfo.Column("playerBuyweek", "INTEGER", true, 0, null, 1));
                _columnsPlayercard.put("playerSellweek", new androidx.room.util.TableInfo.Column("playerSellweek", "INTEGER", true, 0, null, 1));
                _columnsPlayercard.put("playerBidPrice", new androidx.room.util.TableInfo.Column("playerBidPrice", "INTEGER", true, 0, null, 1));
                _columnsPlayercard.put("playerBinPrice", new androidx.room.util.TableInfo.Column("playerBinPrice", "INTEGER", true, 0, null, 1));
                _columnsPlayercard.put("playerBuyDate", new androidx.room.util.TableInfo.Column("playerBuyDate", "INTEGER", false, 0, null, 1));
                _columnsPlayercard.put("playerSellDate", new androidx.room.util.TableInfo.Column("playerSellDate", "INTEGER", false, 0, null, 1));
                _columnsPlayercard.put("playerWinAbsolute", new androidx.room.util.TableInfo.Column("playerWinAbsolute", "INTEGER", true, 0, null, 1));
                _columnsPlayercard.put("playerWinPercentage", new androidx.room.util.TableInfo.Column("playerWinPercentage", "REAL", true, 0, null, 1));
                _columnsPlayercard.put("playerSold", new androidx.room.util.TableInfo.Column("playerSold", "INTEGER", true, 0, null, 1));
                final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysPlayercard = new HashSet<androidx.room.util.TableInfo.ForeignKey>(2);
                // ForeignKey arguments are referenced table, ON DELETE action, ON UPDATE action,
                // local columns and referenced columns; they must match the CREATE TABLE clause or
                // validation fails.
                _foreignKeysPlayercard.add(new androidx.room.util.TableInfo.ForeignKey("Player", "CASCADE", "NO ACTION", Arrays.asList("playerName"), Arrays.asList("playername")));
                _foreignKeysPlayercard.add(new androidx.room.util.TableInfo.ForeignKey("Version", "CASCADE", "NO ACTION", Arrays.asList("playerCardVersion"), Arrays.asList("versionName")));
                final HashSet<androidx.room.util.TableInfo.Index> _indicesPlayercard = new HashSet<androidx.room.util.TableInfo.Index>(3);
                // Index arguments are name, unique flag and columns; all three Playercard indices
                // are non-unique.
                _indicesPlayercard.add(new androidx.room.util.TableInfo.Index("index_Playercard_id", false, Arrays.asList("id")));
                _indicesPlayercard.add(new androidx.room.util.TableInfo.Index("index_Playercard_playerName", false, Arrays.asList("playerName")));
                _indicesPlayercard.add(new androidx.room.util.TableInfo.Index("index_Playercard_playerCardVersion", false, Arrays.asList("playerCardVersion")));
                final androidx.room.util.TableInfo _infoPlayercard = new androidx.room.util.TableInfo("Playercard", _columnsPlayercard, _foreignKeysPlayercard, _indicesPlayercard);
                final androidx.room.util.TableInfo _existingPlayercard = androidx.room.util.TableInfo.read(_db, "Playercard");
                if (!_infoPlayercard.equals(_existingPlayercard)) {
                    return new RoomOpenHelper.ValidationResult(false, "Playercard(de.calbetor.js.fut_trading_tracker.models.Playercard).\n"
                            + " Expected:\n" + _infoPlayercard + "\n"
                            + " Found:\n" + _existingPlayercard);
                }
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsClub = new HashMap<String, androidx.room.util.TableInfo.Column>(2);
                _columnsClub.put("clubName", new androidx.room.util.TableInfo.Column("clubName", "TEXT", true, 1, null, 1));
                _columnsClub.put("profit", new androidx.room.util.TableInfo.Column("profit", "INTEGER", true, 0, null, 1));
                final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysClub = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
                final HashSet<androidx.room.util.TableInfo.Index> _indicesClub = new HashSet<androidx.room.util.TableInfo.Index>(0);
                final androidx.room.util.TableInfo _infoClub = new androidx.room.util.TableInfo("Club", _columnsClub, _foreignKeysClub, _indicesClub);
                final androidx.room.util.TableInfo _existingClub = androidx.room.util.TableInfo.read(_db, "Club");
                if (!_infoClub.equals(_existingClub)) {
                    return new RoomOpenHelper.ValidationResult(false, "Club(de.calbetor.js.fut_trading_tracker.models.Club).\n"
                            + " Expected:\n" + _infoClub + "\n"
                            + " Found:\n" + _existingClub);
                }
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsVersion = new HashMap<String, androidx.room.util.TableInfo.Column>(3);
                _columnsVersion.put("versionName", new androidx.room.util.TableInfo.Column("versionName", "TEXT", true, 1, null, 1));
                _columnsVersion.put("useCount", new androidx.room.util.TableInfo.Column("useCount", "INTEGER", true, 0, null, 1));
                _columnsVersion.put("colorCode", new androidx.room.util.TableInfo.Column("colorCode", "TEXT", false, 0, null, 1));
                final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysVersion = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
                final HashSet<androidx.room.util.TableInfo.Index> _indicesVersion = new HashSet<androidx.room.util.TableInfo.Index>(1);
                _indicesVersion.add(new androidx.room.util.TableInfo.Index("index_Version_versionName", false, Arrays.asList("versionName")));
                final androidx.room.util.TableInfo _infoVersion = new androidx.room.util.TableInfo("Version", _columnsVersion, _foreignKeysVersion, _indicesVersion);
                final androidx.room.util.TableInfo _existingVersion = androidx.room.util.TableInfo.read(_db, "Version");
                if (!_infoVersion.equals(_existingVersion)) {
                    return new RoomOpenHelper.ValidationResult(false, "Version(de.calbetor.js.fut_trading_tracker.models.Version).\n"
                            + " Expected:\n" + _infoVersion + "\n"
                            + " Found:\n" + _existingVersion);
                }
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsPlayercardLabelJoin = new HashMap<String, androidx.room.util.TableInfo.Column>(2);
                // Key positions 1 and 2 follow the order of PRIMARY KEY(playerId, labelName); with
                // the positions swapped, the file would no longer match.
                _columnsPlayercardLabelJoin.put("playerId", new androidx.room.util.TableInfo.Column("playerId", "INTEGER", true, 1, null, 1));
                _columnsPlayercardLabelJoin.put("labelName", new androidx.room.util.TableInfo.Column("labelName", "TEXT", true, 2, null, 1));
                final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysPlayercardLabelJoin = new HashSet<androidx.room.util.TableInfo.ForeignKey>(1);
                _foreignKeysPlayercardLabelJoin.add(new androidx.room.util.TableInfo.ForeignKey("Playercard", "NO ACTION", "NO ACTION", Arrays.asList("playerId"), Arrays.asList("id")));
                final HashSet<androidx.room.util.TableInfo.Index> _indicesPlayercardLabelJoin = new HashSet<androidx.room.util.TableInfo.Index>(0);
                final androidx.room.util.TableInfo _infoPlayercardLabelJoin = new androidx.room.util.TableInfo("playercard_label_join", _columnsPlayercardLabelJoin, _foreignKeysPlayercardLabelJoin, _indicesPlayercardLabelJoin);
                final androidx.room.util.TableInfo _existingPlayercardLabelJoin = androidx.room.util.TableInfo.read(_db, "playercard_label_join");
                if (!_infoPlayercardLabelJoin.equals(_existingPlayercardLabelJoin)) {
                    return new RoomOpenHelper.ValidationResult(false, "playercard_label_join(de.calbetor.js.fut_trading_tracker.models.PlayercardLabelJoin).\n"
                            + " Expected:\n" + _infoPlayercardLabelJoin + "\n"
                            + " Found:\n" + _existingPlayercardLabelJoin);
                }
                // Reached only when all five tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "df2d10cad3d10486640d01b8cca7c635", "04d9b1865a9b8915bbee6c1ed3f87357");
        // The SQLite helper is built from the configuration's context and file name with the
        // callback above, through the helper factory that the configuration carries.
        final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the type converter classes its implementation reports as
        // required; PlayercardQueries needs none, hence its empty list.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(TradeDao.class, TradingDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(TrackerDao.class, TrackerDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(PlayercardQueries.class, PlayercardQueriesImpl.getEmptyClassList());
        _typeConvertersMap.put(TradingStatsDao.class, StatsDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(StatsDao.class, PlayerCardDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }
}
