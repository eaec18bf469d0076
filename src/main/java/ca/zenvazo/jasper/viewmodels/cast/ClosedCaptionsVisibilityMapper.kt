/*
 * Reduces four flags to one. It is true when no cast session is active, or when ended, live or in
 * an ad; an active session with the other three false gives false.
 */
package ca.zenvazo.jasper.viewmodels.cast

import com.dralanor.trikot.streams.reactive.processors.NTuple4

object ClosedCaptionsVisibilityMapper : (NTuple4<Boolean, Boolean, Boolean, Boolean>) -> Boolean {
    override fun invoke(params: NTuple4<Boolean, Boolean, Boolean, Boolean>): Boolean {
        val isCastSessionActive = params.component1()
        val isLive = params.component2()
        val isAdSessionActive = params.component3()
        val isEnded = params.component4()
        return !isCastSessionActive || isEnded || isLive || isAdSessionActive
    }
}
