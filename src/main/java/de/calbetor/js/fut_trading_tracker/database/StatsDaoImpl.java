/*
 * Answers read-only trading statistics over the playercard table by running one fixed SQL query
 * per method against the Room database given to the constructor. Every query method follows the
 * same sequence: acquire a pooled statement, bind any arguments, check the transaction state, open
 * a cursor, map the first row or every row, then close the cursor and release the statement in a
 * finally block. Int methods fall back to 0, single-row lookups return null when no row comes
 * back, and list methods return an empty list. Version names and stored dates are turned into
 * model objects through DataUtils calls.
 */
package de.calbetor.js.fut_trading_tracker.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.cards.data.DataUtils;
import app.models.CardVersion;
import app.models.PlayerCard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public final class StatsDaoImpl implements TradingStatsDao {
  /**
   * The one database every query runs against; it is set once in the constructor and shared by all
   * methods, so the DAO stays bound to that database for its lifetime.
   */
  private final RoomDatabase __db;

  public StatsDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Returns the immutable empty list, reporting no extra type converters; the version and date
   * columns are instead converted by explicit DataUtils calls inside the mapping code.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Sums playerWinAbsolute over rows whose playerSellweek equals the given week; the filter is the
   * week alone, with no playerSold condition.
   */
  @Override
  public int getWeekProfit(final int week) {
    final String _sql = "SELECT SUM(playerWinAbsolute) FROM playercard WHERE playerSellweek = ?";
    // The second argument is the number of ? placeholders; the statement comes from a shared pool,
    // which is why the finally block must release it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholders are 1-based, so the week goes into index 1, widened from int to long by
    // bindLong.
    _statement.bindLong(_argIndex, week);
    // Room check that rejects issuing this blocking query from inside a suspending (coroutine)
    // transaction; it runs before the query, so the cursor is never opened in that case.
    __db.assertNotSuspendingTransaction();
    // Queries the database directly: false asks for no in-memory copy of the cursor and null
    // passes no cancellation signal, so the returned cursor is read live and must be closed.
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate without GROUP BY always yields exactly one row, so when no row matches the
      // week the cursor holds a single NULL and the value comes from getInt on that NULL rather
      // than from the 0 fallback.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Runs on every exit path, including exceptions thrown while reading, so the cursor is
      // always closed and the statement always returned to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds the card version with the most unsold cards and returns its count and name. GROUP BY
   * over no unsold rows yields no rows at all, unlike a bare SUM, so an empty stock gives null;
   * when versions tie on the count, SQL leaves which one comes first unspecified.
   */
  @Override
  public IntString getMostCommonUnsoldVersion() {
    // The aliases first and second name the count and the version so they line up with IntString's
    // constructor, which takes the int first and the String second; ORDER BY sorts on the alias
    // first directly.
    final String _sql = "SELECT playerCardVersion as second, COUNT(playerCardVersion) as first FROM playercard WHERE playerSold = 0 GROUP BY playerCardVersion ORDER BY first DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by alias rather than assumed; renaming an alias in the SQL
      // makes this throw instead of silently reading the wrong column.
      final int _cursorIndexOfSecond = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "second");
      final int _cursorIndexOfFirst = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "first");
      final IntString _result;
      if (_cursor.moveToFirst()) {
        final String _tmpSecond;
        // SQLite puts all NULL versions in one group; COUNT(playerCardVersion) skips NULLs, so
        // that group counts 0 and only comes out on top when every unsold row has a NULL version.
        if (_cursor.isNull(_cursorIndexOfSecond)) {
          _tmpSecond = null;
        } else {
          _tmpSecond = _cursor.getString(_cursorIndexOfSecond);
        }
        final int _tmpFirst;
        _tmpFirst = _cursor.getInt(_cursorIndexOfFirst);
        _result = new IntString(_tmpFirst,_tmpSecond);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Builds one entry per sold player name with its number of sales and summed profit, in no
   * defined order since the query has no ORDER BY; an empty result yields an empty list rather
   * than null.
   */
  @Override
  public List<IntIntString> getNameProfitRows() {
    final String _sql = "SELECT playerName as third, COUNT(playerName) as first, SUM(playerWinAbsolute) as second FROM playercard WHERE playerSold = 1 GROUP BY playerName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfThird = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "third");
      final int _cursorIndexOfFirst = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "first");
      final int _cursorIndexOfSecond = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "second");
      // getCount() sizes the list up front; moveToNext then starts from the position before the
      // first row, so the first call lands on row 0 and the loop ends after the last.
      final List<IntIntString> _result = new ArrayList<IntIntString>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final IntIntString _item;
        final String _tmpThird;
        if (_cursor.isNull(_cursorIndexOfThird)) {
          _tmpThird = null;
        } else {
          _tmpThird = _cursor.getString(_cursorIndexOfThird);
        }
        final int _tmpFirst;
        _tmpFirst = _cursor.getInt(_cursorIndexOfFirst);
        final int _tmpSecond;
        _tmpSecond = _cursor.getInt(_cursorIndexOfSecond);
        // Arguments go in as count, summed profit, name, matching the aliases first, second and
        // third; e.g. two sales of one name at 500 and -200 give (2, 300, name).
        _item = new IntIntString(_tmpFirst,_tmpSecond,_tmpThird);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the sold card with the largest playerWinAbsolute, fully rebuilt as a PlayerCard, or
   * null when nothing is sold. A negative value still wins when every sale lost money, e.g.
   * profits -100 and -50 return the -50 card; equal top values leave the chosen row unspecified.
   */
  @Override
  public PlayerCard getBestSale() {
    final String _sql = "SELECT * FROM playercard WHERE playerSold = 1 ORDER BY playerWinAbsolute DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * returns columns in table order, so each index is looked up by column name; the
      // same fifteen lookups recur in getDearestUnsoldCard and getOldestUnsoldCard and must stay
      // in step with the table's columns.
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "playerName");
      final int _cursorIndexOfPlayerCardVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "playerCardVersion");
      final int _cursorIndexOfRating = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "playerRating");
      final int _cursorIndexOfBuyPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "playerBuyPrice");
      final int _cursorIndexOfSellPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "playerSellPrice");
      final int _cursorIndexOfBuyweek = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "playerBuyweek");
      final int _cursorIndexOfSellweek = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "playerSellweek");
      final int _cursorIndexOfBidPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "playerBidPrice");
      final int _cursorIndexOfBinPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "playerBinPrice");
      final int _cursorIndexOfBuyDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "playerBuyDate");
      final int _cursorIndexOfSellDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "playerSellDate");
      final int _cursorIndexOfWinAbsolute = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "playerWinAbsolute");
      final int _cursorIndexOfWinPercentage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "playerWinPercentage");
      final int _cursorIndexOfSold = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "playerSold");
      final PlayerCard _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final CardVersion _tmpStyle;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPlayerCardVersion)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPlayerCardVersion);
        }
        // The version is stored as its name and turned back into a CardVersion through
        // DataUtils.findVersionByName; a NULL column passes null to that lookup.
        _tmpStyle = DataUtils.INSTANCE.findVersionByName(_tmp);
        final int _tmpRating;
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        final int _tmpBuyPrice;
        _tmpBuyPrice = _cursor.getInt(_cursorIndexOfBuyPrice);
        final int _tmpSellPrice;
        _tmpSellPrice = _cursor.getInt(_cursorIndexOfSellPrice);
        final int _tmpBuyweek;
        _tmpBuyweek = _cursor.getInt(_cursorIndexOfBuyweek);
        final int _tmpSellweek;
        _tmpSellweek = _cursor.getInt(_cursorIndexOfSellweek);
        final int _tmpBidPrice;
        _tmpBidPrice = _cursor.getInt(_cursorIndexOfBidPrice);
        final int _tmpBinPrice;
        _tmpBinPrice = _cursor.getInt(_cursorIndexOfBinPrice);
        final Date _tmpBuyDate;
        final Long _tmp_1;
        // Dates are stored as integers; reading into a boxed Long keeps a NULL column distinct
        // from 0 before DataUtils.toDate converts it.
        if (_cursor.isNull(_cursorIndexOfBuyDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfBuyDate);
        }
        _tmpBuyDate = DataUtils.INSTANCE.toDate(_tmp_1);
        final Date _tmpSellDate;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSellDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfSellDate);
        }
        _tmpSellDate = DataUtils.INSTANCE.toDate(_tmp_2);
        final int _tmpWinAbsolute;
        _tmpWinAbsolute = _cursor.getInt(_cursorIndexOfWinAbsolute);
        final double _tmpWinPercentage;
        _tmpWinPercentage = _cursor.getDouble(_cursorIndexOfWinPercentage);
        final boolean _tmpSold;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSold);
        // Booleans are stored as integers: any nonzero value reads as sold, so 1 and 2 both give
        // true and only 0 gives false.
        _tmpSold = _tmp_3 != 0;
        // Constructor arguments are positional and several are ints, so their order must match
        // PlayerCard's parameter list or values swap without a compile error.
        _result = new PlayerCard(_tmpId,_tmpName,_tmpStyle,_tmpRating,_tmpBuyPrice,_tmpSellPrice,_tmpBuyweek,_tmpSellweek,_tmpBidPrice,_tmpBinPrice,_tmpBuyDate,_tmpSellDate,_tmpWinAbsolute,_tmpWinPercentage,_tmpSold);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Averages the number of sales per distinct playerSellDate value: the inner query counts sold
   * cards for each stored sell date and the outer one averages those counts. Grouping is on the
   * exact stored value, so two sales only share a group when their stored dates are equal.
   */
  @Override
  public int getAverageDailySales() {
    // For example, sell dates carrying 2, 3 and 5 sales average to 3.33, which getInt reads back
    // as 3, dropping the fraction; with no sold cards the inner query is empty and AVG yields
    // NULL.
    final String _sql = "SELECT AVG(count) FROM (SELECT COUNT(id) as count FROM playercard WHERE playerSold = 1 GROUP BY playerSellDate)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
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

  /**
   * Totals playerBinPrice across unsold cards; as with the other bare SUM methods, an empty match
   * still returns one row holding NULL.
   */
  @Override
  public int getUnsoldBinTotal() {
    final String _sql = "SELECT SUM(playerBinPrice) FROM playercard WHERE playerSold = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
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

  /**
   * Counts every row whose playerSellweek equals the week, whatever its playerSold flag; COUNT(*)
   * is never NULL, so an unmatched week reads as 0 from the single returned row.
   */
  @Override
  public int getWeekSalesCount(final int week) {
    final String _sql = "SELECT COUNT(*) FROM playercard WHERE playerSellweek = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, week);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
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

  /**
   * Mean playerWinAbsolute over sold cards, truncated to an int by getInt: profits 100, 200 and
   * 250 average 183.33 and return 183.
   */
  @Override
  public int getAverageProfit() {
    final String _sql = "SELECT AVG(playerWinAbsolute) FROM playercard WHERE playerSold = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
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

  /**
   * Sums playerWinAbsolute for rows whose playerSellDate lies in the inclusive range between the
   * two converted dates, with no playerSold filter. BETWEEN compares the stored values directly,
   * so a from later than to matches nothing and the sum is NULL.
   */
  @Override
  public int getProfitBetween(final Date from, final Date to) {
    final String _sql = "SELECT SUM(playerWinAbsolute) FROM playercard WHERE playerSellDate BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Each Date is reduced by DataUtils.toUtcDayMillis before binding; when that yields null the
    // placeholder is bound to NULL, and a NULL bound makes BETWEEN match no rows.
    final Long _tmp = DataUtils.INSTANCE.toUtcDayMillis(from);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    // The second placeholder takes the upper bound; the binds must stay in from-then-to order to
    // mirror BETWEEN ? AND ?.
    _argIndex = 2;
    final Long _tmp_1 = DataUtils.INSTANCE.toUtcDayMillis(to);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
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

  /**
   * Groups sold cards by card version and returns the version with the most sales together with
   * that count, or null when nothing is sold; apart from the playerSold = 1 filter it is the same
   * query as getMostCommonUnsoldVersion.
   */
  @Override
  public IntString getWorstWeek() {
    // ORDER BY repeats COUNT(playerCardVersion) instead of using the alias first; both sort on the
    // same value.
    final String _sql = "SELECT playerCardVersion as second, COUNT(playerCardVersion) as first FROM playercard WHERE playerSold = 1 GROUP BY playerCardVersion ORDER BY COUNT(playerCardVersion) DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSecond = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "second");
      final int _cursorIndexOfFirst = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "first");
      final IntString _result;
      if (_cursor.moveToFirst()) {
        final String _tmpSecond;
        if (_cursor.isNull(_cursorIndexOfSecond)) {
          _tmpSecond = null;
        } else {
          _tmpSecond = _cursor.getString(_cursorIndexOfSecond);
        }
        final int _tmpFirst;
        _tmpFirst = _cursor.getInt(_cursorIndexOfFirst);
        _result = new IntString(_tmpFirst,_tmpSecond);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the card version whose sold cards have the highest summed profit, paired as (sum,
   * version name), or null when nothing is sold; the name stays a raw String here, unlike
   * getVersionProfitRows, which converts it to a CardVersion.
   */
  @Override
  public IntString getMostProfitableVersion() {
    final String _sql = "SELECT playerCardVersion as second, SUM(playerWinAbsolute) as first FROM playercard WHERE playerSold = 1 GROUP BY playerCardVersion ORDER BY SUM(playerWinAbsolute) DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSecond = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "second");
      final int _cursorIndexOfFirst = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "first");
      final IntString _result;
      if (_cursor.moveToFirst()) {
        final String _tmpSecond;
        if (_cursor.isNull(_cursorIndexOfSecond)) {
          _tmpSecond = null;
        } else {
          _tmpSecond = _cursor.getString(_cursorIndexOfSecond);
        }
        final int _tmpFirst;
        _tmpFirst = _cursor.getInt(_cursorIndexOfFirst);
        _result = new IntString(_tmpFirst,_tmpSecond);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Number of sold cards. It is the counterpart of getUnsoldCardCount, which counts playerSold = 0.
   */
  @Override
  public int getSoldCardCount() {
    // COUNT(*) always produces one non-NULL row, so zero sold cards read as 0 from that row.
    final String _sql = "SELECT COUNT(*) FROM playercard WHERE playerSold = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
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

  /**
   * Finds the sell week with the largest summed profit over sold cards and returns (sum, week), or
   * null when nothing is sold.
   */
  @Override
  public IntInt getMostProfitableWeek() {
    // SQLite lets GROUP BY and ORDER BY use output aliases, so GROUP BY second groups on
    // playerSellweek and ORDER BY first sorts on the sum.
    final String _sql = "SELECT SUM(playerWinAbsolute) as first, playerSellweek as second FROM playercard WHERE playerSold = 1 GROUP BY second ORDER BY first DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      // Here first is the sum and second the week, the reverse of the IntString queries where
      // second holds the name, so IntInt receives (profit, week).
      final int _cursorIndexOfFirst = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "first");
      final int _cursorIndexOfSecond = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "second");
      final IntInt _result;
      if (_cursor.moveToFirst()) {
        final int _tmpFirst;
        _tmpFirst = _cursor.getInt(_cursorIndexOfFirst);
        final int _tmpSecond;
        _tmpSecond = _cursor.getInt(_cursorIndexOfSecond);
        _result = new IntInt(_tmpFirst,_tmpSecond);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Picks the stored playerSellDate value with the largest summed profit among sold cards and
   * returns that sum with the date, or null when nothing is sold; as in getAverageDailySales, a
   * day is one exact stored date value.
   */
  @Override
  public IntDate getMostProfitableDay() {
    final String _sql = "SELECT SUM(playerWinAbsolute) as first, playerSellDate as second FROM playercard WHERE playerSold = 1 GROUP BY playerSellDate ORDER BY SUM(playerWinAbsolute) DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFirst = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "first");
      final int _cursorIndexOfSecond = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "second");
      final IntDate _result;
      if (_cursor.moveToFirst()) {
        final int _tmpFirst;
        _tmpFirst = _cursor.getInt(_cursorIndexOfFirst);
        final Date _tmpSecond;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfSecond)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfSecond);
        }
        // The date is read as a nullable Long and converted by DataUtils.toDate, the same path the
        // PlayerCard dates take.
        _tmpSecond = DataUtils.INSTANCE.toDate(_tmp);
        _result = new IntDate(_tmpFirst,_tmpSecond);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the player name with the most sold cards and that count, or null when nothing is sold;
   * COUNT(playerName) skips NULL names, so a NULL-name group counts 0.
   */
  @Override
  public IntString getMostSoldPlayer() {
    final String _sql = "SELECT playerName as second, COUNT(playerName) as first FROM playercard WHERE playerSold = 1 GROUP BY playerName ORDER BY first DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSecond = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "second");
      final int _cursorIndexOfFirst = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "first");
      final IntString _result;
      if (_cursor.moveToFirst()) {
        final String _tmpSecond;
        if (_cursor.isNull(_cursorIndexOfSecond)) {
          _tmpSecond = null;
        } else {
          _tmpSecond = _cursor.getString(_cursorIndexOfSecond);
        }
        final int _tmpFirst;
        _tmpFirst = _cursor.getInt(_cursorIndexOfFirst);
        _result = new IntString(_tmpFirst,_tmpSecond);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the player name whose sold cards sum to the highest profit, e.g. sales of 300 and 400
   * for one name (700) beat a single 600 for another; null when nothing is sold.
   */
  @Override
  public IntString getMostProfitablePlayer() {
    final String _sql = "SELECT playerName as second, SUM(playerWinAbsolute) as first FROM playercard WHERE playerSold = 1 GROUP BY second ORDER BY first DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSecond = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "second");
      final int _cursorIndexOfFirst = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "first");
      final IntString _result;
      if (_cursor.moveToFirst()) {
        final String _tmpSecond;
        if (_cursor.isNull(_cursorIndexOfSecond)) {
          _tmpSecond = null;
        } else {
          _tmpSecond = _cursor.getString(_cursorIndexOfSecond);
        }
        final int _tmpFirst;
        _tmpFirst = _cursor.getInt(_cursorIndexOfFirst);
        _result = new IntString(_tmpFirst,_tmpSecond);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the unsold card with the highest playerBuyPrice, mapped column by column exactly as in
   * getBestSale, or null when no card is unsold.
   */
  @Override
  public PlayerCard getDearestUnsoldCard() {
    final String _sql = "SELECT * FROM playercard WHERE playerSold = 0 ORDER BY playerBuyPrice DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "playerName");
      final int _cursorIndexOfPlayerCardVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "playerCardVersion");
      final int _cursorIndexOfRating = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "playerRating");
      final int _cursorIndexOfBuyPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "playerBuyPrice");
      final int _cursorIndexOfSellPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "playerSellPrice");
      final int _cursorIndexOfBuyweek = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "playerBuyweek");
      final int _cursorIndexOfSellweek = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "playerSellweek");
      final int _cursorIndexOfBidPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "playerBidPrice");
      final int _cursorIndexOfBinPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "playerBinPrice");
      final int _cursorIndexOfBuyDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "playerBuyDate");
      final int _cursorIndexOfSellDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "playerSellDate");
      final int _cursorIndexOfWinAbsolute = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "playerWinAbsolute");
      final int _cursorIndexOfWinPercentage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "playerWinPercentage");
      final int _cursorIndexOfSold = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "playerSold");
      final PlayerCard _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final CardVersion _tmpStyle;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPlayerCardVersion)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPlayerCardVersion);
        }
        _tmpStyle = DataUtils.INSTANCE.findVersionByName(_tmp);
        final int _tmpRating;
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        final int _tmpBuyPrice;
        _tmpBuyPrice = _cursor.getInt(_cursorIndexOfBuyPrice);
        final int _tmpSellPrice;
        _tmpSellPrice = _cursor.getInt(_cursorIndexOfSellPrice);
        final int _tmpBuyweek;
        _tmpBuyweek = _cursor.getInt(_cursorIndexOfBuyweek);
        final int _tmpSellweek;
        _tmpSellweek = _cursor.getInt(_cursorIndexOfSellweek);
        final int _tmpBidPrice;
        _tmpBidPrice = _cursor.getInt(_cursorIndexOfBidPrice);
        final int _tmpBinPrice;
        _tmpBinPrice = _cursor.getInt(_cursorIndexOfBinPrice);
        final Date _tmpBuyDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBuyDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfBuyDate);
        }
        _tmpBuyDate = DataUtils.INSTANCE.toDate(_tmp_1);
        final Date _tmpSellDate;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSellDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfSellDate);
        }
        _tmpSellDate = DataUtils.INSTANCE.toDate(_tmp_2);
        final int _tmpWinAbsolute;
        _tmpWinAbsolute = _cursor.getInt(_cursorIndexOfWinAbsolute);
        final double _tmpWinPercentage;
        _tmpWinPercentage = _cursor.getDouble(_cursorIndexOfWinPercentage);
        final boolean _tmpSold;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSold);
        _tmpSold = _tmp_3 != 0;
        _result = new PlayerCard(_tmpId,_tmpName,_tmpStyle,_tmpRating,_tmpBuyPrice,_tmpSellPrice,_tmpBuyweek,_tmpSellweek,_tmpBidPrice,_tmpBinPrice,_tmpBuyDate,_tmpSellDate,_tmpWinAbsolute,_tmpWinPercentage,_tmpSold);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counterpart of getSoldCardCount for playerSold = 0; rows holding any flag other than 0 or 1
   * are counted by neither method.
   */
  @Override
  public int getUnsoldCardCount() {
    final String _sql = "SELECT COUNT(*) FROM playercard WHERE playerSold = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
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

  /**
   * One entry per card version of sold cards with sale count and summed profit, in no defined
   * order; unlike getNameProfitRows, the grouping key becomes a CardVersion, so the item type is
   * IntIntVersion.
   */
  @Override
  public List<IntIntVersion> getVersionProfitRows() {
    final String _sql = "SELECT playerCardVersion as third, COUNT(playerCardVersion) as first, SUM(playerWinAbsolute) as second FROM playercard WHERE playerSold = 1 GROUP BY playerCardVersion";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfThird = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "third");
      final int _cursorIndexOfFirst = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "first");
      final int _cursorIndexOfSecond = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "second");
      final List<IntIntVersion> _result = new ArrayList<IntIntVersion>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final IntIntVersion _item;
        final CardVersion _tmpThird;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfThird)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfThird);
        }
        // Each row's stored name is resolved through DataUtils.findVersionByName, with NULL passed
        // on as null.
        _tmpThird = DataUtils.INSTANCE.findVersionByName(_tmp);
        final int _tmpFirst;
        _tmpFirst = _cursor.getInt(_cursorIndexOfFirst);
        final int _tmpSecond;
        _tmpSecond = _cursor.getInt(_cursorIndexOfSecond);
        _item = new IntIntVersion(_tmpFirst,_tmpSecond,_tmpThird);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the unsold card with the smallest playerBuyDate value, or null when no card is unsold.
   */
  @Override
  public PlayerCard getOldestUnsoldCard() {
    // ORDER BY is ascending by default and SQLite sorts NULL before any value, so an unsold card
    // with no buy date is returned ahead of dated ones.
    final String _sql = "SELECT * FROM playercard WHERE playerSold = 0 ORDER BY playerBuyDate LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "playerName");
      final int _cursorIndexOfPlayerCardVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "playerCardVersion");
      final int _cursorIndexOfRating = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "playerRating");
      final int _cursorIndexOfBuyPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "playerBuyPrice");
      final int _cursorIndexOfSellPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "playerSellPrice");
      final int _cursorIndexOfBuyweek = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "playerBuyweek");
      final int _cursorIndexOfSellweek = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "playerSellweek");
      final int _cursorIndexOfBidPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "playerBidPrice");
      final int _cursorIndexOfBinPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "playerBinPrice");
      final int _cursorIndexOfBuyDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "playerBuyDate");
      final int _cursorIndexOfSellDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "playerSellDate");
      final int _cursorIndexOfWinAbsolute = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "playerWinAbsolute");
      final int _cursorIndexOfWinPercentage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "playerWinPercentage");
      final int _cursorIndexOfSold = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "playerSold");
      final PlayerCard _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final CardVersion _tmpStyle;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPlayerCardVersion)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPlayerCardVersion);
        }
        _tmpStyle = DataUtils.INSTANCE.findVersionByName(_tmp);
        final int _tmpRating;
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        final int _tmpBuyPrice;
        _tmpBuyPrice = _cursor.getInt(_cursorIndexOfBuyPrice);
        final int _tmpSellPrice;
        _tmpSellPrice = _cursor.getInt(_cursorIndexOfSellPrice);
        final int _tmpBuyweek;
        _tmpBuyweek = _cursor.getInt(_cursorIndexOfBuyweek);
        final int _tmpSellweek;
        _tmpSellweek = _cursor.getInt(_cursorIndexOfSellweek);
        final int _tmpBidPrice;
        _tmpBidPrice = _cursor.getInt(_cursorIndexOfBidPrice);
        final int _tmpBinPrice;
        _tmpBinPrice = _cursor.getInt(_cursorIndexOfBinPrice);
        final Date _tmpBuyDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBuyDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfBuyDate);
        }
        _tmpBuyDate = DataUtils.INSTANCE.toDate(_tmp_1);
        final Date _tmpSellDate;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSellDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfSellDate);
        }
        _tmpSellDate = DataUtils.INSTANCE.toDate(_tmp_2);
        final int _tmpWinAbsolute;
        _tmpWinAbsolute = _cursor.getInt(_cursorIndexOfWinAbsolute);
        final double _tmpWinPercentage;
        _tmpWinPercentage = _cursor.getDouble(_cursorIndexOfWinPercentage);
        final boolean _tmpSold;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSold);
        _tmpSold = _tmp_3 != 0;
        _result = new PlayerCard(_tmpId,_tmpName,_tmpStyle,_tmpRating,_tmpBuyPrice,_tmpSellPrice,_tmpBuyweek,_tmpSellweek,_tmpBidPrice,_tmpBinPrice,_tmpBuyDate,_tmpSellDate,_tmpWinAbsolute,_tmpWinPercentage,_tmpSold);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Totals playerBuyPrice over unsold cards; with getUnsoldBidTotal and getUnsoldBinTotal it forms
   * three sums over the same playerSold = 0 rows.
   */
  @Override
  public int getUnsoldBuyTotal() {
    final String _sql = "SELECT SUM(playerBuyPrice) FROM playercard WHERE playerSold = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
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

  /**
   * Totals playerBidPrice over unsold cards; with no unsold rows the single result row holds NULL
   * rather than being absent.
   */
  @Override
  public int getUnsoldBidTotal() {
    final String _sql = "SELECT SUM(playerBidPrice) FROM playercard WHERE playerSold = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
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

  /**
   * Returns one summed profit per distinct stored sell date of sold cards, without the dates and
   * in no defined order, so positions cannot be matched to days; e.g. sales of 100 and 50 on one
   * date and 70 on another give [150, 70] in either order.
   */
  @Override
  public List<Integer> getProfitPerSellDate() {
    final String _sql = "SELECT SUM(playerWinAbsolute) FROM playercard WHERE playerSold = 1 GROUP BY playerSellDate";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        // Elements are boxed and may be null: a group whose playerWinAbsolute values are all NULL
        // sums to NULL, which is kept instead of becoming 0.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
