/*
 * Describes one SKU by product code, resource code list and term, mapped by Gson and parcelable.
 * The companion object itself acts as the Parcelable creator.
 */
package bond.raace.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MobileSku @JvmOverloads constructor(
    @field:SerializedName("productCode")
    val productCode: String? = null,
    @field:SerializedName("resourceCodes")
    val resourceCodes: List<String>? = null,
    @field:SerializedName("term")
    val term: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(productCode)
        writeStringList(resourceCodes)
        writeString(term)
    }

    override fun describeContents() = 0

    /**
     * Naming the companion CREATOR exposes it as the static field Android looks up. It reads
     * productCode, then the list, then term, mirroring writeToParcel. A null list is written as a
     * marker and comes back null.
     */
    companion object CREATOR : Parcelable.Creator<MobileSku> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            MobileSku(
                productCode = readString(),
                resourceCodes = createStringArrayList(),
                term = readString()
            )
        }

        override fun newArray(i: Int) = arrayOfNulls<MobileSku>(i)
    }
}
