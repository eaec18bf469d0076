package zenvazo.capi.contents;

import zenvazo.capi.AbstractCapiItem;
import zenvazo.capi.common.CapiAuthentication;
import zenvazo.capi.common.CapiImage;
import zenvazo.capi.common.CapiOwner;
import zenvazo.capi.medias.CapiMedia;
import zenvazo.capi.packages.CapiContentPackage;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * Content class.
 * Related classes:
 * {@link CapiContentPackage}
 *
 */
public class CapiContent extends AbstractCapiItem {

	public static final String DESC = "Desc";
	public static final String SEASON = "Season";
	public static final String EPISODE = "Episode";
	public static final String IMAGES = "Images";
	public static final String MEDIA = "Media";
	public static final String OWNER = "Owner";
	public static final String CONTENT_PACKAGES = "ContentPackages";
	public static final String AUTHENTICATION = "Authentication";
	public static final String TYPE = "Type";
	public static final String AGVOT_DISCLAIMER = "AgvotDisclaimer";  // Indicates that the content is in viaTV catalog. Restricted only property.
	public static final String AGVOT_CODE = "AgvotCode";        // Content Rating if "AgvotDisclaimer" is true
	public static final String QFR_CODE = "QfrCode";            // Québec Classification. Available only for French content.
	public static final String RATING_WARNING = "RatingWarnings";// Content Rating warnings allowed only for ViaTV
	public static final String BROADCAST_DATE = "BroadcastDate"; // Available only for live streams
	public static final String BROADCAST_TIME = "BroadcastTime"; // Available only for live streams
	public static final String GENRES = "Genres";
	public static final String OMNITURE = "Omniture";

	/**
	 * Content description.
	 */
	@SerializedName(DESC)
	public final String description = null;

	/**
	 * Related season.
	 */
	@SerializedName(SEASON)
	public final Season season = null;

	/**
	 * Content episode.
	 */
	@SerializedName(EPISODE)
	public final int episode;

	/**
	 * Associated images.
	 */
	@SerializedName(IMAGES)
	public final List<CapiImage> images;

	/**
	 * Media object associated with content.
	 */
	@SerializedName(MEDIA)
	public final CapiMedia media;

	/**
	 * Content publication owner data.
	 */
	@SerializedName(OWNER)
	public final CapiOwner owner;

	/**
	 * Content packages. {@link CapiContentPackage}
	 */
	@SerializedName(CONTENT_PACKAGES)
	public final List<CapiContentPackage> content_packages;

	/**
	 * Authentication object. Exists only when content is authenticated.
	 */
	@SerializedName(AUTHENTICATION)
	public final CapiAuthentication authentication;
	
	/**
	 * content Type. Examples: Episode, Movie, Liveevent, Special, Series, etc.
	 */
	@SerializedName(TYPE)
	public final String type;

	/**
	 * AGVOT disclaimer (for ViaTV content catalog)
	 */
	@SerializedName(AGVOT_DISCLAIMER)
	public final String agvotDisclaimer;

	/**
	 * AGVOT Code (for ViaTV content catalog) . Example "18+"
	 */
	@SerializedName(AGVOT_CODE)
	public final String agvotRating;

	/**
	 * qfrRating
	 */
	@SerializedName(QFR_CODE)
	public final String qfrRating;

	/**
	 * RatingWarnings
	 */
	@SerializedName(RATING_WARNING)
	public final List<RatingWarning> ratingsWarning;

	/**
	 * Broadcast Date
	 */
	@SerializedName(BROADCAST_DATE)
	public final String broadcastDate;

	/**
	 * Broadcast Time
	 */
	@SerializedName(BROADCAST_TIME)
	public final String broadcastTime;

	/**
	 * Content Genres
	 */
	@SerializedName(GENRES)
	public final List<Genre> genres;

	/**
	 * Omniture name
	 */
	@SerializedName(OMNITURE)
	public final String omniture;

	/**
	 * Ad targeting audience.
	 */
	@SerializedName("AdTarget")
	public final String adTarget = null;

	/**
	 * Content tags; for a live channel the first one names its affiliate code.
	 */
	@SerializedName("Tags")
	public final List<Tag> tags = null;

	/**
	 * The channel affiliate of live content.
	 */
	@SerializedName("ChannelAffiliate")
	public final ChannelAffiliate capiChannelAffiliate = null;

	public static class Tag implements Serializable {
		@SerializedName("Name")
		public String name;
	}

	public static class ChannelAffiliate implements Serializable {
		@SerializedName("ComscoreId")
		public Integer comscoreId;
	}

	/**
	 * Gson runs this reflectively, then sets only the keys present in the JSON. All of these
	 * defaults survive for missing keys.
	 */
	@SuppressWarnings("unused")
	private CapiContent() {
		// episode is an int, so 0 means either an absent key or episode 0.
		episode = 0;
		images = null;
		media = null;
		owner = null;
		content_packages = null;
		authentication = null;
		type = null;
		agvotDisclaimer = null;
		agvotRating = null;
		qfrRating = null;
		ratingsWarning = null;
		broadcastDate = null;
		broadcastTime = null;
		genres = null;
		omniture = null;
	}

	/**
	 * Content season class.
	 * 0 season number and title are empty in case content doesn't have an assigned season.
	 * ie: movies.
	 */
	public static class Season extends AbstractCapiItem {

		/**
		 * Season number.
		 */
		@SerializedName("Number")
		public int number = -1;

		/**
		 * Gson fills number after this runs, so it stays at -1 when Number is missing.
		 */
		@SuppressWarnings("unused")
		private Season() {
		}

	}

	public static class RatingWarning implements Serializable {
		public String Code;
	}

	/**
	 * The inherited name is returned as is, so this returns null when the genre has no name.
	 */
	public static class Genre extends AbstractCapiItem {
		@Override
		public String toString() {
			return name;
		}
	}

	/**
	 * SOURCE retention means this marker is absent at runtime.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface Include {}

}
