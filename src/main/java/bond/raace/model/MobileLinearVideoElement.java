/*
 * Screen collection element that adds a linear collection id and its video streams to
 * BaseScreenCollection. Its parcel form is the base-class state, then the id, then the typed
 * stream array. Both the Parcel constructor and writeToParcel call the superclass first, so the
 * base fields stay at the front.
 */
package bond.raace.model;

import android.os.Parcel;
import android.os.Parcelable;

import bond.raace.ShoehornUtil;

public class MobileLinearVideoElement extends BaseScreenCollection
{
    public final static String TYPE = "mobile-linear-video-element";

    public MobileLinearVideoElement(Parcel parcel)
    {
        super(parcel);
        // The id is read and then the streams, the same order writeToParcel uses after the base
        // fields.
        linearCollectionId = parcel.readInt();
        videoStreams = parcel.createTypedArray(MobileVideoStream.CREATOR);
    }

    public final int linearCollectionId;
    public final MobileVideoStream[] videoStreams;

    public MobileLinearVideoElement(String name, String type, String sqlId, int linearCollectionId, MobileVideoStream[] videoStreams)
    {
        // Only the name goes to the superclass. alias, type and sqlId are assigned here directly.
        super(name);
        // alias is derived from sqlId through ShoehornUtil, so the two values stay consistent.
        alias = ShoehornUtil.sqlIdToAlias(sqlId);
        this.type = type;
        this.sqlId = sqlId;
        this.linearCollectionId = linearCollectionId;
        this.videoStreams = videoStreams;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);

        dest.writeInt(linearCollectionId);
        dest.writeTypedArray(videoStreams, flags);
    }

    public final static Parcelable.Creator<MobileLinearVideoElement> CREATOR = new Parcelable.Creator<MobileLinearVideoElement>()
    {
        @Override
        public MobileLinearVideoElement createFromParcel(Parcel source)
        {
            return new MobileLinearVideoElement(source);
        }

        @Override
        public MobileLinearVideoElement[] newArray(int size)
        {
            return new MobileLinearVideoElement[size];
        }
    };
}
