/*
 * Holds a list's title and summary and moves it across Android Parcels. The Parcel constructor is
 * the only way to build one here; it reads the base data first, then title and summary in the
 * order writeToParcel writes them.
 */
package bond.raace.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MobileSimpleList extends BaseRaaceContent {

    public final String title;
    public final String summary;
    static final String TYPE = "mobile-simple-list"; 

    /**
     * Package-private, so only CREATOR and classes in this package can create instances.
     */
    MobileSimpleList(Parcel in) {
        super(in);
        title = in.readString();
        summary = in.readString();
    }

    @Override
    public String toString() {
        return "MobileSimpleList{" +
                "title='" + title + '\'' +
                ", summary='" + summary + '\'' +
                ", alias=" + alias +
                ", type='" + type + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags); 
        dest.writeString(title);
        dest.writeString(summary);
    }

    public static final Parcelable.Creator<MobileSimpleList> CREATOR = new Parcelable.Creator<MobileSimpleList>() {
        public MobileSimpleList createFromParcel(Parcel in) {
            return new MobileSimpleList(in);
        }

        public MobileSimpleList[] newArray(int size) {
            return new MobileSimpleList[size];
        }
    };
}
