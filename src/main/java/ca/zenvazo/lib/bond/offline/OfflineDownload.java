package ca.zenvazo.lib.bond.offline;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import zenvazo.log.Log;
import zenvazo.network.ConnectionMonitor;

import bond.core.BondProvider;

import ca.zenvazo.lib.bond.offline.db.DownloadDao;
import ca.zenvazo.lib.bond.offline.db.DownloadDto;
import ca.zenvazo.lib.bond.offline.db.ExoPlayerTrackKey;
import ca.zenvazo.lib.bond.offline.download.OfflineDownloadController;
import ca.zenvazo.lib.bond.offline.download.OfflineDownloadService;
import ca.zenvazo.lib.bond.offline.download.OfflineDownloadSync;
import ca.zenvazo.lib.bond.offline.jobs.DeleteExpiredDownloadJob;
import ca.zenvazo.lib.bond.offline.jobs.NotifExpiredDownloadJob;
import ca.zenvazo.lib.bond.offline.model.OfflineVideo;

import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.scheduler.Requirements;
import com.google.android.exoplayer2.upstream.cache.Cache;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Future;

/**
 * The type Offline download.
 */
public class OfflineDownload {
    /**
     * The constant LOGGER.
     */
    public static final Log LOGGER = Log.Companion.getInstance("OfflineDownload");

    /**
     * The constant ACTION_DOWNLOAD_EXPIRED.
     */
    public static final String ACTION_DOWNLOAD_EXPIRED = "bond.offline.action.VIDEO_EXPIRED";

    /**
     * Null until start() runs. hasAppropriateConnection() treats that as an unknown connection.
     */
    private static ConnectionMonitor connectionMonitor;

    private static OfflineDownloadConfig  offlineDownloadConfig;

    /**
     * Guarded by synchronizing on the set itself. Every add, remove and iteration takes that lock.
     */
    private static final Set<Listener> listeners = new HashSet<>();


    /**
     * Start.
     *
     * @param application the application
     * @param provider    the bond provider
     * @throws UnsupportedDrmException the unsupported drm exception
     */
    public static void start(final Application application, final BondProvider provider) throws UnsupportedDrmException {

        // Must run first, because every OfflineDownloadProvider getter below depends on this
        // initialization.
        OfflineDownloadProvider.init(application, provider);
        OfflineDownloadController controller = OfflineDownloadProvider.getController();
        // Set before the controller is added to the download manager, so the controller already
        // has its listener when manager events reach it.
        controller.setListener(new SimpleControllerListener(application));

        OfflineDownloadProvider.getDownloadManager().addListener(controller);

        // Assigned before setDownloadRequirements, which reads it. It is also assigned before
        // connectionMonitor, so once connectionMonitor is non-null this field is too.
        offlineDownloadConfig = new OfflineDownloadConfig(application);

        setDownloadRequirements(application,true);

        connectionMonitor = new ConnectionMonitor(application);
        // This action must match the one playback code broadcasts. The receiver only sees intents
        // sent through LocalBroadcastManager.
        IntentFilter intentFilter = new IntentFilter("bond.offline.action.PLAYBACK_UPDATE");
        LocalBroadcastManager.getInstance(application).registerReceiver(new VideoStatusUpdateReceiver(), intentFilter);
    }

    /**
     * Sets download requirements.
     *
     * @param context    the context
     * @param foreground whether the download service is started in the foreground
     */
    public static void setDownloadRequirements(Context context, Boolean foreground){
        int requirement;

        // Requires start() to have assigned offlineDownloadConfig. Calling this earlier throws a
        // NullPointerException.
        if(offlineDownloadConfig.isDownloadOnWifiOnly()){
            // unmetered network only
            requirement = 2;
        } else {
            // any network
            requirement = 1;
        }

        DownloadService.sendSetRequirements(context, OfflineDownloadService.class, new Requirements(requirement), foreground);
    }

    /**
     * Has appropriate connection boolean.
     *
     * @return the boolean, or null if the connection type is unknown
     */
    @Nullable
    public static Boolean hasAppropriateConnection(){

        // Null means the answer is unknown: either start() has not run or the monitor cannot tell
        // the connection type.
        if(connectionMonitor == null || connectionMonitor.getConnectionType() == null)
        {
            return null;
        }

        boolean downloadOnWifiOnly = offlineDownloadConfig.isDownloadOnWifiOnly();
        ConnectionMonitor.ConnectionType currentConnection = connectionMonitor.getConnectionType();

        // With wifi-only off, any known connection qualifies. With it on, only WIFI returns true.
        return !downloadOnWifiOnly ||
                (ConnectionMonitor.ConnectionType.WIFI == currentConnection);
    }

    /**
     * Download.
     *
     * @param video the video
     * @return the future
     */
    public static Future download(final OfflineVideo video) {
        return OfflineDownloadProvider.getController().download(video);
    }

