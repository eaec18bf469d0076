/*
 * Holds upgrade display data: two flags, a package name, a sub text, an optional icon type, an
 * optional visibility object and a list of languages. Every field except languages is public and
 * mutable. Parcel round trips go through writeToParcel and the protected constructor, which must
 * read the same seven values in the same order. A null icon type is written as an empty string,
 * and an empty string read back becomes null. The nested MetadataUpgradeVisibility class keeps its
 * own label and a three-state flag encoded as a single byte.
 */
package bond.raace.model;

import android.os.Parcel;
import android.os.Parcelable;

import evdanix.cms.graphql.fragment.AxisMediaInfo;

public class MetaDataUpgrade implements Parcelable {

    public boolean displayPackageName;
    public MetaDataUpgradeIconType upgradeIconType;
    public boolean userIsSubscribed;
    public String packageName;
    public String subText;
    public AxisMediaInfo.UpgradeVisibility upgradeVisibility;
    public final String[] languages;

    public MetaDataUpgrade(boolean displayPackageName, boolean userIsSubscribed, String packageName, String[] languages) {
        // Short form: no icon type, an empty sub text and no visibility object.
        this(displayPackageName, null, userIsSubscribed, packageName, "", null, languages);
    }

    public MetaDataUpgrade(boolean displayPackageName, MetaDataUpgradeIconType upgradeIconType, boolean userIsSubscribed, String packageName, String subText, AxisMediaInfo.UpgradeVisibility upgradeVisibility, String[] languages) {
        this.displayPackageName = displayPackageName;
        this.upgradeIconType = upgradeIconType;
        this.userIsSubscribed = userIsSubscribed;
        this.packageName = packageName;
        this.subText = subText;
        this.upgradeVisibility = upgradeVisibility;
        this.languages = languages;
    }

    protected MetaDataUpgrade(Parcel in) {
        // Booleans travel as one byte each, and any nonzero byte reads as true.
        this.displayPackageName = in.readByte() != 0;
        String iconType = in.readString();
        // The empty string is the marker writeToParcel uses for a missing icon type.
        this.upgradeIconType = (iconType.isEmpty()) ? null : MetaDataUpgradeIconType.valueOf(iconType);
        this.userIsSubscribed = in.readByte() != 0;
        this.packageName = in.readString();
        this.subText = in.readString();
        this.upgradeVisibility = (AxisMediaInfo.UpgradeVisibility) in.readParcelable(AxisMediaInfo.UpgradeVisibility.class.getClassLoader());
        this.languages = in.createStringArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (this.displayPackageName ? 1 : 0));
        dest.writeString((this.upgradeIconType == null) ? "" : this.upgradeIconType.rawValue());
        dest.writeByte((byte) (this.userIsSubscribed ? 1 : 0));
        dest.writeString(this.packageName);
        dest.writeString(this.subText);
        // The visibility object is written together with its class name, which is why the reader
        // passes that class's loader.
        dest.writeParcelable((Parcelable) this.upgradeVisibility, flags);
        dest.writeStringArray(this.languages);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MetaDataUpgrade> CREATOR = new Creator<MetaDataUpgrade>() {
        @Override
        public MetaDataUpgrade createFromParcel(Parcel in) {
            return new MetaDataUpgrade(in);
        }

        @Override
        public MetaDataUpgrade[] newArray(int size) {
            return new MetaDataUpgrade[size];
        }
    };

    /**
     * Non-static inner class, so each instance belongs to an enclosing MetaDataUpgrade object.
     */
    public class MetadataUpgradeVisibility implements Parcelable {
        public String displayLabel;
        public Boolean upgradeVisible;

        protected MetadataUpgradeVisibility(Parcel in) {
            this.displayLabel = in.readString();
            // 0 = null, 1 = true, 2 = false
            byte visible = in.readByte();
            this.upgradeVisible = visible == 0 ? null : visible == 1;
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.displayLabel);
            // Mirror of the reader: null becomes 0, true becomes 1 and false becomes 2, so
            // Boolean.FALSE and null stay distinct after the round trip.
            dest.writeByte((byte) (this.upgradeVisible == null ? 0 : (this.upgradeVisible) ? 1 : 2));
        }

        public int describeContents() {
            return 0;
        }

        public final Creator<MetadataUpgradeVisibility> CREATOR = new Creator<MetadataUpgradeVisibility>() {
            @Override
            public MetadataUpgradeVisibility createFromParcel(Parcel in) {
                return new MetadataUpgradeVisibility(in);
            }

            @Override
            public MetadataUpgradeVisibility[] newArray(int size) {
                return new MetadataUpgradeVisibility[size];
            }
        };
    }
}
