/*
 * Reports an ad's start to the provider, combining the ad's own content fields with the listener's
 * current break id and its placement mapping of the break owner type.
 */
package ca.zenvazo.jasper.telemetry.listeners

import ca.zenvazo.jasper.telemetry.models.JasperAdvertisingTelemetryEventProperties
import kotlin.time.Duration

internal class LogAdPlayingAction(
    private val properties: JasperAdvertisingTelemetryEventProperties,
    private val listener: MParticleAnalyticsTelemetryListener,
    private val currentTimestamp: Duration,
) : Function0<Unit> by({
    val adContent = properties.adContent
    /**
     * positionInAdBreak is shifted down by one, so an ad reported as 1 is sent as 0. A null title,
     * advertiser or break id becomes an empty string.
     */
    listener.platformAnalyticsProvider.onAdStarted(
        id = adContent.id,
        title = adContent.title.orEmpty(),
        durationInMs = adContent.durationInMs,
        positionInAdBreak = adContent.positionInAdBreak - 1,
        advertiserName = adContent.advertiserName.orEmpty(),
        adBreakId = listener.currentAdBreakId.orEmpty(),
        adBreakType = listener.getMParticleAdBreakPlacement(properties.adContent.adBreakOwnerType),
        positionInMs = currentTimestamp.inWholeMilliseconds,
    )
})
