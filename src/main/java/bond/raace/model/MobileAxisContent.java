/*
 * Holds the metadata for one AXIS content item and carries it between Android components as a
 * Parcelable. Callers build it with the full constructor, or with one of two shorter constructors
 * that pass defaults to it. Either way the content type is lowercased, aliases are derived through
 * ShoehornUtil, and the object is tagged with TYPE. writeToParcel and the private Parcel
 * constructor move every field in one fixed order, base class first, and the two must stay
 * mirrored. Offline downloads are private and reach callers only through getOfflineDownloads,
 * which filters them by the playback languages.
 */
package bond.raace.model;

import android.os.Parcel;
import android.os.Parcelable;

import bond.raace.ShoehornUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * AXIS content model.
 */
public class MobileAxisContent extends BaseRaaceContent {

	/**
	 * The full constructor assigns this to the inherited type field, so every instance built from
	 * data carries this tag.
	 */
	public final static String TYPE = "mobile-axis-content";

	public final int axisId;
	public final int parentAxisId;
	public final String title;
	public final String summary;
	public final String description;
	public final String contentType;
	public final int seasonNumber;
	public final int episodeNumber;
	public final String agvotCode;
	public final String qfrCode;
	public final String broadcastDate;
	public final String broadcastTime;
	public final String[] genres;
	public final String[] keywords;
	public final String[] tags;
	public final String[] broadcastNetworks;
	public final String[] ratingCodes;
	public final Images images;
	public final String duration;
	public final int durationSecs;
	public final String axisMediaTitle;
	public final Alias axisMediaAlias;
	public final String axisMediaFirstAirYear;
	public final String originalSpokenLanguage;
	public final String[] availablePlaybackLanguages;
	/**
	 * Kept private because callers go through getOfflineDownloads, which returns only allowed
	 * entries that match availablePlaybackLanguages. The raw array, including any disallowed or
	 * unmatched entries, is still written to and read from the parcel unchanged.
	 */
	private final MobileOfflineDownload[] offlineDownloads;
	public final String[] resourceCodes;
	public final AvailablePlaybackOption[] userAvailablePlaybackOptions;
	public final List<AuthConstraint> authConstraints;
	public final AdUnit adUnit;
	public final int axisMediaAxisID;
	public final String badgeLabel;
	public final String badgeTitle;

	/**
	 * Boxed Boolean from the constructors, but the Parcel constructor rebuilds it from an int, so
	 * after unparcelling it is true only when 1 was written and false otherwise.
	 */
	public final Boolean hideMediaTitle;

	public final LanguageMeta[] languageMeta;

	public final boolean previewMode;

	/**
	 * Construct from data, without language meta.
	 */
	public MobileAxisContent(int axisId, int parentAxisId, String sqlId, String title, Images images, String description, String duration, String broadcastDate, AvailablePlaybackOption[] availablePlaybackOptions, List<AuthConstraint> authConstraints, String contentType, String axisMediaSqlId, int axisMediaAxisId, String axisMediaWorksheetId, int episodeNumber, int season, String[] category, String primaryTag, String secondaryTag, Boolean isSpecial, String originalSpokenLanguage, String[] availiblePlaybackLanguages, boolean previewMode) {
		// Delegates to the full constructor with summary, qfrCode, ratingCodes,
		// axisMediaFirstAirYear, adUnit, offlineDownloads and languageMeta set to null and
		// durationSecs set to 0. Because offlineDownloads is null, getOfflineDownloads on the
		// result is always empty and hasDownload is false.
		this(axisId, parentAxisId, sqlId, title, null, description, contentType, season, episodeNumber, broadcastDate, null, null, null, images, duration, 0, axisMediaWorksheetId, axisMediaSqlId, null, originalSpokenLanguage, availiblePlaybackLanguages, category, primaryTag, secondaryTag, isSpecial, availablePlaybackOptions, authConstraints, null, axisMediaAxisId, null, null, previewMode);
	}

