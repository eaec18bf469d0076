/*
 * Promotional teaser model that extends BaseRaaceContent with text, image, brand and button data,
 * plus two Reference objects describing the promoted content. reference is the only non-final
 * field. The explicit constructor leaves it null, and only a parcel read or a later assignment
 * sets it. unfilteredReference is fixed at construction. writeToParcel nests the brand array, both
 * references and the button array after the base fields, and every read must mirror that write
 * order, including inside Reference.
 */
package bond.raace.model;

import android.os.Parcel;
import android.os.Parcelable;

import bond.raace.ShoehornUtil;

import java.util.Arrays;
import java.util.List;

public class MobilePromotionalTeaser extends BaseRaaceContent
{
    // constants
    public static final String TYPE =
        "mobile-promotional-teaser";

    public final String title;
    public final String promotionalOneliner;
    public final String mainImage;
    public final String summary;
    public final String linkLabel;
    public final MobileBrand[] associatedBrands;
    /**
     * This field is left mutable, unlike its neighbours, so it can be assigned after construction.
     * Code that reads it must allow for null.
     */
    public Reference reference;
    public final Reference unfilteredReference;
    public final MobileLink[] linkButtons;

    public MobilePromotionalTeaser(String title, String promotionalOneliner, String mainImage,
        String summary, String linkLabel, MobileBrand[] associatedBrands, Reference unfilteredReference,
        MobileLink[] linkButtons)
    {
        this.title = title;
        this.promotionalOneliner = promotionalOneliner;
        this.mainImage = mainImage;
        this.summary = summary;
        this.linkLabel = linkLabel;
        this.associatedBrands = associatedBrands;
        this.unfilteredReference = unfilteredReference;
        this.linkButtons = linkButtons;

        // reference starts as null here. unfilteredReference is the only reference this
        // constructor takes.
        this.reference = null;
        // Teasers built through this constructor always get type TYPE.
        this.type = TYPE;
    }

    /* parcel creator impl */

    private MobilePromotionalTeaser(Parcel parcel)
    {
        super(parcel);

        title = parcel.readString();
        promotionalOneliner = parcel.readString();
        mainImage = parcel.readString();
        summary = parcel.readString();
        linkLabel = parcel.readString();
        // The brand and button arrays are rebuilt through their element creators. A null array
        // that was written reads back as null.
        associatedBrands = parcel.createTypedArray(MobileBrand.CREATOR);
        // Both references use Reference's class loader so that readParcelable can find
        // Reference.CREATOR. A null reference round-trips as null.
        reference = parcel.readParcelable(Reference.class.getClassLoader());
        unfilteredReference = parcel.readParcelable(Reference.class.getClassLoader());
        linkButtons = parcel.createTypedArray(MobileLink.CREATOR);
    }

    @Override
    public String toString()
    {
        return "MobilePromotionalTeaser{" +
                "title='" + title + '\'' +
                ", promotionalOneliner='" + promotionalOneliner + '\'' +
                ", mainImage='" + mainImage + '\'' +
                ", summary='" + summary + '\'' +
                ", linkLabel='" + linkLabel + '\'' +
                ", associatedBrands=" + Arrays.toString(associatedBrands) +
                ", reference=" + reference +
                ", buttons=" + Arrays.toString(linkButtons) +
                ", alias=" + alias +
                ", type='" + type + '\'' +
                '}';
    }

    @Override
    public int describeContents()
    {
        // This delegates to the base class, so the teaser reports whatever content flags
        // BaseRaaceContent reports.
        return super.describeContents();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);

