/*
 * Holds one axis collection entry for the mobile model and moves it across Android Parcels. The
 * public constructor derives the alias from the sql id through ShoehornUtil and fixes the type to
 * TYPE. The private Parcel constructor must read the same fields in the same order that
 * writeToParcel writes them, after the base class's own data. MediaType turns the stored mediaType
 * string into an enum constant when a caller needs one.
 */
package bond.raace.model;

import android.os.Parcel;
import android.os.Parcelable;

import bond.raace.ShoehornUtil;

import com.google.gson.annotations.SerializedName;

public class MobileSimpleAxisCollection extends BaseRaaceContent{

    public final int axisId;
    public final String title;
    public final String mediaType;
    /**
     * Gson fills this field from the JSON key itemCount, not from the field name.
     */
    @SerializedName("itemCount")
    public final int axisCollectionItemsCount;
    public final Images images;
    public  static final String TYPE = "mobile-simple-axis-collection";

    public MobileSimpleAxisCollection(String sqlId, int axisId, String title, String mediaType, int axisCollectionItemsCount,  Images images) {
        // Base fields come first: alias is computed from sqlId, and type is TYPE for every object
        // built through this constructor.
        super(ShoehornUtil.sqlIdToAlias(sqlId),TYPE,sqlId);
        this.axisId = axisId;
        this.title = title;
        this.mediaType = mediaType;
        this.axisCollectionItemsCount = axisCollectionItemsCount;
        this.images = images;
    }

    @Override
    public String toString() {
        return "MobileSimpleAxisCollection{" +
                "axisId=" + axisId +
                ", title='" + title + '\'' +
                ", mediaType='" + mediaType + '\'' +
                ", axisCollectionItemsCount=" + axisCollectionItemsCount +
                ", images=" + images +
                ", alias=" + alias +
                ", type='" + type + '\'' +
                '}';
    }

    public enum MediaType {
        MEDIA("Media"), COLLECTION("Collection"), CONTENT("Content");
        private final String name;

        MediaType(final String name) {
            this.name = name;
        }

        /**
         * Matches case-insensitively against the display names, so "collection" and "COLLECTION"
         * both give COLLECTION; null input or an unmatched string returns null, which callers must
         * handle.
         */
        public static MediaType getByName(String value) {
            if (value != null) {
                for (MediaType type : MediaType.values()) {
                    if (value.equalsIgnoreCase(type.name)) {
                        return type;
                    }
                }
            }
            return null;
        }
    }

    private MobileSimpleAxisCollection(Parcel in) {
    	// super(in) must run first because writeToParcel writes the base fields before this
    	// class's fields; the five reads below follow that write order exactly.
    	super(in);
        axisId = in.readInt();
        title = in.readString();
        mediaType = in.readString();
        axisCollectionItemsCount = in.readInt();
        images = in.readParcelable(Images.class.getClassLoader());
    }
    
  
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    	super.writeToParcel(dest,flags);
        dest.writeInt(axisId);
        dest.writeString(title);
        dest.writeString(mediaType);
        dest.writeInt(axisCollectionItemsCount);
        dest.writeParcelable(images, flags);
    }

    public static final Parcelable.Creator<MobileSimpleAxisCollection> CREATOR = new Parcelable.Creator<MobileSimpleAxisCollection>() {
        public MobileSimpleAxisCollection createFromParcel(Parcel in) {
            return new MobileSimpleAxisCollection(in);
        }

        public MobileSimpleAxisCollection[] newArray(int size) {
            return new MobileSimpleAxisCollection[size];
        }
    };
    
}
