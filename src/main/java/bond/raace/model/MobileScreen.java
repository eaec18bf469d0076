/*
 * Generic screen model holding a list of collections of element type T, secondary navigation links
 * with title rendering options, and an ad unit. T is erased at runtime, so writeToParcel records
 * the list size and the first element's class ahead of the list. The Parcel constructor then uses
 * that class's loader to read the list back. Every element is resolved through the first element's
 * class loader. The base fields come first, and the navigation fields and ad unit follow the list.
 */
package bond.raace.model;

import android.os.Parcel;
import android.os.Parcelable;

import bond.raace.ShoehornUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MobileScreen<T> extends BaseRaaceContent
{
    public final List<T> collections;
    public final MobileLink[] secondaryNavLinks;
    public final String renderSecondaryNavTitleAs;
    public final String secondaryNavTitleText;
    public final String secondaryNavTitleImage;
    public final AdUnit adUnit;

    public MobileScreen(String sqlId, String type, List<T> collections,
        MobileLink[] secondaryNavLinks, String renderSecondaryNavTitleAs, String secondaryNavTitleText,
        String secondaryNavTitleImage, AdUnit adUnit)
    {
        // alias is derived from sqlId, and sqlId is stored alongside it.
        alias = ShoehornUtil.sqlIdToAlias(sqlId);
        this.type = type;
        this.sqlId = sqlId;
        this.collections = collections;
        this.secondaryNavLinks = secondaryNavLinks;
        this.renderSecondaryNavTitleAs = renderSecondaryNavTitleAs;
        this.secondaryNavTitleText = secondaryNavTitleText;
        this.secondaryNavTitleImage = secondaryNavTitleImage;
        this.adUnit = adUnit;
    }

    private MobileScreen(Parcel parcel)
    {
        super(parcel);

        // the list size comes first; if non-empty, the element class follows so its loader can read the list.
        final int size = parcel.readInt();
        // A size of 0 means nothing else was written for the list, so no class is read. An empty
        // ArrayList is substituted, so collections is never null after a parcel read.
        if(size == 0)
        {
            collections = new ArrayList<>();
        }
        else
        {
            final Class<?> clazz = (Class<?>) parcel.readSerializable();
            collections = new ArrayList<>(size);
            // readList appends into the pre-sized list. The size read earlier only sets the
            // capacity; the element count comes from writeList's own prefix.
            parcel.readList(collections, clazz.getClassLoader());
        }

        secondaryNavLinks = parcel.createTypedArray(MobileLink.CREATOR);
        renderSecondaryNavTitleAs = parcel.readString();
        secondaryNavTitleText = parcel.readString();
        secondaryNavTitleImage = parcel.readString();
        // adUnit is read with AdUnit's loader. A null ad unit round-trips as null.
        adUnit = parcel.readParcelable(AdUnit.class.getClassLoader());
    }

    @Override
    public String toString()
    {
        // The base class's toString is appended after the closing brace, so base fields such as
        // alias appear after this class's fields.
        return "MobileScreen{" +
            "collections=" + collections +
            ", secondaryNavLinks=" + Arrays.toString(secondaryNavLinks) +
            ", renderSecondaryNavTitleAs='" + renderSecondaryNavTitleAs + '\'' +
            ", secondaryNavTitleText='" + secondaryNavTitleText + '\'' +
            ", secondaryNavTitleImage='" + secondaryNavTitleImage + '\'' +
            '}' + super.toString();
    }

    /* android parcelable */

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        super.writeToParcel(out, flags);

        // a missing, empty or null-headed list is written as size 0 and read back as an empty list.
        if(collections != null && !collections.isEmpty() && collections.get(0) != null)
        {
            // first - we write the size of the list and the class of the object(s) in the list.
            final Class<?> clazz = collections.get(0).getClass();
            // Example: a list of three items of one class writes 3, then that class, then
            // writeList's own count and the three entries.
            out.writeInt(collections.size());
            // Class objects are Serializable, so the element class can travel through
            // writeSerializable.
            out.writeSerializable(clazz);

            // then we write the list.
            out.writeList(collections);
        }
        else
        {
            // Only the size is written in this branch. The reader checks the size before it looks
            // for a class.
            out.writeInt(0);
        }

        out.writeTypedArray(secondaryNavLinks, flags);
        out.writeString(renderSecondaryNavTitleAs);
        out.writeString(secondaryNavTitleText);
        out.writeString(secondaryNavTitleImage);
        out.writeParcelable(adUnit, flags);
    }

    public final static Parcelable.Creator<MobileScreen> CREATOR =
        new Parcelable.Creator<MobileScreen>()
        {
            public MobileScreen createFromParcel(Parcel parcel)
            {
                // The diamond operator supplies the type argument. CREATOR itself uses the raw
                // type because T is unknown at read time.
                return new MobileScreen<>(parcel);
            }

            public MobileScreen[] newArray(int size)
            {
                return new MobileScreen[size];
            }
        };
}
