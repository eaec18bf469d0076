package ca.zenvazo.lib.bond.offline.monitor;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.StatFs;
import android.text.format.Formatter;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import bond.offline.R;
import ca.zenvazo.lib.bond.offline.notification.NotificationActionReceiver;

import ca.zenvazo.lib.bond.offline.OfflineDownload;
import ca.zenvazo.lib.bond.offline.OfflineDownloadProvider;
import ca.zenvazo.lib.bond.offline.notification.NotificationActionReceiver;
import ca.zenvazo.lib.bond.offline.notification.OfflineDownloadNotification;

import java.io.File;

/**
 * Monitors the storage capacity of the device on which offline content is stored.
 */
public class OfflineDiskMonitor {
    /**
     * Used for both storage lookups and notifications, so it must stay valid for as long as this
     * monitor is used.
     */
    private final Context context;

    public OfflineDiskMonitor(@NonNull final Context context) {
        this.context = context;
    }

    /**
     * Compares the free storage capacity of the offline storage location against the configured threshold.
     *
     * @return true if the offline threshold is greater than or equal to the free storage capacity; false otherwise
     */
    public boolean isThresholdExceeded() {
        // Measures the volume that holds offline content, which may differ from the device's
        // internal storage.
        File location = OfflineDownloadProvider.getStorageLocation(context);
        StatFs stat = new StatFs(location.getPath());
        long threshold = OfflineDownloadProvider.getConfig().getDiskUsageThreshold();

        // Free bytes usable by this app, e.g. 4096-byte blocks × 1,000,000 available =
        // 4,096,000,000 bytes. The threshold is compared directly, so it is taken as bytes.
        long freeSpace = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();

        OfflineDownload.LOGGER.v("exceeded=" + (threshold >= freeSpace) +
                ", [" + Formatter.formatFileSize(context, freeSpace) +
                "/" + Formatter.formatFileSize(context, threshold) + "]");

        // Equality counts as exceeded, so free space exactly at the threshold already reports low
        // storage.
        return threshold >= freeSpace;
    }

    /**
     * Shows a system notification about the device's low storage capacity.
     */
    public void showNotification() {
        NotificationCompat.Builder builder = OfflineDownloadNotification
                .getBuilder(context)
                .setContentText(context.getString(R.string.bond_offline_error_disk_space));

        NotificationManager manager = OfflineDownloadNotification.getManager(context);
        // On Android O and later, a notification posted to a channel that does not exist is not
        // shown, so the channel is ensured before notify.
        OfflineDownloadNotification.maybeCreateChannel(context, OfflineDownloadNotification.CHANNEL_ID_STATUS);

        // Below N_MR1 a tap just dismisses the notification. From N_MR1 on, it gets a "manage"
        // action that broadcasts to NotificationActionReceiver.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            builder.setAutoCancel(true);
        } else {
            Intent notificationActionIntent = new Intent(context, NotificationActionReceiver.class);

            // FLAG_CANCEL_CURRENT replaces any earlier pending broadcast with the same request
            // code and intent.
            PendingIntent pending = PendingIntent.getBroadcast(context, 0, notificationActionIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            builder.addAction(0, context.getString(R.string.bond_offline_error_action_manage), pending);
        }

        OfflineDownload.LOGGER.v("Showing system notification.");

        // Reusing DOWNLOAD_PROBLEM_ID replaces any earlier low-storage notice instead of stacking
        // a new one. It is also the ID dismissNotification cancels.
        manager.notify(OfflineDownloadNotification.DOWNLOAD_PROBLEM_ID, builder.build());
    }

    /**
     * Dismisses the system notification about the device's low storage capacity.
     */
    public void dismissNotification() {
        NotificationManager manager = OfflineDownloadNotification.getManager(context);
        manager.cancel(OfflineDownloadNotification.DOWNLOAD_PROBLEM_ID);
    }
}
