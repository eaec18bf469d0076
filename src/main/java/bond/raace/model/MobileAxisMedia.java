/*
 * Holds one media record, with titles, seasons, images, counts, ratings, badge and logo data, and
 * moves it between Android components as a Parcel. It can be built three ways: from a few values
 * for a lightweight entry, from the full set of attributes, or from a Parcel written by
 * writeToParcel. Both public constructors derive the inherited alias from a string id through
 * ShoehornUtil and fill every final field, leaving what their source lacks as null or 0. The
 * Parcel constructor and writeToParcel share one field order after the superclass's own data, and
 * CREATOR is how Android rebuilds instances.
 */
package bond.raace.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import bond.raace.ShoehornUtil;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class MobileAxisMedia extends BaseRaaceContent {
    public static final String TYPE = "mobile-axis-media";

    /**
     * Numeric id, separate from the string id that each public constructor turns into the
     * inherited alias.
     */
    public final int axisId;
    public final String title;
    public final String mediaType;
    public final String summary;
    public final String description;
    public final MobileSimpleAxisSeason[] seasons;
    public final Images images;
    /**
     * The short constructor sets these three counts to 0. The full one takes them from
     * totalSeasons, promoSizes and mainSizes, and its parameter list has mainSizes before
     * promoSizes.
     */
    public final int seasonsCount;
    public final int axisPromoContentsCount;
    public final int axisMainContentsCount;
    public final String originCountry;
    public final String contentOwner;
    public final String agvotCode;
    public final String agvotDisclaimer;
    public final String qfrCode;
    public final String frequency;
    public final String dayPart;
    public final String usualAirtime;
    /**
     * The full constructor stores array arguments by reference, so a caller that later changes its
     * array changes this object too. A null array stays null through toString and through
     * writeStringArray and createStringArray.
     */
    public final String[] genres;
    public final String[] keywords;
    public final String[] tags;
    public final String[] ratingCodes;
    public final String[] broadcastNetworks;
    public final String[] customContent;
    public final MediaPeople people;
    public final String firstAirYear;
    public final String originalSpokenLanguage;
    public final String[] availablePlaybackLanguages;
    public final AdUnit adUnit;
    /**
     * Non-final, like featuredEpisode, featuredClip, both logo ids, hasRelatedContent and
     * badgeVisibility, so these can be reassigned after construction.
     */
    public MetaDataUpgrade[] metadataUpgrade;
    public final String[] resourceCodes;
    public MobileAxisContent featuredEpisode;
    public MobileAxisContent featuredClip;
    /**
     * Boxed: the short constructor leaves it null and the full one boxes its boolean. After a
     * parcel round trip a null comes back as false, because it travels as the text "null".
     */
    public final Boolean hasConstraintNow;

    public String originatingNetworkLogoId;
    public String heroBrandLogoId;

    /**
     * Neither public constructor sets it, so it stays null unless it is assigned later or read
     * from a Parcel.
     */
    public Boolean hasRelatedContent;
    /**
     * The short constructor puts its badgeLabel argument into badgeTitle and leaves this field
     * null. Both badge fields hold null rather than an empty string.
     */
    public final String badgeLabel;
    public final String badgeTitle;
    public Boolean badgeVisibility;


    /**
     * Lightweight entry. Its badge argument lands in badgeTitle, and visibility follows it: "Top"
     * gives badgeTitle "Top" and visibility true, while "" or null give null and false. The icon
     * URL becomes the only element of the first array passed to Images. resCodes must not be null.
     */
    public MobileAxisMedia(String id, int axisId, String badgeLabel, String iconUrl, List<String> resCodes, String title){
        this.alias = ShoehornUtil.sqlIdToAlias(id);
        this.type = "I don't know";
        this.sqlId = id;
        this.axisId = axisId;
        this.badgeTitle = TextUtils.isEmpty(badgeLabel) ? null : badgeLabel;
        this.images = new Images(new String[]{iconUrl}, null, null, null, null, null);
        // Sizing the array to the list lets toArray fill it in place, so its return value can be
        // ignored.
        this.resourceCodes = new String[resCodes.size()];
        resCodes.toArray(resourceCodes);
        // This must run after badgeTitle is assigned, since it reads the normalised value.
        this.badgeVisibility = badgeTitle != null;
        this.title = title;

        // Not available values
        this.seasonsCount = 0;
        this.axisPromoContentsCount = 0;
        this.axisMainContentsCount = 0;
        this.originCountry = null;
        this.contentOwner = null;
        this.agvotDisclaimer = null;
        this.frequency = null;
        this.mediaType = null;
        this.dayPart = null;
        this.usualAirtime = null;
        this.firstAirYear = null;
        this.originalSpokenLanguage = null;
        this.summary = null;
        this.description = null;
        this.agvotCode = null;
        this.qfrCode = null;
        this.genres = null;

        this.keywords = null;
        this.tags = null;

        this.broadcastNetworks = null;
        this.customContent = null;
        this.availablePlaybackLanguages = null;
        this.ratingCodes = null;

        this.badgeLabel = null;
        this.seasons = null;
        this.people = null;
        this.adUnit = null;

        this.hasRelatedContent = null;
        this.metadataUpgrade = null;
        this.featuredEpisode = null;
        this.featuredClip = null;
        this.hasConstraintNow = null;
        this.heroBrandLogoId = null;
        this.originatingNetworkLogoId = null;
    }

    /**
     * Full entry: id becomes axisId and sqlId becomes the alias. featuredClip is taken as given,
     * but featuredEpisode is always null here. Fields with no matching parameter, such as summary,
     * keywords, tags and originCountry, are null.
     */
    public MobileAxisMedia(int id, String sqlId, String title, String mediaType, String description, MobileSimpleAxisSeason[] seasons,
                           Images images, int totalSeasons, int mainSizes, int promoSizes, String contentOwner,
                           String agvotCode, String qfrCode, String[] genres, String[] ratings, String badgeLabel, String badgeTitle,
                           MediaPeople people, String firstAirYear, String language,
                           AdUnit adUnit, String[] availablePlaybackLanguages,
                           MetaDataUpgrade[] metadataUpgrade, String[] resourceCodes, String logoAsset, String heroLogoAsset, boolean hasConstraint, MobileAxisContent featuredClip) {
        this.axisId = id;
        this.alias = ShoehornUtil.sqlIdToAlias(sqlId);
        this.title = title;
        // Locale.ROOT keeps the result independent of the device locale, so "SERIES" becomes
        // "series" even under a Turkish locale.
        this.mediaType = mediaType != null ? mediaType.toLowerCase(Locale.ROOT) : null;
        this.description = description;
        this.seasons = seasons;
        this.images = images;
        this.seasonsCount = totalSeasons;
        this.axisPromoContentsCount = promoSizes;
        this.axisMainContentsCount = mainSizes;
        this.contentOwner = contentOwner;
        this.agvotCode = agvotCode;
        this.qfrCode = qfrCode;
        this.genres = genres;
        this.ratingCodes = ratings;
        // Computed from the raw arguments before the empty-to-null step below, so only a null in
        // either argument makes it false. For example, "" and "New" give true while badgeLabel is
        // then stored as null.
        this.badgeVisibility = badgeLabel != null && badgeTitle != null;
        this.badgeLabel = TextUtils.isEmpty(badgeLabel) ? null : badgeLabel;
        this.badgeTitle = TextUtils.isEmpty(badgeTitle) ? null : badgeTitle;
        this.people = people;
        this.firstAirYear = firstAirYear;
        this.originalSpokenLanguage = language;
        this.adUnit = adUnit;
        this.availablePlaybackLanguages = availablePlaybackLanguages;
        this.metadataUpgrade = metadataUpgrade;
        this.resourceCodes = resourceCodes;
        this.originatingNetworkLogoId = logoAsset;
        this.heroBrandLogoId = heroLogoAsset;
        this.hasConstraintNow = hasConstraint;
        this.featuredClip = featuredClip;
        this.featuredEpisode = null;


        this.keywords = null;
        this.tags = null;
        this.broadcastNetworks = null;
        this.customContent = null;

        this.usualAirtime = null;
        this.dayPart = null;
        this.frequency = null;
        this.agvotDisclaimer = null;
        this.originCountry = null;

        this.summary = null;

    }

    /**
     * Debug text. Arrays go through Arrays.toString, which prints a null array as "null", and
     * sqlId is not included.
     */
    @Override
    public String toString() {
        return "MobileAxisMedia{" +
                "axisId=" + axisId +
                ", title='" + title + '\'' +
                ", mediaType='" + mediaType + '\'' +
                ", summary='" + summary + '\'' +
                ", description='" + description + '\'' +
                ", seasons=" + Arrays.toString(seasons) +
                ", images=" + images +
                ", seasonsCount=" + seasonsCount +
                ", axisPromoContentsCount=" + axisPromoContentsCount +
                ", axisMainContentsCount=" + axisMainContentsCount +
                ", originCountry='" + originCountry + '\'' +
                ", contentOwner='" + contentOwner + '\'' +
                ", agvotCode='" + agvotCode + '\'' +
                ", agvotDisclaimer='" + agvotDisclaimer + '\'' +
                ", qfrCode='" + qfrCode + '\'' +
                ", frequency='" + frequency + '\'' +
                ", dayPart='" + dayPart + '\'' +
                ", usualAirtime='" + usualAirtime + '\'' +
                ", genres=" + Arrays.toString(genres) +
                ", keywords=" + Arrays.toString(keywords) +
                ", tags=" + Arrays.toString(tags) +
                ", ratingCodes=" + Arrays.toString(ratingCodes) +
                ", broadcastNetworks=" + Arrays.toString(broadcastNetworks) +
                ", customContent=" + Arrays.toString(customContent) +
                ", badgeLabel='" + badgeLabel + '\'' +
                ", badgeTitle='" + badgeTitle + '\'' +
                ", badgeVisibility=" + badgeVisibility +
                ", people=" + people +
                ", firstAirYear='" + firstAirYear + '\'' +
                ", originalSpokenLanguage='" + originalSpokenLanguage + '\'' +
                ", availablePlaybackLanguages='" + Arrays.toString(availablePlaybackLanguages) + '\'' +
                ", hasRelatedContent=" + hasRelatedContent +
                ", metaDataUpgrade=" + Arrays.toString(metadataUpgrade) +
                ", alias=" + alias +
                ", type='" + type + '\'' +
                ", resourceCodes=" + Arrays.toString(resourceCodes) +
                ", featuredEpisode=" + featuredEpisode +
                ", featuredClip=" + featuredClip +
                ", hasConstraintNow=" + hasConstraintNow +
                ", heroBrandLogoId=" + heroBrandLogoId +
                ", originatingNetworkLogoId=" + originatingNetworkLogoId +
                '}';
    }

    /**
     * Android looks up this static field by name to rebuild instances. newArray only allocates an
     * empty array.
     */
    public static final Parcelable.Creator<MobileAxisMedia> CREATOR = new Parcelable.Creator<MobileAxisMedia>() {
        @Override
        public MobileAxisMedia createFromParcel(Parcel in) {
            return new MobileAxisMedia(in);
        }

        @Override
        public MobileAxisMedia[] newArray(int size) {
            return new MobileAxisMedia[size];
        }
    };

    /**
     * Reads the superclass data first, then each field in the order writeToParcel writes it. A
     * change on one side must be mirrored on the other, or every later field is misread. Boolean
     * fields arrive as text, and parseBoolean turns anything but "true" (ignoring case) into
     * false.
     */
    private MobileAxisMedia(Parcel in) {
        super(in);
        axisId = in.readInt();
        seasonsCount = in.readInt();
        axisPromoContentsCount = in.readInt();
        axisMainContentsCount = in.readInt();
        originCountry = in.readString();
        contentOwner = in.readString();
        agvotDisclaimer = in.readString();
        frequency = in.readString();
        mediaType = in.readString();
        dayPart = in.readString();
        usualAirtime = in.readString();
        title = in.readString();
        firstAirYear = in.readString();
        originalSpokenLanguage = in.readString();
        summary = in.readString();
        description = in.readString();
        agvotCode = in.readString();
        qfrCode = in.readString();
        genres = in.createStringArray();
        keywords = in.createStringArray();
        tags = in.createStringArray();
        broadcastNetworks = in.createStringArray();
        customContent = in.createStringArray();
        availablePlaybackLanguages = in.createStringArray();
        ratingCodes = in.createStringArray();
        badgeLabel = in.readString();
        badgeTitle = in.readString();
        badgeVisibility = Boolean.parseBoolean(in.readString());
        seasons = in.createTypedArray(MobileSimpleAxisSeason.CREATOR);
        // Nested objects are rebuilt with their own class's loader, and a null written by
        // writeParcelable reads back as null.
        images = in.readParcelable(Images.class.getClassLoader());
        people = in.readParcelable(MediaPeople.class.getClassLoader());
        adUnit = in.readParcelable(AdUnit.class.getClassLoader());
        hasRelatedContent = Boolean.parseBoolean(in.readString());
        metadataUpgrade = in.createTypedArray(MetaDataUpgrade.CREATOR);
        resourceCodes = in.createStringArray();
        featuredEpisode = in.readParcelable(MobileAxisContent.class.getClassLoader());
        featuredClip = in.readParcelable(MobileAxisContent.class.getClassLoader());
        hasConstraintNow = Boolean.parseBoolean(in.readString());
        heroBrandLogoId = in.readString();
        originatingNetworkLogoId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data goes first because the Parcel constructor calls super(in) before reading
        // anything else.
        super.writeToParcel(dest, flags);

        // Must follow the exact read order of the Parcel constructor
        dest.writeInt(axisId);
        dest.writeInt(seasonsCount);
        dest.writeInt(axisPromoContentsCount);
        dest.writeInt(axisMainContentsCount);
        dest.writeString(originCountry);
        dest.writeString(contentOwner);
        dest.writeString(agvotDisclaimer);
        dest.writeString(frequency);
        dest.writeString(mediaType);
        dest.writeString(dayPart);
        dest.writeString(usualAirtime);
        dest.writeString(title);
        dest.writeString(firstAirYear);
        dest.writeString(originalSpokenLanguage);
        dest.writeString(summary);
        dest.writeString(description);
        dest.writeString(agvotCode);
        dest.writeString(qfrCode);
        dest.writeStringArray(genres);
        dest.writeStringArray(keywords);
        dest.writeStringArray(tags);
        dest.writeStringArray(broadcastNetworks);
        dest.writeStringArray(customContent);
        dest.writeStringArray(availablePlaybackLanguages);
        dest.writeStringArray(ratingCodes);
        dest.writeString(badgeLabel);
        dest.writeString(badgeTitle);
        // Written with toString, unlike the two other Boolean fields, which use String.valueOf, so
        // this field must not be null when writing.
        dest.writeString(badgeVisibility.toString());
        dest.writeTypedArray(seasons, flags);
        dest.writeParcelable(images, flags);
        dest.writeParcelable(people, flags);
        dest.writeParcelable(adUnit, flags);
        // String.valueOf writes "null" for a null value, which the reader parses as false.
        dest.writeString(String.valueOf(hasRelatedContent));
        dest.writeTypedArray(metadataUpgrade, flags);
        dest.writeStringArray(resourceCodes);
        dest.writeParcelable(featuredEpisode, flags);
        dest.writeParcelable(featuredClip, flags);
        dest.writeString(String.valueOf(hasConstraintNow));
        dest.writeString(heroBrandLogoId);
        dest.writeString(originatingNetworkLogoId);

    }
}
