package ca.zenvazo.lib.bond.offline;

import android.content.Context;

import androidx.annotation.Nullable;

import zenvazo.persistence.Preferences;

import java.util.concurrent.TimeUnit;

/**
 * The type Offline download config.
 */
public class OfflineDownloadConfig {

    private static final String IS_DOWNLOADING_HD = "is_downloading_hd";
    private static final String KEEP_DOWNLOADED_FILES = "keep_downloaded_files";

    private static final String LISTENER_FREQUENCY = "listener_frequency";

    private static final String MANIFEST_TEMPLATE = "manifest_template";
    private static final String WIDEVINE_URL = "widevine_url";

    private static final String CONTENT_EXPIRY_NOT_WATCHED = "content_expiry_not_watched";
    private static final String CONTENT_EXPIRY_AFTER_WATCHED = "content_expiry_after_watched";
    private static final String CONTENT_NOTIFICATION_EXPIRY = "content_notification_expiry";
    private static final String IS_DOWNLOAD_ON_WIFI_ONLY = "is_download_on_wifi_only";
    private static final String SD_BITRATE = "sd_bitrate";
    private static final String HD_BITRATE = "hd_bitrate";
    private static final String USE_EXTERNAL_STORAGE = "use_external_storage";

    private static final String DISK_USAGE_POLLING = "disk_usage_polling";
    private static final String DISK_USAGE_THRESHOLD = "disk_usage_threshold";

    private static final int DOWNLOAD_EXPIRY_ID = 3;

    /**
     * Backed by the "odconfig" file, so every instance of this class reads and writes the same
     * stored values.
     */
    private final Preferences preferences;

    /**
     * Held only in memory and never written to preferences. It is lost with this instance and not
     * seen by other instances.
     */
    @Nullable
    private String magicLinkURL;

    /**
     * Instantiates a new Offline download config.
     *
     * @param context the cxt
     */
    public OfflineDownloadConfig(final Context context) {
        this.preferences = new Preferences(context, "odconfig");
    }

    /**
     * Use external storage boolean.
     *
     * @return true to use external storage, false otherwise.
     */
    public boolean useExternalStorage() {
        // Defaults to true when never set.
        return preferences.getSharedPreferences().getBoolean(USE_EXTERNAL_STORAGE, true);
    }

    /**
     * Sets use external storage.
     *
     * @param value true to use external storage, false otherwise.
     */
    public void setUseExternalStorage(final boolean value) {
        preferences.putBoolean(USE_EXTERNAL_STORAGE, value);
    }

    /**
     * Sets manifest url template.
     *
     * @param manifestTemplate the manifest template. This string should have 5 parameters
     *                         for destination, content_id, content_package_id, jwt and device_id respectively.
     */
    public void setManifestTemplate(final String manifestTemplate){
        preferences.putString(MANIFEST_TEMPLATE, manifestTemplate);
    }

    /**
     * Gets manifest url template.
     *
     * @return the current manifest url template.
     */
    public String getManifestTemplate(){
        // The default's placeholders are %s, %d, %d, %s, %s for destination, content id, content
        // package id, jwt and device id. Callers must pass arguments in that order, with integers
        // for the two ids.
        return preferences.getSharedPreferences().getString(MANIFEST_TEMPLATE, "https://api.stage.video-platform.example/destinations/%s/platforms/android/offline/contents/%d/contentPackages/%d/manifest.mpd?jwt=%s&did=%s&action=reference");
    }

    /**
     * Write ListenerFrequency to preferences.
     *
     * @param polling the listener frequency in ms
     */
    public void setListenerFrequency(final long polling){
        preferences.putLong(LISTENER_FREQUENCY, polling);
    }

    /**
     * Read the ListenerFrequency from preferences.
     *
     * @return the listener frequency in ms.
     */
    public long getListenerFrequency(){
        // The 3000 ms default applies until a value is written.
        return preferences.getSharedPreferences().getLong(LISTENER_FREQUENCY, 3000);
    }

    /**
     * Write the URL for widevine to preferences.
     *
     * @param widevineUrl the widevine URL
     */
    public void setWidevineUrl(final String widevineUrl) {
        preferences.putString(WIDEVINE_URL, widevineUrl);
    }

