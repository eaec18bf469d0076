/*
 * Holds a collection record that combines a media sub-collection and a content sub-collection with
 * language data. It is built only from a Parcel and written back by writeToParcel in the same
 * order, after the superclass's data. Every field is final and is assigned only in the Parcel
 * constructor, so in this code CREATOR is the way instances are made.
 */
package bond.raace.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MobileAxisMixedCollection extends BaseRaaceContent {
    public static final String TYPE = "mobile-axis-mixed-collection";

    public final int axisId;
    public final String title;
    public final boolean displayAllTab;
    public final String mediaType;
    public final String rotatorContentType;
    public final int count;

    public final Language defaultLanguageCode;
    public final MobileSimpleAxisSubCollection mediaSubCollection;
    public final MobileSimpleAxisSubCollection contentSubCollection;
    public final MobileLanguageMeta[] languageMeta;
    public final String dataType;

    /**
     * Field order must match writeToParcel exactly. defaultLanguageCode is cast from
     * readSerializable, so whatever was written there must be a Language or null.
     */
    public MobileAxisMixedCollection(Parcel in) {
        super(in);
        axisId = in.readInt();
        title = in.readString();
        // Only a byte of 1 reads as true, matching the 1 or 0 that writeToParcel writes.
        displayAllTab = in.readByte() == 1;
        mediaType = in.readString();
        rotatorContentType = in.readString();
        count = in.readInt();
        defaultLanguageCode = (Language) in.readSerializable();
        mediaSubCollection = in.readParcelable(MobileSimpleAxisSubCollection.class.getClassLoader());
        contentSubCollection = in.readParcelable(MobileSimpleAxisSubCollection.class.getClassLoader());
        languageMeta = in.createTypedArray(MobileLanguageMeta.CREATOR);
        dataType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(axisId);
        dest.writeString(title);
        dest.writeByte((byte) (displayAllTab ? 1 : 0));
        dest.writeString(mediaType);
        dest.writeString(rotatorContentType);
        dest.writeInt(count);
        dest.writeSerializable(defaultLanguageCode);
        dest.writeParcelable(mediaSubCollection, flags);
        dest.writeParcelable(contentSubCollection, flags);
        dest.writeTypedArray(languageMeta, flags);
        dest.writeString(dataType);
    }

    public static final Parcelable.Creator<MobileAxisMixedCollection> CREATOR = new Parcelable.Creator<MobileAxisMixedCollection>() {
        @Override
        public MobileAxisMixedCollection createFromParcel(Parcel in) {
            return new MobileAxisMixedCollection(in);
        }

        @Override
        public MobileAxisMixedCollection[] newArray(int size) {
            return new MobileAxisMixedCollection[size];
        }
    };

}
