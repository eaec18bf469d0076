/*
 * Decides whether the captions button is enabled: false when live, when captions are UNAVAILABLE,
 * or during an ad. For example, not live, INACTIVE and no ad gives true.
 */
package ca.zenvazo.jasper.viewmodels.cast

import ca.zenvazo.jasper.cast.JasperClosedCaptionsState

object ClosedCaptionsEnabledStateMapper : (Triple<Boolean, JasperClosedCaptionsState, Boolean>) -> Boolean {
    override fun invoke(triple: Triple<Boolean, JasperClosedCaptionsState, Boolean>): Boolean {
        val isLive = triple.first
        val closedCaptionsCurrentState = triple.second
        val isAdSessionActive = triple.third
        val isUnavailable = closedCaptionsCurrentState == JasperClosedCaptionsState.UNAVAILABLE

        return !(isLive || isUnavailable || isAdSessionActive)
    }
}
