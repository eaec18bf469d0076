/*
 * Parcelable holder for an axis id with its schedule start and end dates, kept as strings. The
 * only constructor shown reads from a Parcel, so in this code instances are created through
 * CREATOR. Read and write order must stay identical.
 */
package bond.raace.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Object that contains the axisId and its scheduled start and end dates.
 */
public class ContentPackage implements Parcelable {
    public final int    axisId;
    public final String scheduleStartDate;
    public final String scheduleEndDate;

    /**
     * Reads an int and then two strings. This matches the order in writeToParcel exactly, which a
     * Parcel requires because it has no field names.
     */
    private ContentPackage(Parcel in) {
        axisId            = in.readInt();
        scheduleStartDate = in.readString();
        scheduleEndDate   = in.readString();
    }

    @Override
    public String toString() {
        return "ContentPackage{" +
                "axisId=" + axisId +
                ", scheduleStartDate='" + scheduleStartDate + '\'' +
                ", scheduleEndDate='" + scheduleEndDate + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order axisId, start, end must mirror the private Parcel constructor.
        dest.writeInt(axisId);
        dest.writeString(scheduleStartDate);
        dest.writeString(scheduleEndDate);
    }

    public static final Parcelable.Creator<ContentPackage> CREATOR
            = new Parcelable.Creator<ContentPackage>() {
        public ContentPackage createFromParcel(Parcel in) {
            return new ContentPackage(in);
        }

        public ContentPackage[] newArray(int size) {
            return new ContentPackage[size];
        }
    };
}
