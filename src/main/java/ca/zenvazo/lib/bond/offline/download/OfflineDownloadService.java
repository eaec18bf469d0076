/*
 * Runs ExoPlayer's DownloadService using the library's shared DownloadManager, a foreground
 * notification built from the current download list, and a PlatformScheduler that resumes work
 * once a network is available.
 */
package ca.zenvazo.lib.bond.offline.download;

import android.app.Notification;

import bond.offline.R;

import ca.zenvazo.lib.bond.offline.OfflineDownloadProvider;
import ca.zenvazo.lib.bond.offline.notification.OfflineDownloadNotification;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.scheduler.PlatformScheduler;
import com.google.android.exoplayer2.scheduler.Requirements;
import com.google.android.exoplayer2.scheduler.Scheduler;

import java.util.List;

/**
 * Offline download service.
 */
public class OfflineDownloadService extends DownloadService
{

    public OfflineDownloadService()
    {
        // Foreground notification id 1, the default update interval, and channel id
        // "offline_download" named from resources; DownloadService creates the channel with these
        // values.
        super(
                1,
                DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL,
                "offline_download",
                R.string.bond_offline_notification_channel_name
        );
    }

    @Override
    protected Notification getForegroundNotification(final List<Download> downloads)
    {
        return OfflineDownloadNotification.getTaskStateNotification(this, downloads);
    }

    @Override
    protected DownloadManager getDownloadManager()
    {
        return OfflineDownloadProvider.getDownloadManager();
    }

    @Override
    protected Scheduler getScheduler()
    {
        // NETWORK asks for any connection; PlatformScheduler uses the platform JobScheduler to
        // restart the service when that holds.
        int requirements = Requirements.NETWORK;

        return new PlatformScheduler(this, requirements);
    }

}
