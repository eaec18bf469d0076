/*
 * Builds the Android notifications for offline downloads: ongoing progress for an active or
 * removing download, failure messages, and grouped content-expiry reminders. Every notification
 * starts from getBuilder, so all of them share one title, color, small icon and the status
 * channel. Callers post them under the id constants declared here, and a later post with the same
 * id replaces the earlier one. Per-notification text is gathered into the private Model, either
 * from the download database for a running download or from the given video and error for a
 * failure. The platform version picks the service lookup, the channel creation and the
 * PendingIntent flags.
 */
package ca.zenvazo.lib.bond.offline.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import bond.offline.R;

import ca.zenvazo.lib.bond.offline.OfflineDownloadError;
import ca.zenvazo.lib.bond.offline.OfflineDownloadProvider;
import ca.zenvazo.lib.bond.offline.db.DownloadDto;
import ca.zenvazo.lib.bond.offline.db.MetadataMovie;
import ca.zenvazo.lib.bond.offline.db.MetadataShow;
import ca.zenvazo.lib.bond.offline.db.OfflineDownloadDatabase;
import ca.zenvazo.lib.bond.offline.model.OfflineMovie;
import ca.zenvazo.lib.bond.offline.model.OfflineShow;
import ca.zenvazo.lib.bond.offline.model.OfflineVideo;

