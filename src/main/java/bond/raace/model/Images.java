/*
 * Carries six string arrays of image entries, one per aspect-ratio slot, that Gson fills from the
 * JSON keys named in the annotations or that the public constructor sets directly; the constructor
 * stores the given array references without copying them. The object also travels through an
 * Android Parcel: writeToParcel writes the six arrays in one fixed order, and CREATOR hands the
 * Parcel to the private constructor, which reads them back in that same order.
 */
package bond.raace.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class Images implements Parcelable {

    /**
     * Gson matches the annotation's key, not the field name, so the JSON key decides which array a
     * value lands in.
     */
    @SerializedName("poster")
    public final String[] ar_2_3;       //vertical
    @SerializedName("pr-tser")
    public final String[] ar_11_5;      //wide panoramic
    @SerializedName("pr-tser-sm")
    public final String[] ar_3_4;
    @SerializedName("square")
    public final String[] ar_1_1;
    @SerializedName("thumb-wide")
    public final String[] ar_2_1;
    @SerializedName("thumbnail")
    public final String[] ar_16_9;      //horizontal

    public Images(String[] ar_2_3, String[] ar_11_5, String[] ar_3_4, String[] ar_1_1,
                  String[] ar_2_1, String[] ar_16_9) {
        this.ar_2_3 = ar_2_3;
        this.ar_11_5 = ar_11_5;
        this.ar_3_4 = ar_3_4;
        this.ar_1_1 = ar_1_1;
        this.ar_2_1 = ar_2_1;
        this.ar_16_9 = ar_16_9;
    }

    @Override
    public String toString() {
        return "Images{" +
                "ar_2_3=" + Arrays.toString(ar_2_3) +
                ", ar_11_5=" + Arrays.toString(ar_11_5) +
                ", ar_3_4=" + Arrays.toString(ar_3_4) +
                ", ar_1_1=" + Arrays.toString(ar_1_1) +
                ", ar_2_1=" + Arrays.toString(ar_2_1) +
                ", ar_16_9=" + Arrays.toString(ar_16_9) +
                '}';
    }

    /**
     * Reads must follow writeToParcel field for field; an array written as null comes back as null
     * rather than as an empty array.
     */
    private Images(Parcel in) {
        ar_2_3 = in.createStringArray();
        ar_11_5 = in.createStringArray();
        ar_3_4 = in.createStringArray();
        ar_1_1 = in.createStringArray();
        ar_2_1 = in.createStringArray();
        ar_16_9 = in.createStringArray();
    }

    public static final Creator<Images> CREATOR = new Creator<Images>() {
        @Override
        public Images createFromParcel(Parcel in) {
            return new Images(in);
        }

        @Override
        public Images[] newArray(int size) {
            return new Images[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(ar_2_3);
        dest.writeStringArray(ar_11_5);
        dest.writeStringArray(ar_3_4);
        dest.writeStringArray(ar_1_1);
        dest.writeStringArray(ar_2_1);
        dest.writeStringArray(ar_16_9);
    }

}
