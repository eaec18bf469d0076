/*
 * Forwards a chosen captions style, which may be null, to the player's setClosedCaptionsStyle as a
 * function the styling modal can hold.
 */
package ca.zenvazo.jasper.viewmodels.player

import ca.zenvazo.jasper.player.JasperKorePlayer
import ca.zenvazo.jasper.player.models.closedcaptionsstyle.JasperClosedCaptionsStyle

internal class ClosedCaptionsStylingModalStyleAction(private val player: JasperKorePlayer) : (JasperClosedCaptionsStyle?) -> Unit {
    override fun invoke(style: JasperClosedCaptionsStyle?) = this.player.setClosedCaptionsStyle(style)
}
