/*
 * Holds one recommendation entry that Gson reads from the itemId, itemType and modelVersion keys,
 * and can be passed in a Parcel: writeToParcel writes the three strings in order, and the Parcel
 * constructor reads them back in that same order.
 */
package bond.reco.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RecommendedItem(
    @SerializedName("itemId") val itemId: String? = null,
    @SerializedName("itemType") val itemType: String? = null,
    @SerializedName("modelVersion") val modelVersion: String? = null
) : Parcelable {

    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(itemId)
        dest.writeString(itemType)
        dest.writeString(modelVersion)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecommendedItem> = object : Parcelable.Creator<RecommendedItem> {
            override fun createFromParcel(source: Parcel): RecommendedItem = RecommendedItem(source)

            override fun newArray(size: Int): Array<RecommendedItem?> = arrayOfNulls(size)
        }
    }
}
