/*
 * Holds an icon's nullable url and alt text, which Gson fills from the url and altText JSON keys,
 * and parcels them as two strings.
 */
package bond.raace.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MobileIcon(
  @SerializedName("url") val url: String? = null,
  @SerializedName("altText") val altText: String? = null
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(url)
    dest.writeString(altText)
  }

  companion object CREATOR : Parcelable.Creator<MobileIcon> {

    /**
     * Reads url then altText, matching the write order.
     */
    override fun createFromParcel(parcel: Parcel) = MobileIcon(
      parcel.readString(),
      parcel.readString()
    )

    override fun newArray(size: Int): Array<MobileIcon?> = arrayOfNulls(size)
  }

}
