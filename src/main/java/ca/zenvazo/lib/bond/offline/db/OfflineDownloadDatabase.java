/*
 * Room database holding downloads, player track keys, and movie and show metadata at schema
 * version 6, with a type converter for the download state. Five Migration objects each move the
 * schema one version forward, from 1 to 2 through 5 to 6, so a store at any older version can be
 * brought up by applying them in order. Each migration issues its SQL in one of two ways: through
 * SQLiteInstrumentation.execSQL when the handle is a platform SQLiteDatabase, otherwise directly
 * through execSQL. Both branches always run the same statement.
 */
package ca.zenvazo.lib.bond.offline.db;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

/**
 * Kept equal to the end version of MIGRATION_5_6, so a schema change here needs a new migration
 * starting from 6.
 */
@Database(entities = {DownloadDto.class, ExoPlayerTrackKey.class, MetadataMovie.class, MetadataShow.class}, version = 6)
@TypeConverters({DownloadDto.OfflineDownloadStateConverter.class})
public abstract class OfflineDownloadDatabase extends RoomDatabase {
    public abstract DownloadDao downloadDao();

    public abstract ExoPlayerTrackKeyDao exoPlayerTrackKeyDao();

    public abstract MetadataMovieDao metadataMovieDao();

    public abstract MetadataShowDao metadataShowDao();

    // Adds two nullable TEXT columns to download; existing rows get NULL in both.
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The cast to Object lets the instanceof check compile, because SQLiteDatabase is a
            // final class that does not implement SupportSQLiteDatabase.
            boolean isSqliteDatabase = (Object) database instanceof SQLiteDatabase;

