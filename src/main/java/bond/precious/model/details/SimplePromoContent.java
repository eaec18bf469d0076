/*
 * Holds one MobileAxisContent for a promo item, together with its progression and offset, and
 * implements Android's Parcelable so it can travel in a Parcel between components. The getters
 * read the content's fields on each call. Serialisation writes the content, then progression, then
 * offset, and the Parcel constructor reads them back in that same order.
 */
package bond.precious.model.details;

import android.os.Parcel;
import android.os.Parcelable;

import zenvazo.util.AspectRatio;

import bond.raace.ImageUtil;
import bond.raace.model.MobileAxisContent;

import java.util.List;

public class SimplePromoContent implements Parcelable {

    /**
     * Android calls this creator to rebuild instances from a Parcel. It delegates to the protected
     * Parcel constructor and sizes arrays for typed Parcel reads.
     */
    public static final Creator<SimplePromoContent> CREATOR = new Creator<SimplePromoContent>() {
        @Override
        public SimplePromoContent createFromParcel(Parcel source) {
            return new SimplePromoContent(source);
        }

        @Override
        public SimplePromoContent[] newArray(int size) {
            return new SimplePromoContent[size];
        }
    };

    private final MobileAxisContent mobileAxisContent;
    private final int progression;
    private final int offset;

    public SimplePromoContent(MobileAxisContent mobileAxisContent, int progression, int offset) {
        this.mobileAxisContent = mobileAxisContent;
        this.progression = progression;
        this.offset = offset;
    }

    /**
     * Must read in exactly the order writeToParcel writes; swapping the two ints on only one side
     * would silently exchange progression and offset. MobileAxisContent's class loader is passed
     * so that the nested parcelable's class can be found.
     */
    protected SimplePromoContent(Parcel in) {
        mobileAxisContent = in.readParcelable(MobileAxisContent.class.getClassLoader());
        progression = in.readInt();
        offset = in.readInt();
    }

    public int getAxisId() {
        return mobileAxisContent.axisId;
    }

    public String getTitle() {
        return mobileAxisContent.title;
    }

    public String getImageUrl() {
        return ImageUtil.getImageUrl(mobileAxisContent.images, AspectRatio.AR_16_9);
    }

    public String getDescription() {
        return mobileAxisContent.description;
    }

    public String getLength() {
        return mobileAxisContent.duration;
    }

    public String getAgvot() {
        return mobileAxisContent.agvotCode;
    }

    public int getProgression() {
        return progression;
    }

    public int getOffset() {
        return offset;
    }

    public MobileAxisContent getMobileAxisContent() {
        return mobileAxisContent;
    }

    public MobileAxisContent.AvailablePlaybackOption[] getAvailablePlaybackOptions() {
        return mobileAxisContent.userAvailablePlaybackOptions;
    }

    public List<MobileAxisContent.AuthConstraint> getAuthConstraints() {
        return mobileAxisContent.authConstraints;
    }

    public boolean getPreviewMode() {
        return mobileAxisContent.previewMode;
    }

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are passed on so that the nested content is written under the same write flags
        // as this object.
        dest.writeParcelable(mobileAxisContent, flags);
        dest.writeInt(progression);
        dest.writeInt(offset);
    }
}
