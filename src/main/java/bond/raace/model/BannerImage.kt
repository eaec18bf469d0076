/*
 * Holds an image reference and alt text, read by Gson from the matching JSON keys and passed
 * between Android components as a Parcelable; the Parcel constructor reads both strings in the
 * order writeToParcel writes them.
 */
package bond.raace.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BannerImage(
    @SerializedName(value = "imageRef")
    val imageRef: String? = null,
    @SerializedName(value = "altText")
    val altText: String? = null
) : Parcelable {

    constructor(source: Parcel) : this(
        source.readString(),
        source.readString()
    )

    /**
     * The write order must match the Parcel constructor, or the two fields come back swapped.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(imageRef)
        writeString(altText)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BannerImage> = object : Parcelable.Creator<BannerImage> {
            override fun createFromParcel(source: Parcel): BannerImage = BannerImage(source)
            override fun newArray(size: Int): Array<BannerImage?> = arrayOfNulls(size)
        }
    }


}
