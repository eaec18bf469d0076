/*
 * Carries the text and image URLs of one promo element, filled by Gson from the annotated JSON
 * names and moved through a Parcel as four nullable strings. Because of @JvmOverloads, Java
 * callers get constructors that leave the trailing fields null.
 */
package bond.raace.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MobilePromoElement @JvmOverloads constructor(
    @field:SerializedName("promotionalOneLiner")
    val promotionalOneLiner: String? = null,
    @field:SerializedName("summary")
    val summary: String? = null,
    @field:SerializedName("mainImageUrl")
    val mainImageUrl: String? = null,
    @field:SerializedName("mobileImageUrl")
    val mobileImageUrl: String? = null
) : Parcelable {
    /**
     * Reads the four strings in exactly the order writeToParcel writes them. All four are strings,
     * so a mismatch would swap values silently rather than fail.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(promotionalOneLiner)
            writeString(summary)
            writeString(mainImageUrl)
            writeString(mobileImageUrl)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MobilePromoElement> = object : Parcelable.Creator<MobilePromoElement> {
            override fun createFromParcel(source: Parcel): MobilePromoElement = MobilePromoElement(source)
            override fun newArray(size: Int): Array<MobilePromoElement?> = arrayOfNulls(size)
        }
    }
}
