/*
 * Raises an AIRPLAY_NOT_SUPPORTED player error when AirPlay streams content whose type, live or
 * VOD, has AirPlay turned off by the two constructor flags. The monitor only ever sets the error
 * subject and never clears it.
 */
package ca.zenvazo.jasper.player.monitor.impl

import ca.zenvazo.jasper.player.models.JasperPlayerError
import ca.zenvazo.jasper.player.models.JasperPlayerErrorType
import ca.zenvazo.jasper.player.monitor.AirPlayActivityMonitor
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import org.reactivestreams.Publisher

class DisabledAirPlayActivityMonitor(
    private val jasperPlayerError: BehaviorSubject<JasperPlayerError>,
    private val isAirPlayStreaming: Publisher<Boolean>,
    private val isLive: Publisher<Boolean>,
    private val isAirPlayEnabledForLive: Boolean,
    private val isAirPlayEnabledForVOD: Boolean
) : AirPlayActivityMonitor {

    override fun startMonitoring(cancellableManager: CancellableManager) {
        // Because && binds tighter than ||, the condition reads streaming && ((live &&
        // !liveEnabled) || (!live && !vodEnabled)). For example, streaming live with live disabled
        // raises the error. Streaming VOD with VOD enabled does nothing, and so does any case
        // where AirPlay is not streaming.
        isAirPlayStreaming.safeCombine(isLive).subscribe(cancellableManager) { (isAirPlayStreaming, isLive) ->
            if (isAirPlayStreaming && (isLive && !isAirPlayEnabledForLive || !isLive && !isAirPlayEnabledForVOD)) {
                jasperPlayerError.setValue(JasperPlayerError(JasperPlayerErrorType.AIRPLAY_NOT_SUPPORTED))
            }
        }
    }
}
