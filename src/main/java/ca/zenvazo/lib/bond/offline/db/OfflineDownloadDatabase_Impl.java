/*
 * A Room database class that creates, drops, validates and clears four tables: download,
 * metadata_movie, metadata_show and exoplayer_track_key. createOpenHelper passes a RoomOpenHelper
 * delegate to the configured SQLite open-helper factory. The delegate builds the schema when the
 * database is first created and drops it on destructive migration. It also checks the on-disk
 * tables against the expected column definitions, and on open it stores the handle and starts the
 * invalidation tracker. Each execSQL call goes through a branch that uses
 * SQLiteInstrumentation.execSQL when the handle is a framework SQLiteDatabase and plain execSQL
 * otherwise. DAO instances are created lazily, at most once per database object, and all share
 * this database.
 */
package ca.zenvazo.lib.bond.offline.db;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OfflineDownloadDatabase_Impl extends OfflineDownloadDatabase {
  // Cached DAO instances, filled lazily by their getters. They are volatile so that a DAO built
  // inside a getter's synchronized block is seen fully constructed by threads that read the field
  // on the unsynchronized fast path.
  private volatile DownloadDao _downloadDao;

  private volatile MetadataMovieDao _metadataMovieDao;

  private volatile MetadataShowDao _metadataShowDao;

  private volatile ExoPlayerTrackKeyDao _exoPlayerTrackKeyDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(6) supplies the schema version. The two strings after the delegate are hashes that
    // RoomOpenHelper checks against room_master_table when an existing database opens. The first
    // must equal the identity_hash that createAllTables inserts, or opening fails.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The New Relic wrapper is used only when the database is a framework SQLiteDatabase
        if (!((Object) _db instanceof SQLiteDatabase)) {
  // content_id alone is the primary key, so there is at most one download row per content item.
  // Columns marked NOT NULL need a value on every insert, while the TEXT and BLOB columns accept
  // null.
  _db.execSQL("CREATE TABLE IF NOT EXISTS `download` (`content_id` INTEGER NOT NULL, `content_package_id` INTEGER NOT NULL, `destination_code` TEXT, `uri` TEXT, `state` TEXT, `keyset_id` BLOB, `expiry` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `downloaded_bytes` INTEGER NOT NULL, `playback_position` INTEGER NOT NULL, `download_progress` INTEGER NOT NULL, `image_uri` TEXT, `agvot` TEXT, `download_start_time` TEXT, `download_completed_time` TEXT, `broadcast_date` TEXT, `qfr_code` TEXT, `rating_components` INTEGER NOT NULL, `delete_reason` TEXT, PRIMARY KEY(`content_id`))");
} else {
  com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `download` (`content_id` INTEGER NOT NULL, `content_package_id` INTEGER NOT NULL, `destination_code` TEXT, `uri` TEXT, `state` TEXT, `keyset_id` BLOB, `expiry` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `downloaded_bytes` INTEGER NOT NULL, `playback_position` INTEGER NOT NULL, `download_progress` INTEGER NOT NULL, `image_uri` TEXT, `agvot` TEXT, `download_start_time` TEXT, `download_completed_time` TEXT, `broadcast_date` TEXT, `qfr_code` TEXT, `rating_components` INTEGER NOT NULL, `delete_reason` TEXT, PRIMARY KEY(`content_id`))");
}
// The (Object) casts let the compiler accept the instanceof check and the cast between
// SupportSQLiteDatabase and the unrelated SQLiteDatabase class. Each statement below repeats the
// same two-way branch.
if (!((Object) _db instanceof SQLiteDatabase)) {
  _db.execSQL("CREATE TABLE IF NOT EXISTS `metadata_movie` (`content_id` INTEGER NOT NULL, `description` TEXT, `title` TEXT, PRIMARY KEY(`content_id`))");
} else {
  com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `metadata_movie` (`content_id` INTEGER NOT NULL, `description` TEXT, `title` TEXT, PRIMARY KEY(`content_id`))");
}
if (!((Object) _db instanceof SQLiteDatabase)) {
  // season and episode are NOT NULL integers, while the name and description columns may be null.
  _db.execSQL("CREATE TABLE IF NOT EXISTS `metadata_show` (`content_id` INTEGER NOT NULL, `show_name` TEXT, `episode_name` TEXT, `description` TEXT, `season` INTEGER NOT NULL, `episode` INTEGER NOT NULL, PRIMARY KEY(`content_id`))");
} else {
  com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `metadata_show` (`content_id` INTEGER NOT NULL, `show_name` TEXT, `episode_name` TEXT, `description` TEXT, `season` INTEGER NOT NULL, `episode` INTEGER NOT NULL, PRIMARY KEY(`content_id`))");
}
if (!((Object) _db instanceof SQLiteDatabase)) {
  // The composite key of content_id and type lets one content item hold several rows, one for each
  // distinct type value.
  _db.execSQL("CREATE TABLE IF NOT EXISTS `exoplayer_track_key` (`content_id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `period_index` INTEGER NOT NULL, `adaptation_set_index` INTEGER NOT NULL, `representation_index` INTEGER NOT NULL, PRIMARY KEY(`content_id`, `type`))");
} else {
  com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `exoplayer_track_key` (`content_id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `period_index` INTEGER NOT NULL, `adaptation_set_index` INTEGER NOT NULL, `representation_index` INTEGER NOT NULL, PRIMARY KEY(`content_id`, `type`))");
}
if (!((Object) _db instanceof SQLiteDatabase)) {
  // room_master_table holds the schema identity hash that later opens compare against.
  _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
} else {
  com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
}
if (!((Object) _db instanceof SQLiteDatabase)) {
  // INSERT OR REPLACE writes under a fixed id, so running creation again overwrites the single row
  // instead of adding a second one.
  _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'caafcdc7f1a0529fb4bac1962d92f5fc')");
} else {
  com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'caafcdc7f1a0529fb4bac1962d92f5fc')");
}
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used by Room for destructive migration. IF EXISTS makes each drop harmless when a table
        // is absent. room_master_table is left in place and overwritten by the INSERT OR REPLACE
        // when the tables are created again.
        if (!((Object) _db instanceof SQLiteDatabase)) {
  _db.execSQL("DROP TABLE IF EXISTS `download`");
} else {
  com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `download`");
}
if (!((Object) _db instanceof SQLiteDatabase)) {
  _db.execSQL("DROP TABLE IF EXISTS `metadata_movie`");
} else {
  com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `metadata_movie`");
}
if (!((Object) _db instanceof SQLiteDatabase)) {
  _db.execSQL("DROP TABLE IF EXISTS `metadata_show`");
} else {
  com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `metadata_show`");
}
if (!((Object) _db instanceof SQLiteDatabase)) {
  _db.execSQL("DROP TABLE IF EXISTS `exoplayer_track_key`");
} else {
  com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `exoplayer_track_key`");
}
        // mCallbacks is null when no callbacks were registered on the builder. When present, each
        // one is told of the destructive migration in registration order, after all four tables
        // are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs after the tables exist on a fresh database, so callbacks can insert seed rows into
        // them.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before the invalidation tracker is initialized and before
        // callbacks run, so anything they do through this database already has the open handle.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Room removes its FTS sync triggers before migrations run so that migration steps can
        // alter tables without those triggers firing.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected columns for download; the map capacity of 19 equals its column count. Each
        // Column gives the name, declared type, NOT NULL flag and primary-key position. Position 1
        // marks content_id as the first key column, and 0 means the column is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsDownload = new HashMap<String, TableInfo.Column>(19);
        _columnsDownload.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("content_package_id", new TableInfo.Column("content_package_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("destination_code", new TableInfo.Column("destination_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("uri", new TableInfo.Column("uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("keyset_id", new TableInfo.Column("keyset_id", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("expiry", new TableInfo.Column("expiry", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("downloaded_bytes", new TableInfo.Column("downloaded_bytes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("playback_position", new TableInfo.Column("playback_position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("download_progress", new TableInfo.Column("download_progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("image_uri", new TableInfo.Column("image_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("agvot", new TableInfo.Column("agvot", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("download_start_time", new TableInfo.Column("download_start_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("download_completed_time", new TableInfo.Column("download_completed_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("broadcast_date", new TableInfo.Column("broadcast_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("qfr_code", new TableInfo.Column("qfr_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("rating_components", new TableInfo.Column("rating_components", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("delete_reason", new TableInfo.Column("delete_reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected, so an on-disk table that has any will fail the
        // equality check.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownload = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownload = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownload = new TableInfo("download", _columnsDownload, _foreignKeysDownload, _indicesDownload);
        final TableInfo _existingDownload = TableInfo.read(_db, "download");
        if (! _infoDownload.equals(_existingDownload)) {
          // The first mismatching table ends validation, and later tables are not checked. The
          // message names the entity class and prints both the expected and the found definitions
          // for diagnosis.
          return new RoomOpenHelper.ValidationResult(false, "download(ca.zenvazo.lib.bond.offline.db.DownloadDto).\n"
                  + " Expected:\n" + _infoDownload + "\n"
                  + " Found:\n" + _existingDownload);
        }
        // metadata_movie expects three columns: content_id as the sole key plus nullable
        // description and title.
        final HashMap<String, TableInfo.Column> _columnsMetadataMovie = new HashMap<String, TableInfo.Column>(3);
        _columnsMetadataMovie.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadataMovie.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadataMovie.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMetadataMovie = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMetadataMovie = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMetadataMovie = new TableInfo("metadata_movie", _columnsMetadataMovie, _foreignKeysMetadataMovie, _indicesMetadataMovie);
        final TableInfo _existingMetadataMovie = TableInfo.read(_db, "metadata_movie");
        if (! _infoMetadataMovie.equals(_existingMetadataMovie)) {
          return new RoomOpenHelper.ValidationResult(false, "metadata_movie(ca.zenvazo.lib.bond.offline.db.MetadataMovie).\n"
                  + " Expected:\n" + _infoMetadataMovie + "\n"
                  + " Found:\n" + _existingMetadataMovie);
        }
        // metadata_show expects six columns with content_id as the sole key, matching its CREATE
        // statement above.
        final HashMap<String, TableInfo.Column> _columnsMetadataShow = new HashMap<String, TableInfo.Column>(6);
        _columnsMetadataShow.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadataShow.put("show_name", new TableInfo.Column("show_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadataShow.put("episode_name", new TableInfo.Column("episode_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadataShow.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadataShow.put("season", new TableInfo.Column("season", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadataShow.put("episode", new TableInfo.Column("episode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMetadataShow = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMetadataShow = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMetadataShow = new TableInfo("metadata_show", _columnsMetadataShow, _foreignKeysMetadataShow, _indicesMetadataShow);
        final TableInfo _existingMetadataShow = TableInfo.read(_db, "metadata_show");
        if (! _infoMetadataShow.equals(_existingMetadataShow)) {
          return new RoomOpenHelper.ValidationResult(false, "metadata_show(ca.zenvazo.lib.bond.offline.db.MetadataShow).\n"
                  + " Expected:\n" + _infoMetadataShow + "\n"
                  + " Found:\n" + _existingMetadataShow);
        }
        final HashMap<String, TableInfo.Column> _columnsExoplayerTrackKey = new HashMap<String, TableInfo.Column>(5);
        _columnsExoplayerTrackKey.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // type has key position 2, matching the order in PRIMARY KEY(content_id, type). Swapping
        // the positions would make validation fail against tables built by createAllTables.
        _columnsExoplayerTrackKey.put("type", new TableInfo.Column("type", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExoplayerTrackKey.put("period_index", new TableInfo.Column("period_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExoplayerTrackKey.put("adaptation_set_index", new TableInfo.Column("adaptation_set_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExoplayerTrackKey.put("representation_index", new TableInfo.Column("representation_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExoplayerTrackKey = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExoplayerTrackKey = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExoplayerTrackKey = new TableInfo("exoplayer_track_key", _columnsExoplayerTrackKey, _foreignKeysExoplayerTrackKey, _indicesExoplayerTrackKey);
        final TableInfo _existingExoplayerTrackKey = TableInfo.read(_db, "exoplayer_track_key");
        if (! _infoExoplayerTrackKey.equals(_existingExoplayerTrackKey)) {
          return new RoomOpenHelper.ValidationResult(false, "exoplayer_track_key(ca.zenvazo.lib.bond.offline.db.ExoPlayerTrackKey).\n"
                  + " Expected:\n" + _infoExoplayerTrackKey + "\n"
                  + " Found:\n" + _existingExoplayerTrackKey);
        }
        // Reached only when all four tables equal their expected definitions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "caafcdc7f1a0529fb4bac1962d92f5fc", "f1f8229eed8accb604f7aa3d202bdc8e");
    // The helper takes the database name from the builder configuration and this callback. The
    // factory in the configuration decides which SQLite implementation actually opens the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty. The tracker watches the
    // four entity tables so that observers of queries on them are notified when rows change.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "download","metadata_movie","metadata_show","exoplayer_track_key");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed, because the deletes and
    // VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The four deletes share one transaction, so a failure in any of them rolls them all back.
      // setTransactionSuccessful is reached only when every delete has run.
      super.beginTransaction();
      if (!((Object) _db instanceof SQLiteDatabase)) {
  _db.execSQL("DELETE FROM `download`");
} else {
  com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `download`");
}
if (!((Object) _db instanceof SQLiteDatabase)) {
  _db.execSQL("DELETE FROM `metadata_movie`");
} else {
  com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `metadata_movie`");
}
if (!((Object) _db instanceof SQLiteDatabase)) {
  _db.execSQL("DELETE FROM `metadata_show`");
} else {
  com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `metadata_show`");
}
if (!((Object) _db instanceof SQLiteDatabase)) {
  _db.execSQL("DELETE FROM `exoplayer_track_key`");
} else {
  com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `exoplayer_track_key`");
}
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when this call was nested in
      // an outer transaction that is still open. Otherwise it rebuilds the file after the deletes.
      if (!_db.inTransaction()) {
        if (!((Object) _db instanceof SQLiteDatabase)) {
  _db.execSQL("VACUUM");
} else {
  com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "VACUUM");
}
      }
    }
  }

  @Override
  public DownloadDao downloadDao() {
    // Double-checked locking: an existing DAO is returned without locking. The second null check
    // inside the lock stops two threads that both saw null from building two instances. The other
    // three getters follow the same pattern.
    if (_downloadDao != null) {
      return _downloadDao;
    } else {
      synchronized(this) {
        if(_downloadDao == null) {
          // The DAO receives this database, so its queries and transactions run on the same open
          // helper and invalidation tracker.
          _downloadDao = new DownloadDao_Impl(this);
        }
        return _downloadDao;
      }
    }
  }

  @Override
  public MetadataMovieDao metadataMovieDao() {
    if (_metadataMovieDao != null) {
      return _metadataMovieDao;
    } else {
      synchronized(this) {
        if(_metadataMovieDao == null) {
          _metadataMovieDao = new MetadataMovieDao_Impl(this);
        }
        return _metadataMovieDao;
      }
    }
  }

  @Override
  public MetadataShowDao metadataShowDao() {
    if (_metadataShowDao != null) {
      return _metadataShowDao;
    } else {
      synchronized(this) {
        if(_metadataShowDao == null) {
          _metadataShowDao = new MetadataShowDao_Impl(this);
        }
        return _metadataShowDao;
      }
    }
  }

  @Override
  public ExoPlayerTrackKeyDao exoPlayerTrackKeyDao() {
    if (_exoPlayerTrackKeyDao != null) {
      return _exoPlayerTrackKeyDao;
    } else {
      synchronized(this) {
        if(_exoPlayerTrackKeyDao == null) {
          _exoPlayerTrackKeyDao = new ExoPlayerTrackKeyDao_Impl(this);
        }
        return _exoPlayerTrackKeyDao;
      }
    }
  }
}
