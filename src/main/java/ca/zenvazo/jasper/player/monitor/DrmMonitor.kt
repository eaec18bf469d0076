/*
 * Reports changes in whether playback is obscured for insufficient external protection, on tvOS
 * only. Each call drops the previous subscription, then calls onDegraded on every obscured value
 * and calls onRestored only when a clear value follows an obscured one.
 */
package ca.zenvazo.jasper.player.monitor

import ca.zenvazo.jasper.player.JasperPlatform
import com.dralanor.trikot.streams.cancellable.CancellableManagerProvider
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.subscribe
import kotlinx.atomicfu.atomic
import org.reactivestreams.Publisher

class DrmMonitor internal constructor(
    private val platform: JasperPlatform,
    private val isPlaybackObscuredDueToInsufficientExternalProtection: Publisher<Boolean>,
    private val monitorDrmDegradedCancellableManagerProvider: CancellableManagerProvider
) {
    private var drmWasDegraded: Boolean by atomic(false)

    internal fun monitorDrmDegradation(onDegraded: () -> Unit, onRestored: () -> Unit) {
        if (platform != JasperPlatform.TVOS) return
        val isPlaybackObscuredDueToInsufficientExternalProtectionCancellableManager =
            monitorDrmDegradedCancellableManagerProvider.cancelPreviousAndCreate()
        // Reset on each run so that a leading false value never triggers onRestored. For example,
        // the values false, true, false give one onDegraded and then one onRestored.
        drmWasDegraded = false

        isPlaybackObscuredDueToInsufficientExternalProtection
            .distinctUntilChanged()
            .subscribe(isPlaybackObscuredDueToInsufficientExternalProtectionCancellableManager) { isDegraded ->
                if (isDegraded) {
                    onDegraded()
                } else if (drmWasDegraded) {
                    onRestored()
                }

                drmWasDegraded = isDegraded
            }
    }
}
