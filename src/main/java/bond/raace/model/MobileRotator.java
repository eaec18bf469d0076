/*
 * Rotator model that holds BaseRaaceContent items along with a summary, image type and item count.
 * Instances are built only from a Parcel through CREATOR. The parcel form is the base fields, then
 * summary, imageType, the typed content array and finally itemCount.
 */
package bond.raace.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class MobileRotator extends BaseRaaceContent
{
    public final String summary;
    public final String imageType;
    /**
     * itemCount is stored as read and is not derived from the content length, so the two values
     * can differ.
     */
    public final int itemCount;
    public final BaseRaaceContent[] content;

    private MobileRotator(Parcel parcel)
    {
        super(parcel);

        summary = parcel.readString();
        imageType = parcel.readString();
        // content is read before itemCount even though itemCount is declared first. The read order
        // follows writeToParcel, not the field declarations.
        content = parcel.createTypedArray(BaseRaaceContent.CREATOR);
        itemCount = parcel.readInt();
    }

    @Override
    public String toString()
    {
        return "MobileRotator{" +
                "summary='" + summary + '\'' +
                ", imageType='" + imageType + '\'' +
                ", itemCount=" + itemCount +
                ", content=" + Arrays.toString(content) +
                ", alias=" + alias +
                ", type='" + type + '\'' +
                '}';
    }


    /* android parcelable */

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        super.writeToParcel(out, flags);

        out.writeString(summary);
        out.writeString(imageType);
        out.writeTypedArray(content, flags);
        // itemCount must stay after the content array to match the read order.
        out.writeInt(itemCount);
    }

    public final static Parcelable.Creator<MobileRotator> CREATOR =
        new Parcelable.Creator<MobileRotator>()
        {
            public MobileRotator createFromParcel(Parcel parcel)
            {
                return new MobileRotator(parcel);
            }

            public MobileRotator[] newArray(int size)
            {
                return new MobileRotator[size];
            }
        };
}
