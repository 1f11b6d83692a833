/*
 * Runs fixed SQL against the playercard table and turns each cursor row into a PlayerCard or a
 * small holder (GroupRecord, ListingRecord, IntString, IntDate, IntIntDate). Every method follows
 * the same sequence: acquire a pooled statement, bind arguments in placeholder order, check that
 * no suspending transaction is active, query, look up columns by alias, map rows, then close the
 * cursor and release the statement. Text and date columns are NULL-checked before reading, while
 * numeric columns are read directly. Card versions are resolved from stored names through
 * DataUtils.findVersionByName, and dates pass through DataUtils in both directions. The only
 * shared state is the RoomDatabase given to the constructor.
 */
package de.calbetor.js.fut_trading_tracker.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.cards.data.DataUtils;
import app.models.CardVersion;
import app.models.PlayerCard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Read-only queries over the playercard table behind StatsDao. Each method blocks the calling
 * thread, runs one query and returns a new list, which is empty when no row matches.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PlayerCardDao_Impl implements StatsDao {
  // The only field. Every method reaches SQLite through it, and the class keeps nothing else
  // between calls, so nothing else in this class is shared when several threads call it.
  private final RoomDatabase __db;

  // Held for the DAO's lifetime, and every query in this class goes through this database.
  public PlayerCardDao_Impl(final RoomDatabase __db) {
    // Nothing checks the argument, so a null database would surface as a NullPointerException at
    // the first query's assertNotSuspendingTransaction call.
    this.__db = __db;
  }

  // No converter classes are required, because dates and card versions are converted by inline
  // DataUtils calls.
  public static List<Class<?>> getRequiredConverters() {
    // Collections.emptyList() is immutable, so a caller that tries to add to the returned list
    // gets an UnsupportedOperationException.
    return Collections.emptyList();
  }

  // The count in each returned GroupRecord is a summed win, not a count. Sold cards of one version
  // with wins 300 and -100 give a record with count 200. Versions whose total is negative still
  // appear, ranked below every positive total.
  @Override
  public List<GroupRecord> getVersionProfits(final int limit) {
    // Sums the absolute win per card version over sold rows and keeps the limit versions with the
    // highest total. All rows with a NULL version fall into one group.
    final String _sql = "SELECT playerCardVersion as second, SUM(playerWinAbsolute) as first FROM playercard WHERE playerSold = 1 GROUP BY playerCardVersion ORDER BY SUM(playerWinAbsolute) DESC LIMIT ?";
    // The argument count passed to acquire must equal the number of ? placeholders in the SQL.
    // acquire takes the statement from a shared pool, which is why it is released in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Placeholders are numbered from 1, so the single ? in LIMIT ? is index 1.
    int _argIndex = 1;
    // SQLite treats a negative LIMIT as no limit and LIMIT 0 as no rows. So limit = -1 returns
    // every sold version group, and 0 returns an empty list.
    _statement.bindLong(_argIndex, limit);
    // Room rejects blocking queries made inside a suspending transaction. This check throws before
    // the query runs rather than letting it block there.
    __db.assertNotSuspendingTransaction();
    // The null argument passes no cancellation signal, so a started query runs to completion on
    // the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    // Everything after the query sits in this try, so the cursor and statement are released even
    // if a column lookup or a DataUtils call throws.
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException when the alias is absent. The
      // aliases in the SQL and these lookups must be renamed together, because a mismatch fails at
      // run time, not at compile time.
      final int _cursorIndexOfSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "second");
      // In this query the aliases carry the version in second and the sum in first. The reads
      // below use them that way round.
      final int _cursorIndexOfFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "first");
      // The list is presized from the row count. No matching row gives an empty list, never null.
      final List<GroupRecord> _result = new ArrayList<GroupRecord>(_cursor.getCount());
      // moveToNext returns false at once for an empty result, so the loop body never runs and the
      // presized list stays empty.
      while (_cursor.moveToNext()) {
        final GroupRecord _item;
        final CardVersion _tmpVersion;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSecond)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSecond);
        }
        // The version column is passed to DataUtils by name, and a NULL column is passed as null.
        _tmpVersion = DataUtils.INSTANCE.findVersionByName(_tmp);
        final int _tmpCount;
        // The sum is read as an int, so each group total is taken to fit in 32 bits.
        _tmpCount = _cursor.getInt(_cursorIndexOfFirst);
        // Built with the sum first and the version second, matching the GroupRecord constructor's
        // (count, version) order.
        _item = new GroupRecord(_tmpCount,_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool. release comes last
      // because a released statement can be taken up by the next acquire.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns whole cards whose stored sell date lies in the converted range, biggest absolute win
  // first, with no limit. When start converts to a value above end, BETWEEN matches nothing and
  // the list is empty.
  @Override
  public List<PlayerCard> getCardsSoldBetween(final Date start, final Date end) {
    // BETWEEN includes both ends: with bounds 1000 and 2000, rows stored at exactly 1000 or 2000
    // are returned. The filter is on playerSellDate and has no playerSold condition, so unsold
    // rows with a sell date in range come back too.
    final String _sql = "SELECT * FROM playercard WHERE playerSellDate BETWEEN ? AND ? ORDER BY playerWinAbsolute DESC";
    // Two arguments are reserved, one for each bound of BETWEEN.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The start Date is converted with DataUtils.toUtcDayMillis rather than getTime(), so the
    // filter compares the stored column against that converted value.
    final Long _tmp = DataUtils.INSTANCE.toUtcDayMillis(start);
    // A null conversion binds SQL NULL. No comparison with NULL is ever true, so BETWEEN matches
    // no row and the method returns an empty list.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    // The second ? takes the end bound. Swapping the two binds would turn every range with start
    // before end into an empty result.
    _argIndex = 2;
    // Both conversions run on the calling thread before the transaction check, so a failing
    // conversion throws before any query is made.
    final Long _tmp_1 = DataUtils.INSTANCE.toUtcDayMillis(end);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    // Runs after binding and before the query, so a call made inside a suspending transaction
    // fails before any database work.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each of the fifteen column indexes is looked up once before the loop. A missing name
      // throws here, before a single row is mapped.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPlayerName = CursorUtil.getColumnIndexOrThrow(_cursor, "playerName");
      final int _cursorIndexOfPlayerCardVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "playerCardVersion");
      final int _cursorIndexOfPlayerRating = CursorUtil.getColumnIndexOrThrow(_cursor, "playerRating");
      final int _cursorIndexOfPlayerBuyPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "playerBuyPrice");
      final int _cursorIndexOfPlayerSellPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "playerSellPrice");
      final int _cursorIndexOfPlayerBuyWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "playerBuyweek");
      final int _cursorIndexOfPlayerSellWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "playerSellweek");
      final int _cursorIndexOfPlayerBidPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "playerBidPrice");
      final int _cursorIndexOfPlayerBinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "playerBinPrice");
      final int _cursorIndexOfPlayerBuyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "playerBuyDate");
      final int _cursorIndexOfPlayerSellDate = CursorUtil.getColumnIndexOrThrow(_cursor, "playerSellDate");
      final int _cursorIndexOfPlayerWinAbsolute = CursorUtil.getColumnIndexOrThrow(_cursor, "playerWinAbsolute");
      final int _cursorIndexOfPlayerWinPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "playerWinPercentage");
      final int _cursorIndexOfPlayerSold = CursorUtil.getColumnIndexOrThrow(_cursor, "playerSold");
      // Rows map to PlayerCard the same way in every full-row query of this class.
      final List<PlayerCard> _result = new ArrayList<PlayerCard>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PlayerCard _item;
        final long _tmpId;
        // The id is read without a NULL check, unlike the text and date columns.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpPlayerName;
        if (_cursor.isNull(_cursorIndexOfPlayerName)) {
          _tmpPlayerName = null;
        } else {
          _tmpPlayerName = _cursor.getString(_cursorIndexOfPlayerName);
        }
        final CardVersion _tmpPlayerCardVersion;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPlayerCardVersion)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfPlayerCardVersion);
        }
        // The table holds only the version name. The CardVersion object comes from DataUtils, so a
        // stored name with no match maps to whatever findVersionByName returns for it.
        _tmpPlayerCardVersion = DataUtils.INSTANCE.findVersionByName(_tmp_2);
        final int _tmpPlayerRating;
        // Numeric columns use getInt with no NULL check. On Android's SQLite cursor a NULL read
        // this way gives 0, so a missing rating or price maps to 0. getInt also narrows to 32
        // bits.
        _tmpPlayerRating = _cursor.getInt(_cursorIndexOfPlayerRating);
        final int _tmpPlayerBuyPrice;
        _tmpPlayerBuyPrice = _cursor.getInt(_cursorIndexOfPlayerBuyPrice);
        final int _tmpPlayerSellPrice;
        _tmpPlayerSellPrice = _cursor.getInt(_cursorIndexOfPlayerSellPrice);
        final int _tmpPlayerBuyweek;
        _tmpPlayerBuyweek = _cursor.getInt(_cursorIndexOfPlayerBuyWeek);
        final int _tmpPlayerSellweek;
        _tmpPlayerSellweek = _cursor.getInt(_cursorIndexOfPlayerSellWeek);
        final int _tmpPlayerBidPrice;
        _tmpPlayerBidPrice = _cursor.getInt(_cursorIndexOfPlayerBidPrice);
        final int _tmpPlayerBinPrice;
        _tmpPlayerBinPrice = _cursor.getInt(_cursorIndexOfPlayerBinPrice);
        final Date _tmpPlayerBuyDate;
        final Long _tmp_3;
        // The NULL check comes before getLong because the Cursor contract leaves reading NULL as a
        // long to the implementation. Without the check, a NULL date could map to a timestamp of 0
        // instead of null.
        if (_cursor.isNull(_cursorIndexOfPlayerBuyDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfPlayerBuyDate);
        }
        _tmpPlayerBuyDate = DataUtils.INSTANCE.toDate(_tmp_3);
        final Date _tmpPlayerSellDate;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfPlayerSellDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfPlayerSellDate);
        }
        // The sell date is mapped like the buy date. In this query it is never NULL, because the
        // BETWEEN filter on playerSellDate leaves out NULL rows.
        _tmpPlayerSellDate = DataUtils.INSTANCE.toDate(_tmp_4);
        final int _tmpPlayerWinAbsolute;
        _tmpPlayerWinAbsolute = _cursor.getInt(_cursorIndexOfPlayerWinAbsolute);
        final double _tmpPlayerWinPercentage;
        // The win percentage is read as a double, so fractional values stored in the column are
        // kept.
        _tmpPlayerWinPercentage = _cursor.getDouble(_cursorIndexOfPlayerWinPercentage);
        final boolean _tmpPlayerSold;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfPlayerSold);
        // Any nonzero stored value reads as true, while the queries here select with playerSold =
        // 1 or playerSold = 0. A row holding 2 would map to true yet match neither filter.
        _tmpPlayerSold = _tmp_5 != 0;
        // Columns are found by name, so the column order of SELECT * does not matter. All fifteen
        // names must still exist, and any extra column is ignored.
        _item = new PlayerCard(_tmpId,_tmpPlayerName,_tmpPlayerCardVersion,_tmpPlayerRating,_tmpPlayerBuyPrice,_tmpPlayerSellPrice,_tmpPlayerBuyweek,_tmpPlayerSellweek,_tmpPlayerBidPrice,_tmpPlayerBinPrice,_tmpPlayerBuyDate,_tmpPlayerSellDate,_tmpPlayerWinAbsolute,_tmpPlayerWinPercentage,_tmpPlayerSold);
        // Cards are appended in cursor order, so the list keeps the ranking by absolute win from
        // the SQL.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // With limit 5, returns at most five unsold cards with the highest buy prices, as whole
  // PlayerCards. Sold cards never appear, whatever their price.
  @Override
  public List<PlayerCard> getCardsByBuyPrice(final int limit) {
    // Only unsold rows (playerSold = 0), highest buy price first. Rows with equal prices come back
    // in no defined order.
    final String _sql = "SELECT * FROM playercard WHERE playerSold = 0 ORDER BY playerBuyPrice DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // limit is widened from int to long for binding, and its value reaches SQLite unchanged.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPlayerName = CursorUtil.getColumnIndexOrThrow(_cursor, "playerName");
      final int _cursorIndexOfPlayerCardVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "playerCardVersion");
      final int _cursorIndexOfPlayerRating = CursorUtil.getColumnIndexOrThrow(_cursor, "playerRating");
      final int _cursorIndexOfPlayerBuyPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "playerBuyPrice");
      final int _cursorIndexOfPlayerSellPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "playerSellPrice");
      final int _cursorIndexOfPlayerBuyWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "playerBuyweek");
      final int _cursorIndexOfPlayerSellWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "playerSellweek");
      final int _cursorIndexOfPlayerBidPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "playerBidPrice");
      final int _cursorIndexOfPlayerBinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "playerBinPrice");
      final int _cursorIndexOfPlayerBuyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "playerBuyDate");
      final int _cursorIndexOfPlayerSellDate = CursorUtil.getColumnIndexOrThrow(_cursor, "playerSellDate");
      final int _cursorIndexOfPlayerWinAbsolute = CursorUtil.getColumnIndexOrThrow(_cursor, "playerWinAbsolute");
      final int _cursorIndexOfPlayerWinPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "playerWinPercentage");
      final int _cursorIndexOfPlayerSold = CursorUtil.getColumnIndexOrThrow(_cursor, "playerSold");
      // Row mapping is identical to getPlayercardsBoughtBetween, so a column rename must be
      // applied in every copy.
      final List<PlayerCard> _result = new ArrayList<PlayerCard>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PlayerCard _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpPlayerName;
        if (_cursor.isNull(_cursorIndexOfPlayerName)) {
          _tmpPlayerName = null;
        } else {
          _tmpPlayerName = _cursor.getString(_cursorIndexOfPlayerName);
        }
        final CardVersion _tmpPlayerCardVersion;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPlayerCardVersion)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPlayerCardVersion);
        }
        _tmpPlayerCardVersion = DataUtils.INSTANCE.findVersionByName(_tmp);
        final int _tmpPlayerRating;
        _tmpPlayerRating = _cursor.getInt(_cursorIndexOfPlayerRating);
        final int _tmpPlayerBuyPrice;
        // playerBuyPrice, this query's sort key, goes into the buy price argument of PlayerCard.
        _tmpPlayerBuyPrice = _cursor.getInt(_cursorIndexOfPlayerBuyPrice);
        final int _tmpPlayerSellPrice;
        _tmpPlayerSellPrice = _cursor.getInt(_cursorIndexOfPlayerSellPrice);
        final int _tmpPlayerBuyweek;
        _tmpPlayerBuyweek = _cursor.getInt(_cursorIndexOfPlayerBuyWeek);
        final int _tmpPlayerSellweek;
        _tmpPlayerSellweek = _cursor.getInt(_cursorIndexOfPlayerSellWeek);
        final int _tmpPlayerBidPrice;
        _tmpPlayerBidPrice = _cursor.getInt(_cursorIndexOfPlayerBidPrice);
        final int _tmpPlayerBinPrice;
        _tmpPlayerBinPrice = _cursor.getInt(_cursorIndexOfPlayerBinPrice);
        final Date _tmpPlayerBuyDate;
        final Long _tmp_1;
        // A NULL buy date stays null instead of being read as 0.
        if (_cursor.isNull(_cursorIndexOfPlayerBuyDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfPlayerBuyDate);
        }
        _tmpPlayerBuyDate = DataUtils.INSTANCE.toDate(_tmp_1);
        final Date _tmpPlayerSellDate;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPlayerSellDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfPlayerSellDate);
        }
        _tmpPlayerSellDate = DataUtils.INSTANCE.toDate(_tmp_2);
        final int _tmpPlayerWinAbsolute;
        _tmpPlayerWinAbsolute = _cursor.getInt(_cursorIndexOfPlayerWinAbsolute);
        final double _tmpPlayerWinPercentage;
        _tmpPlayerWinPercentage = _cursor.getDouble(_cursorIndexOfPlayerWinPercentage);
        final boolean _tmpPlayerSold;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPlayerSold);
        // The WHERE clause keeps only playerSold = 0, so this flag is false for every card this
        // method returns.
        _tmpPlayerSold = _tmp_3 != 0;
        // All fifteen constructor arguments are positional. Swapping two int columns, such as buy
        // and sell price, would still compile but mix up the values.
        _item = new PlayerCard(_tmpId,_tmpPlayerName,_tmpPlayerCardVersion,_tmpPlayerRating,_tmpPlayerBuyPrice,_tmpPlayerSellPrice,_tmpPlayerBuyweek,_tmpPlayerSellweek,_tmpPlayerBidPrice,_tmpPlayerBinPrice,_tmpPlayerBuyDate,_tmpPlayerSellDate,_tmpPlayerWinAbsolute,_tmpPlayerWinPercentage,_tmpPlayerSold);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same shape as getCardsByBuyPrice with a different sort key: limit 3 gives the three unsold
  // cards with the highest playerBinPrice.
  @Override
  public List<PlayerCard> getCardsByBinPrice(final int limit) {
    // The table is written Playercard here and playercard elsewhere. SQLite identifiers are
    // case-insensitive, so both name the same table. Returns unsold rows with the highest bin
    // price first.
    final String _sql = "SELECT * FROM Playercard WHERE playerSold = 0 ORDER BY playerBinPrice DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    // The query and all row mapping run on the calling thread. A call from the main thread blocks
    // it until the list is built.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPlayerName = CursorUtil.getColumnIndexOrThrow(_cursor, "playerName");
      final int _cursorIndexOfPlayerCardVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "playerCardVersion");
      final int _cursorIndexOfPlayerRating = CursorUtil.getColumnIndexOrThrow(_cursor, "playerRating");
      final int _cursorIndexOfPlayerBuyPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "playerBuyPrice");
      final int _cursorIndexOfPlayerSellPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "playerSellPrice");
      final int _cursorIndexOfPlayerBuyWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "playerBuyweek");
      final int _cursorIndexOfPlayerSellWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "playerSellweek");
      final int _cursorIndexOfPlayerBidPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "playerBidPrice");
      final int _cursorIndexOfPlayerBinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "playerBinPrice");
      final int _cursorIndexOfPlayerBuyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "playerBuyDate");
      final int _cursorIndexOfPlayerSellDate = CursorUtil.getColumnIndexOrThrow(_cursor, "playerSellDate");
      final int _cursorIndexOfPlayerWinAbsolute = CursorUtil.getColumnIndexOrThrow(_cursor, "playerWinAbsolute");
      final int _cursorIndexOfPlayerWinPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "playerWinPercentage");
      final int _cursorIndexOfPlayerSold = CursorUtil.getColumnIndexOrThrow(_cursor, "playerSold");
      // Same full-row mapping as the other PlayerCard queries here.
      final List<PlayerCard> _result = new ArrayList<PlayerCard>(_cursor.getCount());
      // The list is filled in cursor order, so the first element has the highest bin price.
      while (_cursor.moveToNext()) {
        final PlayerCard _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpPlayerName;
        if (_cursor.isNull(_cursorIndexOfPlayerName)) {
          _tmpPlayerName = null;
        } else {
          _tmpPlayerName = _cursor.getString(_cursorIndexOfPlayerName);
        }
        final CardVersion _tmpPlayerCardVersion;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPlayerCardVersion)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPlayerCardVersion);
        }
        _tmpPlayerCardVersion = DataUtils.INSTANCE.findVersionByName(_tmp);
        final int _tmpPlayerRating;
        _tmpPlayerRating = _cursor.getInt(_cursorIndexOfPlayerRating);
        final int _tmpPlayerBuyPrice;
        _tmpPlayerBuyPrice = _cursor.getInt(_cursorIndexOfPlayerBuyPrice);
        final int _tmpPlayerSellPrice;
        _tmpPlayerSellPrice = _cursor.getInt(_cursorIndexOfPlayerSellPrice);
        final int _tmpPlayerBuyweek;
        _tmpPlayerBuyweek = _cursor.getInt(_cursorIndexOfPlayerBuyWeek);
        final int _tmpPlayerSellweek;
        _tmpPlayerSellweek = _cursor.getInt(_cursorIndexOfPlayerSellWeek);
        final int _tmpPlayerBidPrice;
        _tmpPlayerBidPrice = _cursor.getInt(_cursorIndexOfPlayerBidPrice);
        final int _tmpPlayerBinPrice;
        _tmpPlayerBinPrice = _cursor.getInt(_cursorIndexOfPlayerBinPrice);
        final Date _tmpPlayerBuyDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPlayerBuyDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfPlayerBuyDate);
        }
        _tmpPlayerBuyDate = DataUtils.INSTANCE.toDate(_tmp_1);
        final Date _tmpPlayerSellDate;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPlayerSellDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfPlayerSellDate);
        }
        _tmpPlayerSellDate = DataUtils.INSTANCE.toDate(_tmp_2);
        final int _tmpPlayerWinAbsolute;
        _tmpPlayerWinAbsolute = _cursor.getInt(_cursorIndexOfPlayerWinAbsolute);
        final double _tmpPlayerWinPercentage;
        _tmpPlayerWinPercentage = _cursor.getDouble(_cursorIndexOfPlayerWinPercentage);
        final boolean _tmpPlayerSold;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPlayerSold);
        _tmpPlayerSold = _tmp_3 != 0;
        _item = new PlayerCard(_tmpId,_tmpPlayerName,_tmpPlayerCardVersion,_tmpPlayerRating,_tmpPlayerBuyPrice,_tmpPlayerSellPrice,_tmpPlayerBuyweek,_tmpPlayerSellweek,_tmpPlayerBidPrice,_tmpPlayerBinPrice,_tmpPlayerBuyDate,_tmpPlayerSellDate,_tmpPlayerWinAbsolute,_tmpPlayerWinPercentage,_tmpPlayerSold);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one IntIntDate per distinct stored sell timestamp inside the range, oldest first, with
  // no limit. Two sales stored at the same value with wins 200 and 300 give first = 500 and second
  // = 2.
  @Override
  public List<IntIntDate> getSalesPerDate(final Date start, final Date end) {
    // Groups by the exact stored sell timestamp, so sales at 1000 and 1001 form two groups; only
    // equal stored values merge. COUNT(playerName) leaves out rows with a NULL name, while SUM
    // still includes their win.
    final String _sql = "SELECT playerSellDate as third, SUM(playerWinAbsolute) as first, COUNT(playerName) as second FROM playercard WHERE playerSold = 1 AND playerSellDate BETWEEN ? AND ? GROUP BY playerSellDate ORDER BY playerSellDate ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The start bound binds NULL when conversion gives null, and the result is then empty.
    final Long _tmp = DataUtils.INSTANCE.toUtcDayMillis(start);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    // The end bound goes to the second ?. The two conversions are independent, and a null from
    // either one alone still empties the whole result, because BETWEEN with a NULL bound is never
    // true.
    _argIndex = 2;
    final Long _tmp_1 = DataUtils.INSTANCE.toUtcDayMillis(end);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The three alias lookups need not follow the SELECT order. Only the names third, first and
      // second have to match the SQL.
      final int _cursorIndexOfThird = CursorUtil.getColumnIndexOrThrow(_cursor, "third");
      final int _cursorIndexOfFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "first");
      final int _cursorIndexOfSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "second");
      final List<IntIntDate> _result = new ArrayList<IntIntDate>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final IntIntDate _item;
        final Date _tmpThird;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfThird)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfThird);
        }
        // The BETWEEN filter already excludes NULL sell dates, so third is never null in this
        // method.
        _tmpThird = DataUtils.INSTANCE.toDate(_tmp_2);
        final int _tmpFirst;
        // first is the SUM of absolute wins and second the COUNT of names, and both are read as
        // int.
        _tmpFirst = _cursor.getInt(_cursorIndexOfFirst);
        final int _tmpSecond;
        _tmpSecond = _cursor.getInt(_cursorIndexOfSecond);
        // IntIntDate takes sum, count and date in that order, unlike the SELECT order of date,
        // sum, count. The pairing rests on the aliases, not on column position.
        _item = new IntIntDate(_tmpFirst,_tmpSecond,_tmpThird);
        // Groups are appended in the ascending timestamp order in which the SQL returns them.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Takes no limit and returns one GroupRecord per distinct version stored on unsold rows. Two
  // unsold cards of one version and one of another give counts 2 and 1, in that order.
  @Override
  public List<GroupRecord> getUnsoldVersionCounts() {
    // COUNT(playerCardVersion) skips NULLs. If unsold rows have a NULL version, they form one
    // group whose count is always 0. For example, three such rows give a single record with first
    // = 0, and the DESC order puts it last.
    final String _sql = "SELECT playerCardVersion as second, COUNT(playerCardVersion) as first FROM playercard WHERE playerSold = 0 GROUP BY playerCardVersion ORDER BY first DESC";
    // No placeholders, so the statement is acquired with zero arguments and nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The transaction check still runs even though nothing is bound, so this query follows the
    // same threading rule as the others.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "second");
      final int _cursorIndexOfFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "first");
      // Holds one record per distinct version among unsold rows, ordered by count with ties in no
      // defined order.
      final List<GroupRecord> _result = new ArrayList<GroupRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GroupRecord _item;
        final CardVersion _tmpVersion;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSecond)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSecond);
        }
        _tmpVersion = DataUtils.INSTANCE.findVersionByName(_tmp);
        final int _tmpCount;
        // The count comes from COUNT, so it is never negative. A table with no unsold rows gives
        // no groups at all, not a group with count 0.
        _tmpCount = _cursor.getInt(_cursorIndexOfFirst);
        // GroupRecord takes the count first and the version second.
        _item = new GroupRecord(_tmpCount,_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // With limit 3, returns at most three unsold cards with the highest playerBidPrice. A table with
  // fewer unsold cards returns all of them.
  @Override
  public List<PlayerCard> getCardsByBidPrice(final int limit) {
    // Unsold rows ranked by bid price, highest first. The table name differs from other queries
    // only in case, which SQLite ignores.
    final String _sql = "SELECT * FROM Playercard WHERE playerSold = 0 ORDER BY playerBidPrice DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPlayerName = CursorUtil.getColumnIndexOrThrow(_cursor, "playerName");
      final int _cursorIndexOfPlayerCardVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "playerCardVersion");
      final int _cursorIndexOfPlayerRating = CursorUtil.getColumnIndexOrThrow(_cursor, "playerRating");
      final int _cursorIndexOfPlayerBuyPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "playerBuyPrice");
      final int _cursorIndexOfPlayerSellPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "playerSellPrice");
      final int _cursorIndexOfPlayerBuyWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "playerBuyweek");
      final int _cursorIndexOfPlayerSellWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "playerSellweek");
      final int _cursorIndexOfPlayerBidPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "playerBidPrice");
      final int _cursorIndexOfPlayerBinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "playerBinPrice");
      final int _cursorIndexOfPlayerBuyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "playerBuyDate");
      final int _cursorIndexOfPlayerSellDate = CursorUtil.getColumnIndexOrThrow(_cursor, "playerSellDate");
      final int _cursorIndexOfPlayerWinAbsolute = CursorUtil.getColumnIndexOrThrow(_cursor, "playerWinAbsolute");
      final int _cursorIndexOfPlayerWinPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "playerWinPercentage");
      final int _cursorIndexOfPlayerSold = CursorUtil.getColumnIndexOrThrow(_cursor, "playerSold");
      // Same full-row mapping as the other PlayerCard queries here.
      final List<PlayerCard> _result = new ArrayList<PlayerCard>(_cursor.getCount());
      // Each row becomes a new PlayerCard instance, distinct from any PlayerCard object held
      // elsewhere in memory.
      while (_cursor.moveToNext()) {
        final PlayerCard _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpPlayerName;
        if (_cursor.isNull(_cursorIndexOfPlayerName)) {
          _tmpPlayerName = null;
        } else {
          _tmpPlayerName = _cursor.getString(_cursorIndexOfPlayerName);
        }
        final CardVersion _tmpPlayerCardVersion;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPlayerCardVersion)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPlayerCardVersion);
        }
        _tmpPlayerCardVersion = DataUtils.INSTANCE.findVersionByName(_tmp);
        final int _tmpPlayerRating;
        _tmpPlayerRating = _cursor.getInt(_cursorIndexOfPlayerRating);
        final int _tmpPlayerBuyPrice;
        _tmpPlayerBuyPrice = _cursor.getInt(_cursorIndexOfPlayerBuyPrice);
        final int _tmpPlayerSellPrice;
        _tmpPlayerSellPrice = _cursor.getInt(_cursorIndexOfPlayerSellPrice);
        final int _tmpPlayerBuyweek;
        _tmpPlayerBuyweek = _cursor.getInt(_cursorIndexOfPlayerBuyWeek);
        final int _tmpPlayerSellweek;
        _tmpPlayerSellweek = _cursor.getInt(_cursorIndexOfPlayerSellWeek);
        final int _tmpPlayerBidPrice;
        _tmpPlayerBidPrice = _cursor.getInt(_cursorIndexOfPlayerBidPrice);
        final int _tmpPlayerBinPrice;
        _tmpPlayerBinPrice = _cursor.getInt(_cursorIndexOfPlayerBinPrice);
        final Date _tmpPlayerBuyDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPlayerBuyDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfPlayerBuyDate);
        }
        _tmpPlayerBuyDate = DataUtils.INSTANCE.toDate(_tmp_1);
        final Date _tmpPlayerSellDate;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPlayerSellDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfPlayerSellDate);
        }
        _tmpPlayerSellDate = DataUtils.INSTANCE.toDate(_tmp_2);
        final int _tmpPlayerWinAbsolute;
        _tmpPlayerWinAbsolute = _cursor.getInt(_cursorIndexOfPlayerWinAbsolute);
        final double _tmpPlayerWinPercentage;
        _tmpPlayerWinPercentage = _cursor.getDouble(_cursorIndexOfPlayerWinPercentage);
        final boolean _tmpPlayerSold;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPlayerSold);
        _tmpPlayerSold = _tmp_3 != 0;
        _item = new PlayerCard(_tmpId,_tmpPlayerName,_tmpPlayerCardVersion,_tmpPlayerRating,_tmpPlayerBuyPrice,_tmpPlayerSellPrice,_tmpPlayerBuyweek,_tmpPlayerSellweek,_tmpPlayerBidPrice,_tmpPlayerBinPrice,_tmpPlayerBuyDate,_tmpPlayerSellDate,_tmpPlayerWinAbsolute,_tmpPlayerWinPercentage,_tmpPlayerSold);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts sold cards per stored name across all versions. Three sold cards sharing a name, in any
  // versions, give first = 3. Names that differ only in letter case form separate groups unless
  // the column declares another collation.
  @Override
  public List<IntString> getPlayerNameCounts(final int limit) {
    // COUNT(playerName) ignores NULL names, so the NULL-name group, if present, reports 0. It
    // sorts to the bottom, where LIMIT may cut it off.
    final String _sql = "SELECT playerName as second, COUNT(playerName) as first FROM playercard WHERE playerSold = 1 GROUP BY playerName ORDER BY first DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "second");
      final int _cursorIndexOfFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "first");
      // Holds one record per distinct name among sold rows, including the NULL-name group.
      final List<IntString> _result = new ArrayList<IntString>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final IntString _item;
        final String _tmpSecond;
        if (_cursor.isNull(_cursorIndexOfSecond)) {
          _tmpSecond = null;
        } else {
          _tmpSecond = _cursor.getString(_cursorIndexOfSecond);
        }
        final int _tmpFirst;
        _tmpFirst = _cursor.getInt(_cursorIndexOfFirst);
        // IntString takes the count first and the name second, which is the reverse of the SELECT
        // order.
        _item = new IntString(_tmpFirst,_tmpSecond);
        // Records keep the SQL order, highest count first. Names that tie come back in no defined
        // order.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Ranks all sold cards by absolute win, with no date filter. limit 10 gives the ten largest
  // wins, and a negative win sorts below every positive one.
  @Override
  public List<PlayerCard> getSoldCards(final int limit) {
    // Sold rows ranked by absolute win, highest first. In SQLite a NULL win sorts after every
    // value under DESC.
    final String _sql = "SELECT * FROM playercard WHERE playerSold = 1 ORDER BY playerWinAbsolute DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPlayerName = CursorUtil.getColumnIndexOrThrow(_cursor, "playerName");
      final int _cursorIndexOfPlayerCardVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "playerCardVersion");
      final int _cursorIndexOfPlayerRating = CursorUtil.getColumnIndexOrThrow(_cursor, "playerRating");
      final int _cursorIndexOfPlayerBuyPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "playerBuyPrice");
      final int _cursorIndexOfPlayerSellPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "playerSellPrice");
      final int _cursorIndexOfPlayerBuyWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "playerBuyweek");
      final int _cursorIndexOfPlayerSellWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "playerSellweek");
      final int _cursorIndexOfPlayerBidPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "playerBidPrice");
      final int _cursorIndexOfPlayerBinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "playerBinPrice");
      final int _cursorIndexOfPlayerBuyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "playerBuyDate");
      final int _cursorIndexOfPlayerSellDate = CursorUtil.getColumnIndexOrThrow(_cursor, "playerSellDate");
      final int _cursorIndexOfPlayerWinAbsolute = CursorUtil.getColumnIndexOrThrow(_cursor, "playerWinAbsolute");
      final int _cursorIndexOfPlayerWinPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "playerWinPercentage");
      final int _cursorIndexOfPlayerSold = CursorUtil.getColumnIndexOrThrow(_cursor, "playerSold");
      // Same full-row mapping as the other PlayerCard queries here.
      final List<PlayerCard> _result = new ArrayList<PlayerCard>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PlayerCard _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpPlayerName;
        if (_cursor.isNull(_cursorIndexOfPlayerName)) {
          _tmpPlayerName = null;
        } else {
          _tmpPlayerName = _cursor.getString(_cursorIndexOfPlayerName);
        }
        final CardVersion _tmpPlayerCardVersion;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPlayerCardVersion)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPlayerCardVersion);
        }
        _tmpPlayerCardVersion = DataUtils.INSTANCE.findVersionByName(_tmp);
        final int _tmpPlayerRating;
        _tmpPlayerRating = _cursor.getInt(_cursorIndexOfPlayerRating);
        final int _tmpPlayerBuyPrice;
        _tmpPlayerBuyPrice = _cursor.getInt(_cursorIndexOfPlayerBuyPrice);
        final int _tmpPlayerSellPrice;
        _tmpPlayerSellPrice = _cursor.getInt(_cursorIndexOfPlayerSellPrice);
        final int _tmpPlayerBuyweek;
        _tmpPlayerBuyweek = _cursor.getInt(_cursorIndexOfPlayerBuyWeek);
        final int _tmpPlayerSellweek;
        _tmpPlayerSellweek = _cursor.getInt(_cursorIndexOfPlayerSellWeek);
        final int _tmpPlayerBidPrice;
        _tmpPlayerBidPrice = _cursor.getInt(_cursorIndexOfPlayerBidPrice);
        final int _tmpPlayerBinPrice;
        _tmpPlayerBinPrice = _cursor.getInt(_cursorIndexOfPlayerBinPrice);
        final Date _tmpPlayerBuyDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPlayerBuyDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfPlayerBuyDate);
        }
        _tmpPlayerBuyDate = DataUtils.INSTANCE.toDate(_tmp_1);
        final Date _tmpPlayerSellDate;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPlayerSellDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfPlayerSellDate);
        }
        _tmpPlayerSellDate = DataUtils.INSTANCE.toDate(_tmp_2);
        final int _tmpPlayerWinAbsolute;
        _tmpPlayerWinAbsolute = _cursor.getInt(_cursorIndexOfPlayerWinAbsolute);
        final double _tmpPlayerWinPercentage;
        _tmpPlayerWinPercentage = _cursor.getDouble(_cursorIndexOfPlayerWinPercentage);
        final boolean _tmpPlayerSold;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPlayerSold);
        // WHERE playerSold = 1 makes this flag true for every card returned here.
        _tmpPlayerSold = _tmp_3 != 0;
        _item = new PlayerCard(_tmpId,_tmpPlayerName,_tmpPlayerCardVersion,_tmpPlayerRating,_tmpPlayerBuyPrice,_tmpPlayerSellPrice,_tmpPlayerBuyweek,_tmpPlayerSellweek,_tmpPlayerBidPrice,_tmpPlayerBinPrice,_tmpPlayerBuyDate,_tmpPlayerSellDate,_tmpPlayerWinAbsolute,_tmpPlayerWinPercentage,_tmpPlayerSold);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Ranks sell timestamps by summed win and has no date range. Groups summing 900, 400 and 700
  // with limit 2 return 900 then 700, ordered by profit rather than by time as in getSalesPerDate.
  @Override
  public List<IntDate> getDailyProfits(final int limit) {
    // Groups sold rows by exact sell timestamp and keeps the limit groups with the highest summed
    // win. Two sales stored at 1000 and 1001 stay separate groups.
    final String _sql = "SELECT SUM(playerWinAbsolute) as first, playerSellDate as second FROM playercard WHERE playerSold = 1 GROUP BY playerSellDate ORDER BY SUM(playerWinAbsolute) DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "first");
      final int _cursorIndexOfSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "second");
      final List<IntDate> _result = new ArrayList<IntDate>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final IntDate _item;
        final int _tmpFirst;
        _tmpFirst = _cursor.getInt(_cursorIndexOfFirst);
        final Date _tmpSecond;
        final Long _tmp;
        // All sold rows with a NULL sell date form one group here and yield a null Date.
        if (_cursor.isNull(_cursorIndexOfSecond)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfSecond);
        }
        _tmpSecond = DataUtils.INSTANCE.toDate(_tmp);
        // IntDate takes the summed win first and the sell date second.
        _item = new IntDate(_tmpFirst,_tmpSecond);
        // Records are appended in profit order, so the first holds the most profitable timestamp
        // group.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // With limit 5, returns the five unsold cards bought earliest, as whole PlayerCards. Cards that
  // tie on buy date come back in no defined order.
  @Override
  public List<PlayerCard> getNonSellerCards(final int limit) {
    // ORDER BY with no direction is ascending, and SQLite sorts NULL before any value. Unsold rows
    // without a buy date therefore come first, followed by the oldest buy.
    final String _sql = "SELECT * FROM playercard WHERE playerSold = 0 ORDER BY playerBuyDate LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPlayerName = CursorUtil.getColumnIndexOrThrow(_cursor, "playerName");
      final int _cursorIndexOfPlayerCardVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "playerCardVersion");
      final int _cursorIndexOfPlayerRating = CursorUtil.getColumnIndexOrThrow(_cursor, "playerRating");
      final int _cursorIndexOfPlayerBuyPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "playerBuyPrice");
      final int _cursorIndexOfPlayerSellPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "playerSellPrice");
      final int _cursorIndexOfPlayerBuyWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "playerBuyweek");
      final int _cursorIndexOfPlayerSellWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "playerSellweek");
      final int _cursorIndexOfPlayerBidPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "playerBidPrice");
      final int _cursorIndexOfPlayerBinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "playerBinPrice");
      final int _cursorIndexOfPlayerBuyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "playerBuyDate");
      final int _cursorIndexOfPlayerSellDate = CursorUtil.getColumnIndexOrThrow(_cursor, "playerSellDate");
      final int _cursorIndexOfPlayerWinAbsolute = CursorUtil.getColumnIndexOrThrow(_cursor, "playerWinAbsolute");
      final int _cursorIndexOfPlayerWinPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "playerWinPercentage");
      final int _cursorIndexOfPlayerSold = CursorUtil.getColumnIndexOrThrow(_cursor, "playerSold");
      // Same full-row mapping as the other PlayerCard queries here.
      final List<PlayerCard> _result = new ArrayList<PlayerCard>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PlayerCard _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpPlayerName;
        if (_cursor.isNull(_cursorIndexOfPlayerName)) {
          _tmpPlayerName = null;
        } else {
          _tmpPlayerName = _cursor.getString(_cursorIndexOfPlayerName);
        }
        final CardVersion _tmpPlayerCardVersion;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPlayerCardVersion)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPlayerCardVersion);
        }
        _tmpPlayerCardVersion = DataUtils.INSTANCE.findVersionByName(_tmp);
        final int _tmpPlayerRating;
        _tmpPlayerRating = _cursor.getInt(_cursorIndexOfPlayerRating);
        final int _tmpPlayerBuyPrice;
        _tmpPlayerBuyPrice = _cursor.getInt(_cursorIndexOfPlayerBuyPrice);
        final int _tmpPlayerSellPrice;
        _tmpPlayerSellPrice = _cursor.getInt(_cursorIndexOfPlayerSellPrice);
        final int _tmpPlayerBuyweek;
        _tmpPlayerBuyweek = _cursor.getInt(_cursorIndexOfPlayerBuyWeek);
        final int _tmpPlayerSellweek;
        _tmpPlayerSellweek = _cursor.getInt(_cursorIndexOfPlayerSellWeek);
        final int _tmpPlayerBidPrice;
        _tmpPlayerBidPrice = _cursor.getInt(_cursorIndexOfPlayerBidPrice);
        final int _tmpPlayerBinPrice;
        _tmpPlayerBinPrice = _cursor.getInt(_cursorIndexOfPlayerBinPrice);
        final Date _tmpPlayerBuyDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPlayerBuyDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfPlayerBuyDate);
        }
        // Rows with a NULL buy date, which this query puts first, reach toDate as null.
        _tmpPlayerBuyDate = DataUtils.INSTANCE.toDate(_tmp_1);
        final Date _tmpPlayerSellDate;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPlayerSellDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfPlayerSellDate);
        }
        _tmpPlayerSellDate = DataUtils.INSTANCE.toDate(_tmp_2);
        final int _tmpPlayerWinAbsolute;
        _tmpPlayerWinAbsolute = _cursor.getInt(_cursorIndexOfPlayerWinAbsolute);
        final double _tmpPlayerWinPercentage;
        _tmpPlayerWinPercentage = _cursor.getDouble(_cursorIndexOfPlayerWinPercentage);
        final boolean _tmpPlayerSold;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPlayerSold);
        _tmpPlayerSold = _tmp_3 != 0;
        _item = new PlayerCard(_tmpId,_tmpPlayerName,_tmpPlayerCardVersion,_tmpPlayerRating,_tmpPlayerBuyPrice,_tmpPlayerSellPrice,_tmpPlayerBuyweek,_tmpPlayerSellweek,_tmpPlayerBidPrice,_tmpPlayerBinPrice,_tmpPlayerBuyDate,_tmpPlayerSellDate,_tmpPlayerWinAbsolute,_tmpPlayerWinPercentage,_tmpPlayerSold);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Each record is one name-and-version pair with its number of sold cards. When two pairs tie on
  // the count, LIMIT may keep either one.
  @Override
  public List<ListingRecord> getNameVersionCounts(final int limit) {
    // COUNT(*) counts every row in the group, including rows whose name or version is NULL, which
    // differs from the column counts used elsewhere in this class. Two sold rows with the same
    // name and version give third = 2.
    final String _sql = "SELECT playerName as first, playerCardVersion as second, COUNT(*) as third FROM playercard WHERE playerSold = 1 GROUP BY playerName, playerCardVersion ORDER BY third DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "first");
      final int _cursorIndexOfSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "second");
      final int _cursorIndexOfThird = CursorUtil.getColumnIndexOrThrow(_cursor, "third");
      final List<ListingRecord> _result = new ArrayList<ListingRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ListingRecord _item;
        final String _tmpFirst;
        // Name and version are NULL-checked separately, so a pair whose name is NULL still maps,
        // with a null name.
        if (_cursor.isNull(_cursorIndexOfFirst)) {
          _tmpFirst = null;
        } else {
          _tmpFirst = _cursor.getString(_cursorIndexOfFirst);
        }
        final CardVersion _tmpVersion;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSecond)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSecond);
        }
        _tmpVersion = DataUtils.INSTANCE.findVersionByName(_tmp);
        final int _tmpThird;
        // third is COUNT(*) here, so it is at least 1 for every returned group.
        _tmpThird = _cursor.getInt(_cursorIndexOfThird);
        // ListingRecord takes name, version and count in the SELECT order.
        _item = new ListingRecord(_tmpFirst,_tmpVersion,_tmpThird);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same grouping as getNameVersionCounts but ranked by summed win. A pair with wins 50 and -20
  // sums to 30 and sorts below a pair that made 40 once.
  @Override
  public List<ListingRecord> getNameVersionProfits(final int limit) {
    // Groups by name and version together. One name sold under two versions, with wins 100 and 50,
    // gives two rows, third = 100 and third = 50.
    final String _sql = "SELECT playerName as first, playerCardVersion as second, SUM(playerWinAbsolute) as third FROM playercard WHERE playerSold = 1 GROUP BY playerName, playerCardVersion ORDER BY SUM(playerWinAbsolute) DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "first");
      final int _cursorIndexOfSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "second");
      final int _cursorIndexOfThird = CursorUtil.getColumnIndexOrThrow(_cursor, "third");
      final List<ListingRecord> _result = new ArrayList<ListingRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ListingRecord _item;
        final String _tmpFirst;
        if (_cursor.isNull(_cursorIndexOfFirst)) {
          _tmpFirst = null;
        } else {
          _tmpFirst = _cursor.getString(_cursorIndexOfFirst);
        }
        final CardVersion _tmpVersion;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSecond)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSecond);
        }
        _tmpVersion = DataUtils.INSTANCE.findVersionByName(_tmp);
        final int _tmpThird;
        _tmpThird = _cursor.getInt(_cursorIndexOfThird);
        // Here third carries the summed win, not a count, though it goes into the same
        // ListingRecord slot.
        _item = new ListingRecord(_tmpFirst,_tmpVersion,_tmpThird);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Sums sold wins per name across versions. Rows with a NULL name form one group whose sum still
  // counts, so that group can rank anywhere, unlike in getPlayerNameCounts, where it always
  // reports 0.
  @Override
  public List<IntString> getPlayerNameProfits(final int limit) {
    // Sums per name across all versions. The example of wins 100 and 50 under two versions gives
    // one row with first = 150, unlike getWinSummariesByWeek.
    final String _sql = "SELECT playerName as second, SUM(playerWinAbsolute) as first FROM playercard WHERE playerSold = 1 GROUP BY playerName ORDER BY SUM(playerWinAbsolute) DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "second");
      final int _cursorIndexOfFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "first");
      final List<IntString> _result = new ArrayList<IntString>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final IntString _item;
        final String _tmpSecond;
        if (_cursor.isNull(_cursorIndexOfSecond)) {
          _tmpSecond = null;
        } else {
          _tmpSecond = _cursor.getString(_cursorIndexOfSecond);
        }
        final int _tmpFirst;
        _tmpFirst = _cursor.getInt(_cursorIndexOfFirst);
        // Here first carries the summed win per name, not a count as in getLabelSummariesByWeek.
        _item = new IntString(_tmpFirst,_tmpSecond);
        // Records are appended in descending order of summed win, so the first holds the most
        // profitable name.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Has no limit, so every version present among sold rows gets a record. Three sold cards of one
  // version and one of another give counts 3 and 1, in that order.
  @Override
  public List<GroupRecord> getSoldVersionCounts() {
    // Same counting rule as getAllSummaries, but over sold rows. A group of sold rows with a NULL
    // version always reports 0 and sorts after every named version.
    final String _sql = "SELECT playerCardVersion as second, COUNT(playerCardVersion) as first FROM playercard WHERE playerSold = 1 GROUP BY playerCardVersion ORDER BY COUNT(playerCardVersion) DESC";
    // No placeholders, so the statement is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "second");
      final int _cursorIndexOfFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "first");
      final List<GroupRecord> _result = new ArrayList<GroupRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GroupRecord _item;
        final CardVersion _tmpVersion;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSecond)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSecond);
        }
        _tmpVersion = DataUtils.INSTANCE.findVersionByName(_tmp);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfFirst);
        // Here the GroupRecord count is a real count, while getVersionProfits stores a summed win
        // in the same field.
        _item = new GroupRecord(_tmpCount,_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every sold card with exactly the given name, with no limit, highest absolute win
  // first. An unknown name gives an empty list, and so does one that differs only in letter case,
  // unless the column declares another collation.
  @Override
  public List<PlayerCard> getSoldCardsByPlayerName(final String playerName) {
    // Binds NULL when playerName is null. playerName = NULL is never true, so a null name always
    // returns an empty list.
    final String _sql = "SELECT * FROM playercard WHERE playerSold = 1 AND playerName = ? ORDER BY playerWinAbsolute DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (playerName == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The name is bound as text and compared with = against playerName.
      _statement.bindString(_argIndex, playerName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPlayerName = CursorUtil.getColumnIndexOrThrow(_cursor, "playerName");
      final int _cursorIndexOfPlayerCardVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "playerCardVersion");
      final int _cursorIndexOfPlayerRating = CursorUtil.getColumnIndexOrThrow(_cursor, "playerRating");
      final int _cursorIndexOfPlayerBuyPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "playerBuyPrice");
      final int _cursorIndexOfPlayerSellPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "playerSellPrice");
      final int _cursorIndexOfPlayerBuyWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "playerBuyweek");
      final int _cursorIndexOfPlayerSellWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "playerSellweek");
      final int _cursorIndexOfPlayerBidPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "playerBidPrice");
      final int _cursorIndexOfPlayerBinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "playerBinPrice");
      final int _cursorIndexOfPlayerBuyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "playerBuyDate");
      final int _cursorIndexOfPlayerSellDate = CursorUtil.getColumnIndexOrThrow(_cursor, "playerSellDate");
      final int _cursorIndexOfPlayerWinAbsolute = CursorUtil.getColumnIndexOrThrow(_cursor, "playerWinAbsolute");
      final int _cursorIndexOfPlayerWinPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "playerWinPercentage");
      final int _cursorIndexOfPlayerSold = CursorUtil.getColumnIndexOrThrow(_cursor, "playerSold");
      // Same full-row mapping as the other PlayerCard queries here.
      final List<PlayerCard> _result = new ArrayList<PlayerCard>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PlayerCard _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpPlayerName;
        if (_cursor.isNull(_cursorIndexOfPlayerName)) {
          _tmpPlayerName = null;
        } else {
          _tmpPlayerName = _cursor.getString(_cursorIndexOfPlayerName);
        }
        final CardVersion _tmpPlayerCardVersion;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPlayerCardVersion)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPlayerCardVersion);
        }
        _tmpPlayerCardVersion = DataUtils.INSTANCE.findVersionByName(_tmp);
        final int _tmpPlayerRating;
        _tmpPlayerRating = _cursor.getInt(_cursorIndexOfPlayerRating);
        final int _tmpPlayerBuyPrice;
        _tmpPlayerBuyPrice = _cursor.getInt(_cursorIndexOfPlayerBuyPrice);
        final int _tmpPlayerSellPrice;
        _tmpPlayerSellPrice = _cursor.getInt(_cursorIndexOfPlayerSellPrice);
        final int _tmpPlayerBuyweek;
        _tmpPlayerBuyweek = _cursor.getInt(_cursorIndexOfPlayerBuyWeek);
        final int _tmpPlayerSellweek;
        _tmpPlayerSellweek = _cursor.getInt(_cursorIndexOfPlayerSellWeek);
        final int _tmpPlayerBidPrice;
        _tmpPlayerBidPrice = _cursor.getInt(_cursorIndexOfPlayerBidPrice);
        final int _tmpPlayerBinPrice;
        _tmpPlayerBinPrice = _cursor.getInt(_cursorIndexOfPlayerBinPrice);
        final Date _tmpPlayerBuyDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPlayerBuyDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfPlayerBuyDate);
        }
        _tmpPlayerBuyDate = DataUtils.INSTANCE.toDate(_tmp_1);
        final Date _tmpPlayerSellDate;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPlayerSellDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfPlayerSellDate);
        }
        _tmpPlayerSellDate = DataUtils.INSTANCE.toDate(_tmp_2);
        final int _tmpPlayerWinAbsolute;
        _tmpPlayerWinAbsolute = _cursor.getInt(_cursorIndexOfPlayerWinAbsolute);
        final double _tmpPlayerWinPercentage;
        _tmpPlayerWinPercentage = _cursor.getDouble(_cursorIndexOfPlayerWinPercentage);
        final boolean _tmpPlayerSold;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPlayerSold);
        _tmpPlayerSold = _tmp_3 != 0;
        // Every card returned matched playerSold = 1 and the bound name, so its sold flag is true
        // and its name equals the argument.
        _item = new PlayerCard(_tmpId,_tmpPlayerName,_tmpPlayerCardVersion,_tmpPlayerRating,_tmpPlayerBuyPrice,_tmpPlayerSellPrice,_tmpPlayerBuyweek,_tmpPlayerSellweek,_tmpPlayerBidPrice,_tmpPlayerBinPrice,_tmpPlayerBuyDate,_tmpPlayerSellDate,_tmpPlayerWinAbsolute,_tmpPlayerWinPercentage,_tmpPlayerSold);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
