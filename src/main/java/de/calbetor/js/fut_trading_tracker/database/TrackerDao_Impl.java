/*
 * Turns query cursors into lists of row objects for the tracker's statistics and card lists. Each
 * filter method takes a SupportSQLiteQuery built by the caller, runs it through Room against the
 * shared database and walks the cursor once. It converts each row either into a PlayerCard via
 * _readPlayerCard or into a small holder read from the columns first, second and third.
 * findCardIdsByLabel alone builds its own statement. Stored version names and longs are converted
 * to CardVersion and Date through DataUtils, and each method closes its cursor before returning,
 * even on failure.
 */
package de.calbetor.js.fut_trading_tracker.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import app.cards.data.DataUtils;
import app.models.CardVersion;
import app.models.PlayerCard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public final class TrackerDao_Impl implements TrackerDao {
  /**
   * Database that every query runs against. It is supplied once in the constructor and shared by
   * all methods, and the class holds no other state.
   */
  private final RoomDatabase __db;

  public TrackerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Maps the current row to a PlayerCard; absent columns fall back to defaults.
  static PlayerCard _readPlayerCard(Cursor _cursor) {
    // Column indices are looked up by name on every call, so the same reader works for any
    // projection. getColumnIndex returns -1 for a column the query did not select, and each field
    // below then falls back to 0, 0.0, false or null.
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfPlayerName = _cursor.getColumnIndex("playerName");
    final int _cursorIndexOfPlayerCardVersion = _cursor.getColumnIndex("playerCardVersion");
    final int _cursorIndexOfPlayerRating = _cursor.getColumnIndex("playerRating");
    final int _cursorIndexOfPlayerBuyPrice = _cursor.getColumnIndex("playerBuyPrice");
    final int _cursorIndexOfPlayerSellPrice = _cursor.getColumnIndex("playerSellPrice");
    final int _cursorIndexOfPlayerBuyweek = _cursor.getColumnIndex("playerBuyweek");
    final int _cursorIndexOfPlayerSellweek = _cursor.getColumnIndex("playerSellweek");
    final int _cursorIndexOfPlayerBidPrice = _cursor.getColumnIndex("playerBidPrice");
    final int _cursorIndexOfPlayerBinPrice = _cursor.getColumnIndex("playerBinPrice");
    final int _cursorIndexOfPlayerBuyDate = _cursor.getColumnIndex("playerBuyDate");
    final int _cursorIndexOfPlayerSellDate = _cursor.getColumnIndex("playerSellDate");
    final int _cursorIndexOfPlayerWinAbsolute = _cursor.getColumnIndex("playerWinAbsolute");
    final int _cursorIndexOfPlayerWinPercentage = _cursor.getColumnIndex("playerWinPercentage");
    final int _cursorIndexOfPlayerSold = _cursor.getColumnIndex("playerSold");
    final long _tmpId;
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = _cursor.getLong(_cursorIndexOfId);
    }
    final String _tmpPlayerName;
    if (_cursorIndexOfPlayerName == -1) {
      _tmpPlayerName = null;
    } else {
      // An absent column and a SQL NULL both give a null name; only a present, non-null value is
      // read as text.
      if (_cursor.isNull(_cursorIndexOfPlayerName)) {
        _tmpPlayerName = null;
      } else {
        _tmpPlayerName = _cursor.getString(_cursorIndexOfPlayerName);
      }
    }
    // The version is stored as its name. The text, or null for a NULL cell, is resolved to a
    // CardVersion by DataUtils.findVersionByName, and an absent column skips that lookup and
    // leaves the version null.
    final CardVersion _tmpPlayerCardVersion;
    if (_cursorIndexOfPlayerCardVersion == -1) {
      _tmpPlayerCardVersion = null;
    } else {
      final String _tmp;
      if (_cursor.isNull(_cursorIndexOfPlayerCardVersion)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getString(_cursorIndexOfPlayerCardVersion);
      }
      _tmpPlayerCardVersion = DataUtils.INSTANCE.findVersionByName(_tmp);
    }
    // Rating, prices and week numbers are plain ints and take 0 when their column is not in the
    // result.
    final int _tmpPlayerRating;
    if (_cursorIndexOfPlayerRating == -1) {
      _tmpPlayerRating = 0;
    } else {
      _tmpPlayerRating = _cursor.getInt(_cursorIndexOfPlayerRating);
    }
    final int _tmpPlayerBuyPrice;
    if (_cursorIndexOfPlayerBuyPrice == -1) {
      _tmpPlayerBuyPrice = 0;
    } else {
      _tmpPlayerBuyPrice = _cursor.getInt(_cursorIndexOfPlayerBuyPrice);
    }
    final int _tmpPlayerSellPrice;
    if (_cursorIndexOfPlayerSellPrice == -1) {
      _tmpPlayerSellPrice = 0;
    } else {
      _tmpPlayerSellPrice = _cursor.getInt(_cursorIndexOfPlayerSellPrice);
    }
    final int _tmpPlayerBuyweek;
    if (_cursorIndexOfPlayerBuyweek == -1) {
      _tmpPlayerBuyweek = 0;
    } else {
      _tmpPlayerBuyweek = _cursor.getInt(_cursorIndexOfPlayerBuyweek);
    }
    final int _tmpPlayerSellweek;
    if (_cursorIndexOfPlayerSellweek == -1) {
      _tmpPlayerSellweek = 0;
    } else {
      _tmpPlayerSellweek = _cursor.getInt(_cursorIndexOfPlayerSellweek);
    }
    final int _tmpPlayerBidPrice;
    if (_cursorIndexOfPlayerBidPrice == -1) {
      _tmpPlayerBidPrice = 0;
    } else {
      _tmpPlayerBidPrice = _cursor.getInt(_cursorIndexOfPlayerBidPrice);
    }
    final int _tmpPlayerBinPrice;
    if (_cursorIndexOfPlayerBinPrice == -1) {
      _tmpPlayerBinPrice = 0;
    } else {
      _tmpPlayerBinPrice = _cursor.getInt(_cursorIndexOfPlayerBinPrice);
    }
    // Dates are stored as longs. The long, or null for a NULL cell, goes through DataUtils.toDate,
    // and an absent column skips the conversion and leaves the date null.
    final Date _tmpPlayerBuyDate;
    if (_cursorIndexOfPlayerBuyDate == -1) {
      _tmpPlayerBuyDate = null;
    } else {
      final Long _tmp_1;
      if (_cursor.isNull(_cursorIndexOfPlayerBuyDate)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _cursor.getLong(_cursorIndexOfPlayerBuyDate);
      }
      _tmpPlayerBuyDate = DataUtils.INSTANCE.toDate(_tmp_1);
    }
    final Date _tmpPlayerSellDate;
    if (_cursorIndexOfPlayerSellDate == -1) {
      _tmpPlayerSellDate = null;
    } else {
      final Long _tmp_2;
      if (_cursor.isNull(_cursorIndexOfPlayerSellDate)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = _cursor.getLong(_cursorIndexOfPlayerSellDate);
      }
      _tmpPlayerSellDate = DataUtils.INSTANCE.toDate(_tmp_2);
    }
    final int _tmpPlayerWinAbsolute;
    if (_cursorIndexOfPlayerWinAbsolute == -1) {
      _tmpPlayerWinAbsolute = 0;
    } else {
      _tmpPlayerWinAbsolute = _cursor.getInt(_cursorIndexOfPlayerWinAbsolute);
    }
    // Win percentage is the only floating-point field; it is 0.0 when its column is absent.
    final double _tmpPlayerWinPercentage;
    if (_cursorIndexOfPlayerWinPercentage == -1) {
      _tmpPlayerWinPercentage = 0.0;
    } else {
      _tmpPlayerWinPercentage = _cursor.getDouble(_cursorIndexOfPlayerWinPercentage);
    }
    // The sold flag is stored as an integer: any nonzero value, such as 1 or 2, gives true and 0
    // gives false. Without the column the card counts as unsold.
    final boolean _tmpPlayerSold;
    if (_cursorIndexOfPlayerSold == -1) {
      _tmpPlayerSold = false;
    } else {
      final int _tmp_3;
      _tmp_3 = _cursor.getInt(_cursorIndexOfPlayerSold);
      _tmpPlayerSold = _tmp_3 != 0;
    }
    // Argument order must match the PlayerCard constructor: id, name, version, rating, buy, sell,
    // buy week, sell week, bid, bin, buy date, sell date, absolute win, win percentage, sold.
    return new PlayerCard(_tmpId, _tmpPlayerName, _tmpPlayerCardVersion, _tmpPlayerRating, _tmpPlayerBuyPrice, _tmpPlayerSellPrice, _tmpPlayerBuyweek, _tmpPlayerSellweek, _tmpPlayerBidPrice, _tmpPlayerBinPrice, _tmpPlayerBuyDate, _tmpPlayerSellDate, _tmpPlayerWinAbsolute, _tmpPlayerWinPercentage, _tmpPlayerSold);
  }

  /**
   * Room asks for the type converter classes this DAO needs. None are listed, because version and
   * date conversion is done by direct DataUtils calls.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Each row becomes an IntDate built from the columns first (int) and second (a long converted by
   * DataUtils.toDate). The caller's query must alias its columns to those names. If it returns
   * only first, every IntDate gets a null date.
   */
  @Override
  public List<IntDate> filterDailyProfits(final SupportSQLiteQuery query) {
    // Room throws here if this blocking call is made from inside a suspending transaction, so the
    // check comes before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    // false tells Room not to copy the cursor into memory, and null means no cancellation signal,
    // so the live cursor is read directly.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Indices are resolved once before the loop. CursorUtil.getColumnIndex gives -1 for an
      // absent column, which picks the default branch on every row.
      final int _cursorIndexOfFirst = CursorUtil.getColumnIndex(_cursor, "first");
      final int _cursorIndexOfSecond = CursorUtil.getColumnIndex(_cursor, "second");
      // Presized to the row count; an empty result gives an empty list, never null.
      final List<IntDate> _result = new ArrayList<IntDate>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final IntDate _item;
        final int _tmpFirst;
        if (_cursorIndexOfFirst == -1) {
          _tmpFirst = 0;
        } else {
          _tmpFirst = _cursor.getInt(_cursorIndexOfFirst);
        }
        final Date _tmpSecond;
        if (_cursorIndexOfSecond == -1) {
          _tmpSecond = null;
        } else {
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfSecond)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfSecond);
          }
          _tmpSecond = DataUtils.INSTANCE.toDate(_tmp);
        }
        _item = new IntDate(_tmpFirst, _tmpSecond);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally releases the cursor even when a conversion throws partway through the
      // loop.
      _cursor.close();
    }
  }

  /**
   * The query must select card columns under PlayerCard's column names. _readPlayerCard maps each
   * row, so a projection that omits some columns still yields cards with defaulted fields, in the
   * query's own row order.
   */
  @Override
  public List<PlayerCard> filterNonSellerCards(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<PlayerCard> _result = new ArrayList<PlayerCard>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PlayerCard _item;
        _item = _readPlayerCard(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Rows become ListingRecord(first text, second version, third int). Only the version goes
   * through DataUtils.findVersionByName, and a missing third column makes that int 0 on every row.
   */
  @Override
  public List<ListingRecord> filterNameVersionCounts(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _cursorIndexOfFirst = CursorUtil.getColumnIndex(_cursor, "first");
      final int _cursorIndexOfSecond = CursorUtil.getColumnIndex(_cursor, "second");
      final int _cursorIndexOfThird = CursorUtil.getColumnIndex(_cursor, "third");
      final List<ListingRecord> _result = new ArrayList<ListingRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ListingRecord _item;
        final String _tmpFirst;
        // An absent column and a NULL cell both yield null text.
        if (_cursorIndexOfFirst == -1) {
          _tmpFirst = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfFirst)) {
            _tmpFirst = null;
          } else {
            _tmpFirst = _cursor.getString(_cursorIndexOfFirst);
          }
        }
        final CardVersion _tmpSecond;
        if (_cursorIndexOfSecond == -1) {
          _tmpSecond = null;
        } else {
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfSecond)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfSecond);
          }
          _tmpSecond = DataUtils.INSTANCE.findVersionByName(_tmp);
        }
        final int _tmpThird;
        if (_cursorIndexOfThird == -1) {
          _tmpThird = 0;
        } else {
          _tmpThird = _cursor.getInt(_cursorIndexOfThird);
        }
        _item = new ListingRecord(_tmpFirst, _tmpSecond, _tmpThird);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Unlike the other methods, this builds its own one-parameter statement, so the label is bound
   * as an argument rather than placed in the SQL text.
   */
  @Override
  public List<Long> findCardIdsByLabel(final String labelName) {
    final String _sql = "SELECT playerId FROM playercard_label_join WHERE labelName = ?";
    // The statement is taken from Room's shared pool for one argument and must be released after
    // use, which the finally block does after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null label is bound as NULL. Under SQL rules labelName = NULL is never true, so a null
    // argument returns an empty list.
    if (labelName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, labelName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        // Only playerId is selected, so it is read by position 0. A NULL id stays a null element
        // instead of becoming 0.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Release hands the statement back to Room's pool, so it must not be touched afterwards.
      _statement.release();
    }
  }

  /**
   * Maps the columns first (int) and second (version name) to GroupRecord. A row with first = 3
   * and a version name in second gives GroupRecord(3, the CardVersion DataUtils finds for that
   * name).
   */
  @Override
  public List<GroupRecord> filterSoldVersionCounts(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _cursorIndexOfFirst = CursorUtil.getColumnIndex(_cursor, "first");
      final int _cursorIndexOfSecond = CursorUtil.getColumnIndex(_cursor, "second");
      final List<GroupRecord> _result = new ArrayList<GroupRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GroupRecord _item;
        final int _tmpFirst;
        if (_cursorIndexOfFirst == -1) {
          _tmpFirst = 0;
        } else {
          _tmpFirst = _cursor.getInt(_cursorIndexOfFirst);
        }
        final CardVersion _tmpSecond;
        if (_cursorIndexOfSecond == -1) {
          _tmpSecond = null;
        } else {
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfSecond)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfSecond);
          }
          _tmpSecond = DataUtils.INSTANCE.findVersionByName(_tmp);
        }
        _item = new GroupRecord(_tmpFirst, _tmpSecond);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Maps the columns first (int) and second (text) to IntString. Example: a row (5, NULL) gives
   * IntString(5, null).
   */
  @Override
  public List<IntString> filterPlayerNameCounts(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _cursorIndexOfFirst = CursorUtil.getColumnIndex(_cursor, "first");
      final int _cursorIndexOfSecond = CursorUtil.getColumnIndex(_cursor, "second");
      final List<IntString> _result = new ArrayList<IntString>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final IntString _item;
        final int _tmpFirst;
        if (_cursorIndexOfFirst == -1) {
          _tmpFirst = 0;
        } else {
          _tmpFirst = _cursor.getInt(_cursorIndexOfFirst);
        }
        final String _tmpSecond;
        if (_cursorIndexOfSecond == -1) {
          _tmpSecond = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfSecond)) {
            _tmpSecond = null;
          } else {
            _tmpSecond = _cursor.getString(_cursorIndexOfSecond);
          }
        }
        _item = new IntString(_tmpFirst, _tmpSecond);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Any date or sold condition lives in the caller's query; this method only maps each returned
   * row through _readPlayerCard.
   */
  @Override
  public List<PlayerCard> filterCardsSoldOnDate(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<PlayerCard> _result = new ArrayList<PlayerCard>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PlayerCard _item;
        _item = _readPlayerCard(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Uses the same row mapping as the other card filters. Ordering and limits come only from the
   * passed query, so the list follows its ORDER BY, if it has one.
   */
  @Override
  public List<PlayerCard> filterCardsByBidPrice(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<PlayerCard> _result = new ArrayList<PlayerCard>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PlayerCard _item;
        _item = _readPlayerCard(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Reads the same first, second and third layout as filterNameVersionCounts into ListingRecord.
   * Example: a row (text, version name, 1200) becomes ListingRecord(text, resolved CardVersion,
   * 1200).
   */
  @Override
  public List<ListingRecord> filterNameVersionProfits(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _cursorIndexOfFirst = CursorUtil.getColumnIndex(_cursor, "first");
      final int _cursorIndexOfSecond = CursorUtil.getColumnIndex(_cursor, "second");
      final int _cursorIndexOfThird = CursorUtil.getColumnIndex(_cursor, "third");
      final List<ListingRecord> _result = new ArrayList<ListingRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ListingRecord _item;
        final String _tmpFirst;
        if (_cursorIndexOfFirst == -1) {
          _tmpFirst = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfFirst)) {
            _tmpFirst = null;
          } else {
            _tmpFirst = _cursor.getString(_cursorIndexOfFirst);
          }
        }
        final CardVersion _tmpSecond;
        if (_cursorIndexOfSecond == -1) {
          _tmpSecond = null;
        } else {
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfSecond)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfSecond);
          }
          _tmpSecond = DataUtils.INSTANCE.findVersionByName(_tmp);
        }
        final int _tmpThird;
        if (_cursorIndexOfThird == -1) {
          _tmpThird = 0;
        } else {
          _tmpThird = _cursor.getInt(_cursorIndexOfThird);
        }
        _item = new ListingRecord(_tmpFirst, _tmpSecond, _tmpThird);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Uses the same mapping as filterSoldVersionCounts; which cards are counted is decided only by
   * the passed query.
   */
  @Override
  public List<GroupRecord> filterUnsoldVersionCounts(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _cursorIndexOfFirst = CursorUtil.getColumnIndex(_cursor, "first");
      final int _cursorIndexOfSecond = CursorUtil.getColumnIndex(_cursor, "second");
      final List<GroupRecord> _result = new ArrayList<GroupRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GroupRecord _item;
        final int _tmpFirst;
        if (_cursorIndexOfFirst == -1) {
          _tmpFirst = 0;
        } else {
          _tmpFirst = _cursor.getInt(_cursorIndexOfFirst);
        }
        final CardVersion _tmpSecond;
        if (_cursorIndexOfSecond == -1) {
          _tmpSecond = null;
        } else {
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfSecond)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfSecond);
          }
          _tmpSecond = DataUtils.INSTANCE.findVersionByName(_tmp);
        }
        _item = new GroupRecord(_tmpFirst, _tmpSecond);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Uses the same first and second layout as filterPlayerNameCounts, read into IntString. A
   * missing first column gives 0 on every row.
   */
  @Override
  public List<IntString> filterPlayerNameProfits(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _cursorIndexOfFirst = CursorUtil.getColumnIndex(_cursor, "first");
      final int _cursorIndexOfSecond = CursorUtil.getColumnIndex(_cursor, "second");
      final List<IntString> _result = new ArrayList<IntString>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final IntString _item;
        final int _tmpFirst;
        if (_cursorIndexOfFirst == -1) {
          _tmpFirst = 0;
        } else {
          _tmpFirst = _cursor.getInt(_cursorIndexOfFirst);
        }
        final String _tmpSecond;
        if (_cursorIndexOfSecond == -1) {
          _tmpSecond = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfSecond)) {
            _tmpSecond = null;
          } else {
            _tmpSecond = _cursor.getString(_cursorIndexOfSecond);
          }
        }
        _item = new IntString(_tmpFirst, _tmpSecond);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Two ints in first and second plus a version name in third become IntIntVersion. Example: a row
   * (500, 2, version text) gives IntIntVersion(500, 2, DataUtils' lookup of that text).
   */
  @Override
  public List<IntIntVersion> filterVersionProfitRows(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _cursorIndexOfFirst = CursorUtil.getColumnIndex(_cursor, "first");
      final int _cursorIndexOfSecond = CursorUtil.getColumnIndex(_cursor, "second");
      final int _cursorIndexOfThird = CursorUtil.getColumnIndex(_cursor, "third");
      final List<IntIntVersion> _result = new ArrayList<IntIntVersion>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final IntIntVersion _item;
        final int _tmpFirst;
        if (_cursorIndexOfFirst == -1) {
          _tmpFirst = 0;
        } else {
          _tmpFirst = _cursor.getInt(_cursorIndexOfFirst);
        }
        final int _tmpSecond;
        if (_cursorIndexOfSecond == -1) {
          _tmpSecond = 0;
        } else {
          _tmpSecond = _cursor.getInt(_cursorIndexOfSecond);
        }
        // third is passed to DataUtils.findVersionByName even when the cell is NULL; only an
        // absent column skips the lookup.
        final CardVersion _tmpThird;
        if (_cursorIndexOfThird == -1) {
          _tmpThird = null;
        } else {
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfThird)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfThird);
          }
          _tmpThird = DataUtils.INSTANCE.findVersionByName(_tmp);
        }
        _item = new IntIntVersion(_tmpFirst, _tmpSecond, _tmpThird);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Reads into GroupRecord with the same first and second mapping as the version-count filters.
   */
  @Override
  public List<GroupRecord> filterVersionProfits(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _cursorIndexOfFirst = CursorUtil.getColumnIndex(_cursor, "first");
      final int _cursorIndexOfSecond = CursorUtil.getColumnIndex(_cursor, "second");
      final List<GroupRecord> _result = new ArrayList<GroupRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GroupRecord _item;
        final int _tmpFirst;
        if (_cursorIndexOfFirst == -1) {
          _tmpFirst = 0;
        } else {
          _tmpFirst = _cursor.getInt(_cursorIndexOfFirst);
        }
        final CardVersion _tmpSecond;
        if (_cursorIndexOfSecond == -1) {
          _tmpSecond = null;
        } else {
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfSecond)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfSecond);
          }
          _tmpSecond = DataUtils.INSTANCE.findVersionByName(_tmp);
        }
        _item = new GroupRecord(_tmpFirst, _tmpSecond);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Card rows are mapped one by one through _readPlayerCard; any price condition lives in the
   * caller's query.
   */
  @Override
  public List<PlayerCard> filterCardsByBinPrice(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<PlayerCard> _result = new ArrayList<PlayerCard>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PlayerCard _item;
        _item = _readPlayerCard(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same card mapping as filterCardsByBinPrice; an empty result gives an empty list.
   */
  @Override
  public List<PlayerCard> filterCardsByBuyPrice(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<PlayerCard> _result = new ArrayList<PlayerCard>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PlayerCard _item;
        _item = _readPlayerCard(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Any name or sold condition comes from the caller's query; each row is mapped through
   * _readPlayerCard.
   */
  @Override
  public List<PlayerCard> filterSoldCardsByPlayerName(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<PlayerCard> _result = new ArrayList<PlayerCard>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PlayerCard _item;
        _item = _readPlayerCard(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Each returned row becomes a PlayerCard through _readPlayerCard, and the list keeps the query's
   * order.
   */
  @Override
  public List<PlayerCard> filterSoldCards(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<PlayerCard> _result = new ArrayList<PlayerCard>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PlayerCard _item;
        _item = _readPlayerCard(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Two ints and a text column become IntIntString. The text stays raw, unlike the version
   * filters, which resolve names through DataUtils. Example: a row (300, 4, NULL) gives
   * IntIntString(300, 4, null).
   */
  @Override
  public List<IntIntString> filterNameProfitRows(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _cursorIndexOfFirst = CursorUtil.getColumnIndex(_cursor, "first");
      final int _cursorIndexOfSecond = CursorUtil.getColumnIndex(_cursor, "second");
      final int _cursorIndexOfThird = CursorUtil.getColumnIndex(_cursor, "third");
      final List<IntIntString> _result = new ArrayList<IntIntString>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final IntIntString _item;
        final int _tmpFirst;
        if (_cursorIndexOfFirst == -1) {
          _tmpFirst = 0;
        } else {
          _tmpFirst = _cursor.getInt(_cursorIndexOfFirst);
        }
        final int _tmpSecond;
        if (_cursorIndexOfSecond == -1) {
          _tmpSecond = 0;
        } else {
          _tmpSecond = _cursor.getInt(_cursorIndexOfSecond);
        }
        final String _tmpThird;
        if (_cursorIndexOfThird == -1) {
          _tmpThird = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfThird)) {
            _tmpThird = null;
          } else {
            _tmpThird = _cursor.getString(_cursorIndexOfThird);
          }
        }
        _item = new IntIntString(_tmpFirst, _tmpSecond, _tmpThird);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