	/**
	 * Construct from data, with language meta.
	 */
	public MobileAxisContent(int axisId, int parentAxisId, String sqlId, String title, Images images, String description, String duration, String broadcastDate, AvailablePlaybackOption[] availablePlaybackOptions, List<AuthConstraint> authConstraints, String contentType, String axisMediaSqlId, int axisMediaAxisId, String axisMediaWorksheetId, int episodeNumber, int season, String[] category, String primaryTag, String secondaryTag, Boolean isSpecial, String originalSpokenLanguage, String[] availiblePlaybackLanguages, LanguageMeta[] languageMeta, boolean previewMode) {
		// Same delegation as the constructor above, except that languageMeta is passed through.
		// offlineDownloads is still null, so no download is ever reported.
		this(axisId, parentAxisId, sqlId, title, null, description, contentType, season, episodeNumber, broadcastDate, null, null, null, images, duration, 0, axisMediaWorksheetId, axisMediaSqlId, null, originalSpokenLanguage, availiblePlaybackLanguages, category, primaryTag, secondaryTag, isSpecial, availablePlaybackOptions, authConstraints, null, axisMediaAxisId, null, languageMeta, previewMode);
	}

	/**
	 * Both shorter constructors end here, so any change to this parameter order has to be matched
	 * in their argument lists.
	 */
	public MobileAxisContent(int axisId, int parentAxisId, String sqlId, String title, String summary, String description, String contentType, int seasonNumber, int episodeNumber, String agvotCode, String qfrCode, String broadcastDate, String[] ratingCodes, Images images, String duration, int durationSecs, String axisMediaTitle, String axisMediaSqlId, String axisMediaFirstAirYear, String originalSpokenLanguage, String[] availablePlaybackLanguages, String[] resourceCodes, String badgeLabel, String badgeTitle, Boolean hideMediaTitle, AvailablePlaybackOption[] userAvailablePlaybackOptions, List<AuthConstraint> authConstraints, AdUnit adUnit, int axisMediaAxisID, MobileOfflineDownload[] offlineDownloads, LanguageMeta[] languageMeta, boolean previewMode) {
		super();
		this.axisId = axisId;
		this.parentAxisId = parentAxisId;
		this.languageMeta = languageMeta;
		// Converts sqlId through ShoehornUtil.sqlIdToAlias into the inherited alias field. Unlike
		// axisMediaSqlId below, it is passed to the converter even when null.
		this.alias = ShoehornUtil.sqlIdToAlias(sqlId);
		this.title = title;
		this.summary = summary;
		this.description = description;
		this.contentType = contentType != null ? contentType.toLowerCase(Locale.ROOT) : null;
		this.seasonNumber = seasonNumber;
		this.episodeNumber = episodeNumber;
		this.agvotCode = agvotCode;
		this.qfrCode = qfrCode;
		this.broadcastDate = broadcastDate;
		this.ratingCodes = ratingCodes;
		this.images = images;
		this.duration = duration;
		this.durationSecs = durationSecs;
		this.axisMediaTitle = axisMediaTitle;
		// The null guard means a missing media id leaves the alias null instead of calling the
		// converter.
		this.axisMediaAlias = axisMediaSqlId != null ? ShoehornUtil.sqlIdToAlias(axisMediaSqlId) : null;
		this.axisMediaFirstAirYear = axisMediaFirstAirYear;
		this.originalSpokenLanguage = originalSpokenLanguage;
		this.availablePlaybackLanguages = availablePlaybackLanguages;
		this.resourceCodes = resourceCodes;
		this.userAvailablePlaybackOptions = userAvailablePlaybackOptions;
		this.authConstraints = authConstraints;
		this.adUnit = adUnit;
		this.axisMediaAxisID = axisMediaAxisID;
		this.offlineDownloads = offlineDownloads;
		this.type = TYPE;
		this.badgeTitle = badgeTitle;
		this.badgeLabel = badgeLabel;
		this.hideMediaTitle = hideMediaTitle;
		// NOTE: lists below are not provided by this constructor
		this.keywords = null;
		this.tags = null;
		this.broadcastNetworks = null;
		this.genres = null;
		this.broadcastTime = null;
		this.previewMode = previewMode;
	}

