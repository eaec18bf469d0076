/*
 * Adapts one downloaded video, either a show episode or a movie, to the player's VideoMetadata
 * contract so offline files play through the same player. Values the stored video has are read
 * through from it, and the rest are fixed placeholders or empty values, since offline playback
 * uses no ads, license server or token. Instances pass between components as Parcelables:
 * writeToParcel stores only the wrapped video, and the Parcel constructor restores it and then has
 * the application's shared component inject the language manager.
 */
package awl.application.vidi;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import awl.application.AwlApplication;
import awl.core.LanguageManager;

import ca.zenvazo.lib.bond.offline.model.OfflineMovie;
import ca.zenvazo.lib.bond.offline.model.OfflineShow;
import ca.zenvazo.lib.bond.offline.model.OfflineVideo;
import ca.zenvazo.lib.vidi.player.metadata.ContentRating;
import ca.zenvazo.lib.vidi.player.metadata.Rating;
import ca.zenvazo.lib.vidi.player.metadata.VideoMetadata;
import ca.zenvazo.lib.vidi.player.utils.Language;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

public class OfflineVideoMetadata implements VideoMetadata {

    /**
     * Set only by the injection in the Parcel constructor, so an instance built with the public
     * constructor keeps this null.
     */
    @Inject LanguageManager languageManager;

    /**
     * Expected to be an OfflineShow or an OfflineMovie, because the title, name and description
     * methods cast every non-show to OfflineMovie and another subtype would throw
     * ClassCastException.
     */
    private OfflineVideo offlineVideo;

    public OfflineVideoMetadata(final OfflineVideo offlineVideo) {
        this.offlineVideo = offlineVideo;
    }

    protected OfflineVideoMetadata(final Parcel in) {
        // Must mirror writeToParcel, which writes only this field, and the class loader is needed
        // to rebuild the concrete OfflineVideo subtype.
        this.offlineVideo = in.readParcelable(OfflineVideo.class.getClassLoader());

        // Runs after the video is read, and AwlApplication.sharedComponent must already exist
        // whenever a parcel is unpacked.
        AwlApplication.sharedComponent.injectOfflineVideoMetadata(this);
    }

    /**
     * Android uses this to rebuild instances from a Parcel, and newArray only allocates an empty
     * array of the given size.
     */
    public static final Parcelable.Creator<OfflineVideoMetadata> CREATOR = new Parcelable.Creator<OfflineVideoMetadata>() {
        @Override
        public OfflineVideoMetadata createFromParcel(final Parcel in) {
            return new OfflineVideoMetadata(in);
        }

        @Override
        public OfflineVideoMetadata[] newArray(final int size) {
            return new OfflineVideoMetadata[size];
        }
    };

    @Override
    public String getId() {
        // The numeric content id is returned as its decimal text.
        return String.valueOf(offlineVideo.getContentId());
    }

    @Override
    public String getTitle() {
        // For an episode the title is the series name, not the episode's own name.
        if (offlineVideo instanceof OfflineShow) {
            return ((OfflineShow) offlineVideo).getShowName();
        } else {
            return ((OfflineMovie) offlineVideo).getTitle();
        }
    }

    @Override
    public String getShowName() {
        if (offlineVideo instanceof OfflineShow) {
            final OfflineShow offlineShow = ((OfflineShow) offlineVideo);

            // Locale.getDefault() decides how the numbers are written; for example show "Show",
            // season 2, episode 5 and episode name "Pilot" give "Show - S2 E5 Pilot", and a null
            // episode name prints as "null".
            return String.format(
                Locale.getDefault(), "%s - S%d E%d %s",
                offlineShow.getShowName(),
                offlineShow.getSeason(),
                offlineShow.getEpisode(),
                offlineShow.getEpisodeName()
            );
        } else {
            return ((OfflineMovie) offlineVideo).getTitle();
        }
    }

    @Override
    public long getDuration() {
        return offlineVideo.getDuration();
    }

    @Override
    public String getEpisodeName() {
        if (offlineVideo instanceof OfflineShow) {
            return ((OfflineShow) offlineVideo).getEpisodeName();
        } else {
            // Movies have no episode, so callers must handle null here.
            return null;
        }
    }

    @Override
    public String getDescription() {
        String description;

        if (offlineVideo instanceof OfflineShow) {
            description = ((OfflineShow) offlineVideo).getDescription();
        } else {
            description = ((OfflineMovie) offlineVideo).getDescription();
        }

        // A missing description becomes an empty string, so this method never returns null.
        return description == null ? "" : description;
    }

    @Override
    public Uri getUri() {
        return offlineVideo.getUri();
    }

    @Override
    public Uri getAdUri() {
        // Offline playback uses no ad or license server, so both URIs are Uri.EMPTY rather than
        // null.
        return Uri.EMPTY;
    }

    @Override
    public Uri getLicenseUri() {
        return Uri.EMPTY;
    }

    @Override
    public Uri getVttUri() {
        return Uri.parse("http://localhost/manifest.vtt");
    }

    @Override
    public long getLastPosition() {
        return offlineVideo.getPlaybackPosition();
    }

    /**
     * Season and episode are 0 for every video, so for shows only the text from getShowName
     * carries them.
     */
    @Override
    public int getSeason() {
        return 0;
    }

    @Override
    public int getEpisode() {
        return 0;
    }

    @Override
    public Map<Rating.Type, Rating> getRatings() {
        // A new map is built on each call, and both entries carry the same rating components, one
        // paired with the AGVOT code and one with the QFR code.
        Map<Rating.Type, Rating> ratingMap = new HashMap<>();

        ratingMap.put(Rating.Type.AGVOT, new ContentRating(
            offlineVideo.getAgvot(), Arrays.asList(offlineVideo.getRatingComponents())
        ));

        ratingMap.put(Rating.Type.QFR, new ContentRating(
            offlineVideo.getQfrCode(), Arrays.asList(offlineVideo.getRatingComponents())
        ));

        return ratingMap;
    }

    @Override
    public String getBroadcastDate() {
        return offlineVideo.getBroadcastDate();
    }

    @Override
    public String getJwtToken() {
        return null;
    }

    @Override
    public String getBrandName() {
        // Brand, genre, media type and caption language are fixed strings, not read from the
        // video.
        return "BrandName";
    }

    @Override
    public Uri getImageUri() {
        return null;
    }

    @Override
    public String getGenre() {
        return "Genre";
    }

    @Override
    public String getMediaType() {
        return "MediaType";
    }

    @Override
    public boolean isLive() {
        return false;
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    @Override
    public boolean isBlackoutAllowed() {
        return false;
    }

    @Override
    public String getVttLang() {
        return "VttLang";
    }

    @Override
    public Language getContentLanguage() {
        // Both the content and the playback language are English whatever the video.
        return Language.EN;
    }

    @Override
    public Language getPlaybackLanguage() {
        return Language.EN;
    }

    @Override
    public long getCreditsTime() {
        return 0;
    }

    @Override
    public int getAdLoadVideoTimeoutInSeconds() {
        return 0;
    }

    @Override
    public Bundle getExtras() {
        // A fresh empty Bundle comes back on each call, so extras a caller adds to it are not
        // kept.
        return new Bundle();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Only the video is written, so languageManager is not carried in the parcel and is
        // injected again when it is read back.
        dest.writeParcelable(offlineVideo, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
