/*
 * Presents a downloaded video to the player through the VideoMetadata interface by wrapping one
 * OfflineVideo that is either an OfflineShow or an OfflineMovie. Id, duration, URI, playback
 * position, broadcast date and ratings are read from the wrapped video. Title, show name, episode
 * name and description depend on its subtype, and the remaining answers are fixed values. The
 * object is a Parcelable that carries only the wrapped video, so CREATOR does not restore the
 * injected languageManager field.
 */
package awl.vidi.offline;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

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
     * Filled in by OfflineVideoMetadata_MembersInjector rather than by either constructor, and
     * never written to the parcel.
     */
    @Inject
    LanguageManager languageManager;
    /**
     * Set once by either constructor; every getter that reads it assumes it is non-null.
     */
    private OfflineVideo offlineVideo;

    public OfflineVideoMetadata(final OfflineVideo offlineVideo) {
        this.offlineVideo = offlineVideo;
    }

    @Override
    public String getId() {
        // The numeric content id is returned as text, so 1234 becomes "1234".
        return String.valueOf(offlineVideo.getContentId());
    }

    @Override
    public String getTitle() {
        // For a show this gives the series name, not the episode title. Any video that is not an
        // OfflineShow is cast to OfflineMovie, so a third subtype would throw ClassCastException
        // here and in the other subtype switches.
        if (offlineVideo instanceof OfflineShow) {
            return ((OfflineShow) offlineVideo).getShowName();
        } else {
            return ((OfflineMovie) offlineVideo).getTitle();
        }
    }

    @Override
    public String getShowName() {
        if (offlineVideo instanceof OfflineShow) {
            OfflineShow offlineShow = (OfflineShow) offlineVideo;
            // Builds a one-line label: show "Foo", season 2, episode 5 and episode name "Pilot"
            // give "Foo - S2 E5 Pilot". The default locale decides how the numbers are written.
            return String.format(Locale.getDefault(), "%s - S%d E%d %s", offlineShow.getShowName(), offlineShow.getSeason(), offlineShow.getEpisode(), offlineShow.getEpisodeName());
        } else {
            return ((OfflineMovie) offlineVideo).getTitle();
        }
    }

    @Override
    public String getMediaType() {
        return "MediaType";
    }

    @Override
    public String getBrandName() {
        return "BrandName";
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    @Override
    public boolean isLive() {
        return false;
    }

    @Override
    public boolean isBlackoutAllowed() {
        return false;
    }

    @Override
    public long getDuration() {
        return offlineVideo.getDuration();
    }

    @Override
    public int getSeason() {
        return 0;
    }

    @Override
    public String getEpisodeName() {
        if (offlineVideo instanceof OfflineShow) {
            return ((OfflineShow) offlineVideo).getEpisodeName();
        }
        // Movies have no episode, so callers must handle null here.
        return null;
    }

    @Override
    public int getEpisode() {
        return 0;
    }

    @Override
    public String getDescription() {
        String description;
        if (offlineVideo instanceof OfflineShow) {
            description = ((OfflineShow) offlineVideo).getDescription();
        } else {
            description = ((OfflineMovie) offlineVideo).getDescription();
        }
        // A missing description comes back as an empty string, so this method never returns null.
        return description == null ? "" : description;
    }

    @Override
    public String getGenre() {
        return "Genre";
    }

    @Override
    public Uri getUri() {
        return offlineVideo.getUri();
    }

    @Override
    public Uri getAdUri() {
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
    public Uri getImageUri() {
        return null;
    }

    @Override
    public long getCreditsTime() {
        return 0;
    }

    @Override
    public long getLastPosition() {
        return offlineVideo.getPlaybackPosition();
    }

    @Override
    public Map<Rating.Type, Rating> getRatings() {

        Map<Rating.Type, Rating> ratings = new HashMap<>();

        // Both entries wrap the same list of rating components and differ only in their code. One
        // uses the AGVOT code and the other the QFR code, and each is keyed by its Rating.Type so
        // a caller can look up the scheme it needs.
        ContentRating rating = new ContentRating(
                offlineVideo.getAgvot(), Arrays.asList(offlineVideo.getRatingComponents())
        );
        ratings.put(Rating.Type.AGVOT, rating);

        rating = new ContentRating(
                offlineVideo.getQfrCode(), Arrays.asList(offlineVideo.getRatingComponents())
        );
        ratings.put(Rating.Type.QFR, rating);

        return ratings;

    }

    @Override
    public String getVttLang() {
        return "VttLang";
    }

    @Override
    public String getBroadcastDate() {
        return offlineVideo.getBroadcastDate();
    }

    @Override
    public Language getContentLanguage() {
        return Language.EN;
    }

    @Override
    public Language getPlaybackLanguage() {
        return Language.EN;
    }

    @Override
    public int getAdLoadVideoTimeoutInSeconds() {
        return 0;
    }

    @Override
    public String getJwtToken() {
        return null;
    }

    @Override
    public Bundle getExtras() {
        return new Bundle();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the wrapped video is written. The protected constructor below must read back
        // exactly this single Parcelable, so the two methods have to change together.
        dest.writeParcelable(this.offlineVideo, 0);
    }

    protected OfflineVideoMetadata(Parcel in) {
        // OfflineVideo's class loader lets the parcel rebuild whichever subtype was written.
        this.offlineVideo = in.readParcelable(OfflineVideo.class.getClassLoader());
    }

    /**
     * Parcelable requires this field; createFromParcel hands the parcel to the protected
     * constructor.
     */
    public static final Parcelable.Creator<OfflineVideoMetadata> CREATOR = new Parcelable.Creator<OfflineVideoMetadata>() {
        @Override
        public OfflineVideoMetadata createFromParcel(Parcel source) {
            return new OfflineVideoMetadata(source);
        }

        @Override
        public OfflineVideoMetadata[] newArray(int size) {
            return new OfflineVideoMetadata[size];
        }
    };
}
