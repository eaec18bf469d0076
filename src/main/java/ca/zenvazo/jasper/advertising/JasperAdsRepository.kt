/*
 * Holds video ad errors as a stream of JasperOptional values; setVideoAdError takes a nullable
 * event, so callers can pass null.
 */
package ca.zenvazo.jasper.advertising

import ca.zenvazo.jasper.telemetry.models.JasperPlatformAdErrorTelemetryEvent
import ca.zenvazo.jasper.utils.JasperOptional

import org.reactivestreams.Publisher

interface JasperAdsRepository {
    val videoAdError: Publisher<JasperOptional<JasperPlatformAdErrorTelemetryEvent>>
    fun setVideoAdError(error: JasperPlatformAdErrorTelemetryEvent?)
}
