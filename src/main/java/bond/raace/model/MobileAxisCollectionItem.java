/*
 * Holds an entry with an axis id, a name, a type and a media name on top of the base content
 * fields. It is only created from a Parcel through CREATOR. super reads and writes the base fields
 * first, then both sides handle the four fields in the same order. MobileAxisCollection stores
 * these entries in its item array.
 */
package bond.raace.model;

import android.os.Parcel;

public class MobileAxisCollectionItem extends BaseRaaceContent{

    public final int collectionItemAxisId;
    public final String collectionItemName;
    public final String collectionItemType;
    public final String collectionItemMediaName;

    private MobileAxisCollectionItem(Parcel in) {
        super(in);
        this.collectionItemAxisId = in.readInt();
        this.collectionItemName = in.readString();
        this.collectionItemType = in.readString();
        this.collectionItemMediaName = in.readString();
    }

    public static final Creator<MobileAxisCollectionItem> CREATOR = new Creator<MobileAxisCollectionItem>() {
        @Override
        public MobileAxisCollectionItem createFromParcel(Parcel in) {
            return new MobileAxisCollectionItem(in);
        }

        @Override
        public MobileAxisCollectionItem[] newArray(int size) {
            return new MobileAxisCollectionItem[size];
        }
    };

    @Override
    public String toString() {
        // Includes alias and type, which are fields inherited from the base content class.
        return "MobileAxisCollectionItem{" +
                "collectionItemAxisId=" + collectionItemAxisId +
                ", collectionItemName='" + collectionItemName + '\'' +
                ", collectionItemType='" + collectionItemType + '\'' +
                ", collectionItemMediaName='" + collectionItemMediaName + '\'' +
                ", alias=" + alias +
                ", type='" + type + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base class data must come first to match super(in) in the reading constructor.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.collectionItemAxisId);
        dest.writeString(this.collectionItemName);
        dest.writeString(this.collectionItemType);
        dest.writeString(this.collectionItemMediaName);
    }
}