	@Override
	public String toString() {
		// Arrays.toString expands each array and prints null arrays as "null". The base class's
		// own toString is appended for the inherited fields.
		return "MobileAxisContent{" +
				"axisId=" + axisId +
				", parentAxisId='" + parentAxisId + '\'' +
				", title='" + title + '\'' +
				", summary='" + summary + '\'' +
				", description='" + description + '\'' +
				", contentType='" + contentType + '\'' +
				", seasonNumber=" + seasonNumber +
				", episodeNumber=" + episodeNumber +
				", agvotCode='" + agvotCode + '\'' +
				", qfrCode='" + qfrCode + '\'' +
				", broadcastDate='" + broadcastDate + '\'' +
				", broadcastTime='" + broadcastTime + '\'' +
				", genres=" + Arrays.toString(genres) +
				", keywords=" + Arrays.toString(keywords) +
				", tags=" + Arrays.toString(tags) +
				", broadcastNetworks=" + Arrays.toString(broadcastNetworks) +
				", ratingCodes=" + Arrays.toString(ratingCodes) +
				", images=" + images +
				", duration='" + duration + '\'' +
				", durationSecs=" + durationSecs +
				", axisMediaTitle='" + axisMediaTitle + '\'' +
				", axisMediaAlias=" + axisMediaAlias +
				", axisMediaFirstAirYear='" + axisMediaFirstAirYear + '\'' +
				", originalSpokenLanguage='" + originalSpokenLanguage + '\'' +
				", availablePlaybackLanguages=" + Arrays.toString(availablePlaybackLanguages) +
				", offlineDownloads=" + Arrays.toString(offlineDownloads) +
				", resourceCodes=" + Arrays.toString(resourceCodes) +
				", userAvailablePlaybackOptions=" + Arrays.toString(userAvailablePlaybackOptions) +
				", authConstraints=" + authConstraints +
				", axisMediaAxisId=" + axisMediaAxisID +
				", badgeLabel='" + badgeLabel + '\'' +
				", badgeTitle='" + badgeTitle + '\'' +
				", hideMediaTitle=" + hideMediaTitle +
				", languageMetadata=" + Arrays.toString(languageMeta) +
				", previewMode=" + previewMode +
				"} " + super.toString();
	}

	/**
	 * Android uses this to rebuild instances from a parcel; newArray lets it allocate typed arrays
	 * of this class.
	 */
	public static final Creator<MobileAxisContent> CREATOR = new Creator<MobileAxisContent>() {
		@Override
		public MobileAxisContent createFromParcel(Parcel parcel) {
			return new MobileAxisContent(parcel);
		}

		@Override
		public MobileAxisContent[] newArray(int size) {
			return new MobileAxisContent[size];
		}
	};

