/*
 * Maps a closed-captions state to true only for ACTIVE; INACTIVE and UNAVAILABLE give false.
 */
package ca.zenvazo.jasper.viewmodels.cast

import ca.zenvazo.jasper.cast.JasperClosedCaptionsState

object ClosedCaptionsActiveMapper : (JasperClosedCaptionsState) -> Boolean {
    override fun invoke(closedCaptionsState: JasperClosedCaptionsState) = closedCaptionsState == JasperClosedCaptionsState.ACTIVE
}
