/*
 * Holds a brand record with a title and an image value, created directly or from a Parcel. Gson
 * fills mainImage from the JSON key topContent. The Parcel constructor reads the two strings in
 * the order writeToParcel writes them, after the superclass's data.
 */
package bond.raace.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MobileBrand extends BaseRaaceContent {
    public final String title;
    @SerializedName("topContent")
    public final String mainImage;

    /**
     * Sets only the two fields declared here and assigns none of the inherited ones.
     */
    public MobileBrand(String title, String mainImage) {
        this.title = title;
        this.mainImage = mainImage;
    }

    private MobileBrand(Parcel in) {
        super(in);
        title = in.readString();
        mainImage = in.readString();
    }

    @Override
    public String toString() {
        return "MobileBrand{" +
                "title='" + title + '\'' +
                ", mainImage='" + mainImage + '\'' +
                ", alias=" + alias +
                ", type='" + type + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        dest.writeString(mainImage);
    }

    public static final Parcelable.Creator<MobileBrand> CREATOR = new Parcelable.Creator<MobileBrand>() {
        public MobileBrand createFromParcel(Parcel in) {
            return new MobileBrand(in);
        }

        public MobileBrand[] newArray(int size) {
            return new MobileBrand[size];
        }
    };


}
