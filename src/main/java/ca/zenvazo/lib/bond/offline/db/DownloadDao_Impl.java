/*
 * Maps rows of the SQLite table download to DownloadDto objects and back for an Android Room
 * database. Writes use three statement holders built once in the constructor: an insert-or-replace
 * adapter, a delete-by-entity adapter and a shared delete-by-id statement. Each write runs in its
 * own transaction, which commits only if setTransactionSuccessful is reached. Reads bind their
 * arguments into a pooled query, look up column indexes by name, copy each row into a new
 * DownloadDto, then close the cursor and return the query to its pool. The state column passes
 * through DownloadDto.OfflineDownloadStateConverter in both directions, and the delete_reason
 * column is carried by the downloadStatus property.
 */
package ca.zenvazo.lib.bond.offline.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import ca.zenvazo.lib.bond.offline.OfflineDownloadState;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Supplies the query bodies for the abstract DownloadDao. insertAll and setStateAll keep the
 * parent's logic and only wrap it in a transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadDao_Impl extends DownloadDao {
  // Database that owns every statement below. It is also used for transactions, cursors and the
  // invalidation tracking behind getAllLiveData.
  private final RoomDatabase __db;

  // Reused for every insert call. It writes one DownloadDto per call using the column list and
  // placeholders from its createQuery.
  private final EntityInsertionAdapter<DownloadDto> __insertionAdapterOfDownloadDto;

  // Removes a row by content_id only. Its handle method returns how many rows were removed.
  private final EntityDeletionOrUpdateAdapter<DownloadDto> __deletionAdapterOfDownloadDto;

  // Holder for the delete-by-id statement used by delete(int). Every acquire must be matched by a
  // release so that later calls can reuse the compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Only builds the statement holders. Their SQL text comes from the createQuery overrides, and
  // the bind overrides fill in the placeholders for each entity.
  public DownloadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadDto = new EntityInsertionAdapter<DownloadDto>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the 1-based placeholder positions used in bind: 19 columns and 19
        // placeholders, with content_id at 1 and delete_reason at 19. Adding a column means
        // changing the list, the placeholders and bind together. On a key conflict OR REPLACE
        // removes the old row and writes the new one, so inserting an existing id rewrites every
        // column.
        return "INSERT OR REPLACE INTO `download` (`content_id`,`content_package_id`,`destination_code`,`uri`,`state`,`keyset_id`,`expiry`,`duration`,`downloaded_bytes`,`playback_position`,`download_progress`,`image_uri`,`agvot`,`download_start_time`,`download_completed_time`,`broadcast_date`,`qfr_code`,`rating_components`,`delete_reason`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadDto value) {
        // Values from primitive getters are bound directly and are never NULL. Each
        // reference-typed value is checked first and bound as SQL NULL when absent, because the
        // bindString and bindBlob calls are not given null here.
        stmt.bindLong(1, value.getContentId());
        stmt.bindLong(2, value.getContentPackageId());
        if (value.getDestinationCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDestinationCode());
        }
        if (value.getUri() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUri());
        }
        final String _tmp;
        // The state enum is stored as text produced by the converter, and a null from the
        // converter is stored as NULL. getAllActive filters on this text, so the converter's
        // spelling of the deleting state must stay 'DELETING'.
        _tmp = DownloadDto.OfflineDownloadStateConverter.toString(value.getState());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getKeysetId() == null) {
          stmt.bindNull(6);
        } else {
          // keysetId is stored as raw bytes in a blob column.
          stmt.bindBlob(6, value.getKeysetId());
        }
        // Positions 7 to 11 hold expiry, duration, downloadedBytes, playbackPosition and
        // downloadProgress, each bound as a 64-bit integer.
        stmt.bindLong(7, value.getExpiry());
        stmt.bindLong(8, value.getDuration());
        stmt.bindLong(9, value.getDownloadedBytes());
        stmt.bindLong(10, value.getPlaybackPosition());
        stmt.bindLong(11, value.getDownloadProgress());
        if (value.getImageUri() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getImageUri());
        }
        if (value.getAgvot() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAgvot());
        }
        if (value.getDownloadStartTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDownloadStartTime());
        }
        if (value.getDownloadCompletedTime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDownloadCompletedTime());
        }
        if (value.getBroadcastDate() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getBroadcastDate());
        }
        if (value.getQfrCode() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getQfrCode());
        }
        // Position 18 holds ratingComponents as an integer, so it is never NULL.
        stmt.bindLong(18, value.getRatingComponents());
        // The delete_reason column, the last name in the column list, is written from the
        // downloadStatus property. The get methods read that column back into the same property.
        if (value.getDownloadStatus() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDownloadStatus());
        }
      }
    };
    this.__deletionAdapterOfDownloadDto = new EntityDeletionOrUpdateAdapter<DownloadDto>(__db) {
      @Override
      public String createQuery() {
        // Only the key is matched, so the other fields of the passed object do not matter. A stale
        // copy with the right content_id still removes the current row.
        return "DELETE FROM `download` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadDto value) {
        // The single placeholder takes the entity's content id, and nothing else from the object
        // is read.
        stmt.bindLong(1, value.getContentId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Does the same deletion as the entity adapter, but takes a raw id, so callers need no
        // DownloadDto.
        final String _query = "DELETE FROM download WHERE content_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DownloadDto downloadDto) {
    // Stops this blocking call from running inside a coroutine-based transaction of the same
    // database.
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadDto.insert(downloadDto);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final DownloadDto downloadDto) {
    // Collects the row count from the adapter. The result is 0 when no row has the given
    // content_id.
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the content id and runs the DELETE, returning the number of rows it affected.
      _total +=__deletionAdapterOfDownloadDto.handle(downloadDto);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<DownloadDto> downloadDtos) {
    // Whatever DownloadDao.insertAll does runs inside one transaction, so its writes commit
    // together. If any step throws, none of them is committed.
    __db.beginTransaction();
    try {
      super.insertAll(downloadDtos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setStateAll(final OfflineDownloadState state) {
    __db.beginTransaction();
    try {
      // The parent's update of every row's state runs in one transaction, so other readers see
      // either all rows changed or none.
      super.setStateAll(state);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final int contentId) {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the shared holder before binding. It is given back in finally
    // after endTransaction, so it returns to the holder even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, contentId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows deleted, 0 when the id is absent.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public DownloadDto get(final int contentId) {
    final String _sql = "SELECT * FROM download WHERE content_id = ?";
    // Takes a pooled query object with one argument slot. It is released in finally so the object
    // can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    // Passing false means the cursor is not copied into memory first, and null means no
    // cancellation signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by column name once, before any row is read. If the table lacks any
      // of the 19 names, for example delete_reason, the call throws here rather than reading the
      // wrong column.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfContentPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_package_id");
      final int _cursorIndexOfDestinationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_code");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfKeysetId = CursorUtil.getColumnIndexOrThrow(_cursor, "keyset_id");
      final int _cursorIndexOfExpiry = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfDownloadedBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded_bytes");
      final int _cursorIndexOfPlaybackPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "playback_position");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final int _cursorIndexOfImageUri = CursorUtil.getColumnIndexOrThrow(_cursor, "image_uri");
      final int _cursorIndexOfAgvot = CursorUtil.getColumnIndexOrThrow(_cursor, "agvot");
      final int _cursorIndexOfDownloadStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "download_start_time");
      final int _cursorIndexOfDownloadCompletedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "download_completed_time");
      final int _cursorIndexOfBroadcastDate = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_date");
      final int _cursorIndexOfQfrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qfr_code");
      final int _cursorIndexOfRatingComponents = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_components");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_reason");
      final DownloadDto _result;
      // Only the first row is mapped, and any further matches are ignored. A missing row gives
      // null, so callers must check the result.
      if (_cursor.moveToFirst()) {
        _result = new DownloadDto();
        // Both ids are read with getInt, matching the int parameter of this lookup.
        _result.setContentId(_cursor.getInt(_cursorIndexOfContentId));
        _result.setContentPackageId(_cursor.getInt(_cursorIndexOfContentPackageId));
        _result.setDestinationCode(_cursor.getString(_cursorIndexOfDestinationCode));
        _result.setUri(_cursor.getString(_cursorIndexOfUri));
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfState);
        // The stored state text is turned back into the enum by the same converter that wrote it.
        _result.setState(DownloadDto.OfflineDownloadStateConverter.toOfflineDownloadState(_tmp));
        // A NULL blob or text column comes back as null. The integer getters used for the other
        // fields return 0 for NULL.
        _result.setKeysetId(_cursor.getBlob(_cursorIndexOfKeysetId));
        _result.setExpiry(_cursor.getLong(_cursorIndexOfExpiry));
        _result.setDuration(_cursor.getInt(_cursorIndexOfDuration));
        _result.setDownloadedBytes(_cursor.getLong(_cursorIndexOfDownloadedBytes));
        _result.setPlaybackPosition(_cursor.getInt(_cursorIndexOfPlaybackPosition));
        _result.setDownloadProgress(_cursor.getInt(_cursorIndexOfDownloadProgress));
        _result.setImageUri(_cursor.getString(_cursorIndexOfImageUri));
        _result.setAgvot(_cursor.getString(_cursorIndexOfAgvot));
        _result.setDownloadStartTime(_cursor.getString(_cursorIndexOfDownloadStartTime));
        _result.setDownloadCompletedTime(_cursor.getString(_cursorIndexOfDownloadCompletedTime));
        _result.setBroadcastDate(_cursor.getString(_cursorIndexOfBroadcastDate));
        _result.setQfrCode(_cursor.getString(_cursorIndexOfQfrCode));
        _result.setRatingComponents(_cursor.getInt(_cursorIndexOfRatingComponents));
        _result.setDownloadStatus(_cursor.getString(_cursorIndexOfDownloadStatus));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, and both happen even if mapping
      // a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DownloadDto get(final String uri) {
    // Looks up a download by its uri column instead of its id.
    final String _sql = "SELECT * FROM download WHERE uri = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uri is bound as NULL. Because uri = NULL is never true in SQL, get(null) always
    // returns null, even when rows with a NULL uri exist.
    if (uri == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uri);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfContentPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_package_id");
      final int _cursorIndexOfDestinationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_code");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfKeysetId = CursorUtil.getColumnIndexOrThrow(_cursor, "keyset_id");
      final int _cursorIndexOfExpiry = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfDownloadedBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded_bytes");
      final int _cursorIndexOfPlaybackPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "playback_position");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final int _cursorIndexOfImageUri = CursorUtil.getColumnIndexOrThrow(_cursor, "image_uri");
      final int _cursorIndexOfAgvot = CursorUtil.getColumnIndexOrThrow(_cursor, "agvot");
      final int _cursorIndexOfDownloadStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "download_start_time");
      final int _cursorIndexOfDownloadCompletedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "download_completed_time");
      final int _cursorIndexOfBroadcastDate = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_date");
      final int _cursorIndexOfQfrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qfr_code");
      final int _cursorIndexOfRatingComponents = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_components");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_reason");
      final DownloadDto _result;
      // Maps the first matching row only. With no ORDER BY, which row comes first when several
      // share a uri is not fixed by the query.
      if (_cursor.moveToFirst()) {
        _result = new DownloadDto();
        _result.setContentId(_cursor.getInt(_cursorIndexOfContentId));
        _result.setContentPackageId(_cursor.getInt(_cursorIndexOfContentPackageId));
        _result.setDestinationCode(_cursor.getString(_cursorIndexOfDestinationCode));
        _result.setUri(_cursor.getString(_cursorIndexOfUri));
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfState);
        _result.setState(DownloadDto.OfflineDownloadStateConverter.toOfflineDownloadState(_tmp));
        _result.setKeysetId(_cursor.getBlob(_cursorIndexOfKeysetId));
        _result.setExpiry(_cursor.getLong(_cursorIndexOfExpiry));
        _result.setDuration(_cursor.getInt(_cursorIndexOfDuration));
        _result.setDownloadedBytes(_cursor.getLong(_cursorIndexOfDownloadedBytes));
        _result.setPlaybackPosition(_cursor.getInt(_cursorIndexOfPlaybackPosition));
        _result.setDownloadProgress(_cursor.getInt(_cursorIndexOfDownloadProgress));
        _result.setImageUri(_cursor.getString(_cursorIndexOfImageUri));
        _result.setAgvot(_cursor.getString(_cursorIndexOfAgvot));
        _result.setDownloadStartTime(_cursor.getString(_cursorIndexOfDownloadStartTime));
        _result.setDownloadCompletedTime(_cursor.getString(_cursorIndexOfDownloadCompletedTime));
        _result.setBroadcastDate(_cursor.getString(_cursorIndexOfBroadcastDate));
        _result.setQfrCode(_cursor.getString(_cursorIndexOfQfrCode));
        _result.setRatingComponents(_cursor.getInt(_cursorIndexOfRatingComponents));
        _result.setDownloadStatus(_cursor.getString(_cursorIndexOfDownloadStatus));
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
  public List<DownloadDto> getAll() {
    // Reads the whole table with no filter and no ORDER BY, so row order is whatever SQLite
    // returns.
    final String _sql = "SELECT * FROM download";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfContentPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_package_id");
      final int _cursorIndexOfDestinationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_code");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfKeysetId = CursorUtil.getColumnIndexOrThrow(_cursor, "keyset_id");
      final int _cursorIndexOfExpiry = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfDownloadedBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded_bytes");
      final int _cursorIndexOfPlaybackPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "playback_position");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final int _cursorIndexOfImageUri = CursorUtil.getColumnIndexOrThrow(_cursor, "image_uri");
      final int _cursorIndexOfAgvot = CursorUtil.getColumnIndexOrThrow(_cursor, "agvot");
      final int _cursorIndexOfDownloadStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "download_start_time");
      final int _cursorIndexOfDownloadCompletedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "download_completed_time");
      final int _cursorIndexOfBroadcastDate = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_date");
      final int _cursorIndexOfQfrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qfr_code");
      final int _cursorIndexOfRatingComponents = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_components");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_reason");
      // The list is sized from the row count, so an empty table gives an empty list and never
      // null.
      final List<DownloadDto> _result = new ArrayList<DownloadDto>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once.
      while (_cursor.moveToNext()) {
        final DownloadDto _item;
        _item = new DownloadDto();
        _item.setContentId(_cursor.getInt(_cursorIndexOfContentId));
        _item.setContentPackageId(_cursor.getInt(_cursorIndexOfContentPackageId));
        _item.setDestinationCode(_cursor.getString(_cursorIndexOfDestinationCode));
        _item.setUri(_cursor.getString(_cursorIndexOfUri));
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfState);
        _item.setState(DownloadDto.OfflineDownloadStateConverter.toOfflineDownloadState(_tmp));
        _item.setKeysetId(_cursor.getBlob(_cursorIndexOfKeysetId));
        _item.setExpiry(_cursor.getLong(_cursorIndexOfExpiry));
        _item.setDuration(_cursor.getInt(_cursorIndexOfDuration));
        _item.setDownloadedBytes(_cursor.getLong(_cursorIndexOfDownloadedBytes));
        _item.setPlaybackPosition(_cursor.getInt(_cursorIndexOfPlaybackPosition));
        _item.setDownloadProgress(_cursor.getInt(_cursorIndexOfDownloadProgress));
        _item.setImageUri(_cursor.getString(_cursorIndexOfImageUri));
        _item.setAgvot(_cursor.getString(_cursorIndexOfAgvot));
        _item.setDownloadStartTime(_cursor.getString(_cursorIndexOfDownloadStartTime));
        _item.setDownloadCompletedTime(_cursor.getString(_cursorIndexOfDownloadCompletedTime));
        _item.setBroadcastDate(_cursor.getString(_cursorIndexOfBroadcastDate));
        _item.setQfrCode(_cursor.getString(_cursorIndexOfQfrCode));
        _item.setRatingComponents(_cursor.getInt(_cursorIndexOfRatingComponents));
        _item.setDownloadStatus(_cursor.getString(_cursorIndexOfDownloadStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<DownloadDto>> getAllLiveData() {
    final String _sql = "SELECT * FROM download";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches the download table and re-runs the callable after changes to that table
    // while it is observed. The false argument runs each query outside a transaction. The pooled
    // statement is built once here and reused on every run.
    return __db.getInvalidationTracker().createLiveData(new String[]{"download"}, false, new Callable<List<DownloadDto>>() {
      @Override
      public List<DownloadDto> call() throws Exception {
        // A new cursor is opened each time the callable runs, so every run sees the current table
        // contents.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
          final int _cursorIndexOfContentPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_package_id");
          final int _cursorIndexOfDestinationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_code");
          final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfKeysetId = CursorUtil.getColumnIndexOrThrow(_cursor, "keyset_id");
          final int _cursorIndexOfExpiry = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfDownloadedBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded_bytes");
          final int _cursorIndexOfPlaybackPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "playback_position");
          final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
          final int _cursorIndexOfImageUri = CursorUtil.getColumnIndexOrThrow(_cursor, "image_uri");
          final int _cursorIndexOfAgvot = CursorUtil.getColumnIndexOrThrow(_cursor, "agvot");
          final int _cursorIndexOfDownloadStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "download_start_time");
          final int _cursorIndexOfDownloadCompletedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "download_completed_time");
          final int _cursorIndexOfBroadcastDate = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_date");
          final int _cursorIndexOfQfrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qfr_code");
          final int _cursorIndexOfRatingComponents = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_components");
          final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_reason");
          // Each run builds a new list, so a list already delivered to observers is not changed by
          // later runs.
          final List<DownloadDto> _result = new ArrayList<DownloadDto>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DownloadDto _item;
            _item = new DownloadDto();
            _item.setContentId(_cursor.getInt(_cursorIndexOfContentId));
            _item.setContentPackageId(_cursor.getInt(_cursorIndexOfContentPackageId));
            _item.setDestinationCode(_cursor.getString(_cursorIndexOfDestinationCode));
            _item.setUri(_cursor.getString(_cursorIndexOfUri));
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfState);
            _item.setState(DownloadDto.OfflineDownloadStateConverter.toOfflineDownloadState(_tmp));
            _item.setKeysetId(_cursor.getBlob(_cursorIndexOfKeysetId));
            _item.setExpiry(_cursor.getLong(_cursorIndexOfExpiry));
            _item.setDuration(_cursor.getInt(_cursorIndexOfDuration));
            _item.setDownloadedBytes(_cursor.getLong(_cursorIndexOfDownloadedBytes));
            _item.setPlaybackPosition(_cursor.getInt(_cursorIndexOfPlaybackPosition));
            _item.setDownloadProgress(_cursor.getInt(_cursorIndexOfDownloadProgress));
            _item.setImageUri(_cursor.getString(_cursorIndexOfImageUri));
            _item.setAgvot(_cursor.getString(_cursorIndexOfAgvot));
            _item.setDownloadStartTime(_cursor.getString(_cursorIndexOfDownloadStartTime));
            _item.setDownloadCompletedTime(_cursor.getString(_cursorIndexOfDownloadCompletedTime));
            _item.setBroadcastDate(_cursor.getString(_cursorIndexOfBroadcastDate));
            _item.setQfrCode(_cursor.getString(_cursorIndexOfQfrCode));
            _item.setRatingComponents(_cursor.getInt(_cursorIndexOfRatingComponents));
            _item.setDownloadStatus(_cursor.getString(_cursorIndexOfDownloadStatus));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement must stay open for the next time the
          // table changes.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<DownloadDto> getAllActive() {
    // Leaves out rows whose state text is exactly DELETING. Rows with a NULL state are left out
    // too, because NULL != 'DELETING' does not evaluate to true.
    final String _sql = "SELECT * FROM download WHERE state != 'DELETING'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfContentPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_package_id");
      final int _cursorIndexOfDestinationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_code");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfKeysetId = CursorUtil.getColumnIndexOrThrow(_cursor, "keyset_id");
      final int _cursorIndexOfExpiry = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfDownloadedBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded_bytes");
      final int _cursorIndexOfPlaybackPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "playback_position");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final int _cursorIndexOfImageUri = CursorUtil.getColumnIndexOrThrow(_cursor, "image_uri");
      final int _cursorIndexOfAgvot = CursorUtil.getColumnIndexOrThrow(_cursor, "agvot");
      final int _cursorIndexOfDownloadStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "download_start_time");
      final int _cursorIndexOfDownloadCompletedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "download_completed_time");
      final int _cursorIndexOfBroadcastDate = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_date");
      final int _cursorIndexOfQfrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qfr_code");
      final int _cursorIndexOfRatingComponents = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_components");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_reason");
      // Like getAll, this returns an empty list rather than null when every row is filtered out.
      final List<DownloadDto> _result = new ArrayList<DownloadDto>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DownloadDto _item;
        _item = new DownloadDto();
        _item.setContentId(_cursor.getInt(_cursorIndexOfContentId));
        _item.setContentPackageId(_cursor.getInt(_cursorIndexOfContentPackageId));
        _item.setDestinationCode(_cursor.getString(_cursorIndexOfDestinationCode));
        _item.setUri(_cursor.getString(_cursorIndexOfUri));
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfState);
        // Rows kept by the filter still go through the converter, so any non-DELETING state text
        // comes back as an enum value.
        _item.setState(DownloadDto.OfflineDownloadStateConverter.toOfflineDownloadState(_tmp));
        _item.setKeysetId(_cursor.getBlob(_cursorIndexOfKeysetId));
        _item.setExpiry(_cursor.getLong(_cursorIndexOfExpiry));
        _item.setDuration(_cursor.getInt(_cursorIndexOfDuration));
        _item.setDownloadedBytes(_cursor.getLong(_cursorIndexOfDownloadedBytes));
        _item.setPlaybackPosition(_cursor.getInt(_cursorIndexOfPlaybackPosition));
        _item.setDownloadProgress(_cursor.getInt(_cursorIndexOfDownloadProgress));
        _item.setImageUri(_cursor.getString(_cursorIndexOfImageUri));
        _item.setAgvot(_cursor.getString(_cursorIndexOfAgvot));
        _item.setDownloadStartTime(_cursor.getString(_cursorIndexOfDownloadStartTime));
        _item.setDownloadCompletedTime(_cursor.getString(_cursorIndexOfDownloadCompletedTime));
        _item.setBroadcastDate(_cursor.getString(_cursorIndexOfBroadcastDate));
        _item.setQfrCode(_cursor.getString(_cursorIndexOfQfrCode));
        _item.setRatingComponents(_cursor.getInt(_cursorIndexOfRatingComponents));
        _item.setDownloadStatus(_cursor.getString(_cursorIndexOfDownloadStatus));
        _result.add(_item);
      }
      // The caller owns the returned list, and no cursor or statement stays open after this
      // return.
      return _result;
    } finally {
      // Both releases happen in finally, so an exception while mapping still closes the cursor and
      // returns the query to the pool.
      _cursor.close();
      _statement.release();
    }
  }
}
