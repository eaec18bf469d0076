/*
 * Sends periodic heartbeats for a playing content package. On each timer tick it passes the
 * current access token to the repository. The timer is tied to the given CancellableManager, so
 * cancelling that manager stops the heartbeats.
 */
package ca.zenvazo.jasper.api.capi.usecase.impl

import ca.zenvazo.jasper.api.capi.repositories.CapiRepository
import ca.zenvazo.jasper.api.capi.usecase.HeartbeatUseCase
import ca.zenvazo.jasper.authentication.JasperAuthenticationUseCase
import ca.zenvazo.jasper.utils.RepeatableTimerPublisher
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.subscribe
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class HeartbeatUseCaseImpl(
    private val capiRepository: CapiRepository,
    private val authenticationUseCase: JasperAuthenticationUseCase,
    private val isEnabled: Boolean,
    private val pulseIntervalInSeconds: Int
) : HeartbeatUseCase {
    override fun start(
        cancellableManager: CancellableManager,
        contentId: String,
        contentPackageId: String,
        destination: String
    ) {
        // Nothing is scheduled when the feature is disabled or the interval is zero or negative.
        // For example, 30 gives one tick every 30 seconds.
        if (isEnabled && pulseIntervalInSeconds > 0) {
            val interval = pulseIntervalInSeconds.toDuration(DurationUnit.SECONDS)

            RepeatableTimerPublisher(interval)
                .subscribe(cancellableManager) {
                    // A tick is skipped when no access token is available, and a later tick sends
                    // the heartbeat once a token exists.
                    authenticationUseCase.accessToken?.let { accessToken ->
                        capiRepository.heartbeat(contentId, contentPackageId, destination, accessToken)
                    }
                }
        }
    }
}
