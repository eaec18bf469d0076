/*
 * Immutable record of whether offline download is allowed for a content package, with its language
 * and destination code. The boolean travels as one byte, followed by the id and the two strings.
 * The protected Parcel constructor reads them back in that order.
 */
package bond.raace.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MobileOfflineDownload implements Parcelable
{
    public static final String TYPE = "mobile-offline-download";

    // model props
    public final boolean allowed;
    public final int contentPackageId;
    public final String language;
    public final String destinationCode;

    public MobileOfflineDownload(boolean allowed, int contentPackageId, String language,
        String destinationCode)
    {
        this.allowed = allowed;
        this.contentPackageId = contentPackageId;
        this.language = language;
        this.destinationCode = destinationCode;
    }

    /* parcel impl */

    protected MobileOfflineDownload(Parcel in)
    {
        // Only byte 1 becomes true. Any other byte, including 0, reads as false.
        allowed = in.readByte() == 1;
        contentPackageId = in.readInt();
        language = in.readString();
        destinationCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The flag is packed into one byte: true writes 1 and false writes 0. The Parcel
        // constructor compares that byte against 1.
        dest.writeByte((byte) (allowed ? 1 : 0));
        dest.writeInt(contentPackageId);
        dest.writeString(language);
        dest.writeString(destinationCode);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public String toString()
    {
        return "MobileOfflineDownload{" +
            "allowed=" + allowed +
            ", contentPackageId=" + contentPackageId +
            ", language='" + language + '\'' +
            ", destinationCode='" + destinationCode + '\'' +
            '}';
    }

    public static final Creator<MobileOfflineDownload> CREATOR =
        new Creator<MobileOfflineDownload>()
        {
            @Override
            public MobileOfflineDownload createFromParcel(Parcel in)
            {
                return new MobileOfflineDownload(in);
            }

            @Override
            public MobileOfflineDownload[] newArray(int size)
            {
                return new MobileOfflineDownload[size];
            }
        };
}
