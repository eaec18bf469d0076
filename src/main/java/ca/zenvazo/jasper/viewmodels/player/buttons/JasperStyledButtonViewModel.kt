/*
 * A button view model that also carries a fixed, non-streamed JasperButtonStyles style.
 */
package ca.zenvazo.jasper.viewmodels.player.buttons

import ca.zenvazo.jasper.JasperButtonStyles

import com.dralanor.trikot.viewmodels.ButtonViewModel

interface JasperStyledButtonViewModel : ButtonViewModel {
    val style: JasperButtonStyles
}
