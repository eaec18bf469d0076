/*
 * Wires the player's telemetry sources into one shared event stream. A single setup call builds
 * the dispatchers for content milestones, ad segments, lifecycle, player state, ads, user
 * interactions and internal analytics. Each dispatcher turns the supplied player publishers into
 * telemetry events, and those events are written into the caller's telemetryEventPublisher. Every
 * subscription is tied to one cancellable manager created at the start of the call. Every
 * dispatcher's events are dropped when isCasting resolves to true, but internal analytics events
 * are always forwarded.
 */
package ca.zenvazo.jasper.player.factory

import ca.zenvazo.jasper.player.JasperPlatformPlayer
import ca.zenvazo.jasper.player.JasperPlaybackSession
import ca.zenvazo.jasper.player.JasperPlayerProperties
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.sessionInfo
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import ca.zenvazo.jasper.telemetry.dispatchers.AdsTelemetryDispatcher
import ca.zenvazo.jasper.telemetry.dispatchers.PlayerAdSegmentDispatcher
import ca.zenvazo.jasper.telemetry.dispatchers.PlayerContentMilestoneDispatcher
import ca.zenvazo.jasper.telemetry.dispatchers.PlayerLifecycleTelemetryDispatcher
import ca.zenvazo.jasper.telemetry.dispatchers.PlayerStateTelemetryDispatcher
import ca.zenvazo.jasper.telemetry.dispatchers.UserInteractionTelemetryDispatcher
import ca.zenvazo.jasper.telemetry.models.JasperTelemetryEvent
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.viewmodels.player.PlayerStartedPlayingContentDispatcher

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.streams.cancellable.CancellableManagerProvider
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.streams.reactive.subscribe

import kotlin.time.Duration

import org.reactivestreams.Publisher

/**
 * Delegation to platformPlayer supplies adBreaks, currentAdContent, adEvent and
 * analyticsTelemetryEvent, so those streams come from the wrapped player rather than from the
 * setup arguments.
 */
