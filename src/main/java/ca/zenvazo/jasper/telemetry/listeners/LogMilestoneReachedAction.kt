/*
 * Reports each reached milestone whose threshold the listener tracks. Every report carries
 * profile, content, media, mapped playback language and shelf data.
 */
package ca.zenvazo.jasper.telemetry.listeners

import ca.zenvazo.jasper.analytics.JasperShelfTrackData
import ca.zenvazo.jasper.telemetry.models.JasperMilestoneTelemetryEventProperties
import kotlin.time.Duration

/**
 * All reports from one invocation share the same position, taken from the timestamp given at
 * construction.
 */
internal class LogMilestoneReachedAction(
    private val properties: JasperMilestoneTelemetryEventProperties,
    private val listener: MParticleAnalyticsTelemetryListener,
    private val currentTimestamp: Duration,
) : Function0<Unit> by({
    /**
     * A milestone whose threshold is absent from milestoneThresholds is skipped silently. An empty
     * milestones list sends nothing, and a repeated tracked milestone is reported once per
     * occurrence.
     */
    properties.milestones.forEach { milestone ->
        if (listener.milestoneThresholds.contains(milestone.threshold)) {
            // Missing analytics information gives an empty profileId and a default
            // JasperShelfTrackData. A null mediaId becomes an empty one.
            listener.platformAnalyticsProvider.onMilestoneReached(
                milestone = milestone,
                positionInMs = currentTimestamp.inWholeMilliseconds,
                profileId = listener.hostApplicationAnalyticsInformation?.userProfileId.orEmpty(),
                contentId = properties.contentMetadata.contentId,
                mediaId = properties.contentMetadata.mediaId.orEmpty(),
                playbackLanguage = listener.getMParticlePlaybackLanguage(listener.playbackLanguage),
                shelfTrackData = listener.hostApplicationAnalyticsInformation?.shelfTrackData
                    ?: JasperShelfTrackData(),
            )
        }
    }
})
