/*
 * Moves the ad targeting of a screen or piece of content between Parcels. The Parcel constructor
 * reads the thirteen fields back in exactly the order writeToParcel writes them, and CREATOR calls
 * that constructor. Changing, adding or moving a field therefore needs the same change on both
 * sides, or every later field is read from the wrong slot.
 */
package bond.raace.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The ad targeting of a screen or a piece of content, as the CMS gives it.
 */
data class AdUnit @JvmOverloads constructor(
    val adultAudience: Boolean? = null,
    val analyticsTitle: String? = null,
    val product: String? = null,
    val pageType: String? = null,
    val revShare: String? = null,
    val keyValue: KeyValue? = null,
    val heroBrand: String? = null,
    val title: String? = null,
    val type: String? = null,
    val contentType: String? = null,
    val consentRequired: Boolean = false,
    val appODID: String? = null,
    val channelName: String? = null
) : Parcelable {

    constructor(source: Parcel) : this(
        source.readValue(Boolean::class.java.classLoader) as Boolean?,
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readParcelable(KeyValue::class.java.classLoader),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readByte() != 0.toByte(),
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The nullable Booleans go through writeValue and readValue, so a null comes back as null
        // and not as false. The non-null consentRequired at the end is written as a single byte,
        // and any nonzero byte reads back as true.
        writeValue(adultAudience)
        writeString(analyticsTitle)
        writeString(product)
        writeString(pageType)
        writeString(revShare)
        // writeParcelable also writes the class name, so the read side needs KeyValue's class
        // loader. A null keyValue reads back as null.
        writeParcelable(keyValue, flags)
        writeString(heroBrand)
        writeString(title)
        writeString(type)
        writeString(contentType)
        writeByte(if (consentRequired) 1 else 0)
        writeString(appODID)
        writeString(channelName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdUnit> {
            override fun createFromParcel(source: Parcel) = AdUnit(source)
            override fun newArray(size: Int) = arrayOfNulls<AdUnit>(size)
        }
    }
}
