/*
 * Reports an ad break's start. It passes true to the listener's time-spent toggle before notifying
 * the provider.
 */
package ca.zenvazo.jasper.telemetry.listeners

import ca.zenvazo.jasper.player.models.ad.JasperAdBreakContent
import kotlin.time.Duration

internal class LogAdBreakStartedAction(
    private val listener: MParticleAnalyticsTelemetryListener,
    private val adBreakId: String,
    private val adBreakContent: JasperAdBreakContent,
    private val currentTimestamp: Duration,
) : Function0<Unit> by({
    listener.stopContentTimeSpentCalculationsDuringAdBreaks(true)
    /**
     * The break duration is taken in milliseconds from the content, while the position converts
     * the timestamp, so 12.5 s becomes 12500.
     */
    listener.platformAnalyticsProvider.onAdBreakStarted(
        adBreakId = adBreakId,
        adBreakDurationInMs = adBreakContent.durationInMs,
        positionInMs = currentTimestamp.inWholeMilliseconds,
    )
})
