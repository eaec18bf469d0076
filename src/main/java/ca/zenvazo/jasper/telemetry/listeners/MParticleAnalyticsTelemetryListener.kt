/*
 * Turns the player's telemetry event stream into calls on an mParticle analytics provider, and
 * keeps per-session flags that decide what is reported and when. startMonitoring subscribes
 * several filtered views of one event publisher. Each handler updates atomic state, usually
 * resolves the current playback timestamp through a Promise, and dispatches an action or handler
 * object on the UI thread. A playback-session-changed event resets the session flags. Once
 * playback is allowed and the manifest type and view size are known, it starts the session report,
 * the keep-alive timer and the media pulse under a per-session cancellable manager. Milestone and
 * ad-segment reports wait until isSessionAlreadyStarted is true, while ad-break, ad and
 * first-chapter reports are matched through stored ids and once-per-session flags.
 */
package ca.zenvazo.jasper.telemetry.listeners

import ca.zenvazo.jasper.analytics.JasperHostApplicationAnalyticsInformation
import ca.zenvazo.jasper.analytics.mparticle.JasperMParticleContent
import ca.zenvazo.jasper.analytics.mparticle.JasperMParticlePulseTracker
import ca.zenvazo.jasper.analytics.mparticle.JasperPlatformMParticleAnalyticsProvider
import ca.zenvazo.jasper.api.capi.models.JasperCapiAuthentication
import ca.zenvazo.jasper.api.capi.models.JasperCapiBreak
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.capi.models.JasperRevShare
import ca.zenvazo.jasper.api.config.models.JasperBrandAdvertisingVideoAdConfiguration
import ca.zenvazo.jasper.api.config.models.JasperMParticleAnalyticsPulseConfiguration
import ca.zenvazo.jasper.api.config.models.isEnabledForLive
import ca.zenvazo.jasper.api.config.models.isEnabledForVOD
import ca.zenvazo.jasper.player.JasperManifestType
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.JasperPlaybackSessionContextComingFrom
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperPlayerViewSize
import ca.zenvazo.jasper.player.models.ad.JasperAdBreakType
import ca.zenvazo.jasper.telemetry.JasperTelemetryEventPublisher
import ca.zenvazo.jasper.telemetry.dispatchers.AdSegment
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import ca.zenvazo.jasper.telemetry.dispatchers.MilestoneThreshold
import ca.zenvazo.jasper.telemetry.models.JasperAdBreakTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperAdBreakTelemetryEventProperties
import ca.zenvazo.jasper.telemetry.models.JasperAdEventType
import ca.zenvazo.jasper.telemetry.models.JasperAdSegmentTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperAdSegmentTelemetryEventProperties
import ca.zenvazo.jasper.telemetry.models.JasperAdSegmentTelemetryEventType
import ca.zenvazo.jasper.telemetry.models.JasperAdvertisingTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperAdvertisingTelemetryEventProperties
import ca.zenvazo.jasper.telemetry.models.JasperMilestoneTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperMilestoneTelemetryEventProperties
import ca.zenvazo.jasper.telemetry.models.JasperMilestoneTelemetryEventType
import ca.zenvazo.jasper.telemetry.models.JasperPlaybackSessionChangedTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperPlaybackSessionChangedTelemetryEventProperties
import ca.zenvazo.jasper.telemetry.models.JasperPlaybackTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperPlaybackTelemetryEventProperties
import ca.zenvazo.jasper.telemetry.models.JasperPlaybackTelemetryEventType
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType
import ca.zenvazo.jasper.utils.randomUUID
import ca.zenvazo.jasper.utils.RepeatableTimerPublisher

import com.dralanor.trikot.foundation.concurrent.atomic
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.cancellable.CancellableManagerProvider
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.skip
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.withPreviousValue
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.viewmodels.lifecycle.ApplicationState

import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

import org.reactivestreams.Publisher

/**
 * Action and handler objects are constructed with this listener as an argument, and the internal
 * fields and methods below are reachable from them.
 */
