package awl.application.offlinedownload;

import android.content.Context;

import awl.application.AwlApplication;
import awl.application.analytics.AnalyticsHelper;
import awl.application.v4.session.AuthManager;

import ca.zenvazo.lib.bond.offline.OfflineDownload;
import ca.zenvazo.lib.bond.offline.SimpleOfflineDownloadListener;

public class OfflineDownloadHelper {
    public static final String TAG = "OfflineDownloadHelper";

    /**
     * Registers a new anonymous listener on every call.
     */
    public static void addDownloadCompleteListener() {
        OfflineDownload.addListener(new SimpleOfflineDownloadListener() {
            /**
             * On download complete of any content pushes a download completed event to analytics.
             *
             * @param contentID id of the downloaded content
             */
            @Override
            public void onDownloadComplete(final int contentID) {
                // The numeric content id is sent to analytics as its decimal string form.
                new AnalyticsHelper.Builder("download content complete")
                        .addMediaID(String.valueOf(contentID))
                        .addDownloadCompleted()
                        .build()
                        .pushEvent();
            }
        });
    }

    /**
     * Pause all the currently active offline downloads.
     *
     */
    public static void pauseDownloads() {
        AwlApplication.LOGGER.d("pauseDownloads");
        OfflineDownload.pause();
    }

    /**
     * Syncing offline downloads with its remote server.
     */
    public static void syncOfflineDownloads() {
        AwlApplication.LOGGER.d(TAG + "syncOfflineDownloads");
        OfflineDownload.doDeviceSynchronization();
    }

    /**
     * Sync offline downloads on login.
     *
     * @param authManager provides the current and the last logged in account
     */
    public static void syncOfflineDownloadsOnLogin(final Context context,
                                                   final AuthManager authManager) {
        AwlApplication.LOGGER.d("OfflineDownloadHelper: syncOfflineDownloadsOnLogin");

        // A null value means no account has been recorded yet. The current account is then stored,
        // and downloads are neither deleted nor resumed.
        String lastLoggedInUser = authManager.getLastLoggedInUser();
        if (lastLoggedInUser != null) {
            // The comparison ignores case, so ids that differ only in letter case count as the
            // same user.
            if (!lastLoggedInUser.equalsIgnoreCase(authManager.getAccountId())) {
                //switching user then delete existing downloads
                OfflineDownload.LOGGER.d("User switch, deleting downloads, last=" + lastLoggedInUser + ", current=" + authManager.getAccountId());
                // Downloads are removed both on the device and remotely before the new account is
                // recorded. Only after that does the next login of this account resume instead of
                // delete.
                OfflineDownload.deleteAllLocalAndRemote();
                authManager.setLastLoggedInUser(authManager.getAccountId());
            } else {
                //same user so just resume existing downloads
                OfflineDownload.resume();
            }
        } else {
            OfflineDownload.LOGGER.d("Setting last logged in user " + authManager.getAccountId());
            authManager.setLastLoggedInUser(authManager.getAccountId());
        }
    }

    public static void clearAllNotification(final Context context) {
        OfflineDownload.clearAllNotificationAndJobs(context);
    }
}
