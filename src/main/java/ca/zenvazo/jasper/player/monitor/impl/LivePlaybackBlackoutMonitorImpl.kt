/*
 * Repeatedly checks blackout for live playback while the app is in the foreground. The app state,
 * casting state and player state are combined into one stream, and switchMap swaps in either the
 * repeating timer or a publisher that never emits. On each timer tick, verifyBlackout runs and a
 * successful result goes to onBlackout. The subscription lives on the CancellableManager given to
 * the constructor.
 */
package ca.zenvazo.jasper.player.monitor.impl

import ca.zenvazo.jasper.api.capi.usecase.BlackoutUseCase
import ca.zenvazo.jasper.api.capi.usecase.request.BlackoutRequest
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerConfiguration
import ca.zenvazo.jasper.api.config.models.getPulseIntervalInSecondsOrDefault
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperBlackout
import ca.zenvazo.jasper.player.monitor.LivePlaybackBlackoutMonitor
import ca.zenvazo.jasper.utils.RepeatableTimerPublisher
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.skip
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.withPreviousValue
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.lifecycle.ApplicationState
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.toDuration
import org.reactivestreams.Publisher

class LivePlaybackBlackoutMonitorImpl(
    brandPlayerConfiguration: JasperBrandPlayerConfiguration?,
    private val blackoutUseCase: BlackoutUseCase,
    private val applicationStateCancellableManager: CancellableManager
) : LivePlaybackBlackoutMonitor {

    /**
     * The tick interval comes from the blackout pulse setting in the brand configuration, or its
     * default when the configuration is null.
     */
    @OptIn(ExperimentalTime::class)
    private val blackoutRepeatableTimerPublisher = RepeatableTimerPublisher(
        getPulseIntervalInSecondsOrDefault(brandPlayerConfiguration?.blackout).toDuration(DurationUnit.SECONDS),
    )

    override fun monitorLivePlaybackBlackout(
        applicationStatePublisher: Publisher<ApplicationState>,
        isCasting: Publisher<Boolean>,
        playerState: Publisher<JasperPlayerState>,
        request: BlackoutRequest,
        onBlackout: (JasperBlackout) -> Unit
    ) {
        initTimer(applicationStatePublisher, isCasting, playerState).start(request, onBlackout)
    }

    private fun initTimer(
        applicationStatePublisher: Publisher<ApplicationState>,
        isCasting: Publisher<Boolean>,
        playerState: Publisher<JasperPlayerState>
    ): Publisher<Long> {
        // withPreviousValue pairs each app state with the one before it. That lets a return from
        // background be told apart from staying in the foreground.
        return applicationStatePublisher
            .withPreviousValue()
            .safeCombine(isCasting, playerState)
            .distinctUntilChanged()
            .switchMap { (applicationStates, isCastingActive, currentPlayerState) ->
                val (previousState, currentState) = applicationStates
                when {
                    // Player error and active casting both suppress checks, whatever the app
                    // state.
                    currentPlayerState == JasperPlayerState.ERROR -> Publishers.never<Long>()
                    isCastingActive -> Publishers.never<Long>()
                    currentState == ApplicationState.FOREGROUND -> {
                        // Coming from BACKGROUND to FOREGROUND keeps the timer's first emission,
                        // so a check happens on that tick. Any other way into FOREGROUND drops the
                        // first emission with skip(1).
                        if (previousState == ApplicationState.BACKGROUND) {
                            blackoutRepeatableTimerPublisher
                        } else {
                            skipFirst()
                        }
                    }
                    else -> Publishers.never<Long>()
                }
            }
    }

    private fun Publisher<Long>.start(
        request: BlackoutRequest,
        onBlackout: (JasperBlackout) -> Unit
    ) {
        // Each emitted tick triggers one verification. Failures are not passed to onBlackout.
        subscribe(applicationStateCancellableManager) {
            blackoutUseCase.verifyBlackout(request).onSuccess(onBlackout)
        }
    }

    @OptIn(ExperimentalTime::class)
    private fun skipFirst(): Publisher<Long> = blackoutRepeatableTimerPublisher.skip(1)
}
