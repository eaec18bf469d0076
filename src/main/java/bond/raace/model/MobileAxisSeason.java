/*
 * Holds a season record: its number, dates, images, episodes, codes and the alias of the media it
 * belongs to. It is built either from a few values through the limited public constructor or from
 * a Parcel. writeToParcel emits the fields in the order the Parcel constructor reads them, after
 * the superclass's data, and CREATOR connects the two.
 */
package bond.raace.model;

import android.os.Parcel;
import android.os.Parcelable;

import bond.raace.ShoehornUtil;

import java.util.Arrays;

public class MobileAxisSeason extends BaseRaaceContent {
    static final String TYPE = "mobile-axis-season";

    public final int axisId;
    public final int number;
    public final String startDate;
    public final String endDate;
    public final Images images;
    public final MetaDataUpgrade[] metadataUpgrade;
    public final MobileAxisContent[] episodes;
    public final String[] resourceCodes;

    // related to which media does this season belong to
    public final Alias axisMediaAlias;


    // Limited mobile axis season model
    public MobileAxisSeason(int axisId, String id, int number,
                            String[] resourceCodes, MetaDataUpgrade[] metadataUpgrade, MobileAxisContent[] episodes) {
        // The id argument becomes axisMediaAlias, and this constructor does not assign the
        // inherited alias. The arrays are kept by reference, and images and both dates stay null.
        this.axisId = axisId;
        this.number = number;
        this.axisMediaAlias = ShoehornUtil.sqlIdToAlias(id);
        this.resourceCodes = resourceCodes;
        this.episodes = episodes;
        this.metadataUpgrade = metadataUpgrade;

        this.images = null;
        this.startDate = null;
        this.endDate = null;
    }

    /**
     * Reads in writeToParcel's order after super(in), and a mismatch misreads every later field. A
     * null alias or images written with writeParcelable reads back as null.
     */
    private MobileAxisSeason(Parcel in) {
        super(in);
        axisId = in.readInt();
        number = in.readInt();
        startDate = in.readString();
        endDate = in.readString();
        axisMediaAlias = in.readParcelable(Alias.class.getClassLoader());
        images = in.readParcelable(Images.class.getClassLoader());
        episodes = in.createTypedArray(MobileAxisContent.CREATOR);
        resourceCodes = in.createStringArray();
        metadataUpgrade = in.createTypedArray(MetaDataUpgrade.CREATOR);
    }

    @Override
    public String toString() {
        // Arrays are printed through Arrays.toString, so a null array shows as "null".
        return "MobileAxisSeason{" +
                "axisId=" + axisId +
                ", number=" + number +
                ", startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", axisMediaAlias=" + axisMediaAlias +
                ", metadataUpgrade=" + Arrays.toString(metadataUpgrade) +
                ", images=" + images +
                ", episodes=" + Arrays.toString(episodes) +
                ", alias=" + alias +
                ", type='" + type + '\'' +
                ", resourceCodes=" + Arrays.toString(resourceCodes) +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(axisId);
        dest.writeInt(number);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeParcelable(axisMediaAlias, flags);
        dest.writeParcelable(images, flags);
        dest.writeTypedArray(episodes, flags);
        dest.writeStringArray(resourceCodes);
        dest.writeTypedArray(metadataUpgrade, flags);
    }

    /**
     * 0 means the flattened data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MobileAxisSeason> CREATOR = new Parcelable.Creator<MobileAxisSeason>() {
        @Override
        public MobileAxisSeason createFromParcel(Parcel in) {
            return new MobileAxisSeason(in);
        }

        @Override
        public MobileAxisSeason[] newArray(int size) {
            return new MobileAxisSeason[size];
        }
    };
}
