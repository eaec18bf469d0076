/*
 * Contract for watching live playback for blackouts. Implementations receive the application
 * state, casting and player state streams plus the blackout request, and report a detected
 * blackout through onBlackout.
 */
package ca.zenvazo.jasper.player.monitor

import ca.zenvazo.jasper.api.capi.usecase.request.BlackoutRequest
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperBlackout
import com.dralanor.trikot.viewmodels.lifecycle.ApplicationState
import org.reactivestreams.Publisher

interface LivePlaybackBlackoutMonitor {
    fun monitorLivePlaybackBlackout(
        applicationStatePublisher: Publisher<ApplicationState>,
        isCasting: Publisher<Boolean>,
        playerState: Publisher<JasperPlayerState>,
        request: BlackoutRequest,
        onBlackout: (JasperBlackout) -> Unit
    )
}
