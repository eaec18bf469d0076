/*
 * Keeps the latest video ad error in a behavior subject that subscribers observe, wrapping each
 * error, including null, in JasperOptional before publishing it.
 */
package ca.zenvazo.jasper.advertising.impl

import ca.zenvazo.jasper.advertising.JasperAdsRepository
import ca.zenvazo.jasper.telemetry.models.JasperPlatformAdErrorTelemetryEvent
import ca.zenvazo.jasper.utils.JasperOptional
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers

internal class JasperAdsRepositoryImpl : JasperAdsRepository {
    override val videoAdError: BehaviorSubject<JasperOptional<JasperPlatformAdErrorTelemetryEvent>> =
        Publishers.behaviorSubject()

    override fun setVideoAdError(error: JasperPlatformAdErrorTelemetryEvent?) {
        // Passing null still publishes a value, a JasperOptional wrapping null, which replaces any
        // earlier error.
        videoAdError.setValue(JasperOptional(error))
    }
}
