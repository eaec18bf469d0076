/*
 * Pairs a breakpoint with an image for a top banner, read by Gson and passed as a Parcelable. The
 * breakpoint is stored as its enum name string and the image as a nested Parcelable, and the
 * Parcel constructor reads them back in that same order.
 */
package bond.raace.model

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import evdanix.cms.graphql.type.BreakPoint

data class TopBannerImage @JvmOverloads constructor(@SerializedName("breakPoint") val breakPoint: BreakPoint? =  null,
                          @SerializedName("image") val image: AceImage? =  null): Parcelable {
    /**
     * On API 33 and above the typed readParcelable overload is used; older releases use the
     * untyped call with a safe cast, which gives null if the stored object is not an AceImage.
     */
    constructor(source: Parcel) : this(
        // breakPoint is written as its enum name
        source.readString()?.let { BreakPoint.valueOf(it) },
        if (Build.VERSION.SDK_INT >= 33) source.readParcelable(AceImage::class.java.classLoader, AceImage::class.java) else source.readParcelable<Parcelable>(
            AceImage::class.java.classLoader
        ) as? AceImage
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(breakPoint?.name)
        writeParcelable(image, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TopBannerImage> = object : Parcelable.Creator<TopBannerImage> {
            override fun createFromParcel(source: Parcel): TopBannerImage = TopBannerImage(source)
            override fun newArray(size: Int): Array<TopBannerImage?> = arrayOfNulls(size)
        }
    }
}
