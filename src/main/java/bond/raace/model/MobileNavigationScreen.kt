/*
 * Describes a navigation screen entry, adding link, display and embedded-app fields from JSON to
 * the base screen fields, and moves them through a Parcel. The parcel constructor first lets
 * MobileBaseScreen read the base fields. It then reads this class's fields in the same order that
 * writeToParcel writes them after calling super, so the two methods must change in step. The
 * CREATOR companion builds instances from a parcel through the protected constructor.
 */
package bond.raace.model

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class MobileNavigationScreen : MobileBaseScreen {

    @SerializedName("imageLink") var imageLink: String? = null
    @SerializedName("buttonStyle") var buttonStyle: String? = null
    @SerializedName("videoStreams") var videoStreams: List<Any?>? = null
    @SerializedName("filterParameter") var filterParameter: String? = null
    @SerializedName("renderAs") var renderAs: String? = null
    @SerializedName("linkType") var linkType: String? = null
    @SerializedName("title") var title: String? = null
    @SerializedName("url") var url: String? = null

    @SerializedName("internalContentApps") var internalContentApps: InternalContentApps? = null

    protected constructor(parcel: Parcel) : super(parcel) {
        imageLink = parcel.readString()
        buttonStyle = parcel.readString()
        // readList fills the list passed in, so a videoStreams that was null when written comes
        // back as an empty list rather than null.
        val list: MutableList<Any?> = ArrayList()
        parcel.readList(list, Any::class.java.classLoader)
        videoStreams = list
        filterParameter = parcel.readString()
        renderAs = parcel.readString()
        linkType = parcel.readString()
        title = parcel.readString()
        url = parcel.readString()

        // From API 33 the typed readParcelable overload is used, while older releases use the
        // untyped call and turn anything that is not InternalContentApps into null.
        internalContentApps = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            parcel.readParcelable(InternalContentApps::class.java.classLoader, InternalContentApps::class.java)
        } else {
            val parcelable = parcel.readParcelable<Parcelable>(InternalContentApps::class.java.classLoader)
            if (parcelable is InternalContentApps) parcelable else null
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Includes alias and type from the base class but leaves out sqlId.
     */
    override fun toString(): String {
        return "MobileNavigationScreen{" +
                "imageLink = '" + imageLink + '\'' +
                ",buttonStyle = '" + buttonStyle + '\'' +
                ",videoStreams = '" + videoStreams + '\'' +
                ",filterParameter = '" + filterParameter + '\'' +
                ",renderAs = '" + renderAs + '\'' +
                ",linkType = '" + linkType + '\'' +
                ",title = '" + title + '\'' +
                ",url = '" + url + '\'' +
                ",internalContentApps = '" + internalContentApps + '\'' +
                ",alias =" + alias +
                ",type = '" + type + '\'' +
                "}"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(imageLink)
        dest.writeString(buttonStyle)
        dest.writeList(videoStreams)
        dest.writeString(filterParameter)
        dest.writeString(renderAs)
        dest.writeString(linkType)
        dest.writeString(title)
        dest.writeString(url)
        // This field is written last, after url, to match the read order, and a null value is
        // written as a null parcelable and read back as null.
        dest.writeParcelable(internalContentApps, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MobileNavigationScreen> = object : Parcelable.Creator<MobileNavigationScreen> {
            override fun createFromParcel(parcel: Parcel): MobileNavigationScreen {
                return MobileNavigationScreen(parcel)
            }

            override fun newArray(size: Int): Array<MobileNavigationScreen?> {
                return arrayOfNulls(size)
            }
        }
    }
}
