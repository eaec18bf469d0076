/*
 * Carries a plan name and price between Android components by writing them to a Parcel and reading
 * them back in the same order.
 */
package evdanix.awl.core

import android.os.Parcel
import android.os.Parcelable

/**
 * A plan's name together with its price
 */
data class PlanNameAndPrice(
  val name: String,
  val price: Double
) : Parcelable {

  override fun toString(): String {
    return "PlanNameAndPrice(name=$name, price=$price)"
  }

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(name)
    dest.writeDouble(price)
  }

  companion object CREATOR : Parcelable.Creator<PlanNameAndPrice> {
    /**
     * Reads the name and then the price, matching the order in writeToParcel; a null string from
     * the parcel becomes an empty name.
     */
    override fun createFromParcel(parcel: Parcel) = PlanNameAndPrice(parcel.readString() ?: "", parcel.readDouble())

    override fun newArray(size: Int): Array<PlanNameAndPrice?> = arrayOfNulls(size)
  }
}
