/*
 * Holds five optional strings that Gson fills from JSON and makes them Parcelable. The Parcel
 * constructor reads them in the same order writeToParcel writes them, and CREATOR builds instances
 * from a Parcel.
 */
package bond.raace.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class KeyValue(
    @SerializedName("revShare") val revShare: String? = null,
    @SerializedName("pageTitle") val pageTitle: String? = null,
    @SerializedName("mediaType") val mediaType: String? = null,
    @SerializedName("contentType") val contentType: String? = null,
    @SerializedName("adTarget") val adTarget: String? = null
) : Parcelable {

    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    /**
     * writeString accepts null and readString returns it, so absent fields come back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(revShare)
        writeString(pageTitle)
        writeString(mediaType)
        writeString(contentType)
        writeString(adTarget)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<KeyValue> {
            override fun createFromParcel(source: Parcel) = KeyValue(source)
            override fun newArray(size: Int) = arrayOfNulls<KeyValue>(size)
        }
    }
}
