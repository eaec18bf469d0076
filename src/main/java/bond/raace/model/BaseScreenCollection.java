package bond.raace.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base class of the collections (rails) that a screen holds; adds the title to the base content.
 */
public class BaseScreenCollection extends BaseRaaceContent {

    public final String title;

    public BaseScreenCollection(String title) {
        super();
        this.title = title;
    }

    /**
     * Reads the base fields, then the title, as writeToParcel writes them.
     */
    BaseScreenCollection(Parcel in) {
        super(in);
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(title);
    }

    @Override
    public String toString() {
        return "BaseScreenCollection{" +
                "title='" + title + '\'' +
                ", alias=" + alias +
                ", type='" + type + '\'' +
                '}';
    }

    public static final Parcelable.Creator<BaseScreenCollection> CREATOR = new Parcelable.Creator<BaseScreenCollection>() {
        public BaseScreenCollection createFromParcel(Parcel in) {
            return new BaseScreenCollection(in);
        }

        public BaseScreenCollection[] newArray(int size) {
            return new BaseScreenCollection[size];
        }
    };
}