import com.google.android.exoplayer2.offline.Download;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class OfflineDownloadNotification {
    /**
     * Fixed ids, so each new status or problem notification replaces the previous one instead of
     * stacking; OfflineDiskMonitor posts and cancels its low-storage warning under
     * DOWNLOAD_PROBLEM_ID.
     */
    public static final int DOWNLOAD_STATUS_ID = 1;
    public static final int DOWNLOAD_PROBLEM_ID = 2;
    public static final int DOWNLOAD_SUMMARY_NOTIFICATION_ID = 1045;

    public static final String CHANNEL_ID_STATUS = "offline_download";
    public static final String CHANNEL_ID_ERROR = "offline_download_error";
    /**
     * Expiry notifications and their summary share this group key, so the system can bundle them
     * under the summary.
     */
    public static final String GROUP_KEY_EXPIRE_NOTIFICATION = "bond.offline.EXPIRE_NOTIFICATION";


    public static NotificationManager getManager(final Context context) {
        // The typed getSystemService(Class) overload exists only from API 23, so older devices use
        // the string name and a cast.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                context.getSystemService(NotificationManager.class) :
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static NotificationCompat.Builder getBuilder(final Context context) {
        // Binds to the status channel; on API 26 and later the notification will not show unless
        // maybeCreateChannel has registered that channel first.
        return new NotificationCompat.Builder(context, CHANNEL_ID_STATUS)
                .setContentTitle(context.getResources().getString(R.string.bond_offline_downloading_notification_title))
                .setColor(context.getResources().getColor(R.color.bond_offline_notification_color))
                .setSmallIcon(R.drawable.bond_ic_stat_notification_icon);
    }

    public static int getNextNotificationId(final Context context) {
        return OfflineDownloadProvider.getConfig().getExpireNotificationId();
    }

    public static void maybeCreateChannel(final Context context, final String channelId) {
        NotificationManager manager = getManager(context);
        // Channels exist only from API 26, so older devices skip this. On newer ones it registers
        // a channel at default importance whose id is CHANNEL_ID_STATUS. That happens only when no
        // channel with the given channelId exists yet, so repeated calls do not create it again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (manager.getNotificationChannel(channelId) == null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID_STATUS,
                        context.getString(R.string.bond_offline_notification_channel_name),
                        NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
    }

    public static Notification getTaskStateNotification(final Context context, final List<Download> downloads) {
        // Only the first download in the list drives the content. An empty or null list gives a
        // bare notification with just the shared title and icon.
        if (downloads != null && !downloads.isEmpty()) {
            final Model model = new Model(downloads.get(0));
            final Bitmap bitmap = model.imageUri != null ? getRescaledBitmap(context, model.imageUri) : null;
            // Progress runs from 0 to 100 and is indeterminate while the download is being
            // removed. Ongoing keeps the user from swiping the notification away.
            return getBuilder(context)
                    .setProgress(100, model.downloadPercentage, model.isRemove)
                    .setContentText(model.displayText)
                    .setOngoing(true)
                    .setLargeIcon(bitmap)
                    .setShowWhen(false)
                    .setSubText(getConnectionType(context, model))
                    .build();
        } else {
            return getBuilder(context).build();
        }
    }

    private static String getConnectionType(final Context context, final Model model) {
        // A removal needs no network, so no connection subtext is shown.
        if (model.isRemove) {
            return null;
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeInfo = null;

        if (connectivityManager != null) {
            activeInfo = connectivityManager.getActiveNetworkInfo();
        }

        if (activeInfo != null && activeInfo.isConnected()) {
            // Subtracting 32 from an ASCII lowercase letter gives its uppercase form. The type
            // name "WIFI" becomes "wifi" and then "Downloading over Wifi".
            String type = activeInfo.getTypeName().toLowerCase(Locale.ROOT);
            return "Downloading over " + (char) (type.charAt(0) - 32) + type.substring(1);
        } else {
            return "No network connection available";
        }
    }

    private static Bitmap getRescaledBitmap(Context context, String imageUri) {
        int height = context.getResources().getDimensionPixelSize(android.R.dimen.notification_large_icon_height);
        int width = context.getResources().getDimensionPixelSize(android.R.dimen.notification_large_icon_width);
        BitmapFactory.Options options = new BitmapFactory.Options();
        BitmapFactory.Options sampledOut = new BitmapFactory.Options();

        // With inJustDecodeBounds set, the first decode only fills outWidth and outHeight without
        // allocating pixels, so the sample size is found before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactoryInstrumentation.decodeFile(imageUri, options);

        if ((options.outWidth > width) || (options.outHeight > height)) {
            // Integer division picks a power-of-two-free downscale factor. For a 512x512 image and
            // a 128x128 icon, min(4, 4) = 4 gives 128x128. If only one side is larger, say
            // 200x100, then min(1, 0) = 0, which BitmapFactory treats as 1, so no downscaling
            // happens.
            sampledOut.inSampleSize = Math.min(options.outWidth / width, options.outHeight / height);
        }

        return BitmapFactoryInstrumentation.decodeFile(imageUri, sampledOut);
    }

    /**
     * Returns a notification telling that downloading the given offline content failed.
     *
     * @param context context
     * @param video   the offline content that failed
     * @param error   the download error
     */
    public static Notification getErrorNotification(final Context context, final OfflineVideo video, final OfflineDownloadError error) {
        // The error and expiry builders below post through getBuilder, so they carry the status
        // channel id whatever id is passed here.
        maybeCreateChannel(context, OfflineDownloadNotification.CHANNEL_ID_ERROR);
        final Model model = new Model(video, error);
        return getBuilder(context)
                .setContentText(context.getString(model.errorMessageResId))
                .setSubText(model.displayText)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(context.getString(model.errorMessageResId)))
                .build();
    }

    /**
     * Returns the Summary Notification.
     */
    public static Notification getSummaryNotification(@NonNull final Context context,
                                                      @NonNull final String content,
                                                      final long contentExpiresIn) {
        maybeCreateChannel(context, OfflineDownloadNotification.CHANNEL_ID_ERROR);

        return getBuilder(context)
                .setContentTitle(getFormattedExpiry(context, OfflineDownloadProvider.getConfig().getTimeToNotifyExpiryOfDownloads()))
                .setContentText(content)
                .setAutoCancel(true)
                .setGroupSummary(true)
                .setGroup(GROUP_KEY_EXPIRE_NOTIFICATION)
                .build();
    }


    /**
     * Returns the Download expire Notification.
     */
    public static Notification getContentExpireNotification(@NonNull final Context context,
                                                            @NonNull final String content,
                                                            final long contentExpiresIn) {
        maybeCreateChannel(context, OfflineDownloadNotification.CHANNEL_ID_ERROR);

        // Tapping the expiry notification opens the app's launcher activity. FLAG_IMMUTABLE exists
        // only from API 23, so older versions pass no flags.
        Intent launchAppIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context, 0, launchAppIntent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);

        return getBuilder(context)
                .setContentTitle(getFormattedExpiry(context, OfflineDownloadProvider.getConfig().getTimeToNotifyExpiryOfDownloads()))
                .setContentText(content)
                .setAutoCancel(true)
                .setGroup(GROUP_KEY_EXPIRE_NOTIFICATION)
                .setContentIntent(pendingIntent)
                .build();
    }


    /**
     * Returns a notification telling that downloading the given offline content failed;
     * tapping it opens the given URL.
     *
     * @param context context
     * @param video   the offline content that failed
     * @param error   the download error
     * @param url     the URL to open
     */
    public static Notification getErrorNotification(final Context context, final OfflineVideo video, final OfflineDownloadError error, final String url) {
        maybeCreateChannel(context, OfflineDownloadNotification.CHANNEL_ID_ERROR);
        final Model model = new Model(video, error);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // Request code 0 is reused, but Intent equality includes the data URI. Failures with
        // different URLs therefore get separate PendingIntents, while the same URL reuses the
        // existing one.
        PendingIntent pendingList = PendingIntent.getActivity(context, 0, intent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);

        return getBuilder(context)
                .setContentText(context.getString(model.errorMessageResId))
                .setSubText(model.displayText)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(context.getString(model.errorMessageResId)))
                .setContentIntent(pendingList)
                .build();
    }

    /**
     * Cancels all notifications.
     *
     * @param context context
     */
    public static void cancelAllNotification(Context context) {
        // Removes every notification this app has posted, not just the offline ones.
        getManager(context).cancelAll();
    }

    private static String getFormattedExpiry(Context context, long contentExpiresIn) {
        // More than 24 hours shows the calendar date of now plus the interval. More than one hour
        // shows whole hours, truncated: 90 minutes (5,400,000 ms) gives "1". Anything else shows
        // whole minutes. Exactly 24 hours falls into the hours branch as "24".
        if (contentExpiresIn > TimeUnit.HOURS.toMillis(24)) {
            // Locale.ROOT keeps the month abbreviation independent of the device language.
            SimpleDateFormat sdf = new SimpleDateFormat("MMM. dd, yyyy", Locale.ROOT);
            return context.getString(R.string.bond_offline_expire_notification_content_text_days,
                    sdf.format(contentExpiresIn + System.currentTimeMillis()));
        } else if (contentExpiresIn > TimeUnit.HOURS.toMillis(1)) {
            return context.getString(R.string.bond_offline_expire_notification_content_text_hrs,
                    Long.toString(TimeUnit.MILLISECONDS.toHours(contentExpiresIn)));
        } else {
            return context.getString(R.string.bond_offline_expire_notification_content_text_min,
                    Long.toString(TimeUnit.MILLISECONDS.toMinutes(contentExpiresIn)));
        }
    }

    /**
     * Holds the text and image values for one notification. Each constructor fills only the fields
     * its case uses, and the rest get neutral defaults: null, 0 or false.
     */
    private static class Model {
        private final String imageUri;
        private final int downloadPercentage;
        private final String displayText;
        private final boolean isRemove;
        private final int errorMessageResId;

        private Model(final Download download) {
            final OfflineDownloadDatabase database = OfflineDownloadProvider.getDatabase();
            String title = null;

            // The download is matched to its stored record by its request URI. Without a record
            // there is no image and no title.
            final DownloadDto downloadDto = database.downloadDao().get(download.request.uri.toString());

            if (downloadDto != null) {
                this.imageUri = downloadDto.getImageUri();

                // A show entry is looked up first and a movie entry only if none is found, both by
                // the same content id.
                final MetadataShow metadataShow = database.metadataShowDao().get(downloadDto.getContentId());
                if (metadataShow != null) {
                    title = String.format("%s - %s", metadataShow.getShowName(), metadataShow.getEpisodeName());
                } else {
                    final MetadataMovie metadataMovie = database.metadataMovieDao().get(downloadDto.getContentId());
                    if (metadataMovie != null) {
                        title = metadataMovie.getTitle();
                    }
                }
            } else {
                this.imageUri = null;
            }

            // Casting truncates the fractional percentage, so 99.9 shows as 99.
            this.downloadPercentage = (int) download.getPercentDownloaded();
            this.isRemove = download.state == Download.STATE_REMOVING;
            this.displayText = isRemove ? "Deleting " + title : title;
            this.errorMessageResId = 0;
        }

        private Model(final OfflineVideo video, final OfflineDownloadError error) {
            this.imageUri = null;
            this.downloadPercentage = 0;
            this.isRemove = false;

            String title = null;
            if (video instanceof OfflineShow) {
                // A video that is not an OfflineShow must be an OfflineMovie, otherwise the cast
                // below throws ClassCastException.
                title = String.format("%s - %s", ((OfflineShow) video).getShowName(), ((OfflineShow) video).getEpisodeName());
            } else {
                title = ((OfflineMovie) video).getTitle();
            }

            this.displayText = title;
            // Resource id that the error notifications pass to getString for both the short and
            // the expanded text.
            this.errorMessageResId = error.messageResId;
        }

        @Override
        public String toString() {
            return "Model{" +
                    "imageUri='" + imageUri + '\'' +
                    ", downloadPercentage=" + downloadPercentage +
                    ", displayText='" + displayText + '\'' +
                    ", isRemove=" + isRemove +
                    '}';
        }
    }
}