class MParticleAnalyticsTelemetryListener(
    private val telemetryEventPublisher: JasperTelemetryEventPublisher,
    internal val platformAnalyticsProvider: JasperPlatformMParticleAnalyticsProvider,
    private val currentTimestamp: Publisher<Duration>,
    private val playerViewSize: Publisher<JasperPlayerViewSize>,
    internal val playbackLanguage: JasperLanguage,
    private val destinationCode: String,
    private val manifestType: Publisher<JasperManifestType>,
    private val applicationState: Publisher<ApplicationState>,
    private val videoAdConfiguration: JasperBrandAdvertisingVideoAdConfiguration,
    private val playerState: Publisher<JasperPlayerState>,
    private val isPictureInPictureActive: Publisher<Boolean>,
    private val isCasting: Publisher<Boolean>,
    private val isPlayerAllowedToStartPlaying: Publisher<Boolean>,
    private val pulseConfiguration: JasperMParticleAnalyticsPulseConfiguration,
    internal val hostApplicationAnalyticsInformation: JasperHostApplicationAnalyticsInformation? = null,
    internal val platformInformation: JasperPlatformInformation,
    internal val platformVersion: String
) : TelemetryListener {
    companion object {
        /**
         * Period of the keep-alive timer used in each session; its ticks only lead to requests
         * while the application is in the foreground, see monitorKeepAliveSession.
         */
        private val KEEP_ALIVE_SESSION_INTERVAL: Duration = 25.minutes

        private const val PLAYBACK_LANGUAGE_FRENCH = "french"
        private const val PLAYBACK_LANGUAGE_ENGLISH = "english"

        /**
         * The session start chooses among up next click-through, up next play-through, resume from
         * bookmark and play from start, while logPlayerPlaying sends only play from start or
         * resume from pause.
         */
        private const val MEDIA_SESSION_PLAY_TYPE_PLAY_FROM_START = "play from start"
        private const val MEDIA_SESSION_PLAY_TYPE_RESUME_FROM_PAUSE = "resume from pause"
        private const val MEDIA_SESSION_PLAY_TYPE_RESUME_FROM_BOOKMARK = "resume from bookmark"
        private const val MEDIA_SESSION_PLAY_TYPE_UP_NEXT_CLICK = "up next click-through"
        private const val MEDIA_SESSION_PLAY_TYPE_UP_NEXT_PLAY = "up next play-through"

        private const val MEDIA_SESSION_STREAM_FORMAT_HLS = "HLS"
        private const val MEDIA_SESSION_STREAM_FORMAT_DASH = "DASH"

        private const val CONTENT_COMPLETE_LIMIT_IN_PERCENTAGE = 85

        /**
         * Placement labels returned by getMParticleAdBreakPlacement, one per JasperAdBreakType
         * value, with UNKNOWN mapped to the other label.
         */
        private const val AD_PLACEMENT_PRE_ROLL_VALUE = "pre-roll"
        private const val AD_PLACEMENT_MID_ROLL_VALUE = "mid-roll"
        private const val AD_PLACEMENT_POST_ROLL_VALUE = "post-roll"
        private const val AD_PLACEMENT_OTHER_VALUE = "other"

        /**
         * Fallbacks written into JasperMParticleContent when a metadata field is null, so every
         * content field receives a non-null value.
         */
        private const val DEFAULT_NOT_AVAILABLE_INT_VALUE = 0
        private const val DEFAULT_NOT_AVAILABLE_STRING_VALUE = ""
    }

    /**
     * Built once per listener with onPulse as its callback. monitorMediaSessionPulse calls track
     * with each session's manager, and startMonitoring registers destroy on the outer manager.
     */
    private var pulseTracker: JasperMParticlePulseTracker =
        JasperMParticlePulseTracker(
            playerState = playerState,
            isCasting = isCasting,
            applicationState = applicationState,
            pulseConfiguration = pulseConfiguration
        ) { onPulse() }

    /**
     * True between a real ad segment's start and completion events; while it is set,
     * enforceFirstChapterDispatchIfRequired does nothing. It is cleared on each new session.
     */
    private var segmentStarted: Boolean by atomic(initial = false)

    /**
     * Cleared on each new session; dispatchFirstChapterEndedIfRequired treats a true value as one
     * of the conditions for reporting the end of the first chapter.
     */
    internal var enforcedSegmentActive: Boolean by atomic(initial = false)

    /**
     * Guards dispatchContentEndedIfRequired so the provider's onContentEnded runs at most once per
     * session; it is cleared when a new session arrives.
     */
    private var contentEndedDispatched: Boolean by atomic(initial = false)

    /**
     * Guards dispatchFirstChapterEndedIfRequired so the first chapter's end is reported at most
     * once per session; it is cleared when a new session arrives.
     */
    private var firstChapterEndedDispatched: Boolean by atomic(initial = false)

    /**
     * Set true again once each session is ready, so that session's first PLAYING report says play
     * from start and later ones say resume from pause.
     */
    private var isFirstPlay: Boolean by atomic(initial = true)

    /**
     * Becomes true when a PLAYING report resolves its timestamp. It becomes false when a paused,
     * content-ended or session-ended report resolves.
     */
    internal var isPlaying: Boolean by atomic(initial = false)

    /**
     * Random id of the ad break in progress, set in logAdBreakStart and cleared by
     * logAdBreakEnded. While it is null, ad-break-ended events are ignored.
     */
    internal var currentAdBreakId: String? by atomic(initial = null)

    /**
     * Id of the ad whose playing was last reported. A repeated playing event for the same id is
     * dropped, and logAdEnded clears the id so a following ad is reported again, even one with the
     * same id.
     */
    private var currentAdId: String? by atomic(initial = null)

    /**
     * Set by an UP_NEXT_ACCEPTED interaction. The next session start reads it to choose between
     * the two up next play types, then clears it.
     */
    private var upNextProposalAccepted: Boolean by atomic(false)

    /**
     * Last value emitted by isPlayerAllowedToStartPlaying; playback events that arrive while it is
     * false are not reported.
     */
    private var playerAllowedToStart: Boolean by atomic(false)

    /**
     * Shared across sessions. Each session subscribes to it through switchMap and skip(1), so the
     * timer only drives requests while the application is in the foreground.
     */
    private val keepAliveRepeatableTimerPublisher = RepeatableTimerPublisher(
        delay = KEEP_ALIVE_SESSION_INTERVAL
    )

    /**
     * Owns the manager of the pending ad-error watcher. Each ad break start cancels it, and each
     * new watcher replaces it, so at most one watcher is live.
     */
    private val adCancellableManagerProvider = CancellableManagerProvider()

    /**
     * Gives each playback session its own manager. cancelPreviousAndCreate ends the previous
     * session's promise, keep-alive and pulse tracking when a new session event arrives.
     */
    private val sessionCancellableManagerProvider = CancellableManagerProvider()

    /**
     * Set false when content or the session ends. Milestone and ad segment reports filter on it
     * being true, so reports raised while it is false wait until it turns true again.
     */
    internal val isSessionAlreadyStarted: BehaviorSubject<Boolean> = Publishers.behaviorSubject(value = false)

    /**
     * Listed in ascending order, from five to ninety-five percent.
     */
    internal val milestoneThresholds: List<MilestoneThreshold> = listOf(
        MilestoneThreshold.FIVE_PERCENT,
        MilestoneThreshold.FIFTEEN_PERCENT,
        MilestoneThreshold.TWENTY_FIVE_PERCENT,
        MilestoneThreshold.FIFTY_PERCENT,
        MilestoneThreshold.SEVENTY_FIVE_PERCENT,
        MilestoneThreshold.EIGHTY_FIVE_PERCENT,
        MilestoneThreshold.NINETY_FIVE_PERCENT
    )

    private fun monitorPlayerAllowedToStart(cancellableManager: CancellableManager) {
        isPlayerAllowedToStartPlaying.subscribe(cancellableManager) {
            playerAllowedToStart = it
        }
    }

    /**
     * The session and ad manager providers and the pulse tracker's destroy are registered on the
     * caller's manager first, so cancelling it also tears down per-session and ad-error work.
     * After that, every event subscription shares the same manager. The allowed-to-start monitor
     * is set up before the playback monitor, which reads the flag it writes.
     */
    override fun startMonitoring(cancellableManager: CancellableManager) {
        cancellableManager.add(adCancellableManagerProvider)
        cancellableManager.add(sessionCancellableManagerProvider)
        cancellableManager.add {
            pulseTracker.destroy()
        }
        monitorPlayerAllowedToStart(cancellableManager = cancellableManager)
        monitorPlaybackSessionChangedEvents(cancellableManager = cancellableManager)
        monitorPlaybackEvents(cancellableManager = cancellableManager)
        monitorPlayerControlsEvents(cancellableManager = cancellableManager)
        monitorMilestones(cancellableManager = cancellableManager)
        monitorAdSegments(cancellableManager = cancellableManager)
        monitorAdsEvents(cancellableManager = cancellableManager)
    }

    private fun monitorPlaybackSessionChangedEvents(cancellableManager: CancellableManager) {
        // Events without playbackSessionInfo are dropped here, so the previous session's work is
        // only cancelled, and its manager replaced, when a real session arrives.
        telemetryEventPublisher.telemetryEventPublisher
            .filter { it is JasperPlaybackSessionChangedTelemetryEvent }
            .map { it as JasperPlaybackSessionChangedTelemetryEvent }
            .filter { it.properties.playbackSessionInfo != null }
            .subscribe(cancellableManager) {
                // A per-session manager is passed on, so the session promise and its follow-up
                // subscriptions end when the next session starts or monitoring is cancelled.
                logPlayerPlaybackSessionChanged(
                    it.properties,
                    cancellableManager = sessionCancellableManagerProvider.cancelPreviousAndCreate()
                )
            }
    }

    private fun monitorPlaybackEvents(cancellableManager: CancellableManager) {
        // withPreviousValue pairs each event with the one before it, and the filter drops an event
        // whose type matches the previous one. For example, PLAYING, PLAYING, PAUSED reports only
        // PLAYING and then PAUSED. The first event has a null previous value and always passes.
        telemetryEventPublisher.telemetryEventPublisher
            .filter { it is JasperPlaybackTelemetryEvent }
            .map { it as JasperPlaybackTelemetryEvent }
            .withPreviousValue()
            .filter { it.first?.type != it.second.type }
            .subscribe(cancellableManager) {
                val event = it.second
                // Pairing happens before this check, so an event dropped while playback is not
                // allowed still counts as the previous one. For example, PAUSED while not allowed,
                // followed by PAUSED once allowed, reports nothing.
                playerAllowedToStart.run {
                    if (!this) {
                        return@subscribe
                    }
                    when (event.type) {
                        JasperPlaybackTelemetryEventType.PLAYING -> {
                            logPlayerPlaying()
                        }
                        JasperPlaybackTelemetryEventType.PAUSED -> {
                            logPlayerPaused()
                        }
                        JasperPlaybackTelemetryEventType.ENDED -> {
                            logPlayerContentEnded(event.properties)
                        }
                        // Destroying the player and switching content both end the session through
                        // the same report.
                        JasperPlaybackTelemetryEventType.DESTROYED,
                        JasperPlaybackTelemetryEventType.SWITCHING_CONTENT -> {
                            logPlayerSessionEnded(event.properties)
                        }
                        else -> {}
                    }
                }
            }
    }

    private fun monitorPlayerControlsEvents(cancellableManager: CancellableManager) {
        telemetryEventPublisher.telemetryEventPublisher
            .filter { it is JasperUserInteractionTelemetryEvent }
            .map { it as JasperUserInteractionTelemetryEvent }
            .subscribe(cancellableManager) {
                // Scrubbing and skipping map to the same seek start and seek end reports.
                // UP_NEXT_ACCEPTED only records the choice for the next session start and sends
                // nothing to the provider.
                when (it.type) {
                    JasperUserInteractionType.START_SCRUB -> {
                        logPlayerSeekStart()
                    }
                    JasperUserInteractionType.END_SCRUB -> {
                        logPlayerSeekEnd()
                    }
                    JasperUserInteractionType.START_SKIP -> {
                        logPlayerSeekStart()
                    }
                    JasperUserInteractionType.END_SKIP -> {
                        logPlayerSeekEnd()
                    }
                    JasperUserInteractionType.MUTE -> {
                        logMuted(true)
                    }
                    JasperUserInteractionType.UNMUTE -> {
                        logMuted(false)
                    }
                    JasperUserInteractionType.ENABLED_CLOSED_CAPTION -> {
                        onClosedCaptionChanged(true)
                    }
                    JasperUserInteractionType.DISABLED_CLOSED_CAPTION -> {
                        onClosedCaptionChanged(false)
                    }
                    JasperUserInteractionType.ENTER_FULLSCREEN -> {
                        logFullscreen(true)
                    }
                    JasperUserInteractionType.EXIT_FULLSCREEN -> {
                        logFullscreen(false)
                    }
                    JasperUserInteractionType.SKIP_INTRO -> {
                        logSkipBreak(JasperCapiBreak.Type.Intro)
                    }
                    JasperUserInteractionType.SKIP_RECAP -> {
                        logSkipBreak(JasperCapiBreak.Type.Recap)
                    }
                    JasperUserInteractionType.UP_NEXT_ACCEPTED -> {
                        upNextProposalAccepted = true
                    }
                    JasperUserInteractionType.LANGUAGE_CHANGE -> {
                        logAudioTrackChanged()
                    }
                    else -> {}
                }
            }
    }

    private fun monitorMilestones(cancellableManager: CancellableManager) {
        telemetryEventPublisher.telemetryEventPublisher
            .filter { it is JasperMilestoneTelemetryEvent }
            .map { it as JasperMilestoneTelemetryEvent }
            .subscribe(cancellableManager) {
                when (it.type) {
                    JasperMilestoneTelemetryEventType.MILESTONE_REACHED -> {
                        logMilestoneReached(it.properties)
                    }
                    else -> {}
                }
            }
    }

    private fun monitorAdSegments(cancellableManager: CancellableManager) {
        telemetryEventPublisher.telemetryEventPublisher
            .filter { it is JasperAdSegmentTelemetryEvent }
            .map { it as JasperAdSegmentTelemetryEvent }
            .subscribe(cancellableManager) {
                when (it.type) {
                    JasperAdSegmentTelemetryEventType.AD_SEGMENT_STARTED -> {
                        logSegmentStarted(it.properties)
                    }
                    JasperAdSegmentTelemetryEventType.AD_SEGMENT_COMPLETED -> {
                        logSegmentCompleted(it.properties)
                    }
                    else -> {}
                }
            }
    }

    private fun monitorAdsEvents(cancellableManager: CancellableManager) {
        telemetryEventPublisher.telemetryEventPublisher
            .filter { it is JasperAdBreakTelemetryEvent }
            .map { it as JasperAdBreakTelemetryEvent }
            .subscribe(cancellableManager) {
                when (it.type) {
                    JasperAdEventType.AD_BREAK_STARTED -> {
                        logAdBreakStart(it.properties)
                    }
                    JasperAdEventType.AD_BREAK_ENDED -> {
                        logAdBreakEnded()
                    }
                    JasperAdEventType.AD_CLICK_THROUGH -> {
                        logAdClickThrough()
                    }
                    else -> {}
                }
            }
        // A second subscription on the same stream handles individual ads, separately from the ad
        // breaks above.
        telemetryEventPublisher.telemetryEventPublisher
            .filter { it is JasperAdvertisingTelemetryEvent }
            .map { it as JasperAdvertisingTelemetryEvent }
            .subscribe(cancellableManager) {
                when (it.type) {
                    JasperAdEventType.AD_PLAYBACK_PLAYING -> {
                        logAdPlaying(it.properties)
                    }
                    JasperAdEventType.AD_PLAYBACK_ENDED -> {
                        logAdEnded()
                    }
                    else -> {}
                }
            }
    }

    /**
     * Resolves with the manifest type and view size once isPlayerAllowedToStartPlaying has emitted
     * true and safeCombine has a value from all three sources. The Boolean in the combined triple
     * is dropped. The wait is tied to the passed session manager.
     */
    private fun onSessionInitializedAndPlaying(
        cancellableManager: CancellableManager
    ): Promise<Pair<JasperManifestType, JasperPlayerViewSize>> {
        return Promise.from(
            isPlayerAllowedToStartPlaying
                .filter { it == true }
                .safeCombine(
                    manifestType,
                    playerViewSize
                ),
            cancellableManager = cancellableManager
        ).onSuccessReturn {
            Promise.resolve(
                Pair(
                    first = it.second,
                    second = it.third
                )
            )
        }
    }

    private fun logPlayerPlaybackSessionChanged(
        properties: JasperPlaybackSessionChangedTelemetryEventProperties,
        cancellableManager: CancellableManager
    ) {
        // The flags are reset at once, before playback is allowed, so the new session's
        // content-ended and first-chapter reports can fire again.
        val playbackSessionStartedReponse = properties.playbackSessionInfo ?: return
        contentEndedDispatched = false
        firstChapterEndedDispatched = false
        segmentStarted = false
        enforcedSegmentActive = false

        onSessionInitializedAndPlaying(cancellableManager = cancellableManager).onSuccess { (manifestType, playerViewSize) ->
            isFirstPlay = true
            // The cases are checked in order. An up next origin gives click-through when the
            // proposal was accepted and play-through otherwise. Any other origin with a start
            // position above zero, for example 120 seconds, gives resume from bookmark. Otherwise
            // the type is play from start.
            val playType = when {
                playbackSessionStartedReponse.playbackSessionContext.comingFrom == JasperPlaybackSessionContextComingFrom.UP_NEXT &&
                    upNextProposalAccepted -> MEDIA_SESSION_PLAY_TYPE_UP_NEXT_CLICK
                playbackSessionStartedReponse.playbackSessionContext.comingFrom == JasperPlaybackSessionContextComingFrom.UP_NEXT &&
                    !upNextProposalAccepted -> MEDIA_SESSION_PLAY_TYPE_UP_NEXT_PLAY
                playbackSessionStartedReponse.playbackStartPositionInSeconds > 0 -> MEDIA_SESSION_PLAY_TYPE_RESUME_FROM_BOOKMARK
                else -> MEDIA_SESSION_PLAY_TYPE_PLAY_FROM_START
            }
            // The acceptance is consumed here, so it affects only this session's play type.
            upNextProposalAccepted = false
            val jasperMParticleContent = getMParticleContent(
                playbackSessionStartedReponse.metaData.contentMetadata,
                destinationCode,
                manifestType,
                playerViewSize
            )
            // The provider is called through the action on the UI thread. Keep-alive and pulse
            // monitoring start after this dispatch is queued and share the session manager, so
            // they stop with the session.
            UIThreadDispatchQueue().dispatch(
                LogPlayerPlaybackSessionChangedAction(this, jasperMParticleContent, playbackSessionStartedReponse, playType)
            )
            monitorKeepAliveSession(cancellableManager = cancellableManager)
            monitorMediaSessionPulse(cancellableManager = cancellableManager)
        }
    }

    private fun logPlayerContentEnded(properties: JasperPlaybackTelemetryEventProperties) {
        // The flags change only when the timestamp resolves, together with the dispatch, rather
        // than at the moment the ENDED event arrives.
        Promise.from(currentTimestamp).onSuccess {
            isPlaying = false
            isSessionAlreadyStarted.setValue(false)
            UIThreadDispatchQueue().dispatch(LogPlayerContentEndedAction(this, properties, it))
        }
    }

    /**
     * Follows the same steps as the content-ended report, for DESTROYED and SWITCHING_CONTENT
     * events, and dispatches a different action.
     */
    private fun logPlayerSessionEnded(properties: JasperPlaybackTelemetryEventProperties) {
        Promise.from(currentTimestamp).onSuccess {
            isPlaying = false
            isSessionAlreadyStarted.setValue(false)
            UIThreadDispatchQueue().dispatch(LogPlayerSessionEndedAction(this, properties, it))
        }
    }

    /**
     * Never reports for live content. For on-demand content, the first call in a session passes
     * positionInMs to onContentEnded, and later calls do nothing until a new session clears the
     * flag.
     */
    internal fun dispatchContentEndedIfRequired(positionInMs: Long, contentMetadata: JasperContentMetadata) {
        if (contentMetadata.isLive) {
            return
        }

        if (!contentEndedDispatched) {
            contentEndedDispatched = true
            platformAnalyticsProvider.onContentEnded(positionInMs)
        }
    }

    /**
     * Also reached from stopContentTimeSpentCalculationsDuringAdBreaks when a break ends, so that
     * call consumes isFirstPlay if no PLAYING event has been reported yet.
     */
    private fun logPlayerPlaying() {
        Promise.from(currentTimestamp).onSuccess {
            isPlaying = true
            val mediaSessionPlayType = if (isFirstPlay) {
                isFirstPlay = false
                MEDIA_SESSION_PLAY_TYPE_PLAY_FROM_START
            } else {
                MEDIA_SESSION_PLAY_TYPE_RESUME_FROM_PAUSE
            }
            UIThreadDispatchQueue().dispatch(LogPlayerPlayingAction(this, mediaSessionPlayType, it))
        }
    }

    private fun logPlayerPaused() {
        Promise.from(currentTimestamp).onSuccess {
            isPlaying = false
            UIThreadDispatchQueue().dispatch(LogPlayerPausedAction(this, it))
        }
    }

    /**
     * Resolves once a timestamp is available and isSessionAlreadyStarted is true, then hands both
     * to MilestoneReachedHandler. A milestone reached before the session starts waits for it
     * rather than being dropped.
     */
    private fun logMilestoneReached(properties: JasperMilestoneTelemetryEventProperties) {
        Promise.from(
            currentTimestamp.safeCombine(
                // Only react when session already started
                isSessionAlreadyStarted
                    .filter { it == true }
            )
        ).onSuccess(MilestoneReachedHandler(properties, this))
    }

    private fun logSegmentStarted(properties: JasperAdSegmentTelemetryEventProperties) {
        // Set synchronously, before the wait on the session, so
        // enforceFirstChapterDispatchIfRequired sees a real segment at once.
        segmentStarted = true

        Promise.from(
            // Only react when session already started
            isSessionAlreadyStarted
                .filter { it == true }
        ).onSuccess(SegmentStartedHandler(properties, this))
    }

    private fun logSegmentCompleted(properties: JasperAdSegmentTelemetryEventProperties) {
        // Cleared immediately, even though the completed report may still wait for the session to
        // start.
        segmentStarted = false
        Promise.from(
            // Only react when session already started
            isSessionAlreadyStarted
                .filter { it == true }
        ).onSuccess(SegmentCompletedHandler(properties, this))
    }

    private fun logAdBreakStart(properties: JasperAdBreakTelemetryEventProperties) {
        // A break without content is ignored entirely, which leaves any existing id and ad-error
        // watcher in place.
        val adBreakContent = properties.adBreakContent ?: return
        // A fresh id is made for each break and stored before the timestamp resolves, so an ended
        // event or click-through arriving early still refers to this break.
        val adBreakId = randomUUID()
        currentAdBreakId = adBreakId
        // Make sure there's no previous stale Ad segment requests
        adCancellableManagerProvider.cancel()
        Promise.from(currentTimestamp).onSuccess {
            UIThreadDispatchQueue().dispatch(
                LogAdBreakStartedAction(this, adBreakId, adBreakContent, it)
            )
        }
    }

    private fun logAdBreakEnded() {
        // Reads and clears the id in one step, so a second ended event for the same break finds
        // null and returns. The local copy keeps the id for the delayed dispatch.
        val currentAdBreakId = currentAdBreakId ?: return
        this.currentAdBreakId = null
        Promise.from(currentTimestamp).onSuccess {
            UIThreadDispatchQueue().dispatch(
                LogAdBreakEndedAction(this, currentAdBreakId, it)
            )
        }
    }

    /**
     * Maps a break's start to a paused report and its end to a playing report, so content time
     * stops counting during breaks. The playing report follows the same first-play rule as a
     * PLAYING event.
     */
    internal fun stopContentTimeSpentCalculationsDuringAdBreaks(isAdBreakStart: Boolean) {
        if (isAdBreakStart) {
            logPlayerPaused()
        } else {
            logPlayerPlaying()
        }
    }

    private fun logAdPlaying(properties: JasperAdvertisingTelemetryEventProperties) {
        // Repeated playing events for the same ad are collapsed; ids A, A, B report only A and B.
        if (currentAdId == properties.adContent.id) {
            return
        }
        // The id is stored before the ads-enabled check, so logAdEnded still dispatches an ended
        // action for an ad whose playing report was skipped.
        currentAdId = properties.adContent.id

        Promise.from(currentTimestamp).onSuccess { duration ->
            UIThreadDispatchQueue().dispatch {
                // Checked on the UI thread when the block runs, using the live or on-demand switch
                // that matches the content.
                if (!adsEnabledForCurrentContent(contentMetadata = properties.contentMetadata)) {
                    JasperLogger.instance.d(
                        "mParticle",
                        "Ad tracking not required due to settings: adId=$currentAdId, isLive=${properties.contentMetadata.isLive}"
                    )
                    return@dispatch
                }
                LogAdPlayingAction(properties, this, duration).invoke()
            }
        }
    }

    private fun logAdClickThrough() {
        // Sent without waiting for a timestamp. The break id is read on the UI thread when the
        // block runs, so it reflects any break start or end processed before then.
        UIThreadDispatchQueue().dispatch {
            platformAnalyticsProvider.onAdClickThrough(
                adBreakId = currentAdBreakId.orEmpty()
            )
        }
    }

    private fun logAdEnded() {
        // Uses the same read-then-clear pattern as logAdBreakEnded; an ended event with no current
        // ad does nothing.
        val currentAdId = this.currentAdId ?: return
        this.currentAdId = null
        Promise.from(currentTimestamp).onSuccess {
            UIThreadDispatchQueue().dispatch(LogAdEndedAction(this, currentAdId, it))
        }
    }

    /**
     * Seek start and seek end only wait for the timestamp; neither checks whether a session is
     * active.
     */
    private fun logPlayerSeekStart() {
        Promise.from(currentTimestamp).onSuccess {
            UIThreadDispatchQueue().dispatch(LogPlayerSeekStartAction(this, it))
        }
    }

    private fun logPlayerSeekEnd() {
        Promise.from(currentTimestamp).onSuccess {
            UIThreadDispatchQueue().dispatch(LogPlayerSeekEndAction(this, it))
        }
    }

    /**
     * Mute, caption, fullscreen, skip-break and audio-track changes call the provider directly on
     * the UI thread, with no timestamp.
     */
    private fun logMuted(isMuted: Boolean) {
        UIThreadDispatchQueue().dispatch {
            platformAnalyticsProvider.onMute(isMuted)
        }
    }

    private fun onClosedCaptionChanged(isEnabled: Boolean) {
        UIThreadDispatchQueue().dispatch {
            platformAnalyticsProvider.onClosedCaptionChanged(isEnabled)
        }
    }

    private fun logFullscreen(isFullscreen: Boolean) {
        UIThreadDispatchQueue().dispatch {
            platformAnalyticsProvider.onFullscreenChanged(isFullscreen)
        }
    }

    private fun logSkipBreak(breakType: JasperCapiBreak.Type) {
        UIThreadDispatchQueue().dispatch {
            platformAnalyticsProvider.onSkipBreak(breakType)
        }
    }

    private fun logAudioTrackChanged() {
        UIThreadDispatchQueue().dispatch {
            platformAnalyticsProvider.onAudioTrackChanged()
        }
    }

    /**
     * Runs once per session. Its subscriptions are owned by a local manager that is cancelled
     * together with the session manager.
     */
    private fun monitorKeepAliveSession(cancellableManager: CancellableManager) {
        val localCancellableManager = CancellableManager().also {
            cancellableManager.add { it.cancel() }
        }
        // switchMap replaces the inner stream on every state change. Leaving the foreground
        // cancels the timer subscription, and returning to it starts a new one.
        applicationState.distinctUntilChanged()
            .switchMap {
                if (it == ApplicationState.FOREGROUND) {
                    // Don't start the timer right now, wait for one interval since we already
                    // called keepAliveSession when the application became in
                    // Foreground. We probably want to call keepAliveSession right away when the
                    // user resumes the app even if timer has exactly the same interval. This avoids
                    // double calling the method.
                    keepAliveRepeatableTimerPublisher.skip(1)
                } else {
                    Publishers.never()
                }
            }
            .subscribe(cancellableManager = localCancellableManager) {
                sendKeepAliveRequest()
            }

        // The first foreground or background value is skipped; each later change sends a request
        // at once, so FOREGROUND, BACKGROUND, FOREGROUND sends two. Other states are removed only
        // after distinctUntilChanged, so FOREGROUND, another state, FOREGROUND reaches the
        // subscriber as two FOREGROUND values.
        applicationState.distinctUntilChanged()
            .filter {
                it == ApplicationState.FOREGROUND ||
                    it == ApplicationState.BACKGROUND
            }
            .skip(1)
            .subscribe(cancellableManager = localCancellableManager) {
                sendKeepAliveRequest()
            }
    }

    private fun sendKeepAliveRequest() {
        // Each request carries the timestamp it resolves with and goes through
        // SessionKeepAliveAction.
        Promise.from(currentTimestamp).onSuccess {
            UIThreadDispatchQueue().dispatch(SessionKeepAliveAction(this, it))
        }
    }

    /**
     * Called by the pulse tracker. It waits for a value from the timestamp, player state and
     * picture-in-picture publishers and passes all three to MediaPulseAction.
     */
    internal fun onPulse() {
        Promise.from(
            currentTimestamp
                .safeCombine(
                    playerState,
                    isPictureInPictureActive
                )
        ).onSuccess {
            UIThreadDispatchQueue().dispatch(MediaPulseAction(this, it.first, it.second, it.third))
        }
    }

    private fun monitorMediaSessionPulse(cancellableManager: CancellableManager) {
        pulseTracker.track(cancellableManager = cancellableManager)
    }

    internal fun getMParticleAdBreakPlacement(type: JasperAdBreakType): String =
        when (type) {
            JasperAdBreakType.PRE_ROLL -> AD_PLACEMENT_PRE_ROLL_VALUE
            JasperAdBreakType.MID_ROLL -> AD_PLACEMENT_MID_ROLL_VALUE
            JasperAdBreakType.POST_ROLL -> AD_PLACEMENT_POST_ROLL_VALUE
            JasperAdBreakType.UNKNOWN -> AD_PLACEMENT_OTHER_VALUE
        }

    /**
     * Covers both language values; getMParticleContent passes the listener's own playbackLanguage.
     */
    internal fun getMParticlePlaybackLanguage(playbackLanguage: JasperLanguage): String = when (playbackLanguage) {
        JasperLanguage.EN -> PLAYBACK_LANGUAGE_ENGLISH
        JasperLanguage.FR -> PLAYBACK_LANGUAGE_FRENCH
    }

    /**
     * Appends -Y for an exclusive share, and -N when isExclusive is false or null; for example,
     * code R1 gives R1-Y or R1-N. A null code gives null, and the caller then uses the
     * not-available value.
     */
    private fun getRevShareTag(revShare: JasperRevShare): String? = revShare.revShareCode?.plus(
        if (revShare.isExclusive == true) {
            "-Y"
        } else {
            "-N"
        }
    )

    private fun getStreamType(isLive: Boolean): JasperMParticleStreamType =
        if (isLive) {
            JasperMParticleStreamType.LIVE
        } else {
            JasperMParticleStreamType.ON_DEMAND
        }

    /**
     * WEB_VTT throws. Because this runs while content is built in the session callback, the throw
     * stops that callback before the dispatch and before keep-alive and pulse monitoring start.
     */
    private fun getStreamFormat(manifestType: JasperManifestType): String =
        when (manifestType) {
            JasperManifestType.DASH_PLAY_READY, JasperManifestType.DASH_WIDEVINE -> MEDIA_SESSION_STREAM_FORMAT_DASH
            JasperManifestType.HLS_FAIR_PLAY -> MEDIA_SESSION_STREAM_FORMAT_HLS
            JasperManifestType.WEB_VTT -> throw RuntimeException("WebVTT is not a valid stream format")
        }

    /**
     * Formats the size as width, x, height with no spaces; for example, 1280 and 720 give
     * 1280x720.
     */
    private fun getPlayerViewSize(playerViewSize: JasperPlayerViewSize): String =
        "${playerViewSize.width}x${playerViewSize.height}"

    /**
     * Maps content metadata into the provider's content model, with nullable fields falling back
     * to the not-available constants. contentDisplayTitle, and programName for episodic content
     * only, both come from mainTitle, and drm is always false.
     */
    private fun getMParticleContent(
        contentMetadata: JasperContentMetadata,
        destinationCode: String,
        manifestType: JasperManifestType,
        playerViewSize: JasperPlayerViewSize
    ): JasperMParticleContent = JasperMParticleContent(
        isAuthenticatedRequired = contentMetadata.authenticationResources.authenticationRequired(),
        npAuthenticationResourceId = contentMetadata.authenticationResources(),
        npContentId = contentMetadata.contentId,
        streamId = contentMetadata.revShare?.let {
            getRevShareTag(it)
        } ?: DEFAULT_NOT_AVAILABLE_STRING_VALUE,
        originalContentLanguage = contentMetadata.contentLanguage,
        contentGenres = contentMetadata.genres ?: DEFAULT_NOT_AVAILABLE_STRING_VALUE,
        contentCategory = contentMetadata.contentType?.value ?: DEFAULT_NOT_AVAILABLE_STRING_VALUE,
        clientOwnerName = contentMetadata.ownerName ?: DEFAULT_NOT_AVAILABLE_STRING_VALUE,
        contentDisplayTitle = contentMetadata.mainTitle ?: DEFAULT_NOT_AVAILABLE_STRING_VALUE,
        contentDestinationCode = destinationCode,
        contentLengthMs = secondsToMilliseconds(contentMetadata.durationInSeconds),
        playbackLanguage = getMParticlePlaybackLanguage(playbackLanguage = this.playbackLanguage),
        programName = if (contentMetadata.isEpisodic) {
            contentMetadata.mainTitle ?: DEFAULT_NOT_AVAILABLE_STRING_VALUE
        } else {
            DEFAULT_NOT_AVAILABLE_STRING_VALUE
        },
        episodeName = contentMetadata.episodeTitle ?: DEFAULT_NOT_AVAILABLE_STRING_VALUE,
        episodeNum = contentMetadata.episodeNumber ?: DEFAULT_NOT_AVAILABLE_INT_VALUE,
        seasonNum = contentMetadata.seasonNumber ?: DEFAULT_NOT_AVAILABLE_INT_VALUE,
        brand = contentMetadata.mediaId ?: DEFAULT_NOT_AVAILABLE_STRING_VALUE,
        brandVideoId = contentMetadata.mediaName ?: DEFAULT_NOT_AVAILABLE_STRING_VALUE,
        brandVideoType = contentMetadata.mediaType?.value ?: DEFAULT_NOT_AVAILABLE_STRING_VALUE,
        mediaSessionStreamType = getStreamType(contentMetadata.isLive),
        playerSize = getPlayerViewSize(
            playerViewSize = playerViewSize
        ),
        drm = false,
        mediaSessionStreamFormat = getStreamFormat(manifestType)
    )

    /**
     * A missing authentication object counts as not required.
     */
    private fun JasperCapiAuthentication?.authenticationRequired(): Boolean {
        return this?.isRequired ?: false
    }

    /**
     * Joins the resource codes with Kotlin's default separator only when authentication is
     * required, so codes A and B give A, B. Otherwise it returns the not-available value.
     */
    private fun JasperContentMetadata.authenticationResources(): String {
        return authenticationResources?.takeIf { it.authenticationRequired() }
            ?.resources?.joinToString(
                transform = { it.resourceCode }
            )
            ?: DEFAULT_NOT_AVAILABLE_STRING_VALUE
    }

    /**
     * Zero means unknown and maps to the default of -1. Otherwise the value is multiplied by 1000
     * and truncated by toLong, so 12.5 seconds gives 12500 and 0.0015 seconds gives 1.
     */
    private fun secondsToMilliseconds(durationInSeconds: Float, defaultValue: Long = -1) =
        if (durationInSeconds != 0.0f) (durationInSeconds * 1000).toLong() else defaultValue

    /**
     * Skipped while a real ad segment is in progress. Otherwise both checks run: with ads disabled
     * the first chapter starts at once, and in every case a watcher also waits for an ad error to
     * start it.
     */
    internal fun enforceFirstChapterDispatchIfRequired(contentMetadata: JasperContentMetadata) {
        if (segmentStarted) {
            return
        }

        enforceFirstChapterDispatchIfAdsAreDisabled(contentMetadata)
        enforceFirstChapterDispatchIfAdsAreInError(contentMetadata)
    }

    private fun enforceFirstChapterDispatchIfAdsAreDisabled(contentMetadata: JasperContentMetadata) {
        if (!adsEnabledForCurrentContent(contentMetadata)) {
            enforceFirstChapterDispatch(contentMetadata)
        }
    }

    private fun enforceFirstChapterDispatchIfAdsAreInError(contentMetadata: JasperContentMetadata) {
        // Resolves on the first ad error event after this call. Each call replaces the previous
        // watcher, and each ad break start cancels it, so an error only forces the chapter while
        // no break has begun since the call.
        val adErrorPublisher = telemetryEventPublisher.telemetryEventPublisher
            .filter(IsAdErrorTelemetryEvent)
        Promise.from(
            publisher = adErrorPublisher,
            cancellableManager = adCancellableManagerProvider.cancelPreviousAndCreate()
        ).onSuccess { enforceFirstChapterDispatch(contentMetadata) }
    }

    private fun enforceFirstChapterDispatch(contentMetadata: JasperContentMetadata) {
        getEnforcedSegment(contentMetadata) { firstSegment, currentTimestamp ->
            // The forced segment is set active on the UI thread, just before the provider call, so
            // dispatchFirstChapterEndedIfRequired only treats it as active once it has been
            // dispatched.
            UIThreadDispatchQueue().dispatch(
                LogFirstChapterStartedAction(this, firstSegment, currentTimestamp)
            )
        }
    }

    /**
     * Reports the first chapter's end when ads are disabled, the content is live, or a forced
     * segment is active. It does so only once per session, because the flag is set before the
     * timestamp resolves.
     */
    internal fun dispatchFirstChapterEndedIfRequired(contentMetadata: JasperContentMetadata) {
        if (!adsEnabledForCurrentContent(contentMetadata) ||
            contentMetadata.isLive ||
            enforcedSegmentActive) {
            if (!firstChapterEndedDispatched) {
                firstChapterEndedDispatched = true
                getEnforcedSegment(contentMetadata) { firstSegment, duration ->
                    UIThreadDispatchQueue().dispatch(
                        LogFirstChapterEndedAction(this, firstSegment, duration)
                    )
                }
            }
        }
    }

    /**
     * Uses the configuration's live or on-demand switch according to the content; for example,
     * live content with ads enabled only for on-demand gives false.
     */
    private fun adsEnabledForCurrentContent(contentMetadata: JasperContentMetadata) =
        (contentMetadata.isLive && videoAdConfiguration.isEnabledForLive()) ||
            (!contentMetadata.isLive && videoAdConfiguration.isEnabledForVOD())

    private fun getEnforcedSegment(
        contentMetadata: JasperContentMetadata,
        completion: (AdSegment, Duration) -> Unit
    ) {
        // The segment covers the whole content; the timestamp the promise resolves with is passed
        // on with it. The completion runs in the promise callback, not on the UI thread, so callers dispatch it themselves.
        Promise.from(currentTimestamp)
            .onSuccess(EnforcedSegmentHandler(contentMetadata, completion))
    }
}
