/*
 * Process-wide holder for the offline-download services, kept in static fields and exposed through
 * static getters. init must run once before any getter or getStorageLocation is used, because
 * until then those fields are null. init opens a Room database and an ExoPlayer download index
 * under a chosen storage folder, builds the Widevine license helper, HTTP data source, cache and a
 * DownloadManager that runs one download at a time. It then copies legacy Room records into the
 * ExoPlayer index when that index is empty. Everything shares one storage root, internal or
 * external, taken from OfflineDownloadConfig.
 */
package ca.zenvazo.lib.bond.offline;

import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import androidx.room.Room;

import bond.SimpleBondApiClient;
import bond.core.BondApiAuthManager;
import bond.core.BondProvider;
import bond.usermgmt.UserMgmtApiClient;

import ca.zenvazo.lib.bond.offline.db.DownloadDto;
import ca.zenvazo.lib.bond.offline.db.OfflineDownloadDatabase;
import ca.zenvazo.lib.bond.offline.download.OfflineDownloadController;
import ca.zenvazo.lib.bond.offline.download.OfflineDownloadModel;
import ca.zenvazo.lib.bond.offline.image.OfflineImageDownloader;
import ca.zenvazo.lib.bond.offline.monitor.OfflineDiskMonitor;
import ca.zenvazo.lib.bond.offline.validator.OfflineDownloadValidator;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.OfflineLicenseHelper;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.offline.ActionFileUpgradeUtil;
import com.google.android.exoplayer2.offline.DefaultDownloadIndex;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Executors;

public class OfflineDownloadProvider {
    public static final String STORAGE_DOWNLOADS = "downloads";
    public static final String STORAGE_IMAGES = "images";
    public static final String STORAGE_CAPTIONS = "captions";
    public static final String STORAGE_DATABASE = "database";
    public static final String STORAGE_ACTIONS = "actions";

    private static DownloadManager downloadManager;
    private static ExoDatabaseProvider databaseProvider;
    private static OfflineImageDownloader imageDownloader;
    private static BondProvider bondProvider;
    private static HttpDataSource.Factory dataSourceFactory;
    private static OfflineLicenseHelper offlineLicenseHelper;
    private static BondApiAuthManager apiAuthManager;
    private static OfflineDownloadController controller;
    private static OfflineDownloadValidator downloadValidator;
    private static OfflineDownloadDatabase database;
    private static UserMgmtApiClient userMgmtApiClient;
    private static Cache downloadCache;
    private static OfflineDiskMonitor diskMonitor;
    private static OfflineDownloadConfig config;
    private static OfflineDownloadModel downloadModel;
    /**
     * Read once when the class loads. A card mounted or removed later does not change which root
     * getStorageLocation picks.
     */
    private static boolean isExternalAvailable = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    /**
     * Tri-state cache: null means not yet probed, then true or false for the rest of the process.
     */
    private static Boolean isWidevineEnabled = null;

