/*
 * Sends player telemetry to the Braze analytics provider once playback passes an initial
 * threshold. The three monitors share the initialThresholdReached subject. One sets it from the
 * combined position and duration streams. One waits for it and then logs "played" on the next
 * milestone event. One passes milestone-reached events to logMilestoneReached, which sends user
 * attributes and, at seventy-five percent, a "watched" event. Provider calls run on the UI thread.
 */
package ca.zenvazo.jasper.telemetry.listeners

import ca.zenvazo.jasper.analytics.braze.BrazeAnalyticsComponent
import ca.zenvazo.jasper.analytics.braze.JasperPlatformBrazeAnalyticsProvider
import ca.zenvazo.jasper.api.config.models.JasperBrandBrazeAnalyticsConfiguration
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.telemetry.JasperTelemetryEventPublisher
import ca.zenvazo.jasper.telemetry.dispatchers.Milestone
import ca.zenvazo.jasper.telemetry.dispatchers.MilestoneThreshold
import ca.zenvazo.jasper.telemetry.models.JasperMilestoneTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperMilestoneTelemetryEventProperties
import ca.zenvazo.jasper.telemetry.models.JasperMilestoneTelemetryEventType
import ca.zenvazo.jasper.telemetry.models.JasperTelemetryEvent
import ca.zenvazo.jasper.utils.JasperOptional

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.safeCombine

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import org.reactivestreams.Publisher

class BrazeAnalyticsTelemetryListener(
    private val telemetryEventPublisher: JasperTelemetryEventPublisher,
    private val platformTelemetryProvider: JasperPlatformBrazeAnalyticsProvider,
    private val configuration: JasperBrandBrazeAnalyticsConfiguration,
    private val currentTimestamp: Publisher<Duration>,
    private val duration: Publisher<JasperOptional<Duration>>
) : TelemetryListener {

    /**
     * Shared gate for all three monitors. It starts false and is only ever set to true here, so
     * milestone events that arrive before the threshold are dropped, not queued.
     */
    private val initialThresholdReached: BehaviorSubject<Boolean> =
        Publishers.behaviorSubject(false)

    override fun startMonitoring(cancellableManager: CancellableManager) {
        monitorInitialThreshold(cancellableManager)
        monitorInitialThresholdReachedToLogPlayedEvent(cancellableManager)
        monitorMilestones(cancellableManager)
    }

    // The threshold is reached once both the content duration and the playback position are at least 60 seconds
    private fun monitorInitialThreshold(cancellableManager: CancellableManager) {
        // The filtered combination of position and duration is wrapped in a promise, and its
        // success handler sets the shared flag.
        Promise.from(
            currentTimestamp.safeCombine(this.duration)
                .filter { (timestamp, durationOptional) ->
                    val duration = durationOptional.value
                    // An absent duration never passes. For example, a 45 s clip never reaches the
                    // threshold, while a 10 min video passes once playback reaches 60 s.
                    if (duration != null) {
                        duration >= 60.toDuration(DurationUnit.SECONDS) && timestamp >= 60.toDuration(DurationUnit.SECONDS)
                    } else {
                        false
                    }
                }, cancellableManager
        )
            .onSuccess {
                initialThresholdReached.setValue(true)
            }
    }

    private fun monitorMilestones(cancellableManager: CancellableManager) {
        // Only milestone events that arrive once the threshold has been reached reach the subscriber.
        telemetryEventPublisher.telemetryEventPublisher
            .filter { event ->
                event is JasperMilestoneTelemetryEvent && initialThresholdReached.value == true
            }.subscribe(cancellableManager) { event ->
                if (event.type == JasperMilestoneTelemetryEventType.MILESTONE_REACHED) {
                    // The filter above only lets JasperMilestoneTelemetryEvent through. Properties
                    // of any other type would throw ClassCastException here.
                    val properties = event.properties as JasperMilestoneTelemetryEventProperties
                    logMilestoneReached(
                        contentMetadata = properties.contentMetadata,
                        milestones = properties.milestones
                    )
                }
            }
    }

    /**
     * The "played" event comes from the promise's success. After the flag turns true, switchMap
     * moves to the milestone stream, where any milestone event type counts, not only
     * MILESTONE_REACHED.
     */
    private fun monitorInitialThresholdReachedToLogPlayedEvent(cancellableManager: CancellableManager) {
        Promise.from(
            initialThresholdReached
        .filter { thresholdHasBeenReached -> thresholdHasBeenReached}
        .switchMap {
            telemetryEventPublisher.telemetryEventPublisher
                .filter { event ->
                    event is JasperMilestoneTelemetryEvent
                }
        }, cancellableManager)
            .onSuccess { telemetryEvent ->
                val properties = telemetryEvent.properties as JasperMilestoneTelemetryEventProperties

                logCustomEvent(
                    eventName = "played",
                    contentMetadata = properties.contentMetadata
                )
            }
    }

    private fun logCustomEvent(eventName: String, contentMetadata: JasperContentMetadata) {
        // Only a false activeForLive suppresses live content, and on-demand content is always
        // logged.
        if (configuration.activeForLive == false && contentMetadata.isLive) {
            return
        }

        // Properties are built on the calling thread, and only the provider call moves to the UI
        // thread.
        val eventProperties = BrazeAnalyticsComponent.buildEventProperties(
            contentMetadata = contentMetadata
        )

        UIThreadDispatchQueue().dispatch {
            platformTelemetryProvider.onLogCustomEvent(eventName, eventProperties)
        }
    }

    private fun logMilestoneReached(
        contentMetadata: JasperContentMetadata,
        milestones: List<Milestone>
    ) {
        val userAttributes = BrazeAnalyticsComponent.buildUserAttributes(
            contentMetadata = contentMetadata,
            milestones = milestones
        )

        // The contains check relies on Milestone equality. A list that holds the seventy-five
        // percent milestone among others still logs "watched", in addition to the attribute
        // update.
        if (this.initialThresholdReached.value == true && milestones.contains(
                Milestone(
                    MilestoneThreshold.SEVENTY_FIVE_PERCENT
                )
            )
        ) {
            logCustomEvent(eventName = "watched", contentMetadata = contentMetadata)
        }

        // User attributes are sent for every milestone-reached event, whether or not "watched" was
        // logged.
        UIThreadDispatchQueue().dispatch {
            platformTelemetryProvider.onLogAttributesToUser(userAttributes)
        }
    }
}
