package evdanix.awl.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A plan's name together with its price
 */
@Parcelize
data class PlanNameAndPrice(
  val name: String,
  val price: Double
) : Parcelable {

  /**
   * Same format as the generated data-class string.
   */
  override fun toString(): String {
    return "PlanNameAndPrice(name=$name, price=$price)"
  }
}
