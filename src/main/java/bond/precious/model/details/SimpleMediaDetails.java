/*
 * Combines one MobileAxisMedia (the series or movie record) with an optional MobileAxisContent, a
 * season, bookmarks and two playback numbers into one details object for display. Most getters
 * read the media's fields directly on each call. Array-backed list getters return an empty list
 * when the array is null. Getters that use the content check it for null in most cases, while the
 * season and episode number getters require it to be present. Nothing is copied at construction,
 * so callers share every object and list passed in.
 */
package bond.precious.model.details;

import zenvazo.util.AspectRatio;

import bond.precious.model.bookmark.SimpleBookmark;
import bond.raace.ImageUtil;
import bond.raace.model.MobileAxisContent;
import bond.raace.model.MobileAxisMedia;
import bond.raace.model.MobileSimpleAxisSeason;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SimpleMediaDetails {

    private final MobileAxisMedia axisMedia;
    private final MobileAxisContent axisContent;
    private final SimpleSeasonDetails season;
    private final List<SimpleBookmark> bookmarks;
    private final int progression;
    private final int offset;

    /**
     * Stores every argument as given, with no null checks or copies; progression and offset are
     * only handed back by their getters.
     */
    public SimpleMediaDetails(MobileAxisMedia mobileAxisMedia, MobileAxisContent mobileAxisContent,
                              SimpleSeasonDetails season, List<SimpleBookmark> bookmarks, int progression, int offset) {
        this.axisMedia = mobileAxisMedia;
        this.axisContent = mobileAxisContent;
        this.season = season;
        this.bookmarks = bookmarks;
        this.progression = progression;
        this.offset = offset;
    }

    public int getAxisId() {
        return axisMedia.axisId;
    }

    /**
     * ImageUtil picks the URL from the media's own images for a 16:9 ratio; getContentImageUrl
     * does the same from the content's images and needs axisContent non-null.
     */
    public String getMediaImageUrl() {
        return ImageUtil.getImageUrl(axisMedia.images, AspectRatio.AR_16_9);
    }

    public String getContentImageUrl() {
        return ImageUtil.getImageUrl(axisContent.images, AspectRatio.AR_16_9);
    }

    public int getNumSeasons() {
        return axisMedia.seasonsCount;
    }

    /**
     * The flag getters read the media's badge fields, so getFlagVisibility and getFlagLabel pair
     * with getBadgeTitle.
     */
    public boolean getFlagVisibility() {
        return axisMedia.badgeVisibility;
    }

    public String getBadgeTitle() {
        return axisMedia.badgeTitle;
    }

    public String getFlagLabel() {
        return axisMedia.badgeLabel;
    }

    public String getFirstAirYear() {
        return axisMedia.firstAirYear;
    }

    public String getAgvot() {
        return axisMedia.agvotCode;
    }

    public String getDescription() {
        return axisMedia.description;
    }

    public String getMediaType() {
        return axisMedia.mediaType;
    }

    public String getOriginalSpokenLanguage() {
        return axisMedia.originalSpokenLanguage;
    }

    /**
     * Builds a new ArrayList on each call, so callers may change the result freely; a null
     * language array yields an empty list.
     */
    public List<String> getLanguages() {
        ArrayList<String> languages = new ArrayList<>();
        if (axisMedia.availablePlaybackLanguages != null) {
            Collections.addAll(languages, axisMedia.availablePlaybackLanguages);
        }
        return languages;
    }

    /**
     * Needs axisMedia.people to be non-null. When the cast array is present, Arrays.asList gives a
     * fixed-size list backed by that array, so set() writes into the media and add or remove
     * throws UnsupportedOperationException. When the array is null, a new empty ArrayList is
     * returned instead. The creator, director, writer and producer getters below follow the same
     * rule.
     */
    public List<String> getCasts() {
        List<String> casts = new ArrayList<>();
        return (axisMedia.people.cast != null) ? Arrays.asList(axisMedia.people.cast) : casts;
    }

    public List<String> getCreators() {
        List<String> creators = new ArrayList<>();
        return (axisMedia.people.creator != null) ? Arrays.asList(axisMedia.people.creator) : creators;
    }

    public List<String> getDirectors() {
        List<String> directors = new ArrayList<>();
        return (axisMedia.people.director != null) ? Arrays.asList(axisMedia.people.director) : directors;
    }

    public List<String> getWriters() {
        List<String> writers = new ArrayList<>();
        return (axisMedia.people.writer != null) ? Arrays.asList(axisMedia.people.writer) : writers;
    }

    public List<String> getProducers() {
        List<String> producers = new ArrayList<>();
        return (axisMedia.people.producers != null) ? Arrays.asList(axisMedia.people.producers) : producers;
    }

    public String getTitle() {
        return axisMedia.title;
    }

    /**
     * Unlike the people getters, this copies the genres into a new list, so changes to the result
     * never reach the media.
     */
    public List<String> getGenres() {
        List<String> genres = new ArrayList<>();
        if (axisMedia.genres != null) {
            genres.addAll(Arrays.asList(axisMedia.genres));
        }
        return genres;
    }


    public boolean hasCaptioning() {
        return false;
    }

    public int getYear() {
        return 9999;
    }

    public int getProgression() {
        return progression;
    }

    public int getOffset() {
        return offset;
    }

    public String getQfrCode() {
        return axisMedia.qfrCode;
    }

    public String getContentOwner() {
        return axisMedia.contentOwner;
    }

    /**
     * Copies the rating codes into a new list, giving an empty list when the media has none.
     */
    public List<String> getRatingCodes() {
        List<String> ratings = new ArrayList<>();
        if (axisMedia.ratingCodes != null) {
            ratings.addAll(Arrays.asList(axisMedia.ratingCodes));
        }
        return ratings;
    }

    /**
     * Wraps the content in a new SimpleContentDetails on each call, so two calls return different
     * objects over the same content; with no content the result is null.
     */
    public SimpleContentDetails getLastContentDetails() {
        return axisContent == null ? null : new SimpleContentDetails(axisContent);
    }

    /**
     * Returns the media's own array, not a copy.
     */
    public MobileSimpleAxisSeason[] getSeasons() {
        return axisMedia.seasons;
    }

    /**
     * Only a positive count counts as having promo content; zero or a negative value gives false.
     */
    public boolean hasPromoContent() {
        return axisMedia.axisPromoContentsCount > 0;
    }

    public SimpleSeasonDetails getSeason() {
        return season;
    }

    public List<SimpleBookmark> getBookmarks() {
        return bookmarks;
    }

    public MobileAxisMedia getAxisMedia() {
        return axisMedia;
    }

    public MobileAxisContent getAxisContent() {
        return axisContent;
    }

    public String[] getResourceCodes() {
        return axisMedia.resourceCodes;
    }

    /**
     * Gives null both when there is no content and when the content's options field is null, so a
     * null result does not say which of the two cases applies.
     */
    public MobileAxisContent.AvailablePlaybackOption[] getUserAvailablePlaybackLanguages() {
        return axisContent != null ? axisContent.userAvailablePlaybackOptions : null;
    }

    public List<MobileAxisContent.AuthConstraint> getAuthConstraints() {
        return axisContent != null ? axisContent.authConstraints : null;
    }

    /**
     * Expects axisContent to be non-null; getLastContentDetails is the null-aware way to reach the
     * same number.
     */
    public int getSeasonNumber(){
        return axisContent.seasonNumber;
    }

    public int getEpisodeNumber(){
        return axisContent.episodeNumber;
    }

    /**
     * The clip comes from the media record, not from axisContent.
     */
    public MobileAxisContent getFeaturedClipContent(){
        return axisMedia.featuredClip;
    }
}
