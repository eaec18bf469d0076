/*
 * Adapts the platform cast service into the remote control that the player screens use. Raw state
 * publishers pass straight through. Derived publishers combine that raw state and drop repeated
 * values: banner flags, track lists and selections, toggle states, loading and shimmer. The
 * receiver's content item drives a content API fetch, plus a schedule fetch for live content. Both
 * fetches are shared, so several subscribers do not repeat requests. Commands read the current
 * state once, send to the cast service and, for mute and tracks, write the choice to user
 * settings. activePlayerId is the only state this class owns.
 */
package ca.zenvazo.jasper.cast.usecase.impl

import ca.zenvazo.jasper.api.capi.models.JasperContentItem
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.capi.usecase.JasperContentUseCase
import ca.zenvazo.jasper.api.capi.usecase.JasperScheduleUseCase
import ca.zenvazo.jasper.api.capi.usecase.JasperUserSettingsUseCase
import ca.zenvazo.jasper.api.config.JasperCastConfigurationUseCase
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerLiveScheduleConfiguration
import ca.zenvazo.jasper.authentication.JasperAuthenticationUseCase
import ca.zenvazo.jasper.cast.JasperCastContentItem
import ca.zenvazo.jasper.cast.JasperCastPlayerState
import ca.zenvazo.jasper.cast.JasperCastService
import ca.zenvazo.jasper.cast.JasperCastState
import ca.zenvazo.jasper.cast.JasperClosedCaptionsState
import ca.zenvazo.jasper.cast.JasperDescribedVideoState
import ca.zenvazo.jasper.cast.usecase.CastRequest
import ca.zenvazo.jasper.cast.usecase.JasperCastRemoteUseCase
import ca.zenvazo.jasper.cast.usecase.JasperCastRequestUseCase
import ca.zenvazo.jasper.common.cast.SelectedAudioTrackMapper
import ca.zenvazo.jasper.common.cast.SelectedTextTrackMapper
import ca.zenvazo.jasper.player.models.JasperCastSkipItem
import ca.zenvazo.jasper.player.models.JasperCastUpNextItem
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import ca.zenvazo.jasper.player.models.ad.JasperAdBreak
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.switchMap
import kotlinx.datetime.Clock
import org.reactivestreams.Publisher

/**
 * Remote control of the receiver over the platform's cast service. The receiver's content is
 * looked up in the content API (in the cast configuration's brand) to show its metadata and live
 * program; track choices are kept in the user's settings as on the local player.
 */
