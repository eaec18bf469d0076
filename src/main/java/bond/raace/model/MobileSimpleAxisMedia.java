/*
 * Describes one media item (title, description, seasons, images, badge and network logo data) and
 * carries it across Android Parcels. The main constructor fills the inherited alias, sqlId and
 * type itself, turns empty badge strings into null, and leaves summary and originatingNetwork
 * null, so those two only get values through the Parcel constructor. Seasons and the nested
 * OriginatingNetworkImage are Parcelable too, so writeToParcel hands them their own part of the
 * Parcel. The Parcel constructor must read every field back in the exact order it was written.
 */
package bond.raace.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import bond.raace.ShoehornUtil;

import java.util.Arrays;

public class MobileSimpleAxisMedia extends BaseRaaceContent {

    public final int axisId;
    public final String title;
    public final String mediaType;
    public final String summary;
    public final String description;
    public final MobileSimpleAxisSeason[] seasons;
    public final Images images;
    public final String badgeTitle;
    public final String badgeLabel;
    public final boolean badgeVisibility;
    public final OriginatingNetworkImage originatingNetworkImages;
    public final String originatingNetwork;
    public final String agvotCode;
    public final String originatingNetworkLogoId;
    public final String heroBrandLogoId;
    public  static final String TYPE = "mobile-simple-axis-media";

    public MobileSimpleAxisMedia(int axisId, String sqlId, String title, String mediaType, String description, MobileSimpleAxisSeason[] seasons,
                                 Images images, String badgeTitle, String badgeLabel, OriginatingNetworkImage originatingNetworkImages, String agvotCode, String originatingLogoId, String heroBrandLogoId) {
        this.axisId = axisId;
        // The alias is derived from sqlId, and the base fields alias, sqlId and type are set
        // directly rather than through a super constructor.
        this.alias = ShoehornUtil.sqlIdToAlias(sqlId);
        this.sqlId = sqlId;
        this.title = title;
        this.mediaType = mediaType;
        this.summary = null;
        this.description = description;
        this.seasons = seasons;
        this.images = images;
        // TextUtils.isEmpty treats null and "" alike, so either one is stored as null.
        this.badgeTitle = TextUtils.isEmpty(badgeTitle) ? null : badgeTitle;
        this.badgeLabel = TextUtils.isEmpty(badgeLabel) ? null : badgeLabel;
        // Visibility depends on the raw arguments: it is true only when both badgeLabel and
        // badgeTitle were passed non-null.
        this.badgeVisibility = badgeLabel != null && badgeTitle != null;
        this.originatingNetworkImages = originatingNetworkImages;
        this.originatingNetwork = null;
        this.agvotCode = agvotCode;
        this.originatingNetworkLogoId = originatingLogoId;
        this.heroBrandLogoId = heroBrandLogoId;
        this.type = TYPE;
    }

    /**
     * Builds an empty instance: axisId is -1, type is TYPE and badgeVisibility is false, while the
     * other fields come from null arguments.
     */
    public MobileSimpleAxisMedia() {
        this(-1, null, null, null, null, null, null, null, null, null, null,null,null);
    }

    protected MobileSimpleAxisMedia(Parcel in) {
    	// Base fields are read first to mirror super.writeToParcel; each field after that follows
    	// the write order in writeToParcel.
    	super(in);
        this.axisId = in.readInt();
        this.title = in.readString();
        this.mediaType = in.readString();
        this.summary = in.readString();
        this.description = in.readString();
        // createTypedArray rebuilds the seasons with MobileSimpleAxisSeason.CREATOR, pairing with
        // writeTypedArray on the write side.
        this.seasons = in.createTypedArray(MobileSimpleAxisSeason.CREATOR);
        this.images = in.readParcelable(Images.class.getClassLoader());
        this.badgeTitle = in.readString();
        this.badgeLabel = in.readString();
        // The badge flag travels as a single byte: 1 reads back as true and any other value as
        // false.
        this.badgeVisibility = in.readByte() == 1;
        // originatingNetwork is read before originatingNetworkImages to match writeToParcel, even
        // though the fields are declared the other way round.
        this.originatingNetwork = in.readString();
        this.originatingNetworkImages = in.readParcelable(OriginatingNetworkImage.class.getClassLoader());
        this.agvotCode = in.readString();
        this.originatingNetworkLogoId =in.readString();
        this.heroBrandLogoId = in.readString();
    }



    @Override
    public String toString() {
		return "MobileSimpleAxisMedia{" +
				"axisId=" + axisId +
				", title='" + title + '\'' +
				", mediaType='" + mediaType + '\'' +
				", summary='" + summary + '\'' +
				", description='" + description + '\'' +
				", seasons=" + Arrays.toString(seasons) +
				", images=" + images +
				", badgeTitle='" + badgeTitle + '\'' +
				", badgeLabel='" + badgeLabel + '\'' +
				", badgeVisibility=" + badgeVisibility +
				", agvotCode=" + agvotCode +
				", alias=" + alias +
				", originatingNetworkLogoId="  + originatingNetworkLogoId +
				", heroBrandLogoId="  + heroBrandLogoId +
				", type='" + type  + '\'' +
				'}';
	}


	@Override
    public void writeToParcel(Parcel dest, int flags) {
    	super.writeToParcel(dest,flags);
        dest.writeInt(axisId);
        dest.writeString(title);
        dest.writeString(mediaType);
        dest.writeString(summary);
        dest.writeString(description);
        dest.writeTypedArray(seasons, flags);
        dest.writeParcelable(images, flags);
        dest.writeString(badgeTitle);
        dest.writeString(badgeLabel);
        dest.writeByte((byte) (badgeVisibility ? 1 : 0));
        dest.writeString(originatingNetwork);
        dest.writeParcelable(originatingNetworkImages, flags);
        dest.writeString(agvotCode);
        dest.writeString(originatingNetworkLogoId);
        dest.writeString(heroBrandLogoId);
    }

    public static final Parcelable.Creator<MobileSimpleAxisMedia> CREATOR = new Parcelable.Creator<MobileSimpleAxisMedia>() {
        public MobileSimpleAxisMedia createFromParcel(Parcel in) {
            return new MobileSimpleAxisMedia(in);
        }

        public MobileSimpleAxisMedia[] newArray(int size) {
            return new MobileSimpleAxisMedia[size];
        }
    };

    /**
     * Nested Parcelable holding an array of logo strings; it is written and rebuilt as a plain
     * string array, with no base-class data.
     */
    public static class OriginatingNetworkImage implements Parcelable {

        public final String[] logo;

        public OriginatingNetworkImage(String[] logo) {
            this.logo = logo;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public OriginatingNetworkImage(Parcel source) {
            logo = source.createStringArray();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStringArray(logo);
        }

        public static final Creator<OriginatingNetworkImage> CREATOR = new Creator<OriginatingNetworkImage>() {

            @Override
            public OriginatingNetworkImage[] newArray(int size) {
                return new OriginatingNetworkImage[size];
            }

            @Override
            public OriginatingNetworkImage createFromParcel(Parcel source) {
                return new OriginatingNetworkImage(source);
            }
        };
    }
}
