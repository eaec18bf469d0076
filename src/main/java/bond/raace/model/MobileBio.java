/*
 * Holds a person record with a first and last name. It is created only from a Parcel through
 * CREATOR and written back in the same order, after the superclass's data.
 */
package bond.raace.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MobileBio extends BaseRaaceContent {
    public static final String TYPE = "mobile-bio";

    public final String firstname;
    public final String lastname;

    /**
     * Package-private and the only constructor, so outside the package instances come from
     * CREATOR. It reads both names in the order writeToParcel writes them.
     */
    MobileBio(Parcel ps) {
        super(ps);
        firstname = ps.readString();
        lastname = ps.readString();
    }

    @Override
    public String toString() {
        return "MobileBio{" +
                "firstname='" + firstname + '\'' +
                ", lastname='" + lastname + '\'' +
                ", alias=" + alias +
                ", type='" + type + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(firstname);
        dest.writeString(lastname);
    }

    public static final Parcelable.Creator<MobileBio> CREATOR = new Parcelable.Creator<MobileBio>() {
        @Override
        public MobileBio createFromParcel(Parcel in) {
            return new MobileBio(in);
        }

        @Override
        public MobileBio[] newArray(int size) {
            return new MobileBio[size];
        }
    };
}