    /**
     * Read the URL for widevine from preferences.
     *
     * @return the widevine URL
     */
    public String getWidevineUrl() {
        return preferences.getSharedPreferences().getString(WIDEVINE_URL, "https://license.video-platform.example/widevine");
    }

    /**
     * Is download on wifi only boolean.
     *
     * @return true to download on wifi only, false to also allow other networks.
     */
    public boolean isDownloadOnWifiOnly() {
        // Defaults to true when never set.
        return preferences.getSharedPreferences().getBoolean(IS_DOWNLOAD_ON_WIFI_ONLY, true);
    }

    /**
     * Sets is download on wifi only.
     *
     * @param value true to download on wifi only, false to also allow other networks.
     */
    public void setDownloadOnWifiOnly(final boolean value){
        preferences.putBoolean(IS_DOWNLOAD_ON_WIFI_ONLY, value);
    }

    /**
     * Is downloading hd.
     *
     * @return the boolean
     */
    public boolean isDownloadingHd() {
        return preferences.getSharedPreferences().getBoolean(IS_DOWNLOADING_HD, false);
    }

    /**
     * Sets is downloading hd.
     *
     * @param value true if downloading in hd.
     */
    public void setIsDownloadingHd(final boolean value) {
        preferences.putBoolean(IS_DOWNLOADING_HD, value);
    }

    /**
     * Is keep downloaded files.
     *
     * @return the boolean to keep downloaded files on the device once the content has expired
     */
    public boolean isKeepDownloadedFiles() {
        // Defaults to true when never set.
        return preferences.getSharedPreferences().getBoolean(KEEP_DOWNLOADED_FILES, true);
    }

    /**
     * Sets if the offline downloaded files should be kept on the device once it is expired.
     *
     * @param value the boolean to keep downloaded files on the device once the content has expired
     */
    public void setIsKeepDownloadedFiles(final boolean value) {
        preferences.putBoolean(KEEP_DOWNLOADED_FILES, value);
    }

    /**
     * Gets sd bitrate.
     *
     * @return the SD bitrate
     */
    public int getSdBitrate(){
        // Used until setSdBitrate stores a value.
        return preferences.getSharedPreferences().getInt(SD_BITRATE, 1_000_000);
    }

    /**
     * Sets sd bitrate.
     *
     * @param sdBitrate the bitrate
     */
    public void setSdBitrate(final int sdBitrate){
        preferences.putInt(SD_BITRATE, sdBitrate);
    }

    /**
     * Gets default hd bitrate.
     *
     * @return the HD bitrate
     */
    public int getHdBitrate(){
        return preferences.getSharedPreferences().getInt(HD_BITRATE, 1_900_000);
    }

    /**
     * Sets hd bitrate.
     *
     * @param hdBitrate the bitrate
     */
    public void setHdBitrate(final int hdBitrate){
        preferences.putInt(HD_BITRATE, hdBitrate);
    }

    /**
     * Sets time expiry unwatched downloads.  This is how long a new download will stay valid
     * if it is not altered by the user.
     *
     * If the value is 0 or less, the stored value is removed and the default is used.
     *
     * @param expiry the length of time in milliseconds
     */
    public void setTimeToExpiryUnwatchedDownloads(final long expiry) {
        // Removing the key rather than storing 0 makes the getter fall back to its 30 day default.
        if (expiry <= 0) {
            delete(CONTENT_EXPIRY_NOT_WATCHED);
        } else {
            preferences.putLong(CONTENT_EXPIRY_NOT_WATCHED, expiry);
        }
    }

    /**
     * Gets time expiry unwatched downloads.  This is how long a new download will stay valid
     * if it is not altered by the user.
     *
     * This value defaults to 30 days.
     *
     * @return the length of time in milliseconds
     */
    public long getTimeToExpiryUnwatchedDownloads() {
        return preferences.getSharedPreferences().getLong(CONTENT_EXPIRY_NOT_WATCHED, TimeUnit.DAYS.toMillis(30));
    }

