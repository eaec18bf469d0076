/*
 * Carries one subscription package between Parcels. writeToParcel writes the nineteen fields in
 * declaration order, and createFromParcel rebuilds them in the same order. Each field's write and
 * read must stay paired, because a Parcel has no field names and one slip shifts every later
 * value.
 */
package bond.raace.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One subscription package that the in-app purchase screen offers.
 */
data class MobileSubscriptionPackages(
  val basePackage: Boolean?,
  val features: Array<MobileFeature>?,
  val id: String?,
  val logo: MobileLogo?,
  val name: String?,
  val displayTitle: String?,
  val description: String?,
  val price: Double,
  val priceTerm: String?,
  val priceTermSuffix: String?,
  val tabTitle: String?,
  val promoted: Boolean?,
  val promotedTagLine: String?,
  val resourceCode: String?,
  val isSelected: Boolean,
  val promotionalOffers: List<PromotionalOffer>?,
  val isDeprecated: Boolean,
  val legalDescription: String,
  val level: Int
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeValue(basePackage)
    // A null features array is written as -1, and createTypedArray turns that back into null.
    // Otherwise each element is written through MobileFeature's own writeToParcel.
    dest.writeTypedArray(features, flags)
    dest.writeString(id)
    dest.writeParcelable(logo, flags)
    dest.writeString(name)
    dest.writeString(displayTitle)
    dest.writeString(description)
    dest.writeDouble(price)
    dest.writeString(priceTerm)
    dest.writeString(priceTermSuffix)
    dest.writeString(tabTitle)
    dest.writeValue(promoted)
    dest.writeString(promotedTagLine)
    dest.writeString(resourceCode)
    // The non-null Booleans isSelected and isDeprecated travel as ints 1 or 0 and are read back
    // with != 0. The nullable basePackage and promoted use writeValue so that null survives.
    dest.writeInt(if (isSelected) 1 else 0)
    dest.writeTypedList(promotionalOffers)
    dest.writeInt(if (isDeprecated) 1 else 0)
    dest.writeString(legalDescription)
    dest.writeInt(level)
  }

  /**
   * Naming the companion CREATOR gives Java a static field of that name, which Android's Parcel
   * looks up to rebuild the object.
   */
  companion object CREATOR : Parcelable.Creator<MobileSubscriptionPackages> {

    /**
     * The read at the legalDescription position turns a null into an empty string, because the
     * constructor takes a non-null String. Every other read passes through whatever the Parcel
     * holds.
     */
    override fun createFromParcel(parcel: Parcel) = MobileSubscriptionPackages(
      parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
      parcel.createTypedArray(MobileFeature.CREATOR),
      parcel.readString(),
      parcel.readParcelable(MobileLogo::class.java.classLoader),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readDouble(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
      parcel.readString(),
      parcel.readString(),
      parcel.readInt() != 0,
      parcel.createTypedArrayList(PromotionalOffer.CREATOR),
      parcel.readInt() != 0,
      parcel.readString() ?: "",
      parcel.readInt()
    )

    /**
     * Returns an array of nulls; the caller fills it.
     */
    override fun newArray(size: Int): Array<MobileSubscriptionPackages?> = arrayOfNulls(size)
  }
}
