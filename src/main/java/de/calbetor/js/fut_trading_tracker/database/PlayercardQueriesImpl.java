/*
 * Runs two hand-written SQL lookups on the Playercard table through the given RoomDatabase. One
 * returns the distinct ratings of a player's cards. The other returns the version of that player's
 * most recently sold card at a given rating, turned into a CardVersion by DataUtils. Each method
 * binds its arguments, runs the query, reads the cursor and then releases both cursor and
 * statement in finally.
 */
package de.calbetor.js.fut_trading_tracker.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.models.CardVersion;
import app.cards.data.DataUtils;

public final class PlayercardQueriesImpl implements PlayercardQueries {
    private final RoomDatabase database;

    public PlayercardQueriesImpl(RoomDatabase database) {
        this.database = database;
    }

    /**
     * Backs the PlayercardQueries entry in Database_Impl.getRequiredTypeConverters, since this
     * class needs no type converters.
     */
    public static List<Class<?>> getEmptyClassList() {
        return Collections.emptyList();
    }

    @Override
    public List<Integer> getRatingsByPlayerName(String playerName) {
        // GROUP BY yields one row per distinct rating, so cards rated 84, 84 and 86 give two rows.
        // A null name binds NULL, and = NULL is never true in SQL, so the list is then empty.
        final String _sql = "SELECT playerRating FROM playercard WHERE playerName = ? GROUP BY playerRating";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (playerName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, playerName);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
            final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Integer _item;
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

    @Override
    public CardVersion getLatestSoldVersion(String playerName, int rating) {
        // Sold cards only, newest sell date first. SQLite sorts NULL dates last under DESC, so any
        // dated sale is chosen over an undated one. Returns null when no card matches.
        final String _sql = "SELECT playerCardVersion FROM playercard WHERE playerName = ? AND playerRating = ? AND playerSold = 1 ORDER BY playerSellDate DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (playerName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, playerName);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, rating);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
            final CardVersion _result;
            if (_cursor.moveToFirst()) {
                final String _tmpVersionName;
                if (_cursor.isNull(0)) {
                    _tmpVersionName = null;
                } else {
                    _tmpVersionName = _cursor.getString(0);
                }
                 // The stored version name is resolved to a CardVersion through DataUtils.
                 _result = DataUtils.INSTANCE.findVersionByName(_tmpVersionName);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