internal class JasperCastRemoteUseCaseImpl(
    private val castService: JasperCastService,
    private val contentUseCase: JasperContentUseCase,
    private val scheduleUseCase: JasperScheduleUseCase,
    private val castRequestUseCase: JasperCastRequestUseCase,
    private val castConfigurationUseCase: JasperCastConfigurationUseCase,
    private val authenticationUseCase: JasperAuthenticationUseCase,
    private val userSettingsUseCase: JasperUserSettingsUseCase
) : JasperCastRemoteUseCase {

    /**
     * These pass through the cast service unchanged; every derived publisher below is built from
     * them.
     */
    override val castConnectionState: Publisher<JasperCastState> = castService.castConnectionState
    override val castPlayerState: Publisher<JasperCastPlayerState> = castService.castPlayerState
    override val castReceiverContentItem: Publisher<JasperCastContentItem> = castService.castContentItem
    override val castDeviceFriendlyName: Publisher<String> = castService.castDeviceFriendlyName
    override val isLive: Publisher<Boolean> = castService.isLive
    override val isMuted: Publisher<Boolean> = castService.isMuted
    override val progressInMs: Publisher<Long> = castService.progressInMs
    override val durationInMs: Publisher<Long> = castService.durationInMs
    override val adBreaks: Publisher<List<JasperAdBreak>> = castService.adBreaks
    override val isAdSessionActive: Publisher<Boolean> = castService.isAdSessionActive
    override val upNextItem: Publisher<JasperCastUpNextItem> = castService.upNextItem
    override val skipItem: Publisher<JasperCastSkipItem> = castService.skipItem

    /**
     * Only changes of the active flag reach subscribers, so a banner whose content changes while
     * it stays active does not emit here again.
     */
    override val isUpNextActive: Publisher<Boolean> = upNextItem.map { it.isActive }.distinctUntilChanged()
    override val isSkipActive: Publisher<Boolean> = skipItem.map { it.isActive }.distinctUntilChanged()

    /**
     * Both lists split the same playerTracks list by type and keep its order, so audio and text
     * update together when the receiver reports new tracks.
     */
    override val audioTracks: Publisher<List<JasperPlayerTrack.Audio>> =
        castService.playerTracks.map { it.filterIsInstance<JasperPlayerTrack.Audio>() }
    override val textTracks: Publisher<List<JasperPlayerTrack.Text>> =
        castService.playerTracks.map { it.filterIsInstance<JasperPlayerTrack.Text>() }
    /**
     * The shared mappers resolve the selected track from the receiver's track state and the
     * current list, and emit again when either of them changes.
     */
    override val selectedAudioTrack: Publisher<JasperPlayerTrack.Audio> =
        castService.audioTrackState.safeCombine(audioTracks).map(SelectedAudioTrackMapper)
    override val selectedTextTrack: Publisher<JasperPlayerTrack.Text> =
        castService.textTrackState.safeCombine(textTracks).map(SelectedTextTrackMapper)

    /**
     * Unavailable without text tracks; active while a text track is selected.
     */
    override val closedCaptionsState: Publisher<JasperClosedCaptionsState> =
        textTracks.safeCombine(selectedTextTrack).map { (tracks, selected) ->
            when {
                // Order matters: an empty list wins even if a selection is still reported, so the
                // toggle shows as unavailable rather than on.
                tracks.isEmpty() -> JasperClosedCaptionsState.UNAVAILABLE
                // Any selection other than the none track counts as captions on.
                selected != JasperPlayerTrack.Text.none -> JasperClosedCaptionsState.ACTIVE
                else -> JasperClosedCaptionsState.INACTIVE
            }
        }.distinctUntilChanged()

    /**
     * Unavailable without a described video audio track; active while one is selected.
     */
    override val describedVideoState: Publisher<JasperDescribedVideoState> =
        audioTracks.safeCombine(selectedAudioTrack).map { (tracks, selected) ->
            when {
                // The same order rule holds: when audio tracks exist but none is flagged as
                // described video, the state is UNAVAILABLE whatever is selected.
                tracks.none { it.isDescribedVideo } -> JasperDescribedVideoState.UNAVAILABLE
                selected.isDescribedVideo -> JasperDescribedVideoState.ACTIVE
                else -> JasperDescribedVideoState.INACTIVE
            }
        }.distinctUntilChanged()

    /**
     * Loading while the session connects and until the receiver reports its player.
     */
    override val isCastSessionLoading: Publisher<Boolean> =
        castConnectionState.safeCombine(castPlayerState).map { (connection, player) ->
            connection == JasperCastState.CONNECTING ||
                (connection == JasperCastState.CONNECTED && player == JasperCastPlayerState.UNKNOWN)
        }.distinctUntilChanged()

    /**
     * Example: a CONNECTED session with a PLAYING player and a content item without an id gives
     * true. A DISCONNECTED session whose item has an id gives false, because loading is only true
     * while CONNECTING, or while CONNECTED with an UNKNOWN player.
     */
    override val shouldShowShimmer: Publisher<Boolean> =
        isCastSessionLoading.safeCombine(castReceiverContentItem).map { (loading, item) ->
            loading || item.id == null
        }.distinctUntilChanged()

    /**
     * distinctUntilChanged keeps an identical item from fetching again. switchMap drops the
     * earlier fetch when the item changes. shared lets contentMetadata and the screens use one
     * fetch.
     */
    override val capiContentItem: Publisher<DataState<JasperContentItem, Throwable>> =
        castReceiverContentItem
            .distinctUntilChanged()
            .switchMap { item ->
                val contentId = item.id
                // An item lacking either the id or the destination code yields pending, so the
                // metadata stays pending until the receiver reports both.
                val destinationCode = item.destinationCode
                if (contentId != null && destinationCode != null) {
                    contentUseCase.fetchContentById(contentId, destinationCode, null)
                } else {
                    just(DataState.pending<JasperContentItem, Throwable>())
                }
            }
            .shared()

    /**
     * A live content gets the program on air on its channel.
     */
    override val contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>> =
        capiContentItem.safeCombine(castReceiverContentItem, castConfigurationUseCase.configuration)
            .switchMap { (state, receiverItem, configuration) ->
                when (state) {
                    is DataState.Pending -> just(DataState.pending<JasperContentMetadata, Throwable>())
                    is DataState.Error -> just(DataState.error<JasperContentMetadata, Throwable>(state.error))
                    is DataState.Data -> {
                        // Only the first content package is read. With no package, the asset id is
                        // empty and the duration is 0.
                        val item = state.value
                        val contentPackage = item.contentPackages?.firstOrNull()
                        // The language falls back to English when the receiver reports no playback
                        // language.
                        val metadata = JasperContentMetadata(
                            contentItem = item,
                            assetId = contentPackage?.id ?: "",
                            duration = contentPackage?.durationInSeconds ?: 0f,
                            language = (receiverItem.playbackLanguage ?: JasperLanguage.EN).code
                        )
                        // The schedule needs both the channel and the receiver's destination code.
                        // Without either one, live content is published without schedule data.
                        val channel = metadata.channel
                        val destinationCode = receiverItem.destinationCode
                        if (metadata.isLive && channel != null && destinationCode != null) {
                            // The clock is read once per switch. Because castReceiverContentItem
                            // is combined in, each emission of it starts this fetch again with a
                            // fresh time. A brand without a live schedule configuration uses the
                            // default.
                            scheduleUseCase.fetchLiveSchedule(
                                channel,
                                destinationCode,
                                metadata.channelCode,
                                metadata.contentId,
                                just(Clock.System.now()),
                                configuration.playerConfiguration?.liveSchedule ?: JasperBrandPlayerLiveScheduleConfiguration.DEFAULT
                            ).map { DataState.data<JasperContentMetadata, Throwable>(metadata.withSchedule(it.value)) }
                        } else {
                            just(DataState.data<JasperContentMetadata, Throwable>(metadata))
                        }
                    }
                }
            }
            .shared()

    /**
     * Starts at null. It is typed as a BehaviorSubject so that setActivePlayerId can write its
     * value and later subscribers receive the latest one.
     */
    override val activePlayerId: BehaviorSubject<String?> = Publishers.behaviorSubject(null)

    /**
     * DISCONNECTING still counts as connected here; only DISCONNECTED gives true.
     */
    override fun isDeviceDisconnected(): Publisher<Boolean> =
        castConnectionState.map { it == JasperCastState.DISCONNECTED }.distinctUntilChanged()

    /**
     * Forwards the request and the manager unchanged to the cast service.
     */
    override fun castContent(castRequestUrl: CastRequest, cancellableManager: CancellableManager): Promise<Unit> =
        castService.castContent(castRequestUrl, cancellableManager)

    override fun setActivePlayerId(playerId: String?) {
        activePlayerId.value = playerId
    }

    override fun togglePlayPause() {
        // Reads the player state once. PLAYING, PLAYING_AD and BUFFERING send pause; any other
        // state, including UNKNOWN, sends play.
        Promise.from(castPlayerState).onSuccess {
            when (it) {
                JasperCastPlayerState.PLAYING, JasperCastPlayerState.PLAYING_AD, JasperCastPlayerState.BUFFERING -> castService.pause()
                else -> castService.play()
            }
        }
    }

    /**
     * Once the content has ended, the button plays it again.
     */
    override fun playPauseButtonInteraction() {
        // An ENDED receiver is cast again through replayContent rather than sent play, since play
        // alone would not restart the content.
        Promise.from(castPlayerState).onSuccess {
            if (it == JasperCastPlayerState.ENDED) replayContent() else togglePlayPause()
        }
    }

    /**
     * Casts the receiver's content again from its start, for the signed-in user.
     */
    override fun replayContent() {
        // Needs the receiver item, the brand configuration and the live flag together. The call
        // ends without casting if the id or the destination code is missing. It also ends without
        // casting when buildCastRequest returns null, as it does for a token that is not a Value.
        Promise.from(castReceiverContentItem.safeCombine(castConfigurationUseCase.configuration, isLive))
            .onSuccess { (item, configuration, live) ->
                val contentId = item.id ?: return@onSuccess
                // Both languages fall back to English when the receiver item lacks them.
                castRequestUseCase.buildCastRequest(
                    playbackRequest = JasperPlaybackRequest.Streaming(contentId),
                    brandConfiguration = configuration,
                    isLive = live,
                    destinationCode = item.destinationCode ?: return@onSuccess,
                    uiLanguage = item.uiLanguage ?: JasperLanguage.EN,
                    playbackLanguage = item.playbackLanguage ?: JasperLanguage.EN,
                    authToken = authenticationUseCase.authToken
                )?.let { castContent(it) }
            }
    }

    override fun seekTo(timestampInMilliseconds: Long, completion: () -> Unit) {
        // Negative targets become 0, so -4000 ms seeks to 0. There is no upper bound here; skip
        // applies one.
        castService.seekTo(timestampInMilliseconds.coerceAtLeast(0), completion)
    }

    override fun skipForward() = skip(forward = true)

    override fun skipBackward() = skip(forward = false)

    /**
     * Moves by the brand's seek duration, within the content.
     */
    private fun skip(forward: Boolean) {
        // Reads progress, duration and configuration together, once per press.
        Promise.from(progressInMs.safeCombine(durationInMs, castConfigurationUseCase.configuration))
            .onSuccess { (progress, duration, configuration) ->
                val player = configuration.playerConfiguration
                // A brand with no player configuration, or with no duration for this direction,
                // uses the shared default step.
                val step = (
                    if (forward) player?.seekForwardDurationInMilliseconds else player?.seekBackwardDurationInMilliseconds
                    ) ?: JasperBrandPlayerConfiguration.SEEK_DURATION_IN_MILLISECONDS_DEFAULT
                // Example: forward from 95000 ms of 100000 with a 10000 ms step gives 105000,
                // capped to 100000. Backward from 4000 gives -6000, which seekTo raises to 0.
                val target = if (forward) progress + step else progress - step
                // A duration of 0 or less leaves the target uncapped.
                seekTo(if (duration > 0) target.coerceAtMost(duration) else target)
            }
    }

    override fun toggleMute() {
        // Inverts the last reported mute state, sends it, and stores the new value in user
        // settings as well.
        Promise.from(isMuted).onSuccess { muted ->
            castService.setMuted(!muted)
            userSettingsUseCase.muted = !muted
        }
    }

    /**
     * Turning captions on picks the track in the user's caption language, else the first one.
     */
    override fun toggleClosedCaptions() {
        // Reads the text tracks and both selections once, so the audio track can be kept while
        // captions change.
        Promise.from(textTracks.safeCombine(selectedTextTrack, selectedAudioTrack))
            .onSuccess { (tracks, selectedText, selectedAudio) ->
                if (selectedText != JasperPlayerTrack.Text.none) {
                    // Turning captions off keeps the current audio track and clears the text
                    // track.
                    castService.setActiveTracks(selectedAudio.trackId, null)
                    userSettingsUseCase.closedCaptionsActive = false
                } else {
                    // The user's stored caption language is matched first. When no track matches
                    // that language, the first text track is used.
                    val track = tracks.firstOrNull { it.language == userSettingsUseCase.textLanguage } ?: tracks.firstOrNull()
                    // With no text tracks at all, nothing is sent or stored.
                    track ?: return@onSuccess
                    castService.setActiveTracks(selectedAudio.trackId, track.trackId)
                    userSettingsUseCase.closedCaptionsActive = true
                    // Stores the chosen track's language, so the next toggle picks the same
                    // language.
                    userSettingsUseCase.textLanguage = track.language
                }
            }
    }

    /**
     * Switches between the described video track and the plain track, keeping the language when
     * it can.
     */
    override fun toggleDescribedVideo() {
        Promise.from(audioTracks.safeCombine(selectedAudioTrack, selectedTextTrack))
            .onSuccess { (tracks, selectedAudio, selectedText) ->
                val wantDescribedVideo = !selectedAudio.isDescribedVideo
                // The candidates are the tracks on the other side of the described video flag from
                // the current selection.
                val candidates = tracks.filter { it.isDescribedVideo == wantDescribedVideo }
                // Example: with plain French selected, and described French and English offered,
                // described French is picked. With only described English offered, that track is
                // picked.
                val track = candidates.firstOrNull { it.language == selectedAudio.language } ?: candidates.firstOrNull()
                // With no candidate, nothing is sent and the setting keeps its value.
                track ?: return@onSuccess
                // The current text track is sent along, so captions are unchanged.
                castService.setActiveTracks(track.trackId, selectedText.trackId)
                userSettingsUseCase.describedVideoActive = wantDescribedVideo
            }
    }

    override fun setActiveTrack(track: JasperPlayerTrack) {
        // Reads both selections, so the kind of track not being changed is sent again as it is.
        Promise.from(selectedAudioTrack.safeCombine(selectedTextTrack)).onSuccess { (selectedAudio, selectedText) ->
            when (track) {
                is JasperPlayerTrack.Audio -> {
                    castService.setActiveTracks(track.trackId, selectedText.trackId)
                    // The audio language goes to user settings; the caption setting is left
                    // untouched.
                    userSettingsUseCase.audioLanguage = track.language
                }
                is JasperPlayerTrack.Text -> {
                    // The none track maps to a null id, which turns captions off; any other text
                    // track turns them on.
                    val textTrackId = track.takeIf { it != JasperPlayerTrack.Text.none }?.trackId
                    castService.setActiveTracks(selectedAudio.trackId, textTrackId)
                    userSettingsUseCase.closedCaptionsActive = textTrackId != null
                }
                else -> Unit
            }
        }
    }

    override fun skipBreak() {
        // Sends the item's own skip message only while the banner is active, so a tap after it
        // closes sends nothing.
        Promise.from(skipItem).onSuccess { item ->
            if (item.isActive) castService.sendMessage(item.skipMessage)
        }
    }

    override fun playNextContent() {
        // Sent without checking whether up next is currently active.
        castService.sendMessage(MESSAGE_PLAY_NEXT)
    }

    override fun stopNextContent() {
        castService.sendMessage(MESSAGE_CANCEL_NEXT)
    }

    /**
     * Opens the selector synchronously and returns a promise that is already resolved.
     */
    override fun showCastReceiverSelector(): Promise<Unit> = Promise.resolve(castService.showCastReceiverSelector())

    override fun openCastSelectionPopup() {
        castService.showCastReceiverSelector()
    }

    override fun endSession() {
        castService.endCurrentSession()
    }

    /**
     * The message strings sent by playNextContent and stopNextContent; skip messages come from the
     * skip item instead.
     */
    companion object {
        const val MESSAGE_PLAY_NEXT = "playnext"
        const val MESSAGE_CANCEL_NEXT = "cancelnext"
    }
}