            if (!isSqliteDatabase) {
                database.execSQL("ALTER TABLE download  ADD COLUMN agvot TEXT");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, "ALTER TABLE download  ADD COLUMN agvot TEXT");
            }

            if (!isSqliteDatabase) {
                database.execSQL("ALTER TABLE download  ADD COLUMN deleteReason TEXT");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, "ALTER TABLE download  ADD COLUMN deleteReason TEXT");
            }
        }
    };

    // Adds start and completed times, stored as TEXT and set to NULL for rows that already exist.
    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            boolean isSqliteDatabase = (Object) database instanceof SQLiteDatabase;
            if (!isSqliteDatabase) {
                database.execSQL("ALTER TABLE download  ADD COLUMN download_start_time TEXT");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, "ALTER TABLE download  ADD COLUMN download_start_time TEXT");
            }

            if (!isSqliteDatabase) {
                database.execSQL("ALTER TABLE download  ADD COLUMN download_completed_time TEXT");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, "ALTER TABLE download  ADD COLUMN download_completed_time TEXT");
            }
        }
    };
    // Adds a nullable description column to download, metadata_show and metadata_movie in turn.
    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            boolean isSqliteDatabase = (Object) database instanceof SQLiteDatabase;
            if (!isSqliteDatabase) {
                database.execSQL("ALTER TABLE download  ADD COLUMN description TEXT");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, "ALTER TABLE download  ADD COLUMN description TEXT");
            }

            if (!isSqliteDatabase) {
                database.execSQL("ALTER TABLE metadata_show  ADD COLUMN description TEXT");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, "ALTER TABLE metadata_show  ADD COLUMN description TEXT");
            }

            if (!isSqliteDatabase) {
                database.execSQL("ALTER TABLE metadata_movie  ADD COLUMN description TEXT");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, "ALTER TABLE metadata_movie  ADD COLUMN description TEXT");
            }
        }
    };
    // Rebuilds download so the deleteReason column added in MIGRATION_1_2 is carried over under
    // the name delete_reason. The steps must run in this order because each relies on the one
    // before.
    public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            boolean isSqliteDatabase = (Object) database instanceof SQLiteDatabase;
            // Original table rename
            if (!isSqliteDatabase) {
                // Renaming first frees the name download for the new table and keeps the old rows
                // readable under download_orig.
                database.execSQL("ALTER TABLE download RENAME TO download_orig");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, "ALTER TABLE download RENAME TO download_orig");
            }
            // Creation of new table
            if (!isSqliteDatabase) {
                // Room compares this table with the entity definition after migrating, so the
                // column names, types, NOT NULL flags and key must match it exactly.
                database.execSQL("CREATE TABLE `download` (`content_id` INTEGER NOT NULL, `content_package_id` INTEGER NOT NULL, `destination_code` TEXT, `uri` TEXT, `state` TEXT, `keyset_id` BLOB, `expiry` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `downloaded_bytes` INTEGER NOT NULL, `playback_position` INTEGER NOT NULL, `download_progress` INTEGER NOT NULL, `image_uri` TEXT, `agvot` TEXT, `download_start_time` TEXT, `download_completed_time` TEXT, `delete_reason` TEXT, PRIMARY KEY(`content_id`));");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, "CREATE TABLE `download` (`content_id` INTEGER NOT NULL, `content_package_id` INTEGER NOT NULL, `destination_code` TEXT, `uri` TEXT, `state` TEXT, `keyset_id` BLOB, `expiry` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `downloaded_bytes` INTEGER NOT NULL, `playback_position` INTEGER NOT NULL, `download_progress` INTEGER NOT NULL, `image_uri` TEXT, `agvot` TEXT, `download_start_time` TEXT, `download_completed_time` TEXT, `delete_reason` TEXT, PRIMARY KEY(`content_id`));");
            }
            // Data migration
            if (!isSqliteDatabase) {
                // No column list is given, so values land by position. The fifteen selected
                // columns fill the first fifteen table columns in order, and the final literal
                // fills delete_reason, which the next statement overwrites.
                database.execSQL("INSERT INTO download SELECT content_id, content_package_id, destination_code, uri, " +
                        "state, keyset_id, expiry, duration, downloaded_bytes, playback_position, download_progress, image_uri, " +
                        "agvot, download_start_time, download_completed_time, \"\" FROM download_orig\n");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, "INSERT INTO download SELECT content_id, content_package_id, destination_code, uri, " +
                        "state, keyset_id, expiry, duration, downloaded_bytes, playback_position, download_progress, image_uri, " +
                        "agvot, download_start_time, download_completed_time, \"\" FROM download_orig\n");
            }
            // Data migration for delete_reason column
            if (!isSqliteDatabase) {
                // Correlated subquery: for each new row, it copies deleteReason from the old row
                // with the same content_id. Every new row came from download_orig, so each one
                // finds its source row.
                database.execSQL("UPDATE download " +
                        "SET delete_reason = (SELECT deleteReason " +
                        "FROM download_orig " +
                        "WHERE download.content_id = download_orig.content_id)");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, "UPDATE download " +
                        "SET delete_reason = (SELECT deleteReason " +
                        "FROM download_orig " +
                        "WHERE download.content_id = download_orig.content_id)");
            }
            // Cleanup old table
            if (!isSqliteDatabase) {
                // Dropped last, because the UPDATE above still reads from it.
                database.execSQL("DROP TABLE download_orig");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, "DROP TABLE download_orig");
            }
        }
    };

    // Adds broadcast_date and qfr_code as nullable TEXT, and rating_components as a required
    // integer.
    public static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            boolean isSqliteDatabase = (Object) database instanceof SQLiteDatabase;

            if (!isSqliteDatabase) {
                database.execSQL("ALTER TABLE download  ADD COLUMN broadcast_date TEXT");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, "ALTER TABLE download  ADD COLUMN broadcast_date TEXT");
            }

            if (!isSqliteDatabase) {
                database.execSQL("ALTER TABLE download  ADD COLUMN qfr_code TEXT");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, "ALTER TABLE download  ADD COLUMN qfr_code TEXT");
            }

            if (!isSqliteDatabase) {
                // SQLite refuses to add a NOT NULL column without a non-null default, so DEFAULT 0
                // is needed. It also gives every existing row the value 0.
                database.execSQL("ALTER TABLE download  ADD COLUMN rating_components INTEGER DEFAULT 0 not null");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, "ALTER TABLE download  ADD COLUMN rating_components INTEGER DEFAULT 0 not null");
            }
        }
    };
}
