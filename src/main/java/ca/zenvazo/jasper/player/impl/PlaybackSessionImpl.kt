/*
 * Builds one playback session: start() loads content metadata, either built locally for an offline
 * request or fetched through the metadata use case, into a behavior subject from which session
 * info, the ad tag and the SSAI coordinator's manifest input are all derived. When SSAI is
 * enabled, session info is rebuilt on each coordinator playback info emission, with the start
 * position adjusted using linear playback requirements. Those requirements come from the current
 * SSAI session tracker, which is created or cleared as the coordinator reports whether the stream
 * is SSAI. Ad breaks, the linear-playback flag and an SSAI-derived player state combine the same
 * requirements with a whole-second playhead. Metadata stays pending until start() runs, and
 * cancel() stops the tracker before cancelling the shared cancellable manager.
 */
package ca.zenvazo.jasper.player.impl

import ca.zenvazo.jasper.advertising.JasperAdsUseCase
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.capi.usecase.BookmarkUseCase
import ca.zenvazo.jasper.api.capi.usecase.JasperMetadataUseCase
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.api.config.models.getMultiLanguageEnabledOrDefault
import ca.zenvazo.jasper.api.ssai.SSAICoordinatorImpl
import ca.zenvazo.jasper.api.ssai.SSAIPlaybackInfo
import ca.zenvazo.jasper.api.ssai.SSAISessionTracker
import ca.zenvazo.jasper.api.ssai.SSAISessionTrackerImpl
import ca.zenvazo.jasper.api.ssai.models.LinearPlaybackRequirements
import ca.zenvazo.jasper.api.ssai.usecase.SSAITrackingUseCase
import ca.zenvazo.jasper.api.ssai.usecase.SSAIUseCase
import ca.zenvazo.jasper.authentication.JasperAuthenticationUseCase
import ca.zenvazo.jasper.player.JasperManifestType
import ca.zenvazo.jasper.player.JasperPlaybackSession
import ca.zenvazo.jasper.player.JasperPlaybackSessionContext
import ca.zenvazo.jasper.player.JasperPlaybackSessionInfo
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperCapiContentMetadata
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import ca.zenvazo.jasper.player.models.JasperPlayerError
import ca.zenvazo.jasper.player.models.ad.JasperAdBreak
import ca.zenvazo.jasper.player.models.ad.JasperAdBreakType
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.utils.mapToDataState

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterIsData
import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.withPreviousValue
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise

import io.ktor.http.formUrlEncode

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

import org.reactivestreams.Publisher

/**
 * Property initializers run top to bottom, so each derived stream below is declared after the
 * inputs it reads, such as the playhead and the ad tag feeding the coordinator.
 */
