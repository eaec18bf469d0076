package bond.raace.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The RAACE object model is flat in the JSON but we map it to hierarchical Java POJOs. The basic
 * concept is to have a class hierarchy. As the name implies, the BaseRaaceContent class is the base
 * class for all RAACE content types.
 */
public class BaseRaaceContent implements Parcelable {

    /**
     * Alias (namespace and alias) identifying the content.
     */
    public Alias alias;

    /**
     * Type of the content.
     */
    public String type;

    /**
     * SQL id of the content; not written to the parcel.
     */
    public String  sqlId;

    public BaseRaaceContent() {
        alias = null;
        type  = null;
        sqlId = null;
    }

    @Override
    public String toString() {
        return "BaseRaaceContent{" +
            "alias=" + alias +
            ", type='" + type + '\'' +
            '}';
    }

    /**
     * sqlId is kept only in memory; it is neither parceled nor printed by toString.
     */
    public BaseRaaceContent(Alias alias, String type, String sqlId) {
        this.alias = alias;
        this.type = type;
        this.sqlId = sqlId;
    }

    /**
     * This constructor is package-private so subclasses in this package can read the base fields
     * first. sqlId always comes back null after a parcel round trip.
     */
    BaseRaaceContent(Parcel in) {
        // The alias is nested as its own Parcelable, with its class loader used to recreate it.
        alias = in.readParcelable(Alias.class.getClassLoader());
        type = in.readString();
        sqlId = null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of alias then type must match the Parcel constructor, and subclasses append
        // their own fields after these.
        dest.writeParcelable(alias, flags);
        dest.writeString(type);
    }

    public static final Parcelable.Creator<BaseRaaceContent> CREATOR
        = new Parcelable.Creator<BaseRaaceContent>() {
        public BaseRaaceContent createFromParcel(Parcel in) {
            return new BaseRaaceContent(in);
        }

        public BaseRaaceContent[] newArray(int size) {
            return new BaseRaaceContent[size];
        }
    };
}
