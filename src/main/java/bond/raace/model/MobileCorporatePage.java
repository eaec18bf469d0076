/*
 * Immutable Android Parcelable model of a page with a title, url and type. writeToParcel writes
 * title, url and type, and the private Parcel constructor reads them back in that same order.
 * CREATOR is the hook Android uses to rebuild instances from a Parcel.
 */
package bond.raace.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MobileCorporatePage implements Parcelable
{
    /**
     * This is the value the constructor's comment refers to for type, but nothing enforces it, so
     * type can hold any string, including null.
     */
    public final static String CORP_PAGE_TYPE = "internal";

    public final String title;
    public final String url;
    public final String type;

    public final static Parcelable.Creator<MobileCorporatePage> CREATOR = new Parcelable.Creator<MobileCorporatePage>()
    {
        @Override
        public MobileCorporatePage createFromParcel(Parcel source)
        {
            return new MobileCorporatePage(source);
        }

        @Override
        public MobileCorporatePage[] newArray(int size)
        {
            return new MobileCorporatePage[size];
        }
    };

    /**
     * This constructor is reached only through CREATOR. The three reads must match the write order
     * exactly, or the fields silently swap values.
     */
    private MobileCorporatePage(Parcel parcel)
    {
        // local class levels
        title = parcel.readString();
        url = parcel.readString();
        type = parcel.readString();
    }

    public MobileCorporatePage(String title, String url, String type)
    {
        this.title = title;
        this.url = url;
        this.type = type;               // i.e. "internal"
    }

    @Override
    public String toString()
    {
        return "MobileCorporatePage{" +
                "title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", type='" + type + '\'' +
                '}';
    }

    @Override
    public int describeContents()
    {
        // Zero declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(type);
    }
}
