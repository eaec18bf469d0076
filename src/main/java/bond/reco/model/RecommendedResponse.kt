/*
 * Wraps the list that Gson reads from the content key and parcels it as a typed list, using
 * RecommendedItem's own writeToParcel and CREATOR for each element.
 */
package bond.reco.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RecommendedResponse(
    @SerializedName("content") val content: List<RecommendedItem>? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.createTypedArrayList(RecommendedItem.CREATOR))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(content)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<RecommendedResponse> {
        override fun createFromParcel(parcel: Parcel): RecommendedResponse = RecommendedResponse(parcel)

        override fun newArray(size: Int): Array<RecommendedResponse?> = arrayOfNulls(size)
    }
}
