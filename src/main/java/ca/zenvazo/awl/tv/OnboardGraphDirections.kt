/*
 * Builds the onboarding graph's action to the error screen: showErrorScreen returns a
 * NavDirections carrying title and message under the "title" and "message" keys.
 */
package ca.zenvazo.awl.tv

import android.os.Bundle
import androidx.navigation.NavDirections

class OnboardGraphDirections private constructor() {
    private data class ShowErrorScreen(
        val title: String?,
        val message: String? = "Erreur inconnue"
    ) : NavDirections {
        override val actionId: Int = R.id.showErrorScreen

        /**
         * Each read builds a new Bundle, so callers never share one instance.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("title", this@ShowErrorScreen.title)
                putString("message", this@ShowErrorScreen.message)
            }
    }

    companion object {
        fun showErrorScreen(title: String?, message: String? = "Erreur inconnue"): NavDirections = ShowErrorScreen(title, message)
    }
}
