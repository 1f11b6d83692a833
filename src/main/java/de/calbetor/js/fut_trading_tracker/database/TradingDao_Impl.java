/*
 * Implements the trading store over a Room database; the entity adapters and shared statements are
 * built once in the constructor and reused by every call. Writes go through four helpers, _insert,
 * _handle, _upsert and _execute. Each runs its statement inside its own transaction and first
 * checks that no suspending transaction is active. Reads acquire a RoomSQLiteQuery, bind its
 * arguments, walk the cursor into model objects, and always close the cursor and release the query
 * in a finally block. Each entity's columns are bound by one static _bind method shared by its
 * insert and update adapters, so both statements keep the same column order.
 */
package de.calbetor.js.fut_trading_tracker.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cards.data.DataUtils;
import app.models.CardVersion;
import app.models.Club;
import app.models.Label;
import app.models.Player;
import app.models.PlayerCard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Blocking implementation of TradeDao. Writes run in a transaction each. Updates of a Player or a
 * Version are plain UPDATEs: a REPLACE would delete the row first and so cascade-delete its cards.
 */
public final class TradingDao_Impl implements TradeDao {
  private final RoomDatabase __db;

  /**
   * Insert adapters use OR ABORT, so a row whose key already exists makes the insert throw instead
   * of replacing it; _upsert avoids this by trying the update first.
   */
  private final EntityInsertionAdapter<Player> __insertionAdapterOfPlayer;

  private final EntityInsertionAdapter<PlayerCard> __insertionAdapterOfPlayerCard;

  private final EntityInsertionAdapter<Club> __insertionAdapterOfClub;

  private final EntityInsertionAdapter<CardVersion> __insertionAdapterOfCardVersion;

  private final EntityInsertionAdapter<Label> __insertionAdapterOfLabel;

