/*
 * Supplies the navigation targets that leave the channel access screen: the action to profile
 * selection, and an error screen that is handed off to the onboarding graph's directions. The
 * private constructor leaves only the companion functions usable.
 */
package evdanix.awl.tv.channel

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ca.zenvazo.awl.tv.OnboardGraphDirections
import ca.zenvazo.awl.tv.R

class ChannelAccessFragmentDirections private constructor() {
  companion object {
    fun actionChannelAccessFragmentToSelectProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_channelAccessFragment_to_selectProfileFragment)

    /**
     * When no message is given, the error screen receives the default text.
     */
    fun showErrorScreen(title: String, message: String = "Erreur inconnue"): NavDirections =
        OnboardGraphDirections.showErrorScreen(title, message)
  }
}
