/*
 * Describes one schedule entry that Gson builds from JSON: title, descriptions, start and end
 * times, blackout flag, images, duration, season and episode, ratings, genres and credits, each
 * bound to its JSON key by @SerializedName. Gson creates the object through the private
 * no-argument constructor, whose defaults remain for any key the JSON lacks, then writes the
 * fields it finds. The nested Rating type holds one code and body pair, and toString renders every
 * field, arrays included, followed by the inherited text.
 */
package zenvazo.capi.affiliates;

import zenvazo.capi.AbstractCapiItem;
import zenvazo.capi.common.CapiImage;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class CapiChannelAffiliateSchedule extends AbstractCapiItem {
    public static final String INCLUDE_DETAILS = "details";

    /**
     * Because null is not a constant expression, this field is not inlined, so readers see
     * whatever value Gson writes here.
     */
    @SerializedName("Title")
    public final String title = null;
    @SerializedName("Desc")
    public final String description = null;
    @SerializedName("StartTime")
    public final String startTime = null;
    @SerializedName("EndTime")
    public final String endTime = null;
    @SerializedName("IsBlackedOut")
    public final boolean isBlackedOut;
    @SerializedName("Images")
    public final CapiImage[] images;

    @SerializedName("Duration")
    public final int duration;
    /**
     * Boxed Integer, so a missing SeasonNo stays null and can be told apart from a real 0.
     */
    @SerializedName("SeasonNo")
    public final Integer seasonNumber;
    @SerializedName("EpisodeNumber")
    public final String episodeNumber;
    @SerializedName("Qualifiers")
    public final String[] qualifiers;
    @SerializedName("Ratings")
    public final Rating[] ratings;
    @SerializedName("ReleaseYear")
    public final String releaseYear;

    @SerializedName("EntityType")
    public final String entityType;
    @SerializedName("SubType")
    public final String subType;
    @SerializedName("Genres")
    public final String[] genres;
    @SerializedName("LongDescription")
    public final String longDescription;
    @SerializedName("TopCast")
    public final String[] topCast;
    @SerializedName("Directors")
    public final String[] directors;

    /**
     * Every final field without an initializer must be assigned here; these values remain only
     * when the matching JSON key is absent, e.g. no Duration gives 0.
     */
    @SuppressWarnings("unused")
    private CapiChannelAffiliateSchedule() {
        isBlackedOut = false;
        images = null;
        duration = 0;
        seasonNumber = null;
        episodeNumber = null;
        qualifiers = null;
        ratings = null;
        releaseYear = null;
        entityType = null;
        subType = null;
        genres = null;
        longDescription = null;
        topCast = null;
        directors = null;
    }

    @SuppressWarnings("StringBufferReplaceableByString")
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("CapiChannelAffiliateSchedule");
        sb.append("{title='").append(title).append('\'');
        sb.append(", description='").append(description).append('\'');
        sb.append(", startTime='").append(startTime).append('\'');
        sb.append(", endTime='").append(endTime).append('\'');
        sb.append(", isBlackedOut=").append(isBlackedOut);
        // Arrays.toString prints the elements, or "null" for a null array, instead of the array's
        // identity text.
        sb.append(", images=").append(Arrays.toString(images));
        sb.append(", duration=").append(duration);
        sb.append(", seasonNumber=").append(seasonNumber);
        sb.append(", episodeNumber='").append(episodeNumber).append('\'');
        sb.append(", qualifiers=").append(Arrays.toString(qualifiers));
        sb.append(", ratings=").append(Arrays.toString(ratings));
        sb.append(", releaseYear='").append(releaseYear).append('\'');
        sb.append(", entityType='").append(entityType).append('\'');
        sb.append(", subType='").append(subType).append('\'');
        sb.append(", genres=").append(Arrays.toString(genres));
        sb.append(", longDescription='").append(longDescription).append('\'');
        sb.append(", topCast=").append(Arrays.toString(topCast));
        sb.append(", directors=").append(Arrays.toString(directors));
        sb.append('}');
        // Inherited fields follow the closing brace with no separator.
        sb.append(super.toString());
        return sb.toString();
    }

    /**
     * Has no declared constructor, so Gson uses the implicit one and its null initializers before
     * reading Code and Body.
     */
    public static class Rating {
        @SerializedName("Code")
        public final String code = null;
        @SerializedName("Body")
        public final String body = null;

        @SuppressWarnings("StringBufferReplaceableByString")
        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder();
            sb.append("Rating");
            sb.append("{code='").append(code).append('\'');
            sb.append(", body='").append(body).append('\'');
            sb.append('}');
            return sb.toString();
        }
    }
}
