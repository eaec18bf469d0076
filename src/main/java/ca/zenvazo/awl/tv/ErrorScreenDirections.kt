/*
 * Builds the global navigation action to the error screen: the companion factory wraps a title and
 * a message in a private NavDirections. That NavDirections builds its argument Bundle afresh on
 * each read.
 */
package ca.zenvazo.awl.tv

import android.os.Bundle
import androidx.navigation.NavDirections

class ErrorScreenDirections private constructor() {
    private data class ActionGlobalErrorFragment(
        val title: String?,
        val message: String? = "Erreur inconnue"
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_errorFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("title", this@ActionGlobalErrorFragment.title)
                putString("message", this@ActionGlobalErrorFragment.message)
            }
    }

    companion object {
        /**
         * The message default applies only when the argument is omitted; an explicit null is
         * passed on and stored as null in the bundle.
         */
        fun actionGlobalErrorFragment(title: String?, message: String? = "Erreur inconnue"): NavDirections = ActionGlobalErrorFragment(title, message)
    }
}
