/*
 * Holds one row of the downloads table, keyed by content id together with content package id, and
 * carries the fields the offline download code reads and writes. The OfflineVideo constructor
 * copies identity, URI and rating data and packs the rating letters into a bit mask. The
 * no-argument constructor leaves every field to its setter. Start and completion times are kept as
 * text in a fixed pattern that includes the zone, and getDurationSinceDownloadStart reads the
 * start time back with the same pattern. The state enum is stored by name through the nested
 * converter, and the is-methods compare it against single constants. Equality and hashing use only
 * the uri.
 */
package ca.zenvazo.lib.bond.offline.db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.TypeConverter;

import ca.zenvazo.lib.bond.offline.OfflineDownloadState;
import ca.zenvazo.lib.bond.offline.model.OfflineVideo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.TimeZone;

/**
 * Download entity for table downloads
 */
@Entity(tableName = "downloads", primaryKeys = {"contentId", "contentPackageId"})
public class DownloadDto {
    // Together with contentPackageId this forms the table's composite primary key.
    private int contentId;
    private int contentPackageId;

    @ColumnInfo(name = "destination_code")
    private String destinationCode;

    @NonNull
    private String uri;

    // Raw bytes stored in a single column; toString prints them element by element through
    // Arrays.toString.
    @ColumnInfo(name = "keyset_id")
    private byte[] keysetId;

    private long expiry;
    private int duration;

    @ColumnInfo(name = "downloaded_bytes")
    private long downloadedBytes;

    @ColumnInfo(name = "playback_position")
    private int playbackPosition;

    @ColumnInfo(name = "download_progress")
    private int downloadProgress;

    @ColumnInfo(name = "image_uri")
    private String imageUri;

    @ColumnInfo(name = "download_status")
    private String downloadStatus;

    // Written to and read from the table as the enum constant's name, through
    // OfflineDownloadStateConverter.
    @NonNull
    private OfflineDownloadState state;

    private String agvot;

    @ColumnInfo(name = "broadcast_date")
    private String broadcastDate;

    @ColumnInfo(name = "qfr")
    private String qfrCode;

    // Null until a start time is set; while it is null or empty, getDurationSinceDownloadStart
    // returns -1.
    @ColumnInfo(name = "download_start_time")
    private String downloadStartTime = null;

    // Bit mask built from the RATING_COMPONENT flags, with one bit for each letter present.
    @ColumnInfo(name = "rating_components")
    private int ratingComponents;

    // Null until a completion time is set; it uses the same text pattern as the start time.
    @ColumnInfo(name = "download_completed_time")
    private String downloadCompletedTime = null;

    // Leaves every field at its default, so rows read from the table are filled in through the
    // setters.
    public DownloadDto() {
    }

    // Each flag has its own bit, so flags combine with OR and can be tested with AND; the trailing
    // comments show each bit pattern.
    public static final int RATING_COMPONENT_V = 1; // 00001
    public static final int RATING_COMPONENT_L = 1 << 1; // 00010
    public static final int RATING_COMPONENT_S = 1 << 2; // 00100
    public static final int RATING_COMPONENT_N = 1 << 3; // 01000
    public static final int RATING_COMPONENT_M = 1 << 4; // 10000

    public DownloadDto(final OfflineVideo offlineVideo) {
        this.contentId = offlineVideo.getContentId();
        this.contentPackageId = offlineVideo.getContentPackageId();
        // Stores the video's URI as text, or null when the video has none.
        this.uri = offlineVideo.getUri() == null ? null : offlineVideo.getUri().toString();
        this.duration = offlineVideo.getDuration();
        this.agvot = offlineVideo.getAgvot();
        this.broadcastDate = offlineVideo.getBroadcastDate();
        this.qfrCode = offlineVideo.getQfr();
        // Each element is compared against the five letters without regard to case. Unknown
        // letters are skipped, and a repeated letter sets the same bit again, so it leaves the
        // mask unchanged. For example {"v", "M", "V"} gives 1 | 16 = 17.
        String[] componentArray = offlineVideo.getRatingComponents();

        if (componentArray != null) {
            for (String component : componentArray) {
                if ("V".equalsIgnoreCase(component)) {
                    ratingComponents |= RATING_COMPONENT_V;
                }

                if ("L".equalsIgnoreCase(component)) {
                    ratingComponents |= RATING_COMPONENT_L;
                }

                if ("S".equalsIgnoreCase(component)) {
                    ratingComponents |= RATING_COMPONENT_S;
                }

                if ("N".equalsIgnoreCase(component)) {
                    ratingComponents |= RATING_COMPONENT_N;
                }

                if ("M".equalsIgnoreCase(component)) {
                    ratingComponents |= RATING_COMPONENT_M;
                }
            }
        }
    }

