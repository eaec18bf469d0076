/*
 * Implements the movie metadata DAO over a RoomDatabase: an upsert, two ways to delete and a
 * single-row lookup by content id. The insert adapter, the entity-based delete adapter and the
 * id-based delete statement are built once in the constructor and reused. Each write runs in a
 * transaction that is marked successful only after the statement completes, so a thrown exception
 * ends the transaction without committing. Every method first checks that it is not inside a
 * suspending transaction.
 */
package ca.zenvazo.lib.bond.offline.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MetadataMovieDao_Impl implements MetadataMovieDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<MetadataMovie> __insertionAdapterOfMetadataMovie;

    private final EntityDeletionOrUpdateAdapter<MetadataMovie> __deletionAdapterOfMetadataMovie;

    private final SharedSQLiteStatement __preparedStmtOfDelete;

    public MetadataMovieDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMetadataMovie = new EntityInsertionAdapter<MetadataMovie>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE overwrites any existing row with the same content_id, so
                // inserting again updates the title and description.
                return "INSERT OR REPLACE INTO `metadata_movie` (`content_id`,`description`,`title`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MetadataMovie value) {
                stmt.bindLong(1, value.getContentId());
                // Text columns are bound as SQL NULL when the getter returns null, because
                // bindString does not accept null.
                if (value.getDescription() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDescription());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTitle());
                }
            }
        };
        // Deletes by the entity's content_id only; the title and description play no part in
        // choosing the row to remove.
        this.__deletionAdapterOfMetadataMovie = new EntityDeletionOrUpdateAdapter<MetadataMovie>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `metadata_movie` WHERE `content_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MetadataMovie value) {
                stmt.bindLong(1, value.getContentId());
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM metadata_movie WHERE content_id = ?";
                return _query;
            }
        };
    }

    @Override
    public void insert(final MetadataMovie metadataMovie) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfMetadataMovie.insert(metadataMovie);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int delete(final MetadataMovie metadataMovie) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            // handle returns the number of rows removed, 0 or 1 given the primary key, and that
            // count becomes the return value.
            _total +=__deletionAdapterOfMetadataMovie.handle(metadataMovie);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return _total;
    }

    // Removes the same row as the entity delete, but takes the id directly and uses a shared
    // statement that is reused across calls.
    @Override
    public int delete(final int contentId) {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally, so the statement is returned
        // for reuse even when execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, contentId);
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDelete.release(_stmt);
        }
    }

    @Override
    public MetadataMovie get(final int contentId) {
        final String _sql = "SELECT * FROM metadata_movie WHERE content_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, contentId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final MetadataMovie _result;
            // Only the first row is read; with content_id as the primary key there is at most one,
            // and an empty result returns null.
            if (_cursor.moveToFirst()) {
                _result = new MetadataMovie();
                final int _tmpContentId;
                _tmpContentId = _cursor.getInt(_cursorIndexOfContentId);
                _result.setContentId(_tmpContentId);
                final String _tmpDescription;
                // getString returns null for a NULL column, so a missing description or title
                // comes back as null.
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _result.setDescription(_tmpDescription);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _result.setTitle(_tmpTitle);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the query released whether or not reading throws.
            _cursor.close();
            _statement.release();
        }
    }
}
