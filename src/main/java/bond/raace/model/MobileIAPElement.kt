/*
 * Holds in-app purchase display text together with optional arrays of skus and subscription
 * packages, and flattens it all into a Parcel. writeToParcel emits fields in a fixed order, and
 * createFromParcel reads them back in that exact order because Kotlin evaluates constructor
 * arguments left to right. Any field that is added or moved must change on both sides together.
 * Each array is preceded by a 0/1 presence flag and, when present, by its length.
 */
package bond.raace.model

import android.os.Parcel
import android.os.Parcelable

class MobileIAPElement(
  val title: String?,
  val marketingTagLine: String?,
  val planTitleTagLine: String?,
  val planTagLine: String?,
  val skus: Array<MobileSku>?,
  val subscriptionPackages: Array<MobileSubscriptionPackages>?,
  val addOnTagLine: String?,
  val addOnTitleTagLine: String?,
  val orderSummary: String?,
  val orderTagLine: String?,
  val renewalTagLine: String?,
  val legalText: String?,
  val periodicity: String?,
  val promotionalOverlay: String?,
  val legalDescription: String?
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(title)
    dest.writeString(marketingTagLine)
    dest.writeString(planTitleTagLine)
    dest.writeString(planTagLine)
    // For example, two skus write 1, then 2, then each sku's own fields, while a null array writes
    // only 0.
    if (skus == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      val length = skus.size
      dest.writeInt(length)
      for (i in 0 until length) {
        skus[i].writeToParcel(dest, flags)
      }
    }
    if (subscriptionPackages == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      val length = subscriptionPackages.size
      dest.writeInt(length)
      for (i in 0 until length) {
        subscriptionPackages[i].writeToParcel(dest, flags)
      }
    }
    dest.writeString(addOnTagLine)
    dest.writeString(addOnTitleTagLine)
    dest.writeString(orderSummary)
    dest.writeString(orderTagLine)
    dest.writeString(renewalTagLine)
    dest.writeString(legalText)
    dest.writeString(periodicity)
    dest.writeString(promotionalOverlay)
    dest.writeString(legalDescription)
  }

  companion object CREATOR : Parcelable.Creator<MobileIAPElement> {
    /**
     * Inside each conditional the presence flag is read before Array(...) reads the length, so a 0
     * flag skips the length read entirely, as the writer does.
     */
    override fun createFromParcel(parcel: Parcel) = MobileIAPElement(
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      (if (parcel.readInt() == 0) null else Array(parcel.readInt()) {
        MobileSku.CREATOR.createFromParcel(
          parcel
        )
      }),
      (if (parcel.readInt() == 0) null else Array(parcel.readInt())
      { MobileSubscriptionPackages.CREATOR.createFromParcel(parcel) }),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString()
    )

    override fun newArray(size: Int): Array<MobileIAPElement?> = arrayOfNulls(size)
  }

}
