/*
 * Holds one user profile's id, display name, PIN flag and icon resource.
 */
package evdanix.awl.tv.onboard.profile

data class Profile(
  val id: String,
  val name: String,
  val hasPin: Boolean,
  val iconDrawableId: Int
)
