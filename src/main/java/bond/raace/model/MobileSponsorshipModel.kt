/*
 * Holds a sponsorship image with its pixel size, alt text and target link, and moves it through a
 * Parcel. It has no Gson annotations or defaults, so callers must supply every field.
 */
package bond.raace.model

import android.os.Parcel
import android.os.Parcelable

data class MobileSponsorshipModel(
    val imageUrl: String?,
    val imgWidth: Int,
    val imgHeight: Int,
    val altText: String?,
    val targetUrl: String?
) : Parcelable {
    /**
     * Reads a string, two ints and two strings in writeToParcel's order. The width and height ints
     * always round-trip, and null strings stay null.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readInt(),
        source.readInt(),
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(imageUrl)
            writeInt(imgWidth)
            writeInt(imgHeight)
            writeString(altText)
            writeString(targetUrl)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MobileSponsorshipModel> =
            object : Parcelable.Creator<MobileSponsorshipModel> {
                override fun createFromParcel(source: Parcel): MobileSponsorshipModel =
                    MobileSponsorshipModel(source)

                override fun newArray(size: Int): Array<MobileSponsorshipModel?> = arrayOfNulls(size)
            }
    }
}