	/**
	 * Reads the fields in exactly the order writeToParcel writes them, after super(parcel) has
	 * consumed the base fields. Adding or moving a field on one side without the other shifts
	 * every later read. contentType is read as stored and not lowercased again.
	 */
	private MobileAxisContent(Parcel parcel) {
		super(parcel);
		axisId = parcel.readInt();
		parentAxisId = parcel.readInt();
		title = parcel.readString();
		summary = parcel.readString();
		description = parcel.readString();
		contentType = parcel.readString();
		seasonNumber = parcel.readInt();
		episodeNumber = parcel.readInt();
		agvotCode = parcel.readString();
		qfrCode = parcel.readString();
		broadcastDate = parcel.readString();
		broadcastTime = parcel.readString();
		// createStringArray returns null when a null array was written. The genres, keywords, tags
		// and broadcastNetworks arrays left null by the constructor therefore stay null after a
		// round trip.
		genres = parcel.createStringArray();
		keywords = parcel.createStringArray();
		tags = parcel.createStringArray();
		broadcastNetworks = parcel.createStringArray();
		ratingCodes = parcel.createStringArray();
		// Each Parcelable is read with its own class's loader so the unmarshaller can find the
		// class. A null written by writeParcelable reads back as null.
		images = parcel.readParcelable(Images.class.getClassLoader());
		duration = parcel.readString();
		durationSecs = parcel.readInt();
		axisMediaTitle = parcel.readString();
		axisMediaAlias = parcel.readParcelable(Alias.class.getClassLoader());
		axisMediaFirstAirYear = parcel.readString();
		originalSpokenLanguage = parcel.readString();
		availablePlaybackLanguages = parcel.createStringArray();
		offlineDownloads = parcel.createTypedArray(MobileOfflineDownload.CREATOR);
		resourceCodes = parcel.createStringArray();
		userAvailablePlaybackOptions = parcel.createTypedArray(AvailablePlaybackOption.CREATOR);
		authConstraints = parcel.createTypedArrayList(AuthConstraint.CREATOR);
		adUnit = parcel.readParcelable(AdUnit.class.getClassLoader());
		axisMediaAxisID = parcel.readInt();
		badgeLabel = parcel.readString();
		badgeTitle = parcel.readString();
		// Only 1 maps to true, matching the 1 or 0 that writeToParcel writes.
		hideMediaTitle = parcel.readInt() == 1;
		languageMeta = parcel.createTypedArray(LanguageMeta.CREATOR);

		previewMode = parcel.readInt() == 1;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Base fields go first because the Parcel constructor calls super(parcel) before reading
		// any of its own fields.
		super.writeToParcel(parcel, flags);
		parcel.writeInt(axisId);
		parcel.writeInt(parentAxisId);
		parcel.writeString(title);
		parcel.writeString(summary);
		parcel.writeString(description);
		parcel.writeString(contentType);
		parcel.writeInt(seasonNumber);
		parcel.writeInt(episodeNumber);
		parcel.writeString(agvotCode);
		parcel.writeString(qfrCode);
		parcel.writeString(broadcastDate);
		parcel.writeString(broadcastTime);
		parcel.writeStringArray(genres);
		parcel.writeStringArray(keywords);
		parcel.writeStringArray(tags);
		parcel.writeStringArray(broadcastNetworks);
		parcel.writeStringArray(ratingCodes);
		parcel.writeParcelable(images, flags);
		parcel.writeString(duration);
		parcel.writeInt(durationSecs);
		parcel.writeString(axisMediaTitle);
		parcel.writeParcelable(axisMediaAlias, flags);
		parcel.writeString(axisMediaFirstAirYear);
		parcel.writeString(originalSpokenLanguage);
		parcel.writeStringArray(availablePlaybackLanguages);
		parcel.writeTypedArray(offlineDownloads, flags);
		parcel.writeStringArray(resourceCodes);
		parcel.writeTypedArray(userAvailablePlaybackOptions, flags);
		// Written as a typed list so the Parcel constructor can rebuild it with
		// createTypedArrayList and AuthConstraint.CREATOR.
		parcel.writeTypedList(authConstraints);
		parcel.writeParcelable(adUnit, flags);
		parcel.writeInt(axisMediaAxisID);
		// same order as read in the Parcel constructor
		parcel.writeString(badgeLabel);
		parcel.writeString(badgeTitle);
		parcel.writeInt(hideMediaTitle ? 1 : 0);
		parcel.writeTypedArray(languageMeta, flags);
		parcel.writeInt(previewMode ? 1 : 0);
	}

	/**
	 * Walks availablePlaybackLanguages in order and keeps each language's first matching download,
	 * compared ignoring case, only when its allowed flag is set. For languages ["en", "fr"] with
	 * downloads EN (allowed) and FR (not allowed), the result is [EN]. It never returns null: no
	 * languages or no matches give an empty array, and a language listed twice yields its download
	 * twice.
	 */
	@SuppressWarnings("SimplifiableIfStatement")
	public MobileOfflineDownload[] getOfflineDownloads() {
		if (availablePlaybackLanguages == null) {
			return new MobileOfflineDownload[0];
		}
		List<MobileOfflineDownload> downloadList = new ArrayList<>();
		for (String language : availablePlaybackLanguages) {
			MobileOfflineDownload download = getOfflineDownload(language);
			if (download != null && download.allowed) {
				downloadList.add(download);
			}
		}
		if (downloadList.isEmpty()) {
			return new MobileOfflineDownload[0];
		} else {
			MobileOfflineDownload[] downloadArr = new MobileOfflineDownload[downloadList.size()];
			downloadList.toArray(downloadArr);
			return downloadArr;
		}
	}

	/**
	 * True when at least one allowed download matches a playback language. It builds the whole
	 * filtered array just to check its length.
	 */
	public boolean hasDownload() {
		return getOfflineDownloads().length > 0;
	}

