/*
 * Builds navigation directions for the profile picker: two action-only moves by action id, and an
 * error screen that the onboarding graph builds, with a default message when none is given.
 */
package evdanix.awl.tv.onboard.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ca.zenvazo.awl.tv.OnboardGraphDirections
import ca.zenvazo.awl.tv.R

class SelectProfileFragmentDirections private constructor() {
    companion object {
        fun actionSelectProfileFragmentToProfilePinFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_selectProfileFragment_to_profilePinFragment)

        fun actionSelectProfileFragmentToMainActivity(): NavDirections = ActionOnlyNavDirections(R.id.action_selectProfileFragment_to_mainActivity)

        fun showErrorScreen(title: String, message: String = "Erreur inconnue"): NavDirections = OnboardGraphDirections.showErrorScreen(title, message)
    }
}