class TelemetryDispatcherFactory(
    private val platformPlayer: JasperPlatformPlayer
) : JasperPlayerProperties by platformPlayer {
    // region Public functions
    fun setUpTelemetryDispatchers(
        telemetryEventPublisher: BehaviorSubject<JasperTelemetryEvent>,
        telemetryCancellableManagerProvider: CancellableManagerProvider,
        userInteractionPublisher: BehaviorSubject<JasperUserInteraction>,
        contentMetadataDataState: Publisher<DataState<JasperContentMetadata, Throwable>>,
        currentPlaybackSession: BehaviorSubject<JasperPlaybackSession>,
        playerState: Publisher<JasperPlayerState>,
        isLive: Publisher<Boolean>,
        isCasting: Publisher<Boolean>,
        currentTimestamp: Publisher<Duration>,
        mediaDuration: Publisher<JasperOptional<Duration>>
    ) {
        // Every subscription below, plus the milestone dispatcher's internal work, uses this
        // manager, so cancelling it stops all forwarding from this setup at once.
        val manager = telemetryCancellableManagerProvider.cancelPreviousAndCreate()

        // The metadata stream is reduced once here and shared by the milestone, ad segment and
        // ads-state dispatchers rather than filtered separately for each.
        val contentMetadata = contentMetadataDataState.filterValue()

        // Content Milestones
        val playerStartedPlayingContentDispatcher = PlayerStartedPlayingContentDispatcher(
            playerState = playerState
        )

        // The manager is passed into milestoneEvents as well as to subscribe, so subscriptions the
        // dispatcher makes internally end together with this one.
        PlayerContentMilestoneDispatcher(
            isLive = isLive
        ).milestoneEvents(
            currentTimestamp = currentTimestamp,
            duration = mediaDuration,
            contentMetadata = contentMetadata,
            playerStartedPlayingContent = playerStartedPlayingContentDispatcher.playerStartedPlayingContent,
            playerState = playerState,
            cancellableManager = manager
        ).subscribe(manager) { telemetryEvent ->
            Promise.from(isCasting).onSuccess {
                // Casting state is read per event through a promise from isCasting; a true result
                // discards the event entirely, with no buffering for later.
                if (it) return@onSuccess
                // Assigning value on the BehaviorSubject both emits the event and replaces the
                // stored latest one, so a late subscriber sees only the most recent event.
                telemetryEventPublisher.value = telemetryEvent
            }
        }

        // Ad Segments
        PlayerAdSegmentDispatcher(
            contentMetadata = contentMetadata,
            currentTimestamp = currentTimestamp,
            duration = mediaDuration,
            adBreaks = adBreaks,
            playerState = playerState
        ).adSegmentEvents.subscribe(manager) { telemetryEvent ->
            Promise.from(isCasting).onSuccess {
                // Same casting gate as the milestone stream, applied to ad segment events.
                if (it) return@onSuccess
                telemetryEventPublisher.value = telemetryEvent
            }
        }

        // Lifecycle
        PlayerLifecycleTelemetryDispatcher.playerLifecycleEvents(
            playerState = playerState
        ).subscribe(manager) { telemetryEvent ->
            Promise.from(isCasting).onSuccess {
                // Lifecycle events derive only from playerState, yet are still suppressed while
                // casting.
                if (it) return@onSuccess
                telemetryEventPublisher.value = telemetryEvent
            }
        }

        // Session-change events come straight from the playback session subject rather than from
        // player state.
        PlayerLifecycleTelemetryDispatcher.playerPlaybackSessionChangedEvents(
            playbackSession = currentPlaybackSession
        ).subscribe(manager) { telemetryEvent ->
            Promise.from(isCasting).onSuccess {
                if (it) return@onSuccess
                telemetryEventPublisher.value = telemetryEvent
            }
        }

        // Player State
        val currentSessionInfo = currentPlaybackSession.sessionInfo().filterValue()

        // State events are paired with session info derived from currentPlaybackSession through
        // sessionInfo and filterValue, so they reflect the current session.
        PlayerStateTelemetryDispatcher.playerStateEvents(
            playerState = playerState,
            playbackSessionInfo = currentSessionInfo
        ).subscribe(manager) { telemetryEvent ->
            Promise.from(isCasting).onSuccess {
                if (it) return@onSuccess
                telemetryEventPublisher.value = telemetryEvent
            }
        }

        // Ads State
        AdsTelemetryDispatcher.adsStateEvents(
            playerState = playerState,
            adContent = currentAdContent,
            contentMetadata = contentMetadata
        ).subscribe(manager) { telemetryEvent ->
            Promise.from(isCasting).onSuccess {
                // Ads-state events combine player state, the current ad content from the wrapped
                // player and the shared metadata stream.
                if (it) return@onSuccess
                telemetryEventPublisher.value = telemetryEvent
            }
        }

        // Ads Actions
        AdsTelemetryDispatcher.adTelemetryEvents(
            adEvent = adEvent
        ).subscribe(manager) { telemetryEvent ->
            Promise.from(isCasting).onSuccess {
                // Ad action events come only from the wrapped player's adEvent stream.
                if (it) return@onSuccess
                telemetryEventPublisher.value = telemetryEvent
            }
        }

        // Users actions
        UserInteractionTelemetryDispatcher.userInteractionEvents(
            userInteractionPublisher = userInteractionPublisher
        ).subscribe(manager) { telemetryEvent ->
            Promise.from(isCasting).onSuccess {
                // User interactions pass through the same casting gate as the player-driven
                // events.
                if (it) return@onSuccess
                // The analytics stream that follows skips the casting check entirely and only
                // drops an event equal to the one just before it.
                telemetryEventPublisher.value = telemetryEvent
            }
        }

        // Internal analytics events
        analyticsTelemetryEvent.distinctUntilChanged().subscribe(manager) { event ->
            telemetryEventPublisher.value = event
        }
    }

    // endregion
}