    /**
     * @return the download status code
     */
    public String getDownloadStatus() {
        return downloadStatus;
    }

    /**
     * @param downloadStatus the download status code
     */
    public void setDownloadStatus(final String downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    // Lists most columns; the state, status, rating mask and both time fields are not printed.
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("Download{");
        sb.append("contentId=").append(contentId);
        sb.append(", contentPackageId=").append(contentPackageId);
        sb.append(", destinationCode='").append(destinationCode).append('\'');
        sb.append(", uri='").append(uri).append('\'');
        sb.append(", keysetId=").append(Arrays.toString(keysetId));
        sb.append(", expiry=").append(expiry);
        sb.append(", duration=").append(duration);
        sb.append(", downloadedBytes=").append(downloadedBytes);
        sb.append(", playbackPosition=").append(playbackPosition);
        sb.append(", downloadProgress=").append(downloadProgress);
        sb.append(", imageUri=").append(imageUri);
        sb.append(", agvot=").append(agvot);
        sb.append(", broadcastDate=").append(broadcastDate);
        sb.append(", qfr=").append(qfrCode);
        sb.append('}');
        return sb.toString();
    }

    // Two rows are equal when their uri strings match, whatever their content ids, state or
    // progress.
    @Override
    public boolean equals(final Object o) {
        if (this == o) {return true;}
        if (o == null || getClass() != o.getClass()) {return false;}
        final DownloadDto download = (DownloadDto) o;
        return Objects.equals(uri, download.uri);
    }

    @Override
    public int hashCode() {
        return Objects.hash(uri);
    }

    @NonNull
    public String getUri() {
        return uri;
    }

    public void setUri(@NonNull final String uri) {
        this.uri = uri;
    }

    public int getContentId() {
        return contentId;
    }

    public void setContentId(final int contentId) {
        this.contentId = contentId;
    }

    public int getContentPackageId() {
        return contentPackageId;
    }

    public void setContentPackageId(final int contentPackageId) {
        this.contentPackageId = contentPackageId;
    }

    public String getDestinationCode() {
        return destinationCode;
    }

    public void setDestinationCode(final String destinationCode) {
        this.destinationCode = destinationCode;
    }

    public byte[] getKeysetId() {
        return keysetId;
    }

    public void setKeysetId(final byte[] keysetId) {
        this.keysetId = keysetId;
    }

    public long getExpiry() {
        return expiry;
    }

