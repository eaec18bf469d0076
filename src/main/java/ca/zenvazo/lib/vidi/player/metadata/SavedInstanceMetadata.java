/*
 * Wraps another VideoMetadata together with a saved playback position so both can be kept across
 * an instance-state save and restore. Every getter forwards to the wrapped metadata except
 * getLastPosition, which returns the stored position. The public constructor also writes the
 * mobile-consent flag into the wrapped metadata's extras Bundle when that Bundle exists. Parceling
 * writes the wrapped metadata and then the position, and the private Parcel constructor reads them
 * back in the same order.
 */
package ca.zenvazo.lib.vidi.player.metadata;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import ca.zenvazo.lib.vidi.player.utils.Language;

import java.util.Map;

public class SavedInstanceMetadata implements VideoMetadata {

	/**
	 * These are keys for entries in the extras Bundle. The public constructor stores the consent
	 * flag under HAS_USER_GIVEN_MOBILE_CONSENT.
	 */
	public static final String HAS_USER_GIVEN_MOBILE_CONSENT = "ca.zenvazo.lib.vidi.player.metadata.HAS_USER_GIVEN_MOBILE_CONSENT";
	public static final String ADS_HASHED_PUBLISHER_PROVIDED_ID = "ca.zenvazo.lib.vidi.player.metadata.ADS_HASHED_PUBLISHER_PROVIDED_ID";

	/**
	 * This is the delegate for every getter except getLastPosition, so those getters need it to be
	 * non-null.
	 */
	private VideoMetadata metadata;
	/**
	 * getLastPosition returns this position in place of the wrapped metadata's own value.
	 */
	private long position;

	@Override
	public String getId() {
		return metadata.getId();
	}

	@Override
	public boolean isLive() {
		return metadata.isLive();
	}

	@Override
	public boolean isLocked() {
		return metadata.isLocked();
	}

	@Override
	public String getBrandName() {
		return metadata.getBrandName();
	}

	@Override
	public String getGenre() {
		return metadata.getGenre();
	}

	@Override
	public String getMediaType() {
		return metadata.getMediaType();
	}

	@Override
	public Uri getImageUri() {
		return metadata.getImageUri();
	}

	@Override
	public String getTitle() {
		return metadata.getTitle();
	}

	@Override
	public String getShowName() {
		return metadata.getShowName();
	}

	@Override
	public int getSeason() {
		return metadata.getSeason();
	}

	@Override
	public int getEpisode() {
		return metadata.getEpisode();
	}

	@Override
	public long getDuration() {
		return metadata.getDuration();
	}

	@Override
	public String getEpisodeName() {
		return metadata.getEpisodeName();
	}

	@Override
	public String getDescription() {
		return metadata.getDescription();
	}

	@Override
	public Uri getUri() {
		return metadata.getUri();
	}

	@Override
	public Uri getAdUri() {
		return metadata.getAdUri();
	}

	@Override
	public Uri getLicenseUri() {
		return metadata.getLicenseUri();
	}

	@Override
	public int getAdLoadVideoTimeoutInSeconds() {
		return metadata.getAdLoadVideoTimeoutInSeconds();
	}

	@Override
	public Uri getVttUri() {
		return metadata.getVttUri();
	}

	@Override
	public String getVttLang() {
		return metadata.getVttLang();
	}

	@Override
	public String getJwtToken() {
		return metadata.getJwtToken();
	}

	@Override
	public long getCreditsTime() {
		return metadata.getCreditsTime();
	}

	@Override
	public long getLastPosition() {
		return position;
	}

	@Override
	public boolean isBlackoutAllowed() {
		return metadata.isBlackoutAllowed();
	}

	@Override
	public Map<Rating.Type, Rating> getRatings() {
		return metadata.getRatings();
	}

	@Override
	public String getBroadcastDate() {
		return metadata.getBroadcastDate();
	}

	@Override
	public Bundle getExtras() {
		return metadata.getExtras();
	}

	/**
	 * metadata must be non-null, because getExtras is called on it right away. If its extras
	 * Bundle is null, the consent flag is dropped without error. Otherwise the flag goes into the
	 * Bundle the wrapped metadata returns from getExtras.
	 */
	public SavedInstanceMetadata(VideoMetadata metadata, long position, boolean hasUserGivenMobileConsent) {
		this.metadata = metadata;
		this.position = position;

		if (metadata.getExtras() != null) {
			getExtras().putBoolean(HAS_USER_GIVEN_MOBILE_CONSENT, hasUserGivenMobileConsent);
		}
	}

	@Override
	public Language getContentLanguage() {
		return metadata.getContentLanguage();
	}

	@Override
	public Language getPlaybackLanguage() {
		return metadata.getPlaybackLanguage();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The fields are read in the same order that writeToParcel writes them: metadata first, then
	 * position. Changing the order on one side only makes the parcel read the wrong data. The
	 * VideoMetadata class loader is what lets readParcelable find the concrete wrapped class.
	 */
	private SavedInstanceMetadata(Parcel in) {
		metadata = in.readParcelable(VideoMetadata.class.getClassLoader());
		position = in.readLong();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(metadata, flags);
		dest.writeLong(position);
	}

	/**
	 * Android looks up the static CREATOR field to rebuild parcels of this class. newArray only
	 * allocates an array of nulls.
	 */
	public static final Parcelable.Creator<SavedInstanceMetadata> CREATOR = new Parcelable.Creator<SavedInstanceMetadata>() {
		public SavedInstanceMetadata createFromParcel(Parcel in) {
			return new SavedInstanceMetadata(in);
		}

		public SavedInstanceMetadata[] newArray(int size) {
			return new SavedInstanceMetadata[size];
		}
	};
}
