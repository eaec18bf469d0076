/*
 * Holds a collection record on top of the base content fields: id, title, media type, item count,
 * an Images object, summary, keyword and tag arrays, and an array of MobileAxisCollectionItem. The
 * object is only built from a Parcel, and the private constructor reads every value in the exact
 * order writeToParcel writes it, base fields first.
 */
package bond.raace.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class MobileAxisCollection extends BaseRaaceContent {

    public final static String TYPE = "mobile-axis-collection";

    public final int axisId;
    public final String title;
    public final String mediaType;
    public final int axisCollectionItemsCount;
    public final Images images;
    public final String summary;
    public final String[] keywords;
    public final String[] tags;
    public final MobileAxisCollectionItem[] axisCollectionItems;

    private MobileAxisCollection(Parcel in) {
        super(in);
        this.axisId = in.readInt();
        this.title = in.readString();
        this.mediaType = in.readString();
        this.axisCollectionItemsCount = in.readInt();
        // The Images object carries its class name in the stream, so it reads back through Images'
        // own CREATOR.
        this.images = in.readParcelable(Images.class.getClassLoader());
        this.summary = in.readString();
        this.keywords = in.createStringArray();
        this.tags = in.createStringArray();
        // readParcelableArray returns a Parcelable[] at runtime, so a plain cast to
        // MobileAxisCollectionItem[] would throw ClassCastException. Arrays.copyOf builds an array
        // of the right type instead; for example, three items give a new
        // MobileAxisCollectionItem[3] holding the same references.
        Parcelable[] parcelables = in.readParcelableArray(MobileAxisCollectionItem.class.getClassLoader());
        // A null array written by writeParcelableArray reads back as null and stays null here.
        if (parcelables != null) {
            this.axisCollectionItems = Arrays.copyOf(parcelables, parcelables.length, MobileAxisCollectionItem[].class);
        } else {
            this.axisCollectionItems = null;
        }
    }

    public static final Creator<MobileAxisCollection> CREATOR = new Creator<MobileAxisCollection>() {
        @Override
        public MobileAxisCollection createFromParcel(Parcel in) {
            return new MobileAxisCollection(in);
        }

        @Override
        public MobileAxisCollection[] newArray(int size) {
            return new MobileAxisCollection[size];
        }
    };

    @Override
    public String toString() {
        return "MobileAxisCollection{" +
                "axisId=" + axisId +
                ", title='" + title + '\'' +
                ", mediaType='" + mediaType + '\'' +
                ", axisCollectionItemsCount=" + axisCollectionItemsCount +
                ", images=" + images +
                ", summary='" + summary + '\'' +
                ", keywords=" + Arrays.toString(keywords) +
                ", tags=" + Arrays.toString(tags) +
                ", axisCollectionItems=" + Arrays.toString(axisCollectionItems) +
                ", alias=" + alias +
                ", type='" + type + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.axisId);
        dest.writeString(this.title);
        dest.writeString(this.mediaType);
        dest.writeInt(this.axisCollectionItemsCount);
        dest.writeParcelable(this.images, flags);
        dest.writeString(this.summary);
        dest.writeStringArray(this.keywords);
        dest.writeStringArray(this.tags);
        // Each element is written with its class name, matching readParcelableArray in the
        // constructor.
        dest.writeParcelableArray(this.axisCollectionItems, flags);
    }
}
