package ca.zenvazo.lib.vidi.player.metadata;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.zenvazo.lib.vidi.player.utils.Language;

import java.util.Map;

/**
 * Interface to define what metadata should a VideoPlayer expect for playing a specific video.
 */
public interface VideoMetadata extends Parcelable {
    /**
     * @return the id of the current video object.
     */
    @NonNull
    String getId();

    /**
     * @return whether or not this video object is live or not.
     */
    boolean isLive();

    /**
     * @return whether or not this video object is locked or not.
     */
    boolean isLocked();

    /**
     * Gets the brand name associated with the video.
     *
     * @return the brand name associated with the video.
     */
    @Nullable
    String getBrandName();

    /**
     * Gets the genre type associated with the video.
     *
     * @return the genre type associated with the video.
     */
    @Nullable
    String getGenre();

    /**
     * Gets the media type associated with the video.
     *
     * @return the media type associated with the video.
     */
    @Nullable
    String getMediaType();

    /**
     * Gets the thumbnail Uri associated with the video.
     *
     * @return the thumbnail associated with the video.
     */
    @Nullable
    Uri getImageUri();

    /**
     * Gets the title associated with the video.
     *
     * @return the title associated with the video.
     */
    @NonNull
    String getTitle();

    /**
     * Gets the show name associated with the video.
     *
     * @return the show name associated with the video.
     */
    @NonNull
    String getShowName();

    /**
     * Gets the season number associated with the video.
     *
     * @return the season number associated with the video.
     */
    int getSeason();

    /**
     * Gets the episode number associated with the video.
     *
     * @return the episode number associated with the video.
     */
    int getEpisode();

    /**
     * Gets the duration associated with the video.
     *
     * @return the duration associated with the video.
     */
    long getDuration();

    /**
     * Gets the name of the episode associated with the video.
     *
     * @return the name of the episode associated with the video.
     */
    @NonNull
    String getEpisodeName();

    /**
     * Gets the description of the video.
     *
     * @return the description of the video.
     */
    @NonNull
    String getDescription();

    /**
     * Gets the Uri associated with the video.
     *
     * @return the Uri associated with the video.
     */
    @Nullable
    Uri getUri();

    /**
     * Gets the Uri of the advertisement associated with the video.
     *
     * @return the advertisement's Uri associated with the video.
     */
    @Nullable
    Uri getAdUri();

    /**
     * Gets the Uri of the license associated with the video.
     *
     * @return the Uri of the license associated with the video.
     */
    @Nullable
    Uri getLicenseUri();

    /**
     * Gets the timeout in seconds to listen for the video associated with the advertisement to load.
     *
     * @return timeout in seconds to listen for the video associated with the advertisement to load.
     */
    int getAdLoadVideoTimeoutInSeconds();

    /**
     * Gets the Uri associated with the VTT video.
     *
     * @return the Uri associated with the VTT video.
     */
    @Nullable
    Uri getVttUri();

    /**
     * Gets the locale language associated with the VTT video.
     *
     * @return the locale language associated with the VTT video.
     */
    @Nullable
    String getVttLang();

    /**
     * Gets the JSON Web Token (JWT) associated with the video.
     *
     * @return the JSON Web Token (JWT) associated with the video.
     */
    @Nullable
    String getJwtToken();

    /**
     * Gets the credits time associated with the video.
     *
     * @return the credits time associated with the video.
     */
    long getCreditsTime();

    /**
     * Gets last position we were at when watching.
     *
     * @return current saved position.
     */
    long getLastPosition();

    /**
     * Gets whether or not we should try to get/set blackout.
     *
     * @return whether or not we should try to get/set blackout.
     */
    boolean isBlackoutAllowed();

    /**
     * Gets the Ratings associated with the video, keyed by type.
     *
     * @return the map of Ratings associated with the video.
     */
    @Nullable
    Map<Rating.Type, Rating> getRatings();

    /**
     * Gets a string representing the broadcast date associated with the video.
     *
     * @return date associated with the video.
     */
    @Nullable
    String getBroadcastDate();

    /**
     * Optional extras to attach when using the player.
     *
     * @return extras to attach when using the player.
     */
    @Nullable
    Bundle getExtras();

    /**
     * The language of the content.
     *
     * @return the language of the content.
     */
    Language getContentLanguage();

    /**
     * The language to play in the media item.
     *
     * @return the language to play.
     */
    Language getPlaybackLanguage();
}
