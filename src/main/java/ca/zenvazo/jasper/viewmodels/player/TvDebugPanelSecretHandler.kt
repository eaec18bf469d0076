/*
 * Watches remote key presses for six UP presses followed by LEFT and calls a callback when the
 * sequence is completed. A counter tracks progress through the sequence. Each matched key is
 * pushed into a subject whose debounced output resets the counter after a pause. The gesture is
 * off for good when advanced settings are NEVER available, and it is paused while the debug
 * overlay is visible.
 */
package ca.zenvazo.jasper.viewmodels.player

import ca.zenvazo.jasper.api.config.models.JasperAdvancedSettingsAvailability
import ca.zenvazo.jasper.viewmodels.base.JasperTvRemoteAction
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.debounce
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.subscribe
import io.ktor.util.reflect.instanceOf
import kotlinx.atomicfu.atomic
import org.reactivestreams.Publisher
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class TvDebugPanelSecretHandler(
    cancellableManager: CancellableManager,
    debugOverlayVisible: Publisher<Boolean>,
    advancedSettingsAvailability: JasperAdvancedSettingsAvailability
) {
    companion object {
        /**
         * If 500 ms pass with no further matched key, partial progress is dropped.
         */
        private val DEBOUNCE_DURATION = 500.toDuration(DurationUnit.MILLISECONDS)
    }

    private val keySequence = listOf(
        JasperTvRemoteAction.UP::class,
        JasperTvRemoteAction.UP::class,
        JasperTvRemoteAction.UP::class,
        JasperTvRemoteAction.UP::class,
        JasperTvRemoteAction.UP::class,
        JasperTvRemoteAction.UP::class,
        JasperTvRemoteAction.LEFT::class
    )

    private val counter = atomic(0)
    private val enabled = atomic(true)
    /**
     * Holds the last matched key, and each setValue restarts the debounce timer.
     */
    private val last: BehaviorSubject<JasperTvRemoteAction> = Publishers.behaviorSubject()

    init {
        // When availability is NEVER, no subscriptions are made, so the handler stays disabled
        // permanently.
        if (advancedSettingsAvailability == JasperAdvancedSettingsAvailability.NEVER) {
            enabled.value = false
        } else {
            last
                .debounce(DEBOUNCE_DURATION)
                .subscribe(cancellableManager) { counter.value = 0 }

            debugOverlayVisible
                .distinctUntilChanged()
                .subscribe(cancellableManager) { debugOverlayVisible ->
                    enabled.value = !debugOverlayVisible
                    // Any change in overlay visibility restarts the sequence from the first key.
                    counter.value = 0
                }
        }
    }

    /**
     * A key that does not match leaves the counter unchanged, so only the debounce timeout
     * restarts the sequence. For example, six UP presses and then LEFT, each within 500 ms of the
     * previous one, bring the counter to 7, which resets it and fires the callback.
     */
    fun acknowledgeAction(remoteAction: JasperTvRemoteAction, onSecretGestureCompleted: () -> Unit) {
        if (enabled.value) {
            val action = keySequence.getOrNull(counter.value)

            if (action != null) {
                if (remoteAction.instanceOf(action)) {
                    counter.value += 1
                    if (counter.value == keySequence.size) {
                        counter.value = 0
                        onSecretGestureCompleted()
                    }
                    // This is also emitted after completion, so the later debounce only resets a
                    // counter that is already zero.
                    last.setValue(remoteAction)
                }
            } else {
                counter.value = 0
            }
        }
    }
}
