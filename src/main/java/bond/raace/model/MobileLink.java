/*
 * Immutable link model that can sit inside a collection, built either from explicit values or from
 * a Parcel. The explicit constructor derives alias from sqlId and fixes type to TYPE. The Parcel
 * constructor lets BaseRaaceContent read the base fields and then reads the link's own ten fields.
 * writeToParcel writes the base fields first and then those ten in the same order, and the Parcel
 * constructor depends on that order.
 */
package bond.raace.model;

import android.os.Parcel;
import android.os.Parcelable;

import bond.raace.ShoehornUtil;

/**
 * MobileLink is a model object which is capable of being placed inside a collection.
 */
public class MobileLink extends BaseRaaceContent
{
    public static final String TYPE = "mobile-link";

    public final String title;
    public final String imageLink;
    public final MobileButtonStyle buttonStyle;
    public final String renderAs;
    public final LinkType linkType;
    public final String url;
    public final String filterParameter;
    public final InternalContentApps internalContentApps;
    public final String linkLabel;
    public final String longLinkLabel;

    public MobileLink(String sqlId, String title, String imageLink, String filterParameter, MobileButtonStyle buttonStyle,
        String renderAs, LinkType linkType, String url, InternalContentApps internalContentApps, String linkLabel,
        String longLinkLabel)
    {
        // alias is computed from sqlId rather than passed in, so the two cannot disagree.
        alias = ShoehornUtil.sqlIdToAlias(sqlId);
        this.sqlId = sqlId;
        this.title = title;
        this.imageLink = imageLink;
        this.filterParameter = filterParameter;
        this.buttonStyle = buttonStyle;
        this.renderAs = renderAs;
        this.linkType = linkType;
        this.url = url;
        this.internalContentApps = internalContentApps;
        // Every link built through this constructor gets type TYPE; the caller cannot choose
        // another type.
        type = TYPE;
        this.linkLabel = linkLabel;
        this.longLinkLabel = longLinkLabel;
    }

    public MobileLink(Parcel parcel)
    {
        super(parcel);

        title = parcel.readString();
        imageLink = parcel.readString();
        // The button style and link type travel as serializables to match writeSerializable. A
        // null written value reads back as null.
        buttonStyle = (MobileButtonStyle) parcel.readSerializable();
        renderAs = parcel.readString();
        linkType = (LinkType) parcel.readSerializable();
        url = parcel.readString();
        filterParameter = parcel.readString();
        // readParcelable needs a class loader to locate the creator for InternalContentApps. A
        // null value round-trips as null.
        internalContentApps = parcel.readParcelable(InternalContentApps.class.getClassLoader());

        // The two labels sit after the nested parcelable. Any new field must be placed at the same
        // position here and in writeToParcel.
        linkLabel = parcel.readString();
        longLinkLabel = parcel.readString();
    }

    @Override
    public String toString()
    {
        return "MobileLink{" +
            "title='" + title + '\'' +
            ", imageLink='" + imageLink + '\'' +
            ", buttonStyle=" + buttonStyle +
            ", renderAs='" + renderAs + '\'' +
            ", linkType=" + linkType +
            ", url='" + url + '\'' +
            ", filterParameter=" + filterParameter +
            ", internalContentApps=" + internalContentApps +
            ", alias=" + alias +
            ", linkLabel=" + linkLabel +
            ", longLinkLabel=" + longLinkLabel +
            ", type='" + type + '\'' +
            '}';
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);

        dest.writeString(title);
        dest.writeString(imageLink);
        dest.writeSerializable(buttonStyle);
        dest.writeString(renderAs);
        dest.writeSerializable(linkType);
        dest.writeString(url);
        dest.writeString(filterParameter);
        // The caller's flags are passed through to the nested parcelable's own write.
        dest.writeParcelable(internalContentApps, flags);

        dest.writeString(linkLabel);
        dest.writeString(longLinkLabel);
    }

    /* CREATOR */
    public final static Parcelable.Creator<MobileLink> CREATOR = new Parcelable.Creator<MobileLink>()
    {
        public MobileLink createFromParcel(Parcel parcel)
        {
            return new MobileLink(parcel);
        }

        public MobileLink[] newArray(int size)
        {
            return new MobileLink[size];
        }
    };
}
