/*
 * Holds a logo's nullable url and alt text, which Gson fills from the url and altText JSON keys,
 * and parcels them as two strings.
 */
package bond.raace.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MobileLogo(
  @SerializedName("url") val url: String? = null,
  @SerializedName("altText") val altText: String? = null
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(url)
    dest.writeString(altText)
  }

  companion object CREATOR : Parcelable.Creator<MobileLogo> {

    /**
     * The field order must stay url then altText on both the read and the write side.
     */
    override fun createFromParcel(parcel: Parcel) = MobileLogo(
      parcel.readString(),
      parcel.readString()
    )

    override fun newArray(size: Int): Array<MobileLogo?> = arrayOfNulls(size)
  }

}
