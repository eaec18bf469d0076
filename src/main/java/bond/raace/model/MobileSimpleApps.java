/*
 * Minimal content model that adds only a title to BaseRaaceContent's fields. Instances are built
 * only from a Parcel through CREATOR, which reads the base fields and then the title that
 * writeToParcel writes after them.
 */
package bond.raace.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MobileSimpleApps extends BaseRaaceContent
{
    public final String title;

    private MobileSimpleApps(Parcel parcel)
    {
        super(parcel);

        // The title is read after super(parcel) because writeToParcel writes the base fields
        // first.
        title = parcel.readString();
    }

    @Override
    public String toString()
    {
        return "MobileSimpleApps{" +
                "title='" + title + '\'' +
                ", alias=" + alias +
                ", type='" + type + '\'' +
                '}';
    }

    /* android parcelable */

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        super.writeToParcel(out, flags);

        out.writeString(title);
    }

    public final static Parcelable.Creator<MobileSimpleApps> CREATOR =
        new Parcelable.Creator<MobileSimpleApps>()
        {
            public MobileSimpleApps createFromParcel(Parcel parcel)
            {
                return new MobileSimpleApps(parcel);
            }

            public MobileSimpleApps[] newArray(int size)
            {
                return new MobileSimpleApps[size];
            }
        };
}
