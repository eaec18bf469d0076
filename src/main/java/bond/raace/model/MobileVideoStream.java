/*
 * Describes one video stream (tag, stream name, logo, package and resource codes, axis ids, an ad
 * unit and whether authentication is needed) and moves it across Android Parcels. The public
 * constructor fills the inherited alias, sqlId and type directly, deriving alias from sqlId.
 * writeToParcel and the Parcel constructor exchange the base data first and then each field in one
 * shared order. adUnit is the only non-final field declared here and can be replaced later through
 * setAdUnit.
 */
package bond.raace.model;

import android.os.Parcel;
import android.os.Parcelable;

import bond.raace.ShoehornUtil;

public class MobileVideoStream extends BaseRaaceContent {


    public final int axisId;
    public final int tagId;
    public final String tagName;
    public final String streamName;
    public final String logoRef;
    public final String logoAltText;
    public final String packageCode;
    public final String resourceCode;
    public final String packageName;
    public final int axisCollectionId;
    public final int axisMediaStreamId;
    public final boolean authRequired;

    /**
     * Not final, so setAdUnit can replace it after construction; the constructor and the Parcel
     * may also leave it null.
     */
    public AdUnit adUnit;

    public MobileVideoStream(String sqlId, String type, int axisId, int tagId, String tagName, String streamName, String logoRef, String logoAltText, String packageCode, String resourceCode, String packageName,int axisCollectionId,int axisMediaStreamId, final AdUnit adUnit, final boolean authRequired) {
        this.alias = ShoehornUtil.sqlIdToAlias(sqlId);
        // type comes from the caller rather than from a constant, so streams can carry different
        // type strings.
        this.type=type;
        this.sqlId=sqlId;
        this.axisId = axisId;
        this.tagId = tagId;
        this.tagName = tagName;
        this.streamName = streamName;
        this.logoRef = logoRef;
        this.logoAltText = logoAltText;
        this.packageCode=packageCode;
        this.resourceCode=resourceCode;
        this.packageName=packageName;
        this.axisCollectionId =axisCollectionId;
        this.axisMediaStreamId = axisMediaStreamId;
        this.adUnit = adUnit;
        this.authRequired = authRequired;
    }

    public MobileVideoStream(final Parcel in) {
        super(in);
        this.axisId = in.readInt();
        this.tagId = in.readInt();
        this.tagName = in.readString();
        this.streamName = in.readString();
        this.logoRef = in.readString();
        this.logoAltText = in.readString();
        this.packageCode = in.readString();
        this.resourceCode = in.readString();
        this.packageName = in.readString();
        this.axisCollectionId=in.readInt();
        this.axisMediaStreamId = in.readInt();
        // adUnit is read with AdUnit's class loader, pairing with writeParcelable, which stores
        // the class name alongside the data.
        this.adUnit = in.readParcelable(AdUnit.class.getClassLoader());
        // authRequired travels as an int: 1 reads back as true and any other value as false.
        this.authRequired = in.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest,flags);
        dest.writeInt(axisId);
        dest.writeInt(tagId);
        dest.writeString(tagName);
        dest.writeString(streamName);
        dest.writeString(logoRef);
        dest.writeString(logoAltText);
        dest.writeString(packageCode);
        dest.writeString(resourceCode);
        dest.writeString(packageName);
        dest.writeInt(axisCollectionId);
        dest.writeInt(axisMediaStreamId);
        dest.writeParcelable(adUnit, flags);
        dest.writeInt(authRequired ? 1 : 0);
    }

    /**
     * Replaces the ad unit in place, and any later writeToParcel includes the new value.
     */
    public void setAdUnit(final AdUnit adUnit) {
        this.adUnit = adUnit;
    }

    public static final Parcelable.Creator<MobileVideoStream> CREATOR = new Parcelable.Creator<MobileVideoStream>() {
        public MobileVideoStream createFromParcel(Parcel in) {
            return new MobileVideoStream(in);
        }

        public MobileVideoStream[] newArray(int size) {
            return new MobileVideoStream[size];
        }
    };

}
