/*
 * Mirrors ad telemetry into the ads use case's video ad error state. startMonitoring subscribes to
 * the publisher's event stream for as long as the given CancellableManager keeps the subscription,
 * skipping an event equal to the one just before it. Ad error events are stored as the current
 * error. Non-critical ad events are rewrapped as AD_ERROR events and stored the same way. An
 * AD_STARTED event clears the error by passing null.
 */
package ca.zenvazo.jasper.telemetry.listeners

import ca.zenvazo.jasper.advertising.JasperAdsUseCase
import ca.zenvazo.jasper.telemetry.JasperTelemetryEventPublisher
import ca.zenvazo.jasper.telemetry.models.JasperAdEventType
import ca.zenvazo.jasper.telemetry.models.JasperPlatformAdErrorTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperPlatformAdErrorTelemetryEventProperties
import ca.zenvazo.jasper.telemetry.models.JasperPlatformAdNonCriticalTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperPlatformAdTelemetryEventType

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.subscribe

class VideoAdErrorTelemetryListener(
    private val telemetryEventPublisher: JasperTelemetryEventPublisher,
    private val adsUseCase: JasperAdsUseCase
) : TelemetryListener {

    override fun startMonitoring(cancellableManager: CancellableManager) {
        monitorAdErrors(cancellableManager)
    }

    private fun monitorAdErrors(cancellableManager: CancellableManager) {
        telemetryEventPublisher.telemetryEventPublisher
            .distinctUntilChanged()
            .subscribe(cancellableManager) {
                when {
                    it is JasperPlatformAdErrorTelemetryEvent -> adsUseCase.setVideoAdError(it)
                    it is JasperPlatformAdNonCriticalTelemetryEvent -> {
                        // Non-critical ad events are reported as ad errors
                        val error = JasperPlatformAdErrorTelemetryEventProperties(it.properties.debugMessage, it.properties.code, it.properties.debugMessage)
                        val fakeEvent = JasperPlatformAdErrorTelemetryEvent(
                            JasperPlatformAdTelemetryEventType.AD_ERROR,
                            error
                        )
                        adsUseCase.setVideoAdError(fakeEvent)
                    }
                    // This branch is checked last, so an error or non-critical event never reaches
                    // it; any event matching no branch is ignored.
                    it.type === JasperAdEventType.AD_STARTED -> adsUseCase.setVideoAdError(null)
                }
            }
    }
}
