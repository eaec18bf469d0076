/*
 * Gives a navigation action to the error screen, delegating to OnboardGraphDirections with a
 * default message.
 */
package evdanix.awl.tv.main

import androidx.navigation.NavDirections
import ca.zenvazo.awl.tv.OnboardGraphDirections

class MainActivityDirections private constructor() {
    companion object {
        fun showErrorScreen(title:String, message:String = "Erreur inconnue"): NavDirections =
            OnboardGraphDirections.showErrorScreen(title, message)
    }
}