class PlaybackSessionImpl(
    private val metaDataUseCase: JasperMetadataUseCase,
    private val authenticationUseCase: JasperAuthenticationUseCase,
    private val ssaiUseCase: SSAIUseCase,
    private val ssaiTrackingUseCase: SSAITrackingUseCase,
    bookmarkUseCase: BookmarkUseCase,
    internal val playbackRequest: JasperPlaybackRequest,
    private val playerConfiguration: JasperPlayerConfiguration,
    isAirplayStreaming: Publisher<Boolean>,
    currentPlayHeadPosition: Publisher<Duration>,
    private val playerState: Publisher<JasperPlayerState>,
    private val playerError: Publisher<JasperPlayerError>,
    private val adsUseCase: JasperAdsUseCase,
    private val brandConfiguration: JasperBrandConfiguration,
    override val playbackSessionContext: JasperPlaybackSessionContext,
    private val currentTime: Instant = Clock.System.now(),
    uiLanguage: Publisher<JasperLanguage>,
) : JasperPlaybackSession {
    /**
     * Owns the subscriptions made in start(), the one-shot promises read from subjects, and every
     * tracker created in startTracker; cancel() ends them all at once.
     */
    private val cancellableManager = CancellableManager()
    /**
     * Holds the current tracker wrapped in an optional; stopTracker stores an empty optional, and
     * the chained safe calls on ssaiTracker.value cover both an unset subject and an empty
     * optional.
     */
    private var ssaiTracker = Publishers.behaviorSubject<JasperOptional<SSAISessionTracker>>(null)
    /**
     * Set once tracking has actually started on a tracker, so a replacement tracker built in
     * startTracker resumes tracking; stopTracker clears it.
     */
    private var isSSAITracking = false
    /**
     * Truncates to whole seconds, so 12.7 s and 12.2 s both become 12 s, and distinctUntilChanged
     * then lets through at most one emission per second boundary to the coordinator, trackers and
     * flags.
     */
    private val playheadPosition = currentPlayHeadPosition.map {
        it.inWholeSeconds.toDuration(DurationUnit.SECONDS)
    }.distinctUntilChanged().shared()
    /**
     * Starts pending and is only replaced by start(), so every stream derived from it waits until
     * start() has run.
     */
    private val capiContentMetadata = Publishers.behaviorSubject<DataState<JasperCapiContentMetadata, Throwable>>(DataState.pending())
    /**
     * With an empty tracker optional this falls back to a default requirements value wrapped as
     * data, so the flags below resolve from it instead of staying on the pending branch.
     */
    private val linearPlaybackRequirements =
        ssaiTracker.switchMap {
            it.value?.linearPlaybackRequirements ?: just(DataState.data(LinearPlaybackRequirements()))
        }.shared()

    /**
     * Seeded with (null, default) and then filled by start() with consecutive data values;
     * getSSAIAugmentedMetadata reads the latest pair once, using the current half on the SSAI
     * stream and the previous half otherwise.
     */
    private val linearPlaybackRequirementsWithPreviousValue = Publishers.behaviorSubject<Pair<LinearPlaybackRequirements?, LinearPlaybackRequirements>>(
        Pair(null, LinearPlaybackRequirements())
    )

    /**
     * The getter builds a new mapped publisher on each access.
     */
    override val ssaiAdBreaks: Publisher<List<JasperAdBreak>>
        get() = linearPlaybackRequirements.map { state ->
            if (state is DataState.Data) {
                // Each linear region becomes one in-stream break; for example a region from 0 s to
                // 30 s gives a PRE_ROLL at 0 ms lasting 30000 ms, and one from 600 s to 660 s
                // gives a MID_ROLL at 600000 ms.
                state.value.linearRegions().map { range ->
                    JasperAdBreak(
                        timestampInMilliseconds = range.start.inWholeMilliseconds,
                        type = if (range.start == Duration.ZERO) JasperAdBreakType.PRE_ROLL else JasperAdBreakType.MID_ROLL,
                        inStreamAd = true,
                        durationInMilliseconds = range.length.inWholeMilliseconds,
                    )
                }
            } else {
                // Pending and error states both yield no breaks.
                emptyList()
            }
        }

    /**
     * Emits again whenever metadata data or the UI language changes, but the timestamp argument
     * comes from currentTime, fixed at construction, so it is the same on every emission.
     */
    override val ssaiAdTag =
        capiContentMetadata.filterIsData().safeCombine(uiLanguage).map { (metadata, language) ->
            JasperOptional(
                adsUseCase.adTag(
                    metadata.value.contentMetadata,
                    brandConfiguration,
                    currentTime.toEpochMilliseconds().toString(),
                    true,
                    language
                )
            )
        }
    /**
     * The coordinator turns the playhead, manifest metadata, ad tag and player state into the
     * ssaiPlaybackInfo stream consumed by start() and getSSAIAugmentedMetadata.
     */
    private val ssaiCoordinator = SSAICoordinatorImpl(
        isAirplayStreaming = isAirplayStreaming,
        currentTimestamp = playheadPosition,
        ssaiUseCase = ssaiUseCase,
        manifestMetadata = capiContentMetadata.filterIsData().map {
            // Only data states reach the coordinator; pending and error metadata are filtered out
            // before this map.
            it.value.manifestMetadata
        },
        adTag = ssaiAdTag,
        playerState = playerState
    )

    /**
     * Pending requirements count as required, so the flag reports linear playback until
     * requirements arrive, while an error reports it as not required.
     */
    override val isLinearPlaybackRequired =
        linearPlaybackRequirements.safeCombine(playheadPosition).map { (state, position) ->
            when (state) {
                is DataState.Error<LinearPlaybackRequirements, Throwable> -> false
                is DataState.Data<LinearPlaybackRequirements, Throwable> -> state.value.isLinearPlaybackRequiredFor(
                    position.toDouble(
                        DurationUnit.SECONDS
                    )
                )
                is DataState.Pending<LinearPlaybackRequirements, Throwable> -> true
            }
        }.distinctUntilChanged().shared()
    /**
     * startWith gives subscribers NOT_SET before requirements and playhead have both emitted;
     * pending maps to PLAYING_AD like the flag above, and an error falls through to PLAYING.
     */
    override val playerStateFromSSAI =
        linearPlaybackRequirements.safeCombine(playheadPosition).map { (requirements, position) ->
            when (requirements) {
                is DataState.Data<LinearPlaybackRequirements, Throwable> -> {
                    if (requirements.value.isLinearPlaybackRequiredFor(
                            position.toDouble(
                                DurationUnit.SECONDS
                            )
                        )
                    ) {
                        JasperPlayerState.PLAYING_AD
                    } else {
                        JasperPlayerState.PLAYING
                    }
                }
                is DataState.Pending<LinearPlaybackRequirements, Throwable> -> JasperPlayerState.PLAYING_AD
                else -> {
                    JasperPlayerState.PLAYING
                }
            }
        }.startWith(JasperPlayerState.NOT_SET).distinctUntilChanged().shared()

    /**
     * Only a null request position falls back to the bookmark, so an explicit zero overrides a
     * saved bookmark.
     */
    private val initialStartPositionInSeconds =
        playbackRequest.startPositionInSeconds?.let {
            Promise.resolve(it.toLong())
        } ?: bookmarkUseCase.getBookmarkOffset(playbackRequest.contentId)

    /**
     * switchMap drops the previous inner stream, including an SSAI-augmented one, each time the
     * metadata state or start position changes.
     */
    override val sessionInfo: Publisher<DataState<JasperPlaybackSessionInfo, Throwable>> =
        capiContentMetadata.safeCombine(
            initialStartPositionInSeconds
        ).switchMap { (dataState, startPositionInSecondsCandidate) ->
            var startPositionInSeconds = startPositionInSecondsCandidate
            when (dataState) {
                is DataState.Error<JasperCapiContentMetadata, Throwable> -> {
                    just(DataState.error(dataState.error))
                }

                is DataState.Pending<JasperCapiContentMetadata, Throwable> -> {
                    just(DataState.pending())
                }

                is DataState.Data<JasperCapiContentMetadata, Throwable> -> {
                    // The initialStartPositionInSeconds value given in the JasperPlaybackRequest takes precedence over the
                    //  previously saved startPositionInSeconds of the user, thus we take this value first. If a value of
                    //  zero is given, it is actually considered as an override.
                    // If a value of less than zero or bigger than the duration is given, it is considered invalid, so
                    //  playback starts at zero.
                    val durationInSeconds =
                        dataState.value.contentMetadata.durationInSeconds
                    // The check is inclusive at the end: with a 3600 s duration, 3600 is kept,
                    // while 4000 or -5 becomes 0.
                    if (startPositionInSeconds < 0 || startPositionInSeconds > durationInSeconds) {
                        JasperLogger.instance.d(
                            LOGGER_TAG,
                            "Start position was set to 0 because the initialStartPosition provided" +
                                " (${startPositionInSeconds} seconds) is invalid"
                        )
                        startPositionInSeconds = 0
                    }
                    // If SSAI is enabled, we will try to augment the session info in
                    //  order to take into account any SSAI augmentation and re-adjust the start
                    //  position.
                    if (ssaiUseCase.isSSAIEnabled) {
                        // Unlike the plain branch, this inner stream emits again on every
                        // coordinator playback info change, so session info can change mid-session
                        // when the manifest switches.
                        getSSAIAugmentedMetadata(
                            dataState.value,
                            bookmarkPositionInSeconds = startPositionInSeconds
                        ).map { sessionInfo ->
                            JasperPlaybackSessionInfo(
                                metaData = sessionInfo.metaData,
                                playbackRequest = playbackRequest,
                                embedUrl = getEmbedUrl(sessionInfo.metaData.contentMetadata.contentLanguage),
                                includesInStreamAds = sessionInfo.includesInStreamAds,
                                playbackStartPositionInSeconds = sessionInfo.startPositionInSeconds,
                                playbackSessionContext = playbackSessionContext,
                            )
                        }.mapToDataState()
                    } else {
                        // Without SSAI the session info is emitted once, with no in-stream ads and
                        // the whole-second start position.
                        just(
                            DataState.data(
                                JasperPlaybackSessionInfo(
                                    metaData = dataState.value,
                                    playbackRequest = playbackRequest,
                                    embedUrl = getEmbedUrl(dataState.value.contentMetadata.contentLanguage),
                                    includesInStreamAds = false,
                                    playbackStartPositionInSeconds = startPositionInSeconds.toDouble(),
                                    playbackSessionContext = playbackSessionContext,
                                )
                            )
                        )
                    }
                }
            }
        }.distinctUntilChanged().shared()

    /**
     * Each coordinator emission reads the latest requirements pair once through a promise, so the
     * result uses whichever requirements were current at that moment.
     */
    private fun getSSAIAugmentedMetadata(
        capiContentMetadata: JasperCapiContentMetadata,
        bookmarkPositionInSeconds: Long
    ): Publisher<InternalSessionInfo> =
        ssaiCoordinator.ssaiPlaybackInfo.switchMap { ssaiPlaybackInfo ->
            Promise.from(
                linearPlaybackRequirementsWithPreviousValue,
                cancellableManager
            ).map {
                val (previousLinearPlaybackRequirements, newLinearPlaybackRequirements) = it
                val seekToPositionOnManifestSwitchInSeconds =
                    ssaiPlaybackInfo.seekToPositionOnManifestSwitch.toDouble(DurationUnit.SECONDS)
                // A seek of exactly 0.0 is treated as no seek, so the bookmark position is used in
                // that case.
                val newPositionInSeconds =
                    if (seekToPositionOnManifestSwitchInSeconds == 0.0) {
                        // Without a seek position from the ssai coordinator, we fall back to the
                        //  bookmark position.
                        bookmarkPositionInSeconds.toDouble()
                    } else {
                        seekToPositionOnManifestSwitchInSeconds
                    }
                // The SSAI branch maps the position through the new requirements; the other branch
                // strips ad time counted by the previous requirements, which describe the stream
                // being left.
                if (ssaiPlaybackInfo.isSSAI) {
                    val correctPlayheadPosition = newLinearPlaybackRequirements
                        .correctPlayheadPosition(atPositionInSeconds = newPositionInSeconds)
                    // On the SSAI stream, we correct the playhead position and augment the content
                    //  metadata, updating the manifest url as well as the start position.
                    JasperLogger.instance.d(
                        "SSAI",
                        "Session info changed, is SSAI, will start content at position $correctPlayheadPosition"
                    )
                    // Keeps the content metadata but swaps in the coordinator's current manifest
                    // URL with the HLS_FAIR_PLAY manifest type.
                    InternalSessionInfo(
                        metaData = JasperCapiContentMetadata(
                            contentMetadata = capiContentMetadata.contentMetadata,
                            manifestMetadata = capiContentMetadata.manifestMetadata.updatedManifestUrl(
                                currentManifestUrl = ssaiPlaybackInfo.currentManifestUrl,
                                manifestType = JasperManifestType.HLS_FAIR_PLAY
                            )
                        ),
                        startPositionInSeconds = correctPlayheadPosition,
                        includesInStreamAds = ssaiPlaybackInfo.includesInStreamAds
                    )
                } else {
                    // If, on the other hand, we are not on the SSAI stream, we calculate the new
                    //  position stripping off the linear seconds before the timestamp.
                    val positionWithoutIgnoredAds =
                        newPositionInSeconds.minus(
                            previousLinearPlaybackRequirements?.linearSecondsBeforeTimestamp(
                                atPositionInSeconds = newPositionInSeconds
                            ) ?: 0.0
                        )
                    // For example, moving to 700 s when the previous requirements count 60 linear
                    // seconds before it starts content at 640 s; with no previous requirements
                    // nothing is subtracted.
                    JasperLogger.instance.d(
                        "SSAI",
                        "Session info changed, is not SSAI, " +
                            "will content start at position $positionWithoutIgnoredAds"
                    )
                    // The original metadata is kept here, so its manifest URL is unchanged.
                    InternalSessionInfo(
                        metaData = capiContentMetadata,
                        startPositionInSeconds = positionWithoutIgnoredAds,
                        includesInStreamAds = ssaiPlaybackInfo.includesInStreamAds
                    )
                }
            }
        }

    /**
     * The pairs become a form-url-encoded query appended after the base URL and a question mark;
     * the language is uppercased first, so fr is sent as FR.
     */
    internal fun getEmbedUrl(playbackLanguage: String): String {
        return "$EMBED_URL?" + listOfNotNull(
            "brand" to playerConfiguration.brand.name,
            "destination" to playerConfiguration.destinationCode,
            "language" to playbackLanguage.uppercase(),
            "contentId" to playbackRequest.contentId
        ).formUrlEncode()
    }

    override fun start() {
        // Offline requests produce a single data emission built locally; every other request type
        // goes through the metadata use case with the access token and location.
        val contentMetadataPublisher: Publisher<DataState<JasperCapiContentMetadata, Throwable>> = if (playbackRequest is JasperPlaybackRequest.Offline) {
            val offlineMetadata =
                metaDataUseCase.buildOfflineMetadata(playbackRequest, playerConfiguration)
            just(DataState.Data(offlineMetadata))
        } else {
            metaDataUseCase.buildMetadata(
                contentId = playbackRequest.contentId,
                playbackLanguage = playerConfiguration.playbackLanguage,
                multiLanguageEnabled =
                    brandConfiguration.apiConfiguration.getMultiLanguageEnabledOrDefault(),
                location = playbackRequest.asStreamingRequest()?.location,
                accessToken = authenticationUseCase.accessToken,
                brandPlayerConfiguration = brandConfiguration.playerConfiguration
            )
        }
        // Every state from the source, pending and error included, replaces the subject's value.
        contentMetadataPublisher.subscribe(cancellableManager) {
            capiContentMetadata.value = it
        }
        // filterValue drops non-data states, so each stored pair is made of two actual requirement
        // values.
        linearPlaybackRequirements.filterValue().withPreviousValue().subscribe(cancellableManager) {
            linearPlaybackRequirementsWithPreviousValue.value = it
        }

        // Trackers are only managed when both SSAI and client-side reporting are enabled;
        // otherwise any tracker is stopped and requirements fall back to their default.
        if (ssaiUseCase.isSSAIEnabled && ssaiUseCase.isClientSideReportingEnabled) {
            ssaiCoordinator.ssaiPlaybackInfo.subscribe(cancellableManager) { ssaiPlaybackInfo ->
                if (ssaiPlaybackInfo.isSSAI) {
                    startTracker(ssaiPlaybackInfo)
                } else {
                    stopTracker()
                }
            }
        } else {
            stopTracker()
        }
    }

    /**
     * Reads the tracker present now; if there is none, nothing starts and the flag stays false, so
     * a tracker created later does not begin tracking by itself.
     */
    override fun startSSAITracking() {
        Promise.from(ssaiTracker, cancellableManager).onSuccess {
            it.value?.startTracking()
            if (it.value != null) isSSAITracking = true
        }
    }

    /**
     * Each call returns a new stream with both flags fixed for its lifetime.
     */
    override fun effectivePlayerState(
        isSwitchingPlaybackRequest: Boolean,
        isBlackoutActive: Boolean
    ): Publisher<JasperPlayerState> {
        // ERROR always wins, then blackout, then switching content, then the ad mapping; for
        // example PAUSED with an SSAI state of PLAYING_AD becomes PAUSED_AD.
        return playerState.safeCombine(playerStateFromSSAI).map { (state, ssaiState) ->
            if (state == JasperPlayerState.ERROR) {
                return@map state
            }

            when {
                isBlackoutActive -> JasperPlayerState.BLACKOUT
                isSwitchingPlaybackRequest -> JasperPlayerState.SWITCHING_CONTENT
                ssaiState == JasperPlayerState.PLAYING_AD -> when (state) {
                    JasperPlayerState.PLAYING -> JasperPlayerState.PLAYING_AD
                    JasperPlayerState.PAUSED -> JasperPlayerState.PAUSED_AD
                    else -> state
                }
                else -> state
            }
        }.distinctUntilChanged().shared()
    }

    /**
     * Storing an empty optional also makes linearPlaybackRequirements fall back to its default
     * value.
     */
    private fun stopTracker() {
        ssaiTracker.value?.value?.stopTracking()
        ssaiTracker.value = JasperOptional(null)
        isSSAITracking = false
    }

    /**
     * The old tracker is stopped first so only one tracker is ever active.
     */
    private fun startTracker(ssaiPlaybackInfo: SSAIPlaybackInfo) {
        ssaiTracker.value?.value?.stopTracking()
        val tracker = SSAISessionTrackerImpl(
            ssaiTrackingUseCase,
            ssaiPlaybackInfo,
            cancellableManager,
            playheadPosition,
            playerError
        )
        // Monitoring begins before the tracker is published, so subscribers to ssaiTracker receive
        // a tracker that is already monitoring.
        tracker.startMonitoring()
        ssaiTracker.value = JasperOptional(tracker)
        // A tracker that replaces one already tracking takes over its tracking.
        if (isSSAITracking) tracker.startTracking()
    }

    /**
     * The tracker is stopped while its subscriptions are still live, and only then is the shared
     * manager cancelled.
     */
    override fun cancel() {
        stopTracker()
        cancellableManager.cancel()
    }

    companion object {
        /**
         * Used only for the start-position message; the SSAI session messages log under their own
         * tag.
         */
        private const val LOGGER_TAG = "PlaybackSession"
        /**
         * Base of the URL built by getEmbedUrl; the query string is appended to it.
         */
        private const val EMBED_URL = "https://embed.videoplayer.example"
    }
}
