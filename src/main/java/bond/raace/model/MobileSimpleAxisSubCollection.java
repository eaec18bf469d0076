/*
 * Holds a sub-collection entry with a title, a ScreenMode render choice and an item count, and is
 * built only from a Parcel. The Parcel constructor reads the base data first, then the three
 * fields in the order writeToParcel writes them.
 */
package bond.raace.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MobileSimpleAxisSubCollection extends BaseRaaceContent{
    public final String title;
    public final ScreenMode renderAs;
    public final int itemCount;
    public static final String TYPE = "mobile-simple-axis-sub-collection";

    public MobileSimpleAxisSubCollection(Parcel in) {
        super(in);
        title = in.readString();
        // renderAs travels as a Serializable, so the cast back to ScreenMode relies on
        // writeSerializable having stored that same type.
        renderAs = (ScreenMode) in.readSerializable();
        itemCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags); 
        dest.writeString(title);
        dest.writeSerializable(renderAs);
        dest.writeInt(itemCount);
    }

    public static final Parcelable.Creator<MobileSimpleAxisSubCollection> CREATOR = new Parcelable.Creator<MobileSimpleAxisSubCollection>() {
        public MobileSimpleAxisSubCollection createFromParcel(Parcel in) {
            return new MobileSimpleAxisSubCollection(in);
        }

        public MobileSimpleAxisSubCollection[] newArray(int size) {
            return new MobileSimpleAxisSubCollection[size];
        }
    };
}
