/*
 * Base parcelable record for one downloaded video, holding its ids, local URI, download state,
 * keyset id, expiry, progress, playback position, image path and rating data. It is filled from a
 * DownloadDto, from ids alone, or from a Parcel. Subclasses call super for both parcel reading and
 * writing, then handle their own fields, so the field order written here must stay the same as the
 * order read in the Parcel constructor. Rating components are held as a bit mask and converted to
 * and from letter codes.
 */
package ca.zenvazo.lib.bond.offline.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import ca.zenvazo.lib.bond.offline.OfflineDownloadState;
import ca.zenvazo.lib.bond.offline.db.DownloadDto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public abstract class OfflineVideo implements Parcelable {

    /**
     * Held as a Uri but carried as a string in both the parcel and DownloadDto; a null string
     * leaves this null.
     */
    private Uri uri;

    private int contentId;

    private int contentPackageId;

    private String destinationCode;

    /**
     * The is... checks compare against this; when it is null, every one of them returns false.
     */
    private OfflineDownloadState state;

    private byte[] keysetId;

    /**
     * When built from a DownloadDto this is never null, because Date(long) wraps the stored epoch
     * milliseconds even when the value is 0.
     */
    private Date expiry;

    private int duration;

    private long downloadedBytes;

    private int playbackPosition;

    private int downloadProgress;

    private String imageUri;

    private String agvot;

    private String broadcastDate;

    private String qfrCode;

    /**
     * Bit mask with V = 0x01, L = 0x02, S = 0x04, N = 0x08 and M = 0x10; 0 means no components.
     */
    private int ratingComponents;

    public OfflineVideo() {
    }

    public OfflineVideo(final int contentId, final int contentPackageId, final String destinationCode) {
        this.contentId = contentId;
        this.contentPackageId = contentPackageId;
        this.destinationCode = destinationCode;
    }

    /**
     * Protected so that subclass Parcel constructors call it before reading their own fields; each
     * read must match the position of its write in writeToParcel.
     */
    protected OfflineVideo(final Parcel in) {
        String uri = in.readString();
        // writeToParcel writes a null string for a missing URI, so parsing is skipped and the
        // field stays null.
        if (uri != null) {
            this.uri = Uri.parse(uri);
        }
        contentId = in.readInt();
        contentPackageId = in.readInt();
        destinationCode = in.readString();
        // The enum state and the Date are read as serializables, matching writeSerializable in
        // writeToParcel.
        state = (OfflineDownloadState) in.readSerializable();
        keysetId = in.createByteArray();
        expiry = (Date) in.readSerializable();
        duration = in.readInt();
        downloadedBytes = in.readLong();
        playbackPosition = in.readInt();
        downloadProgress = in.readInt();
        imageUri = in.readString();
        agvot = in.readString();
        broadcastDate = in.readString();
        qfrCode = in.readString();
        ratingComponents = in.readInt();
    }

    public OfflineVideo(final DownloadDto download) {
        String uri = download.getUri();
        if (uri != null) {
            this.uri = Uri.parse(uri);
        }
        contentId = download.getContentId();
        contentPackageId = download.getContentPackageId();
        destinationCode = download.getDestinationCode();
        state = download.getState();
        keysetId = download.getKeysetId();
        // Date(long) treats the value as milliseconds since the epoch.
        expiry = new Date(download.getExpiry());
        duration = download.getDuration();
        downloadedBytes = download.getDownloadedBytes();
        playbackPosition = download.getPlaybackPosition();
        downloadProgress = download.getDownloadProgress();
        imageUri = download.getImageUri();
        agvot = download.getAgvot();
        broadcastDate = download.getBroadcastDate();
        qfrCode = download.getQfrCode();
        ratingComponents = download.getRatingComponents();
    }

    @Override
    public String toString() {
        // The rating mask is not included in this text.
        return "OfflineVideo{" +
                "uri=" + uri +
                ", contentId=" + contentId +
                ", contentPackageId=" + contentPackageId +
                ", destinationCode='" + destinationCode + '\'' +
                ", state=" + state +
                ", keysetId=" + Arrays.toString(keysetId) +
                ", expiry=" + expiry +
                ", duration=" + duration +
                ", downloadedBytes=" + downloadedBytes +
                ", playbackPosition=" + playbackPosition +
                ", downloadProgress=" + downloadProgress +
                ", imageUri='" + imageUri + '\'' +
                ", agvot='" + agvot + '\'' +
                ", qfrCode='" + qfrCode + '\'' +
                ", broadcastDate='" + broadcastDate + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Null is written instead of calling toString on a missing URI; the Parcel constructor
        // checks for that null.
        dest.writeString(uri != null ? uri.toString() : null);
        dest.writeInt(contentId);
        dest.writeInt(contentPackageId);
        dest.writeString(destinationCode);
        dest.writeSerializable(state);
        // Subclasses write their own fields after this method returns, so adding or reordering a
        // write here also needs the same change in the Parcel constructor.
        dest.writeByteArray(keysetId);
        dest.writeSerializable(expiry);
        dest.writeInt(duration);
        dest.writeLong(downloadedBytes);
        dest.writeInt(playbackPosition);
        dest.writeInt(downloadProgress);
        dest.writeString(imageUri);
        dest.writeString(agvot);
        dest.writeString(broadcastDate);
        dest.writeString(qfrCode);
        dest.writeInt(ratingComponents);
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(final Uri uri) {
        this.uri = uri;
    }

    public int getContentId() {
        return contentId;
    }

    public void setContentId(final int id) {
        contentId = id;
    }

    public int getContentPackageId() {
        return contentPackageId;
    }

    public void setContentPackageId(final int id) {
        contentPackageId = id;
    }

    public String getDestinationCode() {
        return destinationCode;
    }

    public void setDestinationCode(final String code) {
        destinationCode = code;
    }

    public OfflineDownloadState getState() {
        return state;
    }

    public void setState(final OfflineDownloadState state) {
        this.state = state;
    }

    public byte[] getKeysetId() {
        return keysetId;
    }

    public void setKeysetId(final byte[] keysetId) {
        this.keysetId = keysetId;
    }

    public Date getExpiry() {
        return expiry;
    }

    public void setExpiry(final Date expiry) {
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

    public void setPlaybackPosition(final int position) {
        playbackPosition = position;
    }

    public int getDownloadProgress() {
        return downloadProgress;
    }

    public void setDownloadProgress(final int progress) {
        downloadProgress = progress;
    }

    public String getAgvot() {
        return agvot;
    }

    public void setAgvot(final String agvot) {
        this.agvot = agvot;
    }

    /**
     * getQfr and getQfrCode both read qfrCode, and setQfr and setQfrCode both write it.
     */
    public String getQfr() {
        return qfrCode;
    }

    public void setQfr(final String qfrCode) {
        this.qfrCode = qfrCode;
    }

    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    /**
     * Each enum constant is a single instance, so == against state is enough; a null state gives
     * false.
     */
    public boolean isProcessing() {
        return OfflineDownloadState.PROCESSING == state;
    }

    public boolean isQueued() {
        return OfflineDownloadState.QUEUED == state;
    }

    public boolean isDownloading() {
        return OfflineDownloadState.DOWNLOADING == state;
    }

    public boolean isPaused() {
        return OfflineDownloadState.PAUSED == state;
    }

    public boolean isDownloaded() {
        return OfflineDownloadState.DOWNLOADED == state;
    }

    public boolean isDeleting() {
        return OfflineDownloadState.DELETING == state;
    }

    public boolean isUnavailable() {
        return OfflineDownloadState.UNAVAILABLE == state;
    }

    public boolean hasError() {
        return OfflineDownloadState.ERROR == state;
    }

    public String getBroadcastDate() {
        return broadcastDate;
    }

    public void setBroadcastDate(final String broadcastDate) {
        this.broadcastDate = broadcastDate;
    }

    public String getQfrCode() {
        return qfrCode;
    }

    public void setQfrCode(final String qfrCode) {
        this.qfrCode = qfrCode;
    }

    /**
     * Decodes the mask in the fixed order V, L, S, N, M, whatever order the letters were set in.
     * For example 0x05 gives ["V", "S"] and 0x1F gives all five; bits above 0x10 are ignored, and
     * 0 yields an empty array, never null.
     */
    public String[] getRatingComponents() {
        if (ratingComponents == 0) {
            return new String[0];
        }

        final ArrayList<String> components = new ArrayList<>();

        if ((ratingComponents & 0x01) != 0) {
            components.add("V");
        }
        if ((ratingComponents & 0x02) != 0) {
            components.add("L");
        }
        if ((ratingComponents & 0x04) != 0) {
            components.add("S");
        }
        if ((ratingComponents & 0x08) != 0) {
            components.add("N");
        }
        if ((ratingComponents & 0x10) != 0) {
            components.add("M");
        }

        final String[] array = new String[components.size()];
        components.toArray(array);
        return array;
    }

    /**
     * Clears the mask before adding bits, so the result reflects only this list. Matching is
     * case-insensitive, unknown letters are skipped and duplicates change nothing: ["v", "m", "x",
     * "M"] gives 0x01 | 0x10 = 0x11. A null list or a null element throws NullPointerException.
     */
    public void setRatingComponents(final List<String> components) {
        ratingComponents = 0;
        for (final String component : components) {
            switch (component.toUpperCase()) {
                case "V":
                    ratingComponents |= 0x01;
                    break;

                case "L":
                    ratingComponents |= 0x02;
                    break;

                case "S":
                    ratingComponents |= 0x04;
                    break;

                case "N":
                    ratingComponents |= 0x08;
                    break;

                case "M":
                    ratingComponents |= 0x10;
                    break;

                default:
                    break;
            }
        }
    }

}