    /**
     * Sets the amount of time after a download has been watched that it will remain before being
     * deleted.
     *
     * If the value is 0 or less, the stored value is removed and the default is used.
     *
     * @param expiry the length of time in milliseconds
     */
    public void setTimeToExpiryWatchedDownloads(final long expiry) {
        // Removing the key makes the getter fall back to its 48 hour default.
        if (expiry <= 0) {
            delete(CONTENT_EXPIRY_AFTER_WATCHED);
        } else {
            preferences.putLong(CONTENT_EXPIRY_AFTER_WATCHED, expiry);
        }
    }

    /**
     * Sets the length of time before expiry that a notification  will be sent to the user.
     * Negative values are ignored.
     *
     * @param notifyExpiry the length of time in milliseconds
     */
    public void setTimeToNotifyExpiryOfDownloads(final long notifyExpiry) {
        // Unlike the expiry setters, 0 is stored here. A negative value keeps the previous value
        // instead of restoring the default.
        if (notifyExpiry >= 0) {
            preferences.putLong(CONTENT_NOTIFICATION_EXPIRY, notifyExpiry);
        }
    }

    /**
     * Gets the amount of time after a download has been watched that it will remain before being
     * deleted.
     *
     * This value defaults to 48 hours.
     *
     * @return the length of time in milliseconds
     */
    public long getTimeToExpiryWatchedDownloads() {
        return preferences.getSharedPreferences().getLong(CONTENT_EXPIRY_AFTER_WATCHED, TimeUnit.HOURS.toMillis(48));
    }

    /**
     * Gets the length of time before expiry that a notification will be sent to the user.
     *
     * This value defaults to 1 day before expiry.
     *
     * @return the length of time in milliseconds
     */
    public long getTimeToNotifyExpiryOfDownloads() {
        return preferences.getSharedPreferences().getLong(CONTENT_NOTIFICATION_EXPIRY, TimeUnit.HOURS.toMillis(24));
    }

    /**
     * Sets the disk usage threshold.  If the value is 0 or less, the stored value is removed and
     * the default is used.
     *
     * @param threshold the maximum number of bytes
     */
    public void setDiskUsageThreshold(final long threshold) {
        // Removing the key restores the 1 GiB default.
        if (threshold <= 0) {
            delete(DISK_USAGE_THRESHOLD);
        } else {
            preferences.putLong(DISK_USAGE_THRESHOLD, threshold);
        }
    }

    /**
     * Gets the disk usage threshold.  This value defaults to 1 GiB.
     *
     * @return the maximum number of bytes
     */
    public long getDiskUsageThreshold() {
        // 1024 x 1024 x 1024 = 1,073,741,824 bytes.
        return preferences.getSharedPreferences().getLong(DISK_USAGE_THRESHOLD, 1024L * 1024L * 1024L);
    }

    /**
     * Sets the disk usage polling interval.
     *
     * @param polling the polling time in ms
     */
    public void setDiskUsagePolling(final long polling) {
        preferences.putLong(DISK_USAGE_POLLING, polling);
    }

    /**
     * Gets the disk usage polling interval.
     *
     * @return the polling time in ms
     */
    public long getDiskUsagePolling() {
        return preferences.getSharedPreferences().getLong(DISK_USAGE_POLLING, 5000L);
    }

    /**
     * Get magic link url string.
     *
     * @return the string
     */
    @Nullable
    public String getMagicLink() {
        return magicLinkURL;
    }

    /**
     * Sets the magic link URL.
     *
     * @param url magic link url string
     */
    public void setMagicLink(@Nullable String url) {
        magicLinkURL = url;
    }

    /**
     * Delete a key from preferences.
     *
     * @param key the key to delete
     */
    private void delete(final String key) {
        // apply() changes the in-memory values at once and writes to disk in the background, so a
        // getter called right after already sees the default.
        preferences.getSharedPreferences().edit().remove(key).apply();
    }

    /**
     * Get an ID for this notification type.
     *
     * @return the id, which is incremented for next use
     */
    public int getExpireNotificationId() {
        // Starts at DOWNLOAD_EXPIRY_ID: the first call returns 3 and stores 4, and the next call
        // returns 4.
        int result = preferences.getSharedPreferences().getInt("expire_notification_id", DOWNLOAD_EXPIRY_ID);
        preferences.getSharedPreferences().edit().putInt("expire_notification_id", result + 1).apply();
        return result;
    }
}
