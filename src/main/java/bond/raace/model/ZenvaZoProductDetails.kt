/*
 * Holds offer text plus lists of top banner images and account features, mapped from JSON by Gson;
 * accountFeatures reads the "features" key. @JvmOverloads gives Java callers constructors for each
 * leading subset of the defaulted arguments. Parcelling writes the text and then both lists with
 * writeList, and the Parcel constructor reads them back in the same order.
 */
package bond.raace.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ZenvaZoProductDetails @JvmOverloads constructor(
    @SerializedName(value = "offerText")
    val offerText: String? = null,
    @SerializedName(value = "topBannerImages")
    val topBannerImages: List<TopBannerImage>? = null,
    @SerializedName(value = "features")
    val accountFeatures: List<AccountFeature>? = null
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString(),
        source.readArrayList(TopBannerImage::class.java.classLoader) as List<TopBannerImage>?,
        source.readArrayList(AccountFeature::class.java.classLoader) as List<AccountFeature>?
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(offerText)
        writeList(topBannerImages)
        writeList(accountFeatures)
    }

    override fun describeContents() = 0


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZenvaZoProductDetails> = object : Parcelable.Creator<ZenvaZoProductDetails> {
            override fun createFromParcel(p0: Parcel): ZenvaZoProductDetails = ZenvaZoProductDetails(p0)
            override fun newArray(p0: Int): Array<ZenvaZoProductDetails?> = arrayOfNulls(p0)
        }
    }


}
