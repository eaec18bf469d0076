/*
 * Implements the track key DAO over a RoomDatabase with an upsert, a delete by content id and a
 * lookup by content id and type. insert and delete each run inside a transaction that is marked
 * successful only after the statement finishes, so an exception ends the transaction without
 * committing. The insert adapter and the delete statement are built once in the constructor and
 * reused, while get acquires a pooled query on each call. Every method first asserts that it is
 * not inside a suspending transaction. Statements and cursors are released in finally blocks.
 */
package ca.zenvazo.lib.bond.offline.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ExoPlayerTrackKeyDao_Impl implements ExoPlayerTrackKeyDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<ExoPlayerTrackKey> __insertionAdapterOfExoPlayerTrackKey;

    private final SharedSQLiteStatement __preparedStmtOfDelete;

    public ExoPlayerTrackKeyDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // INSERT OR REPLACE means a second key for the same content_id and type overwrites the
        // first instead of failing on the primary key.
        this.__insertionAdapterOfExoPlayerTrackKey = new EntityInsertionAdapter<ExoPlayerTrackKey>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `exoplayer_track_key` (`content_id`,`type`,`period_index`,`adaptation_set_index`,`representation_index`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ExoPlayerTrackKey value) {
                stmt.bindLong(1, value.getContentId());
                stmt.bindLong(2, value.getType());
                stmt.bindLong(3, value.getPeriodIndex());
                stmt.bindLong(4, value.getAdaptationSetIndex());
                stmt.bindLong(5, value.getRepresentationIndex());
            }
        };
        // Deletes by content id alone, so every track type stored for that content is removed
        // together.
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM exoplayer_track_key WHERE content_id = ?";
                return _query;
            }
        };
    }

    @Override
    public void insert(final ExoPlayerTrackKey download) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfExoPlayerTrackKey.insert(download);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int delete(final int contentId) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired before binding and released in the finally block, so
        // later calls can reuse it even when execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, contentId);
        __db.beginTransaction();
        try {
            // Returns the number of rows removed, which is 0 when nothing was stored for the
            // content id.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDelete.release(_stmt);
        }
    }

    @Override
    public ExoPlayerTrackKey get(final int contentId, final int type) {
        final String _sql = "SELECT * FROM exoplayer_track_key WHERE content_id = ? AND type = ?";
        // The pooled query is sized for two arguments: content_id at position 1 and type at
        // position 2.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, contentId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, type);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name, and the lookup throws if the result lacks
            // any of the five columns.
            final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfPeriodIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "period_index");
            final int _cursorIndexOfAdaptationSetIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "adaptation_set_index");
            final int _cursorIndexOfRepresentationIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "representation_index");
            final ExoPlayerTrackKey _result;
            // Because both key columns are bound, at most one row can match; when none does, the
            // method returns null.
            if (_cursor.moveToFirst()) {
                final int _tmpContentId;
                _tmpContentId = _cursor.getInt(_cursorIndexOfContentId);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                // Built from the two key columns, after which the three indexes are filled in
                // through setters.
                _result = new ExoPlayerTrackKey(_tmpContentId, _tmpType);
                final int _tmpPeriodIndex;
                _tmpPeriodIndex = _cursor.getInt(_cursorIndexOfPeriodIndex);
                _result.setPeriodIndex(_tmpPeriodIndex);
                final int _tmpAdaptationSetIndex;
                _tmpAdaptationSetIndex = _cursor.getInt(_cursorIndexOfAdaptationSetIndex);
                _result.setAdaptationSetIndex(_tmpAdaptationSetIndex);
                final int _tmpRepresentationIndex;
                _tmpRepresentationIndex = _cursor.getInt(_cursorIndexOfRepresentationIndex);
                _result.setRepresentationIndex(_tmpRepresentationIndex);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the query returned to the pool whether or not reading
            // throws.
            _cursor.close();
            _statement.release();
        }
    }
}
