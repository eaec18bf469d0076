/*
 * Builds the NavDirections used to leave the activation screen. The class cannot be instantiated,
 * so callers use the companion factories. Three of them wrap a fixed action id with no arguments,
 * one carries a showCloseButton flag, and the error-screen factory passes its arguments to the
 * graph-wide OnboardGraphDirections.
 */
package evdanix.awl.tv.onboard.activation

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ca.zenvazo.awl.tv.OnboardGraphDirections
import ca.zenvazo.awl.tv.R

class ActivationFragmentDirections private constructor() {
  /**
   * Being a data class, two directions with the same flag compare equal; the flag defaults to true
   * here and in the factory.
   */
  private data class ActionShortCodeActivationFragmentToChannelAccessFragment(
    val showCloseButton: Boolean = true,
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_shortCodeActivationFragment_to_channelAccessFragment

    /**
     * A new Bundle is built on every read, carrying the flag under the key "showCloseButton".
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("showCloseButton", this.showCloseButton)
        return result
      }
  }

  companion object {
    public fun actionShortCodeActivationFragmentToOnBoardFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_shortCodeActivationFragment_to_onBoardFragment)

    public
        fun
        actionShortCodeActivationFragmentToChannelAccessFragment(showCloseButton: Boolean = true):
        NavDirections = ActionShortCodeActivationFragmentToChannelAccessFragment(showCloseButton)

    public fun actionShortCodeActivationFragmentToSelectProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_shortCodeActivationFragment_to_selectProfileFragment)

    /**
     * If only a title is passed, the message defaults to "Erreur inconnue".
     */
    public fun showErrorScreen(title: String, message: String = "Erreur inconnue"): NavDirections =
        OnboardGraphDirections.showErrorScreen(title, message)
  }
}
