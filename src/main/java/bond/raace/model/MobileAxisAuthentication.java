/*
 * Holds start and end time strings, an authRequired flag and subscription codes, and moves them
 * through a Parcel in field order. Unlike the other models here, it implements Parcelable
 * directly, so no base class fields appear in the stream.
 */
package bond.raace.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MobileAxisAuthentication implements Parcelable {
    /**
     * Package-private, so only classes in bond.raace.model can see this type string.
     */
    static final String TYPE = "mobile-axis-authentication";

    public final String startTime;
    public final String endTime;
    public final boolean authRequired;
    public final String[] subscriptionCodes;

    private MobileAxisAuthentication(Parcel in) {
        this.startTime = in.readString();
        this.endTime = in.readString();
        // The flag is one byte, and any nonzero value reads as true.
        this.authRequired = in.readByte() != 0;
        this.subscriptionCodes = in.createStringArray();
    }

    public static final Creator<MobileAxisAuthentication> CREATOR = new Creator<MobileAxisAuthentication>() {
        @Override
        public MobileAxisAuthentication createFromParcel(Parcel in) {
            return new MobileAxisAuthentication(in);
        }

        @Override
        public MobileAxisAuthentication[] newArray(int size) {
            return new MobileAxisAuthentication[size];
        }
    };

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeByte((byte) (this.authRequired ? 1 : 0));
        dest.writeStringArray(this.subscriptionCodes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
