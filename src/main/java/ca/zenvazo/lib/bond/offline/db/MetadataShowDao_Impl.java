/*
 * Room DAO implementation for metadata_show. The constructor builds one insert adapter, one
 * entity-delete adapter and one reusable delete-by-id statement, all bound to the same database.
 * Each write runs inside its own transaction, which is marked successful only after the statement
 * finishes, so an exception rolls it back. The single read maps at most one row into a
 * MetadataShow, or returns null.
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

@SuppressWarnings("unchecked")
public final class MetadataShowDao_Impl implements MetadataShowDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MetadataShow> __insertionAdapterOfMetadataShow;

  private final EntityDeletionOrUpdateAdapter<MetadataShow> __deletionAdapterOfMetadataShow;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public MetadataShowDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Upsert by primary key: OR REPLACE means a second insert with an existing content_id
    // overwrites that row rather than failing.
    this.__insertionAdapterOfMetadataShow = new EntityInsertionAdapter<MetadataShow>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `metadata_show` (`content_id`,`show_name`,`episode_name`,`description`,`season`,`episode`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MetadataShow value) {
        // Parameters follow the column list order. Nullable strings are bound as SQL NULL through
        // bindNull instead of passing null to bindString, while the int fields are always bound as
        // longs.
        stmt.bindLong(1, value.getContentId());
        if (value.getShowName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getShowName());
        }
        if (value.getEpisodeName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEpisodeName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        stmt.bindLong(5, value.getSeason());
        stmt.bindLong(6, value.getEpisode());
      }
    };
    // Deletes by key only, so the other fields of the passed object are ignored.
    this.__deletionAdapterOfMetadataShow = new EntityDeletionOrUpdateAdapter<MetadataShow>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `metadata_show` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MetadataShow value) {
        stmt.bindLong(1, value.getContentId());
      }
    };
    // Acquired and released on each call, so the compiled delete-by-id statement can be reused.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM metadata_show WHERE content_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final MetadataShow metadataShow) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMetadataShow.insert(metadataShow);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final MetadataShow metadataShow) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the number of rows removed, which is 0 or 1 because content_id is the
      // primary key.
      _total +=__deletionAdapterOfMetadataShow.handle(metadataShow);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final int contentId) {
    __db.assertNotSuspendingTransaction();
    // The id is bound before the transaction starts. Releasing in the finally block hands the
    // statement back even when execution throws.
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
  public MetadataShow get(final int contentId) {
    final String _sql = "SELECT * FROM metadata_show WHERE content_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name, so the column order of SELECT * does not matter, but
      // a missing column throws.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfShowName = CursorUtil.getColumnIndexOrThrow(_cursor, "show_name");
      final int _cursorIndexOfEpisodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
      final MetadataShow _result;
      // Only the first row is read. When no row has this id, the method returns null instead of
      // throwing.
      if(_cursor.moveToFirst()) {
        _result = new MetadataShow();
        final int _tmpContentId;
        _tmpContentId = _cursor.getInt(_cursorIndexOfContentId);
        _result.setContentId(_tmpContentId);
        final String _tmpShowName;
        _tmpShowName = _cursor.getString(_cursorIndexOfShowName);
        _result.setShowName(_tmpShowName);
        final String _tmpEpisodeName;
        _tmpEpisodeName = _cursor.getString(_cursorIndexOfEpisodeName);
        _result.setEpisodeName(_tmpEpisodeName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final int _tmpSeason;
        _tmpSeason = _cursor.getInt(_cursorIndexOfSeason);
        _result.setSeason(_tmpSeason);
        final int _tmpEpisode;
        _tmpEpisode = _cursor.getInt(_cursorIndexOfEpisode);
        _result.setEpisode(_tmpEpisode);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query are freed on every path, including when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
