package ca.zenvazo.lib.bond.offline.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The "manage" action of the low-storage notification: closes the notification and opens the
 * app's storage settings.
 */
public class NotificationActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, final Intent intent) {
        OfflineDownloadNotification.getManager(context).cancel(OfflineDownloadNotification.DOWNLOAD_PROBLEM_ID);
        Intent settings = new Intent(android.provider.Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
        settings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(settings);
    }
}
