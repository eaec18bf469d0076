/*
 * List model that adds an array of BaseRaaceContent items to MobileSimpleList's fields. Its parcel
 * form is the MobileSimpleList state followed by the typed content array. Instances are built only
 * from a Parcel through CREATOR.
 */
package bond.raace.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class MobileList extends MobileSimpleList
{
    // constants
    static final String TYPE =
        "mobile-list";

    public final BaseRaaceContent[] content;

    // bld from parcel...
    private MobileList(Parcel parcel)
    {
        // simple list...
        super(parcel);

        // Each element is rebuilt through BaseRaaceContent.CREATOR. A null array written by
        // writeTypedArray reads back as null.
        content = parcel.createTypedArray(BaseRaaceContent.CREATOR);
    }

    @Override
    public String toString()
    {
        return "MobileList{" +
            "content=" + Arrays.toString(content) +
            ", title='" + title + '\'' +
            ", summary='" + summary + '\'' +
            ", alias=" + alias +
            ", type='" + type + '\'' +
            '}';
    }

    /* android parcelable */

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        super.writeToParcel(out, flags);

        // The array is written after the superclass fields to match the read order in the
        // constructor.
        out.writeTypedArray(content, flags);
    }

    public final static Parcelable.Creator<MobileList> CREATOR =
        new Parcelable.Creator<MobileList>()
        {
            public MobileList createFromParcel(Parcel parcel)
            {
                return new MobileList(parcel);
            }

            public MobileList[] newArray(int size)
            {
                return new MobileList[size];
            }
        };
}