    public void setExpiry(final long expiry) {
        this.expiry = expiry;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(final int duration) {
        this.duration = duration;
    }

    public long getDownloadedBytes() {
        return downloadedBytes;
    }

    public void setDownloadedBytes(final long downloadedBytes) {
        this.downloadedBytes = downloadedBytes;
    }

    public int getPlaybackPosition() {
        return playbackPosition;
    }

    public void setPlaybackPosition(final int playbackPosition) {
        this.playbackPosition = playbackPosition;
    }

    public int getDownloadProgress() {
        return downloadProgress;
    }

    public void setDownloadProgress(final int downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(final String imageUri) {
        this.imageUri = imageUri;
    }

    public OfflineDownloadState getState() {
        return state;
    }

    public void setState(final OfflineDownloadState state) {
        this.state = state;
    }

    public String getAgvot() {
        return agvot;
    }

    public void setAgvot(final String agvot) {
        this.agvot = agvot;
    }

    public String getQfrCode() {
        return qfrCode;
    }

    public void setQfrCode(final String qfr) {
        this.qfrCode = qfr;
    }

    public String getBroadcastDate() {
        return broadcastDate;
    }

    public void setBroadcastDate(final String broadcastDate) {
        this.broadcastDate = broadcastDate;
    }

    public String getDownloadStartTime() {
        return downloadStartTime;
    }

    public void setDownloadStartTime(String date) {
        this.downloadStartTime = date;
    }

    public int getRatingComponents() {
        return ratingComponents;
    }

    public void setRatingComponents(final int ratingComponents) {
        this.ratingComponents = ratingComponents;
    }

    // Formats the current instant in UTC with the pattern "dd-MM-yyyy HH:mm:ss zzz", so the text
    // ends with the zone name; a new formatter is built on each call and is not shared.
    public void setDownloadStartTimeToNowUTC() {
        Date date = new Date();

        SimpleDateFormat dateFmt = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss zzz");
        dateFmt.setTimeZone(TimeZone.getTimeZone("UTC"));
        String formattedDate = dateFmt.format(date);

        this.downloadStartTime = formattedDate;
    }

    public String getDownloadCompletedTime() {
        return downloadCompletedTime;
    }

    public void setDownloadCompletedTime(String date) {
        this.downloadCompletedTime = date;
    }

    // Does the same as setDownloadStartTimeToNowUTC but writes the completion time.
    public void setDownloadCompletedTimeToNowUTC() {
        Date date = new Date();

        SimpleDateFormat dateFmt = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss zzz");
        dateFmt.setTimeZone(TimeZone.getTimeZone("UTC"));
        String formattedDate = dateFmt.format(date);

        this.downloadCompletedTime = formattedDate;
    }

    // Returns the milliseconds elapsed from the stored start time to now. It returns -1 when no
    // start time is stored or when the text does not parse. The parser uses the setters' pattern,
    // including the trailing zone name, so text written in UTC is read back in UTC. A start time
    // written 90 seconds ago yields about 90000.
    public long getDurationSinceDownloadStart() {
        if ((downloadStartTime == null) || downloadStartTime.equals("")) {
            return -1;
        }

        SimpleDateFormat dateFmt = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss zzz");
        try {
            long startTime = dateFmt.parse(this.downloadStartTime).getTime();
            long currentTime = Calendar.getInstance().getTimeInMillis();
            return currentTime - startTime;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return -1;
    }

    public boolean isProcessing() {
        return OfflineDownloadState.PROCESSING.equals(state);
    }

    public boolean isQueued() {
        return OfflineDownloadState.QUEUED.equals(state);
    }

    public boolean isDownloading() {
        return OfflineDownloadState.DOWNLOADING.equals(state);
    }

    public boolean isPaused() {
        return OfflineDownloadState.PAUSED.equals(state);
    }

    public boolean isDownloaded() {
        return OfflineDownloadState.DOWNLOADED.equals(state);
    }

    public boolean isUnavailable() {
        return OfflineDownloadState.UNAVAILABLE.equals(state);
    }

    public boolean isDeleting() {
        return OfflineDownloadState.DELETING.equals(state);
    }

    // True for ERROR and also for UNAVAILABLE, so every download for which isUnavailable is true
    // also reports an error.
    public boolean hasError() {
        return OfflineDownloadState.ERROR.equals(state) ||
                OfflineDownloadState.UNAVAILABLE.equals(state);
    }

    /**
     * Converter between String and {@link OfflineDownloadState}
     */
    public static class OfflineDownloadStateConverter {
        @TypeConverter
        public static OfflineDownloadState toOfflineDownloadState(final String state) {
            // A null value passes through; a name that matches no constant makes valueOf throw
            // IllegalArgumentException.
            return state == null ? null : OfflineDownloadState.valueOf(state);
        }

        @TypeConverter
        public static String toString(final OfflineDownloadState offlineDownloadState) {
            // Stores the constant's name, which toOfflineDownloadState maps back to the same
            // constant.
            return offlineDownloadState == null ? null : offlineDownloadState.name();
        }
    }
}
