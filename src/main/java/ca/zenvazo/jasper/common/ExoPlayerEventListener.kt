/*
 * Turns ExoPlayer listener callbacks into values pushed onto shared BehaviorSubjects for player
 * state, error, duration and live date. Playback-state and is-playing callbacks together decide
 * the state value, and both stay silent about content state while an ad plays. Errors are sorted
 * by code into platform error types. Behind-live-window and DRM system errors are first retried up
 * to three times each, and their counters reset once playback starts. For live streams, timeline
 * changes cache the first window, which then feeds duration and the live date.
 */
package ca.zenvazo.jasper.common

import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.Tracks
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.ExoPlayer

import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperPlatformPlayerError
import ca.zenvazo.jasper.player.models.JasperPlatformPlayerErrorSeverity
import ca.zenvazo.jasper.player.models.JasperPlatformPlayerErrorType
import ca.zenvazo.jasper.utils.JasperOptional

import com.dralanor.trikot.streams.reactive.BehaviorSubject

import java.util.Arrays

import kotlinx.datetime.Instant

/**
 * Keeps its own counters and a cached window, so each instance should listen to the one player it
 * was built with; isLive is fixed at construction and picks between content duration and
 * window-based duration.
 */
class ExoPlayerEventListener(
    private val player: ExoPlayer,
    private val playerState: BehaviorSubject<JasperPlayerState>,
    private val playerError: BehaviorSubject<JasperOptional<JasperPlatformPlayerError>>,
    private val duration: BehaviorSubject<JasperOptional<Long>>,
    private val liveDate: BehaviorSubject<Instant?>,
    private val exoPlayerTracksHelper: ExoPlayerTracksHelper?,
    private val isLive: Boolean
) : Player.Listener {

    /**
     * Makes the first READY of each playlist publish duration and READY_TO_PLAY once; only a
     * playlist-change transition clears it.
     */
    private var hasBeenReady = false
    /**
     * Both counters are incremented before the comparison, so with a limit of 3 the first three
     * failures retry and the fourth is reported.
     */
    private var drmSystemErrorRetryCounter: Int = 0
    private var behindLiveWindowErrorRetryCounter: Int = 0

    override fun onTracksChanged(tracks: Tracks) {
        // Track changes during ads are ignored so the helper only ever sees content tracks.
        if (player.isPlayingAd) return
        exoPlayerTracksHelper?.updatePlayerTracks(tracks)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (player.isPlayingAd) return
        when {
            isPlaying -> {
                playerState.value = JasperPlayerState.PLAYING
                // A successful start gives later failures a fresh set of retries.
                resetRetryCounters()
            }
            // When playback stops while buffering or ended, PAUSED is not written, because
            // onPlaybackStateChanged publishes BUFFERING or ENDED for those states.
            player.playbackState != Player.STATE_BUFFERING && player.playbackState != Player.STATE_ENDED -> {
                playerState.value = JasperPlayerState.PAUSED
            }
        }
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        super.onMediaItemTransition(mediaItem, reason)
        // Automatic, seek or repeat transitions keep the flag, so only a new playlist republishes
        // duration and READY_TO_PLAY.
        if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED) {
            hasBeenReady = false
        }
    }

    override fun onPlaybackStateChanged(state: Int) {
        when (state) {
            Player.STATE_BUFFERING -> {
                playerState.value =
                    if (player.isPlayingAd) {
                        JasperPlayerState.BUFFERING_AD
                    } else {
                        JasperPlayerState.BUFFERING
                    }
            }
            Player.STATE_ENDED -> playerState.value = JasperPlayerState.ENDED
            Player.STATE_READY -> {
                // Only the first READY since the flag was cleared reaches this block; later READY
                // states, for example after rebuffering, skip straight to the ad and pause checks
                // below.
                if (!hasBeenReady) {
                    hasBeenReady = true
                    if (!isLive) {
                        val contentDuration =
                            player.contentDuration.let {
                                // C.TIME_UNSET becomes null so consumers see an absent duration
                                // rather than the sentinel value.
                                if (it == C.TIME_UNSET) {
                                    null
                                } else {
                                    it
                                }
                            }
                        duration.value = JasperOptional(contentDuration)
                    }
                    playerState.value = JasperPlayerState.READY_TO_PLAY
                }

                // This runs on every READY, so READY_TO_PLAY is overwritten at once with PAUSED
                // when content is not playing, or with an ad state during ads; playing content is
                // left to onIsPlayingChanged.
                if (player.isPlayingAd) {
                    playerState.value =
                        if (player.isPlaying) {
                            JasperPlayerState.PLAYING_AD
                        } else {
                            JasperPlayerState.PAUSED_AD
                        }
                } else if (!player.isPlaying) {
                    playerState.value = JasperPlayerState.PAUSED
                }
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        when (error.errorCode) {
            PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW -> {
                if (shouldRetryBehindLiveWindowError()) {
                    // Jumps back to the default position, then prepares again so the stream
                    // reloads from there. After three tries the error is published as RECOVERABLE,
                    // so the state is not moved to ERROR.
                    player.seekToDefaultPosition()
                    player.prepare()
                } else {
                    playerError.value = JasperOptional(
                        JasperPlatformPlayerError(
                            type = JasperPlatformPlayerErrorType.LIVE_STREAM_TIMEOUT,
                            code = error.errorCode,
                            message = error.message,
                            stackTrace = Arrays.toString(error.stackTrace),
                            severity = JasperPlatformPlayerErrorSeverity.RECOVERABLE
                        )
                    )
                }
            }

            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED, PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT -> {
                playerError.value = JasperOptional(
                    JasperPlatformPlayerError(
                        type = JasperPlatformPlayerErrorType.CONNECTION_LOST,
                        code = error.errorCode,
                        message = error.message,
                        stackTrace = Arrays.toString(error.stackTrace),
                        severity = JasperPlatformPlayerErrorSeverity.CRITICAL
                    )
                )
            }

            PlaybackException.ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE, PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS -> {
                handleHTTPError(error)
            }

            PlaybackException.ERROR_CODE_DRM_UNSPECIFIED, PlaybackException.ERROR_CODE_DRM_SCHEME_UNSUPPORTED, PlaybackException.ERROR_CODE_DRM_PROVISIONING_FAILED, PlaybackException.ERROR_CODE_DRM_CONTENT_ERROR, PlaybackException.ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED, PlaybackException.ERROR_CODE_DRM_DISALLOWED_OPERATION, PlaybackException.ERROR_CODE_DRM_DEVICE_REVOKED, PlaybackException.ERROR_CODE_DRM_LICENSE_EXPIRED -> {
                playerError.value = JasperOptional(
                    JasperPlatformPlayerError(
                        type = JasperPlatformPlayerErrorType.DRM,
                        code = error.errorCode,
                        message = error.message,
                        stackTrace = Arrays.toString(error.stackTrace),
                        severity = JasperPlatformPlayerErrorSeverity.CRITICAL
                    )
                )
            }

            PlaybackException.ERROR_CODE_DRM_SYSTEM_ERROR -> {
                if (shouldRetryDrmSystemError()) {
                    // Unlike the live-window case, this retry prepares again at the current
                    // position without seeking.
                    player.prepare()
                } else {
                    playerError.value = JasperOptional(
                        JasperPlatformPlayerError(
                            type = JasperPlatformPlayerErrorType.DRM,
                            code = error.errorCode,
                            message = error.message,
                            stackTrace = Arrays.toString(error.stackTrace),
                            severity = JasperPlatformPlayerErrorSeverity.CRITICAL
                        )
                    )
                }
            }
            else -> handlePlayerError(error)
        }

        // Reads the subject's current content rather than the error just handled, so the retry
        // branches, which publish nothing, leave the state unless an earlier error is still held.
        if (playerError.value != null &&
            playerError.value?.value?.severity != JasperPlatformPlayerErrorSeverity.RECOVERABLE
        ) {
            playerState.value = JasperPlayerState.ERROR
        }
    }

    private fun shouldRetryDrmSystemError(): Boolean {
        // Example: calls one to three raise the counter to 1, 2 and 3 and return true; the fourth
        // raises it to 4 and returns false until resetRetryCounters runs.
        return ++drmSystemErrorRetryCounter <= MAX_ERROR_RETRY_COUNT
    }

    private fun shouldRetryBehindLiveWindowError(): Boolean {
        return ++behindLiveWindowErrorRetryCounter <= MAX_ERROR_RETRY_COUNT
    }

    private fun resetRetryCounters() {
        drmSystemErrorRetryCounter = 0
        behindLiveWindowErrorRetryCounter = 0
    }

    /**
     * On discontinuities other than seeks, outside of ads and buffering,
     * the playing/paused state is refreshed from the player.
     */
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        // Seeks are skipped because the seek path reports its own state; buffering and ads keep
        // the values set for them elsewhere.
        if (reason != Player.DISCONTINUITY_REASON_SEEK &&
            !player.isPlayingAd && player.playbackState != Player.STATE_BUFFERING
        ) {
            playerState.value =
                if (player.isPlaying) {
                    JasperPlayerState.PLAYING
                } else {
                    JasperPlayerState.PAUSED
                }
        }
    }

    private fun handleHTTPError(error: PlaybackException) {
        val cause = error.cause
        // Only a response-code failure publishes an error here; other causes, such as an invalid
        // content type, leave the error subject unchanged.
        if (cause is HttpDataSource.InvalidResponseCodeException) {
            playerError.value = JasperOptional(
                JasperPlatformPlayerError(
                    type = when (cause.responseCode) {
                        401 -> JasperPlatformPlayerErrorType.HTTP_UNAUTHORIZED
                        404 -> JasperPlatformPlayerErrorType.HTTP_NOT_FOUND
                        403 -> JasperPlatformPlayerErrorType.HTTP_FORBIDDEN
                        500 -> JasperPlatformPlayerErrorType.HTTP_INTERNAL_SERVER
                        else -> JasperPlatformPlayerErrorType.UNKNOWN
                    },
                    code = cause.responseCode,
                    message = cause.message,
                    stackTrace = Arrays.toString(error.stackTrace),
                    severity = JasperPlatformPlayerErrorSeverity.CRITICAL
                )
            )
        }
    }

    /**
     * Cached from the latest non-empty timeline of a live stream and read by updateLiveDate.
     */
    private var window: Timeline.Window? = null

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        super.onTimelineChanged(timeline, reason)
        if (isLive) {
            if (timeline.isEmpty) {
                // Clearing the window makes updateLiveDate publish nothing until a new timeline
                // arrives.
                window = null
            } else {
                window = timeline.getWindow(0, Timeline.Window())
                // For live streams the window's default position in milliseconds is published as
                // the duration instead of the content duration.
                duration.value = JasperOptional(value = window?.defaultPositionMs)
                updateLiveDate()
            }
        }
    }

    /**
     * Public so callers can refresh the date as playback advances. It adds the content position to
     * the window's wall-clock start; for example, a start of 1,000,000 ms and a position of 30,000
     * ms give 1,030,000 ms since the epoch. With no cached window nothing is published.
     */
    fun updateLiveDate() {
        // An unknown window start (C.TIME_UNSET) leaves liveDate untouched rather than producing a
        // date near the minimum instant.
        val startMillis = window?.windowStartTimeMs.takeUnless { it == C.TIME_UNSET }
        startMillis?.let { liveDate.value = Instant.fromEpochMilliseconds(it + player.contentPosition) }
    }

    private fun handlePlayerError(error: PlaybackException) {
        // Fallback for codes without their own case, always reported as CRITICAL with type
        // UNKNOWN.
        playerError.value = JasperOptional(
            JasperPlatformPlayerError(
                type = JasperPlatformPlayerErrorType.UNKNOWN,
                code = error.errorCode,
                message = error.message,
                stackTrace = Arrays.toString(error.stackTrace),
                severity = JasperPlatformPlayerErrorSeverity.CRITICAL
            )
        )
    }

    companion object {
        /**
         * One limit shared by the DRM system and behind-live-window retry counters.
         */
        private const val MAX_ERROR_RETRY_COUNT: Int = 3
    }
}
