/*
 * Holds an image's alt text and URL, filled by Gson from the altText and url keys and passed
 * between components as a Parcelable.
 */
package bond.raace.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AceImage @JvmOverloads constructor(
    @field:SerializedName("altText")
    val altText: String? = null,
    @field:SerializedName("url")
    val url: String? = null
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes altText before url. The Parcel constructor reads the two strings in that same order,
     * so reordering either side swaps the fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(altText)
        parcel.writeString(url)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AceImage> = object : Parcelable.Creator<AceImage> {

            override fun createFromParcel(source: Parcel): AceImage {
                return AceImage(source)
            }

            override fun newArray(size: Int): Array<AceImage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
