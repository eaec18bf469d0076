/*
 * Holds a rotator collection for a mobile screen: its style, item count, content page, video
 * streams, promo images, sponsorship links, upsell copy and display flags, and moves it across
 * Android Parcels. The public constructor passes only sqlId to BaseScreenCollection and then
 * assigns type and alias from its own arguments. writeToParcel writes the base data and then every
 * field in a fixed order, which the private Parcel constructor reads back step by step. Adding or
 * moving a field therefore means changing both methods together.
 */
package bond.raace.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MobileSimpleRotator extends BaseScreenCollection {

    public final String style;
    public final int itemCount;
    public final MobileContentCollectionPage mobileContentCollectionPage;
    public final MobileVideoStream[] videoStreams;
    public final String collectionType;
    public final CollectionTypeAttribute collectionTypeAttribute;
    public final String upsellSummary;
    public final String upsellButtonCopy;
    public final String upsellLogo;
    public final String url;
    public final Alias mixedCollectionAlias;
    public final MobilePromoBannerImage[] images;
    public final List<MobileSponsorshipModel> sponsorshipBrandLinks;
    public final InternalContentApps internalContentApps;
    public final int axisCollectionId;

    /**
     * The four display flags are boxed Booleans, so they may be null when an object is built
     * through the public constructor.
     */
    public final Boolean displayTotalItemCount;
    public final Boolean displayTitle;

    public final Boolean hideMediaTitle;
    public final Boolean disableBadges;
    /**
     * renderAs stays a plain String here, while MobileSimpleAxisSubCollection keeps a field of the
     * same name as a ScreenMode.
     */
    public final String renderAs;

    public  static final String TYPE = "mobile-simple-rotator";

public MobileSimpleRotator(String sqlId, String style, int itemCount, MobileContentCollectionPage mobileContentCollectionPage,
                           MobileVideoStream[] videoStreams,String collectionType,CollectionTypeAttribute collectionTypeAttribute,
                           MobilePromoBannerImage[] images, List<MobileSponsorshipModel> sponsorshipBrandLinks , InternalContentApps internalContentApps, String upsellSummary, String upsellButtonCopy, String upsellLogo,Alias mixedCollectionAlias,
                           int axisCollectionId, String url, String type,Alias alias, Boolean displayTotalItemCount, Boolean displayTitle, Boolean hideMediaTitle, Boolean disableBadges, String renderAs) {
    // Only sqlId goes to the base constructor; type and alias are set below from the arguments, so
    // type need not equal TYPE.
    super(sqlId);
    this.style = style;
    this.itemCount = itemCount;
    this.mobileContentCollectionPage = mobileContentCollectionPage;
    this.videoStreams = videoStreams;
    this.collectionType = collectionType;
    this.collectionTypeAttribute = collectionTypeAttribute;
    this.images = images;
    this.sponsorshipBrandLinks = sponsorshipBrandLinks;
    this.internalContentApps=internalContentApps;
    this.upsellSummary = upsellSummary;
    this.upsellButtonCopy = upsellButtonCopy;
    this.upsellLogo = upsellLogo;
    this.mixedCollectionAlias = mixedCollectionAlias;
    this.axisCollectionId = axisCollectionId;
    this.url = url;
    this.type = type;
    this.alias = alias;
    this.displayTotalItemCount = displayTotalItemCount;
    this.displayTitle = displayTitle;
    this.hideMediaTitle = hideMediaTitle;
    this.disableBadges = disableBadges;
    this.renderAs = renderAs;
}


    @Override
    public String toString() {
        return "MobileSimpleRotator{" +
                "title='" + title + '\'' +
                ", style='" + style + '\'' +
                ", itemCount=" + itemCount +
                ", mobileContentCollectionPage=" + mobileContentCollectionPage +
                ", images =" + images +
                ", brandLinks =" + sponsorshipBrandLinks +
                ", alias=" + alias +
                ", type='" + type + '\'' +
                ", videoStreams='39" +
                ", collectionType='39" +
                ", collectionTypeAttribute='39" +
                ", upsellSummary=" + upsellSummary +
                ", upsellButtonCopy=" + upsellButtonCopy +
                ", upsellLogo=" + upsellLogo +
                ", axisCollectionId"+ axisCollectionId +
                ", url"+ url +
                ", displayTotalItemCount"+displayTotalItemCount +
                ", hideMediaTitle"+ hideMediaTitle +
                ", disableBadges="+ disableBadges+
                ", renderAs="+ renderAs+
                '}';
    }

    private MobileSimpleRotator(Parcel in) {
        // Each read below mirrors a write in writeToParcel at the same position; reading one field
        // out of order would shift every later value.
        super(in);
        style = in.readString();
        itemCount = in.readInt();
        mobileContentCollectionPage = in.readParcelable(MobileContentCollectionPage.class.getClassLoader());
        // The arrays and the list of Parcelables are rebuilt with their element CREATORs, pairing
        // with writeTypedArray and writeTypedList.
        videoStreams =in.createTypedArray(MobileVideoStream.CREATOR);
        collectionType = in.readString();
        collectionTypeAttribute=in.readParcelable(CollectionTypeAttribute.class.getClassLoader());
        upsellSummary=in.readString();
        upsellButtonCopy=in.readString();
        upsellLogo=in.readString();
        mixedCollectionAlias = in.readParcelable(Alias.class.getClassLoader());
        images = in.createTypedArray(MobilePromoBannerImage.CREATOR);
        sponsorshipBrandLinks = in.createTypedArrayList(MobileSponsorshipModel.CREATOR);
        internalContentApps=in.readParcelable(BaseRaaceContent.class.getClassLoader());
        axisCollectionId=in.readInt();
        url=in.readString();

        // Booleans come back as ints, with 1 giving true and anything else false, so a null flag
        // written as 0 returns as false rather than null.
        displayTotalItemCount = in.readInt() == 1;
        displayTitle = in.readInt() == 1;
        hideMediaTitle = in.readInt() == 1;
        disableBadges = in.readInt() == 1;
        renderAs = in.readString();


    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(style);
        dest.writeInt(itemCount);
        dest.writeParcelable(mobileContentCollectionPage, flags);
        dest.writeTypedArray(videoStreams, flags);
        dest.writeString(collectionType);
        dest.writeParcelable(collectionTypeAttribute, flags);
        dest.writeString(upsellSummary);
        dest.writeString(upsellButtonCopy);
        dest.writeString(upsellLogo);
        dest.writeParcelable(mixedCollectionAlias, flags);
        dest.writeTypedArray(images, flags);
        // writeTypedList takes no flags and pairs with createTypedArrayList on the read side.
        dest.writeTypedList(sponsorshipBrandLinks);
        dest.writeParcelable(internalContentApps,flags);
        dest.writeInt(axisCollectionId);
        dest.writeString(url);
        // Boolean.TRUE.equals maps both null and false to 0 and true to 1, so a null flag is never
        // unboxed during the write.
        dest.writeInt(Boolean.TRUE.equals(displayTotalItemCount) ? 1 : 0);
        dest.writeInt(Boolean.TRUE.equals(displayTitle) ? 1 : 0);
        dest.writeInt(Boolean.TRUE.equals(hideMediaTitle) ? 1 : 0);
        dest.writeInt(Boolean.TRUE.equals(disableBadges) ? 1 : 0);
        dest.writeString(renderAs);

    }
    /**
     * CREATOR sends Parcel rebuilding to the private constructor, the only way to build a rotator
     * besides the public constructor.
     */
    public static final Parcelable.Creator<MobileSimpleRotator> CREATOR = new Parcelable.Creator<MobileSimpleRotator>() {
        public MobileSimpleRotator createFromParcel(Parcel in) {
            return new MobileSimpleRotator(in);
        }

        public MobileSimpleRotator[] newArray(int size) {
            return new MobileSimpleRotator[size];
        }
    };
}