  /**
   * Update adapters bind every column through the shared helper, then bind the row's key again in
   * the last position for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<Player> __updateAdapterOfPlayer;

  private final EntityDeletionOrUpdateAdapter<PlayerCard> __updateAdapterOfPlayerCard;

  private final EntityDeletionOrUpdateAdapter<Club> __updateAdapterOfClub;

  private final EntityDeletionOrUpdateAdapter<CardVersion> __updateAdapterOfCardVersion;

  /**
   * Delete adapters bind only the key column; the other fields of the passed object are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<Player> __deletionAdapterOfPlayer;

  private final EntityDeletionOrUpdateAdapter<CardVersion> __deletionAdapterOfCardVersion;

  /**
   * Each shared statement has at most one placeholder, bound by the _execute overload that matches
   * its argument type.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteCardById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLabelsByCardId;

  private final SharedSQLiteStatement __preparedStmtOfDeletePlayerByName;

  private final SharedSQLiteStatement __preparedStmtOfDeleteVersionByName;

  private final SharedSQLiteStatement __preparedStmtOfMarkSold;

  /**
   * The delete-all statements have no placeholder, so they are run with a null Long and nothing is
   * bound.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllLabels;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPlayerCards;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPlayers;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllVersions;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllClubs;

  /**
   * Only constructs the adapter and statement objects; each one supplies its SQL through
   * createQuery when it is used.
   */
  public TradingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlayer = new EntityInsertionAdapter<Player>(__db) {
      @Override
      public String createQuery() {
        // Positions 1 to 3 are filled by _bindPlayer; inserting a name that already exists aborts.
        return "INSERT OR ABORT INTO `Player` (`playername`,`hasActiveCards`,`hasSoldCards`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Player value) {
        _bindPlayer(stmt, value);
      }
    };
    // An id of 0 is bound as NULL, so SQLite assigns the next id.
    this.__insertionAdapterOfPlayerCard = new EntityInsertionAdapter<PlayerCard>(__db) {
      @Override
      public String createQuery() {
        // The fifteen placeholders match the fifteen positions bound in _bindPlayerCard, so the
        // two must change together.
        return "INSERT OR ABORT INTO `Playercard` (`id`,`playerName`,`playerCardVersion`,`playerRating`,`playerBuyPrice`,`playerSellPrice`,`playerBuyweek`,`playerSellweek`,`playerBidPrice`,`playerBinPrice`,`playerBuyDate`,`playerSellDate`,`playerWinAbsolute`,`playerWinPercentage`,`playerSold`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayerCard value) {
        _bindPlayerCard(stmt, value);
      }
    };
    this.__insertionAdapterOfClub = new EntityInsertionAdapter<Club>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Club` (`clubName`,`profit`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Club value) {
        _bindClub(stmt, value);
      }
    };
    this.__insertionAdapterOfCardVersion = new EntityInsertionAdapter<CardVersion>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Version` (`versionName`,`useCount`,`colorCode`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CardVersion value) {
        _bindCardVersion(stmt, value);
      }
    };
    // A Label is one join row: its id is the card id, its name the tag.
    this.__insertionAdapterOfLabel = new EntityInsertionAdapter<Label>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `playercard_label_join` (`playerId`,`labelName`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Label value) {
        stmt.bindLong(1, value.getCardId());
        // bindString is never called with null; a missing tag name is bound as SQL NULL instead.
        if (value.getLabelName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLabelName());
        }
      }
    };
    this.__updateAdapterOfPlayer = new EntityDeletionOrUpdateAdapter<Player>(__db) {
      @Override
      public String createQuery() {
        // The WHERE key at position 4 is the same name bound at position 1, so this update cannot
        // rename a player; it only rewrites the flags of the row with that name.
        return "UPDATE OR ABORT `Player` SET `playername` = ?,`hasActiveCards` = ?,`hasSoldCards` = ? WHERE `playername` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Player value) {
        _bindPlayer(stmt, value);
        stmt.bindString(4, value.getName());
      }
    };
    this.__updateAdapterOfPlayerCard = new EntityDeletionOrUpdateAdapter<PlayerCard>(__db) {
      @Override
      public String createQuery() {
        // Position 16 repeats the id from position 1. Unlike the insert, an id of 0 is bound here
        // as 0, not as NULL.
        return "UPDATE OR ABORT `Playercard` SET `id` = ?,`playerName` = ?,`playerCardVersion` = ?,`playerRating` = ?,`playerBuyPrice` = ?,`playerSellPrice` = ?,`playerBuyweek` = ?,`playerSellweek` = ?,`playerBidPrice` = ?,`playerBinPrice` = ?,`playerBuyDate` = ?,`playerSellDate` = ?,`playerWinAbsolute` = ?,`playerWinPercentage` = ?,`playerSold` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayerCard value) {
        _bindPlayerCard(stmt, value);
        stmt.bindLong(16, value.getCardId());
      }
    };
    this.__updateAdapterOfClub = new EntityDeletionOrUpdateAdapter<Club>(__db) {
      @Override
      public String createQuery() {
        // As with Player, the key comes from the same name as the first column, so a club cannot
        // be renamed through this update.
        return "UPDATE OR ABORT `Club` SET `clubName` = ?,`profit` = ? WHERE `clubName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Club value) {
        _bindClub(stmt, value);
        stmt.bindString(3, value.getClubName());
      }
    };
    this.__updateAdapterOfCardVersion = new EntityDeletionOrUpdateAdapter<CardVersion>(__db) {
      @Override
      public String createQuery() {
        // The version name is both the new value and the WHERE key, so only useCount and colorCode
        // can change.
        return "UPDATE OR ABORT `Version` SET `versionName` = ?,`useCount` = ?,`colorCode` = ? WHERE `versionName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CardVersion value) {
        _bindCardVersion(stmt, value);
        stmt.bindString(4, value.getVersionName());
      }
    };
    // Deleting a Player or a Version also deletes its cards (ON DELETE CASCADE).
    this.__deletionAdapterOfPlayer = new EntityDeletionOrUpdateAdapter<Player>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Player` WHERE `playername` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Player value) {
        stmt.bindString(1, value.getName());
      }
    };
    this.__deletionAdapterOfCardVersion = new EntityDeletionOrUpdateAdapter<CardVersion>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Version` WHERE `versionName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CardVersion value) {
        stmt.bindString(1, value.getVersionName());
      }
    };
    // The card and label deletes take a long id, while the player and version deletes take a name
    // string; callers must use the matching _execute overload.
    this.__preparedStmtOfDeleteCardById = _statement(__db, "DELETE FROM Playercard WHERE id = ?");
    this.__preparedStmtOfDeleteLabelsByCardId = _statement(__db, "DELETE FROM playercard_label_join WHERE playerId = ?");
    this.__preparedStmtOfDeletePlayerByName = _statement(__db, "DELETE FROM Player WHERE playername = ?");
    this.__preparedStmtOfDeleteVersionByName = _statement(__db, "DELETE FROM Version WHERE versionName = ?");
    // Sets only the sold flag; the sell price, week, date and win columns keep their stored
    // values.
    this.__preparedStmtOfMarkSold = _statement(__db, "UPDATE Playercard SET playerSold = 1 WHERE id = ?");
    this.__preparedStmtOfDeleteAllLabels = _statement(__db, "DELETE FROM playercard_label_join");
    this.__preparedStmtOfDeleteAllPlayerCards = _statement(__db, "DELETE FROM Playercard");
    this.__preparedStmtOfDeleteAllPlayers = _statement(__db, "DELETE FROM Player");
    this.__preparedStmtOfDeleteAllVersions = _statement(__db, "DELETE FROM Version");
    this.__preparedStmtOfDeleteAllClubs = _statement(__db, "DELETE FROM Club");
  }

  /**
   * Each statement built here carries only its SQL text; arguments are bound by _execute after
   * acquire.
   */
  private static SharedSQLiteStatement _statement(RoomDatabase __db, final String sql) {
    return new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return sql;
      }
    };
  }

  /**
   * Booleans are stored as 1 and 0, which getAllPlayers turns back into booleans with != 0.
   */
  private static void _bindPlayer(SupportSQLiteStatement stmt, Player value) {
    stmt.bindString(1, value.getName());
    stmt.bindLong(2, value.getHasActiveCards() ? 1 : 0);
    stmt.bindLong(3, value.getHasSoldCards() ? 1 : 0);
  }

  // Column order of Playercard. The model's field names differ from the columns: lowestPrice is
  // the rating, rating the bid price, chemistry the BIN price.
  private static void _bindPlayerCard(SupportSQLiteStatement stmt, PlayerCard value) {
    stmt.bindLong(1, value.getCardId());
    if (value.getPlayerName() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getPlayerName());
    }
    // The card stores its version as the name DataUtils derives from the version object, not as
    // the object itself.
    stmt.bindString(3, DataUtils.INSTANCE.getVersionName(value.getVersion()));
    stmt.bindLong(4, value.getLowestPrice());
    stmt.bindLong(5, value.getBuyPrice());
    stmt.bindLong(6, value.getSalePrice());
    stmt.bindLong(7, value.getBuyWeek());
    stmt.bindLong(8, value.getSellWeek());
    stmt.bindLong(9, value.getRating());
    stmt.bindLong(10, value.getChemistry());
    // Dates are stored as UTC day millis, the same values the date filters compare with.
    _bindDate(stmt, 11, value.getBoughtDate());
    _bindDate(stmt, 12, value.getSoldDate());
    // The win and win percentage are written as the model holds them; nothing here recomputes them
    // from the prices.
    stmt.bindLong(13, value.getProfit());
    stmt.bindDouble(14, value.getProfitPercent());
    // The sold flag is 1 or 0, matching the playerSold = 1 filters in the sum and count queries
    // and the value that markSold writes.
    stmt.bindLong(15, value.isSold() ? 1 : 0);
  }

  /**
   * A date that converts to null is bound as SQL NULL. Such rows are ignored by MIN(playerBuyDate)
   * and never match a BETWEEN filter.
   */
  private static void _bindDate(SupportSQLiteStatement stmt, int index, Date date) {
    final Long _tmp = DataUtils.INSTANCE.toUtcDayMillis(date);
    if (_tmp == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, _tmp);
    }
  }

  // The club's coins are stored in the profit column.
  private static void _bindClub(SupportSQLiteStatement stmt, Club value) {
    stmt.bindString(1, value.getClubName());
    stmt.bindLong(2, value.getCoins());
  }

  // The version's number is its use count, its description the colour code.
  private static void _bindCardVersion(SupportSQLiteStatement stmt, CardVersion value) {
    stmt.bindString(1, value.getVersionName());
    stmt.bindLong(2, value.getVersionNumber());
    if (value.getVersionColor() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getVersionColor());
    }
  }

  /**
   * Dates are converted by hand in _bindDate and getClubStartDate, so this class asks for no
   * converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
   * back. When called inside an outer transaction, it commits or fails together with that outer
   * transaction.
   */
  private <T> void _insert(EntityInsertionAdapter<T> adapter, T value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      adapter.insert(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handle returns the number of rows changed, and this helper discards it. An update or delete
   * whose key matches no row therefore completes silently.
   */
  private <T> void _handle(EntityDeletionOrUpdateAdapter<T> adapter, T value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      adapter.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates the row with the same key, and inserts the value when no row was changed.
  private <T> void _upsert(EntityDeletionOrUpdateAdapter<T> update, EntityInsertionAdapter<T> insert, T value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Example: upserting a club name that is not stored makes the UPDATE change 0 rows, so the
      // INSERT runs. For an existing name the UPDATE returns 1 and no insert happens. Both steps
      // commit in the same transaction.
      if (update.handle(value) == 0) {
        insert.insert(value);
      }
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Binds the id only when one is given, because the delete-all statements have no placeholder.
   * Returns the number of rows changed.
   */
  private int _execute(SharedSQLiteStatement statement, Long arg) {
    __db.assertNotSuspendingTransaction();
    // The acquired statement is released in the finally block, even when the update throws, so the
    // shared instance can be handed out again.
    final SupportSQLiteStatement _stmt = statement.acquire();
    if (arg != null) {
      _stmt.bindLong(1, arg);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      statement.release(_stmt);
    }
  }

  /**
   * Always binds position 1, using NULL for a null name. Since x = NULL matches no row in SQL, a
   * null name deletes nothing.
   */
  private void _execute(SharedSQLiteStatement statement, String arg) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = statement.acquire();
    if (arg == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, arg);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      statement.release(_stmt);
    }
  }

  /**
   * Returns null when no club has the name; a null name is bound as NULL and so finds nothing.
   */
  @Override
  public Club getClub(final String name) {
    final String _sql = "SELECT * FROM Club WHERE clubName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClubName = CursorUtil.getColumnIndexOrThrow(_cursor, "clubName");
      final int _cursorIndexOfProfit = CursorUtil.getColumnIndexOrThrow(_cursor, "profit");
      final Club _result;
      if (_cursor.moveToFirst()) {
        // Only the first matching row is read. The coins are read back from the profit column.
        _result = new Club(_cursor.getString(_cursorIndexOfClubName), _cursor.getInt(_cursorIndexOfProfit));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertClub(final Club club) {
    _insert(__insertionAdapterOfClub, club);
  }

  @Override
  public void updateClub(final Club club) {
    _handle(__updateAdapterOfClub, club);
  }

  @Override
  public void upsertClub(final Club club) {
    _upsert(__updateAdapterOfClub, __insertionAdapterOfClub, club);
  }

  @Override
  public List<CardVersion> getAllCardVersions() {
    final String _sql = "SELECT * FROM Version";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "versionName");
      final int _cursorIndexOfUseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "useCount");
      final int _cursorIndexOfColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "colorCode");
      // The list is sized from the row count; an empty table gives an empty list, never null.
      final List<CardVersion> _result = new ArrayList<CardVersion>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpColorCode;
        if (_cursor.isNull(_cursorIndexOfColorCode)) {
          _tmpColorCode = null;
        } else {
          _tmpColorCode = _cursor.getString(_cursorIndexOfColorCode);
        }
        _result.add(new CardVersion(_cursor.getString(_cursorIndexOfVersionName), _cursor.getInt(_cursorIndexOfUseCount), _tmpColorCode));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The whole list is inserted in one transaction. If any version name already exists, OR ABORT
   * throws and none of the batch is kept.
   */
  @Override
  public void insertCardVersions(final List<? extends CardVersion> versions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCardVersion.insert(versions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertVersion(final CardVersion version) {
    _insert(__insertionAdapterOfCardVersion, version);
  }

  @Override
  public void updateCardVersion(final CardVersion version) {
    _handle(__updateAdapterOfCardVersion, version);
  }

  @Override
  public void upsertVersion(final CardVersion version) {
    _upsert(__updateAdapterOfCardVersion, __insertionAdapterOfCardVersion, version);
  }

  /**
   * Deletes by name alone and cascades to that version's cards. The result is the same as
   * deleteVersionByName with the object's name.
   */
  @Override
  public void deleteVersion(final CardVersion version) {
    _handle(__deletionAdapterOfCardVersion, version);
  }

  @Override
  public void deleteVersionByName(final String versionName) {
    _execute(__preparedStmtOfDeleteVersionByName, versionName);
  }

  @Override
  public List<String> getAllTags() {
    // DISTINCT returns each tag name once, however many cards carry it.
    return _strings(RoomSQLiteQuery.acquire("SELECT DISTINCT labelName FROM playercard_label_join", 0));
  }

  @Override
  public List<String> getTagsForCard(final long id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT labelName FROM playercard_label_join WHERE playerId = ?", 1);
    _statement.bindLong(1, id);
    return _strings(_statement);
  }

  // Reads the first column of every row as text.
  private List<String> _strings(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // A NULL value becomes a null entry in the list rather than being skipped.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Player> getAllPlayers() {
    final String _sql = "SELECT * FROM Player";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPlayername = CursorUtil.getColumnIndexOrThrow(_cursor, "playername");
      final int _cursorIndexOfHasActiveCards = CursorUtil.getColumnIndexOrThrow(_cursor, "hasActiveCards");
      final int _cursorIndexOfHasSoldCards = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSoldCards");
      final List<Player> _result = new ArrayList<Player>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new Player(_cursor.getString(_cursorIndexOfPlayername), _cursor.getInt(_cursorIndexOfHasActiveCards) != 0, _cursor.getInt(_cursorIndexOfHasSoldCards) != 0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PlayerCard> getCardsOfPlayer(final String name) {
    final String _sql = "SELECT * FROM Playercard WHERE playerName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<PlayerCard> _result = new ArrayList<PlayerCard>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Rows are mapped by TrackerDao_Impl's reader, so both DAOs build cards from a cursor the
        // same way.
        _result.add(TrackerDao_Impl._readPlayerCard(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the row id SQLite assigned, which is the new card id when the model's id was 0.
   */
  @Override
  public long insertPlayerCard(final PlayerCard card) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfPlayerCard.insertAndReturnId(card);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates the row with the card's id. If no row has that id, nothing is written and no error is
   * raised.
   */
  @Override
  public void updatePlayerCard(final PlayerCard card) {
    _handle(__updateAdapterOfPlayerCard, card);
  }

  // The card's tag rows go first: their foreign key to the card takes no action on delete.
  @Override
  public void deleteCardById(final long id) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Both deletes run inside this outer transaction, so if the card delete fails, the label
      // delete is undone too.
      _execute(__preparedStmtOfDeleteLabelsByCardId, id);
      _execute(__preparedStmtOfDeleteCardById, id);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void markSold(final long id) {
    _execute(__preparedStmtOfMarkSold, id);
  }

  @Override
  public void insertPlayer(final Player player) {
    _insert(__insertionAdapterOfPlayer, player);
  }

  @Override
  public void updatePlayer(final Player player) {
    _handle(__updateAdapterOfPlayer, player);
  }

  @Override
  public void upsertPlayer(final Player player) {
    _upsert(__updateAdapterOfPlayer, __insertionAdapterOfPlayer, player);
  }

  @Override
  public void deletePlayer(final Player player) {
    _handle(__deletionAdapterOfPlayer, player);
  }

  @Override
  public void deletePlayerByName(final String name) {
    _execute(__preparedStmtOfDeletePlayerByName, name);
  }

  @Override
  public void insertLabels(final List<Label> labels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLabel.insert(labels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLabelsByCardId(final long id) {
    _execute(__preparedStmtOfDeleteLabelsByCardId, id);
  }

  @Override
  public void deleteAllLabels() {
    // The cast selects the Long overload, which binds nothing. The String overload would bind NULL
    // to a statement that has no placeholder.
    _execute(__preparedStmtOfDeleteAllLabels, (Long) null);
  }

  /**
   * Tag rows that point at cards are not removed here. deleteCardById shows the order used for a
   * single card: labels first, then the card.
   */
  @Override
  public void deleteAllPlayerCards() {
    _execute(__preparedStmtOfDeleteAllPlayerCards, (Long) null);
  }

  @Override
  public void deleteAllPlayers() {
    _execute(__preparedStmtOfDeleteAllPlayers, (Long) null);
  }

  @Override
  public void deleteAllVersions() {
    _execute(__preparedStmtOfDeleteAllVersions, (Long) null);
  }

  @Override
  public void deleteAllClubs() {
    _execute(__preparedStmtOfDeleteAllClubs, (Long) null);
  }

  // Sum of the win of the cards sold in this week; 0 when there are none.
  @Override
  public int getProfitOfWeek(final int week) {
    // Example: sold cards in week 12 with wins 300 and -50 sum to 250. Unsold cards are left out
    // even if their sell week matches.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT SUM(playerWinAbsolute) FROM Playercard WHERE playerSold = 1 AND playerSellweek = ?", 1);
    _statement.bindLong(1, week);
    return _int(_statement);
  }

  // The bounds are compared with the stored sell dates as they are.
  @Override
  public int countSalesBetween(final long from, final long to) {
    // BETWEEN includes both ends, so from equal to to counts the sales stored with exactly that
    // value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM Playercard WHERE playerSold = 1 AND playerSellDate BETWEEN ? AND ?", 2);
    _statement.bindLong(1, from);
    _statement.bindLong(2, to);
    return _int(_statement);
  }

  // Reads the first column of the first row; a NULL or no row gives 0.
  private int _int(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The earliest buy date of any card, or null when there are no cards.
  @Override
  public Date getClubStartDate() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT MIN(playerBuyDate) FROM Playercard", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      Long _tmp = null;
      // MIN over an empty table returns one row holding NULL. Checking isNull keeps that case from
      // being read as 0.
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        _tmp = _cursor.getLong(0);
      }
      return DataUtils.INSTANCE.toDate(_tmp);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
