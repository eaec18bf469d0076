/*
 * Holds one promo banner image entry that Gson fills from the JSON names in the annotations, and
 * that can travel through an Android Parcel. The Parcel constructor reads the fields in the same
 * order writeToParcel writes them: breakpoint, the nested banner image, then type.
 */
package bond.raace.model

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MobilePromoBannerImage(
    @field:SerializedName("breakpoint")
    val breakpoint: String? = null,
    @field:SerializedName("bannerImageNode")
    val bannerImage: BannerImage? = null,
    @field:SerializedName("type")
    val type: String? = null
) : Parcelable {
    /**
     * The read order must match writeToParcel exactly, because a Parcel has no field names and a
     * shifted read would put values in the wrong fields.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.extractBannerImageFromParcel(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(breakpoint)
            // Writing the nested image with writeParcelable also records its class, which
            // extractBannerImageFromParcel relies on when reading it back.
            writeParcelable(bannerImage, flags)
            writeString(type)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MobilePromoBannerImage> = object : Parcelable.Creator<MobilePromoBannerImage> {
            override fun createFromParcel(source: Parcel): MobilePromoBannerImage = MobilePromoBannerImage(source)
            override fun newArray(size: Int): Array<MobilePromoBannerImage?> = arrayOfNulls(size)
        }
    }
}

private fun Parcel.extractBannerImageFromParcel(): BannerImage? {
    // API 33 and later use the typed readParcelable overload. Older versions use the untyped call
    // with a safe cast, so a Parcelable of another type gives null instead of throwing.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        readParcelable(BannerImage::class.java.classLoader, BannerImage::class.java)
    } else {
        readParcelable<Parcelable>(BannerImage::class.java.classLoader) as? BannerImage
    }
}
