/*
 * Holds one episode together with the viewer's progress, playback position and offline downloads,
 * and implements Parcelable so it can be passed between Android components. The download array is
 * taken from the episode once, at construction, and is parcelled as a separate field. Most getters
 * forward to fields of the wrapped MobileAxisContent, such as images, alias, preview mode,
 * playback options, auth constraints and resource codes.
 */
package bond.precious.model.content;

import android.os.Parcel;
import android.os.Parcelable;

import zenvazo.util.AspectRatio;

import bond.raace.ImageUtil;
import bond.raace.model.MobileAxisContent;
import bond.raace.model.MobileOfflineDownload;

import java.util.List;

public class SimpleEpisodeItem implements Parcelable {

    private final MobileAxisContent episode;
    private final int progress;
    private final int playbackPosition;
    private final MobileOfflineDownload[] offlineDownloads;

    public SimpleEpisodeItem(MobileAxisContent episode, int progress, int playbackPosition) {
        this.episode = episode;
        this.progress = progress;
        this.playbackPosition = playbackPosition;
        this.offlineDownloads = episode.getOfflineDownloads();
    }

    /**
     * Fields are read back in exactly the order writeToParcel writes them: episode, progress,
     * playback position, then the download array. Changing the order in either method without the
     * other would misread the parcel.
     */
    protected SimpleEpisodeItem(Parcel in) {
        episode = in.readParcelable(SimpleEpisodeItem.class.getClassLoader());
        progress = in.readInt();
        playbackPosition = in.readInt();
        offlineDownloads = in.createTypedArray(MobileOfflineDownload.CREATOR);
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel; it delegates to the
     * protected Parcel constructor.
     */
    public static final Creator<SimpleEpisodeItem> CREATOR = new Creator<SimpleEpisodeItem>() {
        @Override
        public SimpleEpisodeItem createFromParcel(Parcel in) {
            return new SimpleEpisodeItem(in);
        }

        @Override
        public SimpleEpisodeItem[] newArray(int size) {
            return new SimpleEpisodeItem[size];
        }
    };

    public MobileAxisContent getEpisode() {
        return episode;
    }

    public int getProgress() {
        return progress;
    }

    public int getPlaybackPosition() {
        return playbackPosition;
    }

    public String getPrimaryImageUrl(AspectRatio aspectRatio) {
        return ImageUtil.getImageUrl(episode.images, aspectRatio);
    }

    /**
     * This reads through the episode's Alias object to reach its alias string.
     */
    public final String getAlias() {
        return episode.alias.alias;
    }

    public MobileOfflineDownload[] getOfflineDownloads() {
        return offlineDownloads;
    }

    public boolean getPreviewMode() {
        return episode.previewMode;
    }

    /**
     * Returning 0 declares that the parcel contents hold no special objects such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor.
        dest.writeParcelable(episode, flags);
        dest.writeInt(progress);
        dest.writeInt(playbackPosition);
        dest.writeTypedArray(offlineDownloads, flags);
    }

    public MobileAxisContent.AvailablePlaybackOption[] getAvailablePlaybackOptions() {
        return episode.userAvailablePlaybackOptions;
    }

    public List<MobileAxisContent.AuthConstraint> getAuthConstraints() {
        return episode.authConstraints;
    }

    public String[] getResourceCodes() {
        return episode.resourceCodes;
    }
}
