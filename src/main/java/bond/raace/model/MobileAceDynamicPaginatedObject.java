/*
 * Holds an item count, an array of MobileSimpleAxisMedia and an optional
 * MobileContentCollectionPage, tagged by the TYPE string. The public constructor always leaves the
 * page object null. For Parcel transport the base class fields go first, then the count, the page
 * object and the media array, and the Parcel constructor reads them back in that order.
 */
package bond.raace.model;

import android.os.Parcel;

public class MobileAceDynamicPaginatedObject extends BaseRaaceContent{

    public final static String TYPE = "mobile-ace-dynamic-paginated-object";

    public final int itemCount;
    public final MobileSimpleAxisMedia[] content;
    public final MobileContentCollectionPage mobileContentCollectionPage;

    public MobileAceDynamicPaginatedObject(int itemCount, MobileSimpleAxisMedia[] media) {
        this.itemCount = itemCount;
        this.content = media;
        this.mobileContentCollectionPage = null;
    }

    @Override
    public String toString() {
        // Prints the count and the page object but not the content array.
        return "MobileContentCollection{" +
                "itemCount=" + itemCount +
                ", mobileContentCollectionPage=" + mobileContentCollectionPage +
                '}';
    }

    private MobileAceDynamicPaginatedObject(Parcel in) {
        super(in);
        this.itemCount = in.readInt();
        this.mobileContentCollectionPage = in.readParcelable((MobileContentCollectionPage.class.getClassLoader()));
        // A null array written by writeTypedArray reads back as null.
        this.content = in.createTypedArray(MobileSimpleAxisMedia.CREATOR);
    }

    public static final Creator<MobileAceDynamicPaginatedObject> CREATOR = new Creator<MobileAceDynamicPaginatedObject>() {
        @Override
        public MobileAceDynamicPaginatedObject createFromParcel(Parcel in) {
            return new MobileAceDynamicPaginatedObject(in);
        }

        @Override
        public MobileAceDynamicPaginatedObject[] newArray(int size) {
            return new MobileAceDynamicPaginatedObject[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.itemCount);
        dest.writeParcelable(this.mobileContentCollectionPage, flags);
        dest.writeTypedArray(this.content, flags);
    }
}