    /**
     * Delete local and remote.
     *
     * @param contentID the content id
     */
    public static void deleteLocalAndRemote(final int contentID) {
        OfflineDownloadProvider.getController().delete(contentID, OfflineDownloadState.DELETING);
    }

    /**
     * Delete remote.
     *
     * @param contentID the content id
     */
    public static void deleteRemote(final int contentID) {
        OfflineDownloadProvider.getController().delete(contentID, OfflineDownloadState.UNAVAILABLE);
    }

    /**
     * Pause.
     */
    public static void pause() {
        OfflineDownloadProvider.getController().maybePauseDownloads();
    }

    /**
     * Resume.
     */
    public static void resume() {
        OfflineDownloadProvider.getController().maybeResumeDownloads();
    }

    /**
     * Add listener.
     *
     * @param listeners the listeners
     */
    public static void addListener(final Listener listeners) {
        synchronized (OfflineDownload.listeners) {
            // A duplicate add leaves the set unchanged and is only logged.
            if (!OfflineDownload.listeners.add(listeners)) {
                LOGGER.w("Trying to add the same listener again: " + listeners);
            }
            // Runs on every add, duplicate or not, while the lock is still held.
            OfflineDownloadProvider.getController().doNotifyListenerDownloadsChanged();
        }
    }

    /**
     * Remove listener.
     *
     * @param listeners the listeners
     */
    public static void removeListener(final Listener listeners) {
        synchronized (OfflineDownload.listeners) {
            if (!OfflineDownload.listeners.remove(listeners)) {
                LOGGER.w("Trying to remove a listener that was not added: " + listeners);
            }
        }
    }

    /**
     * The interface Listener.
     */
    public interface Listener {
        /**
         * On download complete.
         *
         * @param contentId the content id
         */
        void onDownloadComplete(final int contentId);

        /**
         * On submit download success.
         *
         * @param offlineVideo the offline video
         */
        void onSubmitDownloadSuccess(final OfflineVideo offlineVideo);

        /**
         * On submit download error.
         *
         * @param error    the error
         * @param _video    the video
         */
        void onSubmitDownloadError(final OfflineDownloadError error, @Nullable final OfflineVideo _video);

        /**
         * Do we still need to get update notifications for this listener?
         *
         * @return true if the listener is still being used
         */
        boolean isListenerAttachedToUi();
    }

    /**
     * Forwards controller events to every registered listener while holding the set's lock. The
     * lock is reentrant, so a listener that adds or removes listeners from inside a callback
     * changes the set mid-iteration and gets a ConcurrentModificationException.
     */
    private static class SimpleControllerListener implements OfflineDownloadController.Listener {

        private final Context appContext;

        SimpleControllerListener(final Context context) {
            // Keeps the application context so the scheduled jobs do not hold on to the caller's
            // context.
            appContext = context.getApplicationContext();
        }

        @Override
        public void onDownloadComplete(final int contentId) {

            synchronized (OfflineDownload.listeners) {
                for (Listener listeners : OfflineDownload.listeners) {
                    listeners.onDownloadComplete(contentId);
                }
            }

            // Jobs are scheduled only after all listeners have been told. The delays come from the
            // config, with 30 days for deletion by default.
            OfflineDownloadConfig config = OfflineDownloadProvider.getConfig();
            DownloadDto dto = OfflineDownloadProvider.getDatabase().downloadDao().get(contentId);
            String contentName = OfflineDownloadProvider.getController().getContentName(dto);
            DeleteExpiredDownloadJob.scheduleJob(appContext, contentId, config.getTimeToExpiryUnwatchedDownloads());
            NotifExpiredDownloadJob.scheduleJob(appContext, contentId, contentName, config.getTimeToNotifyExpiryOfDownloads());
        }

        @Override
        public void onSubmitDownloadSuccess(final OfflineVideo offlineVideo) {
            synchronized (OfflineDownload.listeners) {
                for (Listener listeners : OfflineDownload.listeners) {
                    listeners.onSubmitDownloadSuccess(offlineVideo);
                }
            }
        }

        @Override
        public void onSubmitDownloadError(final OfflineDownloadError error, @Nullable final OfflineVideo _video) {
            synchronized (OfflineDownload.listeners) {
                for (Listener listeners : OfflineDownload.listeners) {
                    listeners.onSubmitDownloadError(error, _video);
                }
            }
        }