    public static DownloadManager getDownloadManager() {
        return downloadManager;
    }
    /**
     * Probes Widevine support by building a throwaway license helper with a fresh config. Any
     * exception, including UnsupportedDrmException, is recorded as false. Only the first call does
     * the work; later calls return the cached answer even if given a different context.
     */
    public static boolean isWidevineAvailable(Context context) {
        if (isWidevineEnabled == null) {
            try {
                OfflineLicenseHelper.newWidevineInstance(
                        new OfflineDownloadConfig(context).getWidevineUrl(),
                        new DefaultHttpDataSourceFactory(Util.getUserAgent(context, "Offline Download Manager")),
                        new DrmSessionEventListener.EventDispatcher()
                );
                isWidevineEnabled = true;
            } catch (Exception e) {
                isWidevineEnabled = false;
            }
        }
        return isWidevineEnabled;
    }
    /**
     * Order matters. bondProvider must be set before apiAuthManager is read from it, and config
     * must be set before anything calls getStorageLocation. Calling init a second time would build
     * a second SimpleCache on the same downloads folder, which ExoPlayer refuses while the first
     * instance holds it.
     */
    public static void init(final Context context, BondProvider provider) throws UnsupportedDrmException {
        OfflineDownloadProvider.bondProvider = provider;
        OfflineDownloadProvider.apiAuthManager = bondProvider.getApiAuthManager();

        // Redirects every database file opened through this context into the "database" folder
        // under the storage root. Both Room and ExoPlayer's index live there.
        ContextWrapper contextWrapper = new ContextWrapper(context.getApplicationContext()) {
            @Override
            public File getDatabasePath(String name) {
                // Resolved lazily when a database is first opened, which happens after config is
                // assigned below. It is resolved again on every call, so the folder follows the
                // current useExternalStorage setting.
                File dir = getStorageLocation(context, STORAGE_DATABASE);

                if (!dir.exists() && !dir.mkdirs()) {
                    OfflineDownload.LOGGER.w("Failed to create database directory.");
                }

                return new File(dir, name);
            }

            @Override
            public Context getApplicationContext() {
                // Returning the wrapper itself means code that asks for the application context
                // still gets the redirected getDatabasePath instead of the real application's one.
                return this;
            }
        };

        // allowMainThreadQueries is needed because maybeMigrateDatabase calls the DAO
        // synchronously from init, whichever thread that runs on. The migrations step a stored
        // version 1 schema up through 6.
        database = Room
                .databaseBuilder(contextWrapper, OfflineDownloadDatabase.class, "offline_downloads")
                .allowMainThreadQueries()
                .addMigrations(
                        OfflineDownloadDatabase.MIGRATION_1_2,
                        OfflineDownloadDatabase.MIGRATION_2_3,
                        OfflineDownloadDatabase.MIGRATION_3_4,
                        OfflineDownloadDatabase.MIGRATION_4_5,
                        OfflineDownloadDatabase.MIGRATION_5_6)
                .build();
        downloadModel = new OfflineDownloadModel();
        config = new OfflineDownloadConfig(context);
        controller = new OfflineDownloadController(context);
        diskMonitor = new OfflineDiskMonitor(context);
        dataSourceFactory = new DefaultHttpDataSourceFactory(Util.getUserAgent(context, "Offline Download Manager"));
        // Unlike isWidevineAvailable, a failure here is not caught: UnsupportedDrmException
        // propagates out of init, leaving the fields after this one unset.
        offlineLicenseHelper = OfflineLicenseHelper.newWidevineInstance(
                config.getWidevineUrl(),
                dataSourceFactory,
                new DrmSessionEventListener.EventDispatcher());
        imageDownloader = new OfflineImageDownloader(getStorageLocation(context, OfflineDownloadProvider.STORAGE_IMAGES));
        downloadValidator = new OfflineDownloadValidator(context, provider);

        userMgmtApiClient = new UserMgmtApiClient(bondProvider);
        userMgmtApiClient.setAuthorizationMethod(SimpleBondApiClient.AuthorizationMethod.BEARER);

        // Cache and download manager
        File downloadDirectory = getStorageLocation(context, OfflineDownloadProvider.STORAGE_DOWNLOADS);
        // NoOpCacheEvictor never removes entries, so downloaded media stays on disk until it is
        // removed explicitly.
        downloadCache = new SimpleCache(downloadDirectory, new NoOpCacheEvictor());

        databaseProvider = new ExoDatabaseProvider(contextWrapper);
        // Imports any legacy ExoPlayer action file into the index stored through databaseProvider.
        // It must run before the DownloadManager below loads that index.
        upgradeActionFile(getStorageLocation(context, OfflineDownloadProvider.STORAGE_ACTIONS),
                new DefaultDownloadIndex(databaseProvider),false);

        downloadManager = new DownloadManager(
                contextWrapper,
                databaseProvider,
                downloadCache,
                dataSourceFactory,
                Executors.newFixedThreadPool(1));
        // Combined with the single-thread executor, downloads proceed strictly one at a time.
        downloadManager.setMaxParallelDownloads(1);

        // Runs last because it needs both the Room database and databaseProvider to exist.
        maybeMigrateDatabase(context);
    }

    private static void upgradeActionFile(File actionFile, DefaultDownloadIndex downloadIndex, boolean addNewDownloadsAsCompleted) {
        // Upgrade action file if necessary.
        try {
            // The true flag asks the library to delete the action file even if the upgrade fails.
            // addNewDownloadsAsCompleted set to false keeps imported downloads in their recorded
            // state rather than marking them finished.
            ActionFileUpgradeUtil.upgradeAndDelete(
                    actionFile,
                    null,
                    downloadIndex,
                    true,
                    addNewDownloadsAsCompleted);
        } catch (IOException e) {
            // A failed upgrade is only logged, and init carries on with whatever the index already
            // holds.
            OfflineDownload.LOGGER.e("Failed to upgrade action file: " + e.getMessage());
        }
    }

    private static void initExoPlayerDependencies(Context context) throws UnsupportedDrmException {
    }

