/*
 * Builds the navigation directions from the front-door screen: the action to short-code
 * activation, and an error screen that is delegated to the onboarding graph's shared action.
 */
package evdanix.awl.tv.onboard.frontdoor

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ca.zenvazo.awl.tv.OnboardGraphDirections
import ca.zenvazo.awl.tv.R

public class FrontDoorFragmentDirections private constructor() {
  public companion object {
    public fun actionOnBoardFragmentToShortCodeActivationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_onBoardFragment_to_shortCodeActivationFragment)

    public fun showErrorScreen(title: String, message: String = "Erreur inconnue"): NavDirections =
        OnboardGraphDirections.showErrorScreen(title, message)
  }
}
