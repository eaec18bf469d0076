/*
 * Builds the navigation directions from the profile PIN screen: to a placeholder, to MainActivity,
 * or to the onboarding graph's shared error screen, whose message falls back to a fixed French
 * text when it is omitted.
 */
package evdanix.awl.tv.onboard.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ca.zenvazo.awl.tv.OnboardGraphDirections
import ca.zenvazo.awl.tv.R

public class ProfilePinFragmentDirections private constructor() {
  public companion object {
    public fun actionProfilePinFragmentToPlaceholder(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profilePinFragment_to_placeholder)

    public fun actionProfilePinFragmentToMainActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profilePinFragment_to_mainActivity)

    public fun showErrorScreen(title: String, message: String = "Erreur inconnue"): NavDirections =
        OnboardGraphDirections.showErrorScreen(title, message)
  }
}
