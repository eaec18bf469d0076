/*
 * Models the toast state: either nothing shown, or a message with its display options.
 */
package ca.zenvazo.jasper.toast

import unnamed.JasperToastAutoHide
import unnamed.JasperToastBackground
import unnamed.JasperToastPosition
import unnamed.JasperToastTextAlignment

sealed class JasperToast {
    object None : JasperToast()

    /**
     * Auto-hide, position, alignment and background opacity travel with each message, so every
     * toast configures itself.
     */
    data class Value(
        val message: String,
        val autoHide: JasperToastAutoHide,
        val position: JasperToastPosition,
        val textAlignment: JasperToastTextAlignment,
        val backgroundOpacity: JasperToastBackground,
    ) : JasperToast()
}