    /**
     * One-time copy of downloads recorded by the older Room schema into ExoPlayer's
     * ExoPlayerDownloads table. It acts only when that table has no rows and Room has at least
     * one. With 3 Room rows and 0 ExoPlayer rows it inserts 3 completed downloads; if ExoPlayer
     * already holds even 1 row, nothing is copied. Any exception, such as a missing table, is
     * logged and swallowed so init still completes.
     */
    private static void maybeMigrateDatabase(Context context) {
        try {
            SQLiteDatabase db = databaseProvider.getWritableDatabase();
            Cursor sqlCursor;
            if(!(db instanceof SQLiteDatabase)){
                 sqlCursor = db.rawQuery("SELECT COUNT(*) as count FROM ExoPlayerDownloads", null);
            }else{
                sqlCursor = SQLiteInstrumentation.rawQuery(db, "SELECT COUNT(*) as count FROM ExoPlayerDownloads", null);
            }
            // COUNT(*) always returns exactly one row, so moving to the first row is enough before
            // reading "count".
            sqlCursor.moveToFirst();
            int sqlCount = sqlCursor.getInt(sqlCursor.getColumnIndex("count"));
            sqlCursor.close();

            List<DownloadDto> oldDatabase = database.downloadDao().getAll();
            int oldCount = oldDatabase.size();

            if (sqlCount == 0 && oldCount > 0) {
                OfflineDownload.LOGGER.d("Doing database migration.");

                // Stream key set written for every migrated row. It is replaced by the second set
                // when the config has HD downloading enabled.
                String streamKeys = "0.0.3,0.1.0";

                if (new OfflineDownloadConfig(context).isDownloadingHd()) {
                    streamKeys = "0.0.6,0.1.0";
                }

                for (DownloadDto offline: oldDatabase) {
                    ContentValues download = new ContentValues();
                    // The Room record's URI serves as both the ExoPlayer download id and its URI.
                    download.put("id", offline.getUri());
                    download.put("title", "dash");
                    download.put("uri", offline.getUri());
                    download.put("stream_keys", streamKeys);
                    // Stores the content id as the bytes of its decimal text; for example, content
                    // id 42 becomes the bytes of "42".
                    download.put("data", String.valueOf(offline.getContentId()).getBytes());
                    // Rows are inserted as already completed, at 100 percent, so the
                    // DownloadManager does not fetch them again. A content_length of -1 leaves the
                    // total size unknown, while bytes_downloaded carries over the size Room
                    // recorded.
                    download.put("state", Download.STATE_COMPLETED);
                    download.put("start_time_ms", 0);
                    download.put("update_time_ms", 0);
                    download.put("content_length", -1);
                    download.put("stop_reason", 0);
                    download.put("failure_reason", 0);
                    download.put("percent_downloaded", 100.0);
                    download.put("bytes_downloaded", offline.getDownloadedBytes());

                    if(!(db instanceof SQLiteDatabase)){
                        db.insert("ExoPlayerDownloads", null, download);
                    }else{
                        SQLiteInstrumentation.insert(db, "ExoPlayerDownloads", null, download);
                    }
                }
            }
        } catch (Exception e) {
            OfflineDownload.LOGGER.e("Failed to check migration status: " + e.getMessage());
        }
    }

    public static void releaseAll() {
    }

    /**
     * Picks the external app files folder only when the config asks for it and external storage
     * was mounted when the class loaded, otherwise the internal files folder, then appends target.
     * For example, with external disabled and target "images" the result is <filesDir>/images.
     * Depends on config, so it throws before init has run.
     */
    public static File getStorageLocation(Context context, String target) {
        File location = config.useExternalStorage() && isExternalAvailable
                ? context.getExternalFilesDir(null) : context.getFilesDir();

        return new File(location, target);
    }

    /**
     * Same root choice as the two-argument form, without a subfolder.
     */
    public static File getStorageLocation(Context context) {
        File location = config.useExternalStorage() && isExternalAvailable
                ? context.getExternalFilesDir(null) : context.getFilesDir();

        return location;
    }

    public static BondProvider getBondProvider() {
        return bondProvider;
    }

    public static HttpDataSource.Factory getDataSourceFactory() {
        return dataSourceFactory;
    }

    public static OfflineDownloadController getController() {
        return controller;
    }

    public static OfflineDownloadDatabase getDatabase() {
        return database;
    }

    public static UserMgmtApiClient getUserMgmtApiClient() {
        return userMgmtApiClient;
    }

    public static OfflineLicenseHelper getLicenseHelper() {
        return offlineLicenseHelper;
    }

    public static BondApiAuthManager getApiAuthManager() {
        return apiAuthManager;
    }

    public static OfflineImageDownloader getImageDownloader() {
        return imageDownloader;
    }

    public static OfflineDownloadValidator getDownloadValidator() {
        return downloadValidator;
    }

    public static OfflineDiskMonitor getDiskMonitor() {
        return diskMonitor;
    }

    public static Cache getDownloadCache() {
        return downloadCache;
    }

    public static OfflineDownloadConfig getConfig() {
        return config;
    }

    public static OfflineDownloadModel getModel() {
        return downloadModel;
    }
}