	/**
	 * Linear search that returns the first download whose language equals the argument ignoring
	 * case. It returns null when there is no array, no match, or a null argument, since
	 * equalsIgnoreCase(null) is false.
	 */
	public MobileOfflineDownload getOfflineDownload(String language) {
		if (offlineDownloads == null) {
			return null;
		}
		for (MobileOfflineDownload download : offlineDownloads) {
			if (download.language.equalsIgnoreCase(language)) {
				return download;
			}
		}
		return null;
	}

	/**
	 * Pairs a language with its playback indicators. It is parcelled as the string followed by the
	 * string array, and its Parcel constructor reads them back in that order.
	 */
	public static class LanguageMeta implements Parcelable {
		public final String language;
		public final String[] playbackIndicators;

		public LanguageMeta(String language, String[] playbackIndicators) {
			this.language = language;
			this.playbackIndicators = playbackIndicators;
		}

		public LanguageMeta(Parcel parcel) {
			language = parcel.readString();
			playbackIndicators = parcel.createStringArray();
		}

		public static final Creator<LanguageMeta> CREATOR = new Creator<LanguageMeta>() {
			@Override
			public LanguageMeta createFromParcel(Parcel parcel) {
				return new LanguageMeta(parcel);
			}

			@Override
			public LanguageMeta[] newArray(int size) {
				return new LanguageMeta[size];
			}
		};

		@Override
		public int describeContents() {
			// Zero tells Android that no file descriptors are written.
			return 0;
		}

		@Override
		public void writeToParcel(Parcel parcel, int i) {
			parcel.writeString(language);
			parcel.writeStringArray(playbackIndicators);
		}
	}

	/**
	 * One playback choice: a language, a destination code and an optional auth constraint.
	 */
	public static class AvailablePlaybackOption implements Parcelable {
		public final String language;
		public final String destinationCode;
		/**
		 * The auth constraint of this playback language, when the service gives one.
		 */
		public AuthConstraint authConstraint;

		/**
		 * Leaves authConstraint null; callers assign the field afterwards, and writeParcelable
		 * carries a null through the parcel.
		 */
		public AvailablePlaybackOption(String language, String destinationCode) {
			this.language = language;
			this.destinationCode = destinationCode;
		}

		public static final Creator<AvailablePlaybackOption> CREATOR = new Creator<AvailablePlaybackOption>() {
			@Override
			public AvailablePlaybackOption createFromParcel(Parcel parcel) {
				return new AvailablePlaybackOption(parcel);
			}

			@Override
			public AvailablePlaybackOption[] newArray(int size) {
				return new AvailablePlaybackOption[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel parcel, int i) {
			parcel.writeString(language);
			parcel.writeString(destinationCode);
			parcel.writeParcelable(authConstraint, i);
		}

		@Override
		public String toString() {
			// authConstraint is not included in this text.
			return "AvailablePlaybackOption{" +
					"language='" + language + '\'' +
					", destinationCode='" + destinationCode + '}';
		}

		/**
		 * Reads the language, destination code and constraint in the same order writeToParcel
		 * writes them.
		 */
		public AvailablePlaybackOption(Parcel parcel) {
			language = parcel.readString();
			destinationCode = parcel.readString();
			authConstraint = parcel.readParcelable(AuthConstraint.class.getClassLoader());
		}
	}

	/**
	 * Records whether playback needs authentication and is parcelled as a single int, 1 for true
	 * and 0 for false.
	 */
	public static class AuthConstraint implements Parcelable {
		public final boolean authRequired;

		public AuthConstraint(boolean authRequired) {
			this.authRequired = authRequired;
		}

		public static final Creator<AuthConstraint> CREATOR = new Creator<AuthConstraint>() {
			@Override
			public AuthConstraint createFromParcel(Parcel parcel) {
				return new AuthConstraint(parcel);
			}

			@Override
			public AuthConstraint[] newArray(int size) {
				return new AuthConstraint[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel parcel, int i) {
			parcel.writeInt(authRequired ? 1 : 0);
		}

		@Override
		public String toString() {
			return "AuthConstraint{" +
					"authRequired=" + authRequired +
					'}';
		}

		/**
		 * Private, so unmarshalling goes through CREATOR; any value other than 1 reads as false.
		 */
		private AuthConstraint(Parcel parcel) {
			authRequired = parcel.readInt() == 1;
		}
	}
}
