/*
 * Exposes the global action to the error screen from this package, forwarding title and message
 * unchanged with the same default message.
 */
package evdanix.awl.tv.shared.error

import androidx.navigation.NavDirections

import ca.zenvazo.awl.tv.ErrorScreenDirections

class ErrorFragmentDirections private constructor() {
    companion object {
        fun actionGlobalErrorFragment(title: String?, message: String? = "Erreur inconnue"): NavDirections = ErrorScreenDirections.actionGlobalErrorFragment(title = title, message = message)
    }
}