        dest.writeString(title);
        dest.writeString(promotionalOneliner);
        dest.writeString(mainImage);
        dest.writeString(summary);
        dest.writeString(linkLabel);
        dest.writeTypedArray(associatedBrands, flags);
        // Both references are written with flags 0, while the typed arrays get the caller's flags.
        dest.writeParcelable(reference, 0);
        dest.writeParcelable(unfilteredReference, 0);
        dest.writeTypedArray(linkButtons, flags);
    }

    /* CREATOR */
    public final static Parcelable.Creator<MobilePromotionalTeaser> CREATOR =
        new Parcelable.Creator<MobilePromotionalTeaser>()
        {
            public MobilePromotionalTeaser createFromParcel(Parcel parcel)
            {
                return new MobilePromotionalTeaser(parcel);
            }

            public MobilePromotionalTeaser[] newArray(int size)
            {
                return new MobilePromotionalTeaser[size];
            }
        };

    /**
     * Parcelable description of the content a teaser points to: alias, images, axis id, seasons,
     * agvotCode, three type strings, playback options, auth constraints, spoken language, media
     * type and resource codes.
     */
    public static class Reference implements Parcelable
    {
        public final Alias alias;
        public final Images images;
        public final int axisId;
        public final MobileSimpleAxisSeason[] seasons;
        public final String agvotCode;
        public final String type;
        public final String screenType;
        public final String screenContentType;
        public final MobileAxisContent.AvailablePlaybackOption[] userAvailablePlaybackOptions;
        public final List<MobileAxisContent.AuthConstraint> authConstraints;
        public final String originalSpokenLanguage;
        public final String mediaType;
        public final String[] resourceCodes;

        public Reference(String sqlId, Images images, int axisId, MobileSimpleAxisSeason[] seasons,
                         String agvotCode, String type, String screenType, String screenContentType,
                         MobileAxisContent.AvailablePlaybackOption[] userAvailablePlaybackOptions,
                         List<MobileAxisContent.AuthConstraint> authConstraints,
                         String originalSpokenLanguage, String mediaType, String[] resourceCodes)
        {
            // alias is derived from sqlId. sqlId itself is not kept in Reference.
            alias = ShoehornUtil.sqlIdToAlias(sqlId);
            this.images = images;
            this.axisId = axisId;
            this.seasons = seasons;
            this.agvotCode = agvotCode;
            this.type = type;
            this.screenType = screenType;
            this.screenContentType = screenContentType;
            this.userAvailablePlaybackOptions = userAvailablePlaybackOptions;
            this.authConstraints = authConstraints;
            this.originalSpokenLanguage = originalSpokenLanguage;
            this.mediaType = mediaType;
            this.resourceCodes = resourceCodes;
        }

        public Reference(android.os.Parcel source)
        {
            // The read order mirrors writeToParcel exactly: alias, images, axisId, seasons,
            // agvotCode, the three type strings, playback options, auth constraints, language,
            // mediaType, then resourceCodes.
            alias = source.readParcelable(Alias.class.getClassLoader());
            images = source.readParcelable(Images.class.getClassLoader());
            axisId = source.readInt();
            seasons = source.createTypedArray(MobileSimpleAxisSeason.CREATOR);
            agvotCode = source.readString();
            type = source.readString();
            screenType = source.readString();
            screenContentType = source.readString();
            userAvailablePlaybackOptions = source.createTypedArray(MobileAxisContent.AvailablePlaybackOption.CREATOR);
            // authConstraints is a List, so it is read with createTypedArrayList, paired with
            // writeTypedList. This returns a new ArrayList, or null when a null list was written.
            authConstraints = source.createTypedArrayList(MobileAxisContent.AuthConstraint.CREATOR);
            originalSpokenLanguage = source.readString();
            mediaType = source.readString();
            resourceCodes = source.createStringArray();
        }

        @Override
        public String toString()
        {
            // The text covers only alias, images, axisId, seasons and agvotCode.
            return "Reference{" +
                "alias=" + alias +
                ", images=" + images +
                ", axisId=" + axisId +
                ", seasons" + Arrays.toString(seasons) +
                ", agvotCode" + agvotCode +
                "}";
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(android.os.Parcel dest, int flags)
        {
            // Nested parcelables are written together with their class name so readParcelable can
            // rebuild them. A null value writes only a null marker.
            dest.writeParcelable(alias, flags);
            dest.writeParcelable(images, flags);
            dest.writeInt(axisId);
            dest.writeTypedArray(seasons, flags);
            dest.writeString(agvotCode);
            dest.writeString(type);
            dest.writeString(screenType);
            dest.writeString(screenContentType);
            dest.writeTypedArray(userAvailablePlaybackOptions, flags);
            // The one-argument writeTypedList writes its elements with flags 0, not with the
            // caller's flags.
            dest.writeTypedList(authConstraints);
            dest.writeString(originalSpokenLanguage);
            dest.writeString(mediaType);
            dest.writeStringArray(resourceCodes);
        }

        public final static Parcelable.Creator<Reference> CREATOR = new Parcelable.Creator<Reference>()
        {
            @Override
            public Reference createFromParcel(android.os.Parcel source)
            {
                return new Reference(source);
            }

            @Override
            public Reference[] newArray(int size)
            {
                return new Reference[size];
            }
        };
    }
}