        @Override
        public boolean isListenerAttachedToUi() {
            synchronized (OfflineDownload.listeners) {
                for (Listener listener : OfflineDownload.listeners) {
                    // One attached listener is enough. An empty set yields false.
                    if (listener.isListenerAttachedToUi()) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * Do device synchronization.
     */
    public static void doDeviceSynchronization() {

        // Starts a new thread on every call and returns at once, so two calls can run two syncs at
        // the same time.
        new Thread() {
            @Override
            public void run() {
                new OfflineDownloadSync(
                        OfflineDownloadProvider.getController(),
                        OfflineDownloadProvider.getBondProvider(),
                        OfflineDownloadProvider.getModel()
                ).doSynchronize();
            }
        }.start();
    }

    /**
     * Gets all videos.
     *
     * @return the all videos
     */
    public static List<OfflineVideo> getAllVideos() {
        return OfflineDownloadProvider.getModel().getAllActiveVideos();
    }

    /**
     * Gets offline video.
     *
     * @param contentId the content id
     * @return the offline video
     */
    public static OfflineVideo getOfflineVideo(final int contentId) {
        DownloadDto dto = OfflineDownloadProvider.getDatabase().downloadDao().get(contentId);
        // Null when no row exists for the id.
        return (dto == null) ? null : OfflineDownloadProvider.getModel().getOfflineVideo(dto);
    }

    /**
     * Delete all local and remote.
     */
    public static void deleteAllLocalAndRemote() {
        OfflineDownloadProvider.getController().deleteAll(OfflineDownloadState.DELETING);
    }

    /**
     * Delete all remote.
     */
    public static void deleteAllRemote() {
        OfflineDownloadProvider.getController().deleteAll(OfflineDownloadState.UNAVAILABLE);
    }

    /**
     * Clear all notification and jobs.
     *
     * @param context the context
     */
    public static void clearAllNotificationAndJobs(final Context context) {
        DeleteExpiredDownloadJob.cancelAllJobs(context);
        NotifExpiredDownloadJob.cancelAllJobs(context);
    }

    /**
     * Gets exo player track key.
     *
     * @param contentId the content id
     * @param type      the type
     * @return the exo player track key
     */
    public static ExoPlayerTrackKey getExoPlayerTrackKey(final int contentId, final int type) {
        return OfflineDownloadProvider.getDatabase().exoPlayerTrackKeyDao().get(contentId, type);
    }

    /**
     * Sets playback position.
     *
     * @param contentId the content id
     * @param position  the position
     */
    public static void setPlaybackPosition(final int contentId, final int position) {
        DownloadDao downloadDao = OfflineDownloadProvider.getDatabase().downloadDao();
        DownloadDto download = downloadDao.get(contentId);
        // A missing row is only logged, and nothing is created.
        if (download == null) {
            LOGGER.w("Could not find download for " + contentId);
        } else {
            download.setPlaybackPosition(position);
            downloadDao.insert(download);
        }
    }

    /**
     * Alert offline video watched.
     *
     * @param context   the context
     * @param contentId the content id
     */
    public static void alertOfflineVideoWatched(final Context context, final int contentId) {
        // With the 48 hour default, a video watched at time T gets a target expiry of T plus 48
        // hours.
        long timeToWatchedDelete = System.currentTimeMillis() + OfflineDownloadProvider.getConfig().getTimeToExpiryWatchedDownloads();
        DownloadDao downloadDao = OfflineDownloadProvider.getDatabase().downloadDao();
        DownloadDto download = downloadDao.get(contentId);
        if (download == null) {
            LOGGER.w("Could not find download for " + contentId);
        } else {
            // If they have not set an expiry or the current expiry is later than when we want to delete it.
            if ((download.getExpiry() == 0) || (download.getExpiry() > timeToWatchedDelete)) {
                // Expiry only ever moves earlier. With 10 days left it becomes 48 hours from now;
                // with 1 day left this branch is skipped and no job is rescheduled.
                download.setExpiry(timeToWatchedDelete);

                // Adjust these jobs to reflect the new expiry times
                long timeToNotification = OfflineDownloadProvider.getConfig().getTimeToExpiryWatchedDownloads() - OfflineDownloadProvider.getConfig().getTimeToNotifyExpiryOfDownloads();
                // With the defaults this is 48 hours minus 24 hours, so 24 hours, for the notification;
                // the delete job receives the watched expiry.
                DeleteExpiredDownloadJob.rescheduleJob(context, download.getContentId(), OfflineDownloadProvider.getConfig().getTimeToExpiryWatchedDownloads());
                NotifExpiredDownloadJob.rescheduleJob(context, download.getContentId(), OfflineDownloadProvider.getController().getContentName(download), timeToNotification);
                // Written back only when the expiry changed.
                downloadDao.insert(download);
            }
        }
    }

    /**
     * Handles playback updates broadcast to the local broadcast manager: marks the download as
     * watched and stores its playback position.
     */
    private static class VideoStatusUpdateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // -1 marks a missing extra, while content id 0 is accepted.
            int contentId = intent.getIntExtra("bond.offline.EXTRA_CONTENT_ID", -1);
            if (contentId > -1) {
                // Any valid id counts as watched, even when no position is sent.
                alertOfflineVideoWatched(context, contentId);
            }
            int playbackPos = intent.getIntExtra("bond.offline.EXTRA_POSITION", -1);
            // The position is stored only when both extras are present.
            if ((contentId > -1) && (playbackPos > -1)) {
                setPlaybackPosition(contentId, playbackPos);
            }

        }
    }

    /**
     * Gets download cache.
     *
     * @return the download cache
     */
    public static Cache getDownloadCache() {
        return OfflineDownloadProvider.getDownloadCache();
    }

}
