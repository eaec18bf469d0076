/*
 * Pairs an optional icon with a tag line and carries both through a Parcel.
 */
package bond.raace.model

import android.os.Parcel
import android.os.Parcelable

data class MobileFeature(
  val icon: MobileIcon?,
  val featureTagLine: String?
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // A 0/1 presence flag comes first so createFromParcel knows whether icon fields follow, and
    // reads must keep this same order.
    if (icon == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      icon.writeToParcel(dest, flags)
    }
    dest.writeString(featureTagLine)
  }

  companion object CREATOR : Parcelable.Creator<MobileFeature> {

    override fun createFromParcel(parcel: Parcel) = MobileFeature(
      if (parcel.readInt() == 0) null else MobileIcon.CREATOR.createFromParcel(parcel),
      parcel.readString()
    )

    override fun newArray(size: Int): Array<MobileFeature?> = arrayOfNulls(size)
  }

}
