/*
 * Decides what follows the end of playback: move to the next request in the playlist, switch to
 * the up-next item by its id, or report that the session ended. Two derived streams combine the
 * constructor publishers to answer whether a valid up-next exists and whether the current request
 * has a successor. startMonitoring reacts to each ENDED state by reading one value of the playlist
 * flag and choosing a path. playNextVideo reads a single combined snapshot of the playlist,
 * session, up-next item and validity, then calls one of the injected callbacks.
 */
package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.api.capi.models.JasperContentItem
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerUpNextConfiguration
import ca.zenvazo.jasper.api.config.models.isSignInEnabled
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import ca.zenvazo.jasper.player.models.JasperUpNextDisplayType
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterIsData
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import org.reactivestreams.Publisher

class JasperNextContentCoordinator(
    val playerState: Publisher<JasperPlayerState>,
    val playbackRequests: Publisher<List<JasperPlaybackRequest>>,
    val currentPlaybackSession: Publisher<JasperPlaybackSession>,
    val upNextContentItem: Publisher<DataState<JasperContentItem, Throwable>>,
    val isAuthenticated: Publisher<Boolean>,
    upNextConfiguration: JasperBrandPlayerUpNextConfiguration,
    var updateCurrentPlaybackRequest: (JasperPlaybackRequest, JasperPlaybackSessionContext) -> Unit,
    var updateCurrentPlaybackRequestWithContentId: (String, JasperPlaybackSessionContext) -> Unit,
    val upNextDisplayType: Publisher<JasperUpNextDisplayType>,
    val onPlayerPlaybackSessionEnded: () -> Unit = {},
) {
    // An up-next item counts only once its state is Data. With sign-in enabled in the
    // configuration any loaded item counts; otherwise an item that requires authentication also
    // needs isAuthenticated. Example: requiresAuthentication true, not authenticated, sign-in
    // disabled gives false.
    private val hasValidUpNext = upNextContentItem.safeCombine(
        isAuthenticated
    ).map { (upNextState: DataState<JasperContentItem, Throwable>, isAuthenticated: Boolean) ->
        if (upNextState is DataState.Data) {
            if (upNextConfiguration.isSignInEnabled()) {
                true
            } else {
                !upNextState.value.requiresAuthentication || isAuthenticated
            }
        } else {
            false
        }
    }.distinctUntilChanged()

    // True only when the current request has a successor. Example: with three requests, a current
    // index of 1 gives true, while index 2 (last) or -1 (not found) gives false.
    private val hasActivePlaylist =
        playbackRequests.safeCombine(currentPlaybackSession.sessionInfo().filterIsData())
            .map { (playbackRequests, currentPlaybackRequest) ->
                val currentIndex = playbackRequests.indexOf(currentPlaybackRequest.value.playbackRequest)
                val lastIndex = playbackRequests.size - 1

                val noContentItemAfterCurrent = currentIndex == lastIndex || currentIndex < 0
                !noContentItemAfterCurrent
            }.distinctUntilChanged()

    // Nothing runs automatically until this is called; the subscription lives as long as the given
    // manager.
    fun startMonitoring(cancellableManager: CancellableManager) {
        playerState
            .safeCombine(upNextDisplayType)
            .filter { (playbackState, _) ->
                playbackState == JasperPlayerState.ENDED
            }
            .subscribe(cancellableManager) { (_, upNextDisplayType: JasperUpNextDisplayType) ->
                Promise.from(hasActivePlaylist).onSuccess { hasActivePlaylist ->
                    val mustPlayNextContent = hasActivePlaylist && upNextDisplayType != JasperUpNextDisplayType.ENABLED_WITH_UI
                    // mustPlayNextContent needs an active playlist, but automatic switching does
                    // not, so these display types can also fall through to up-next in
                    // playNextVideo.
                    val shouldPerformAutomaticSwitch = AUTOMATIC_CONTENT_SWITCHING_UP_NEXT_DISPLAY_TYPES.contains(upNextDisplayType)

                    // With ENABLED_WITH_UI and an active playlist neither flag is set, so no
                    // action is taken here. The ended callback fires only for DISABLED with no
                    // next playlist item.
                    if (shouldPerformAutomaticSwitch || mustPlayNextContent) {
                        playNextVideo()
                    } else if (upNextDisplayType == JasperUpNextDisplayType.DISABLED) {
                        onPlayerPlaybackSessionEnded()
                    }
                }
            }
    }

    internal fun playNextVideo() {
        Promise.from(
            playbackRequests.safeCombine(
                currentPlaybackSession.sessionInfo().filterIsData(),
                upNextContentItem,
                hasValidUpNext
            )
        )
            .onSuccess { (contentItems, currentPlaybackRequest, nextContentItem, hasValidUpNext) ->
                val currentIndex = contentItems.indexOf(currentPlaybackRequest.value.playbackRequest)
                val lastIndex = contentItems.size - 1

                when {
                    // The last item, or a current request missing from the list, falls back to the
                    // up-next item. A non-Data state or a null id results in no callback at all.
                    currentIndex == lastIndex || currentIndex < 0 -> {
                        if (hasValidUpNext) {
                            nextContentItem.value()?.let {
                                it.id?.let { id ->
                                    updateCurrentPlaybackRequestWithContentId(
                                        id,
                                        JasperPlaybackSessionContext(
                                            JasperPlaybackSessionContextComingFrom.UP_NEXT
                                        )
                                    )
                                }
                            }
                        } else {
                            onPlayerPlaybackSessionEnded()
                        }
                    }
                    else -> contentItems.getOrNull(currentIndex + 1)?.let {
                        // The playlist's next request is used directly, and getOrNull keeps a
                        // changed list from throwing.
                        updateCurrentPlaybackRequest(
                            it,
                            JasperPlaybackSessionContext(
                                JasperPlaybackSessionContextComingFrom.UP_NEXT
                            )
                        )
                    }
                }
            }
    }

    companion object {
        /**
         * These types switch content on ENDED even when the playlist has no next item.
         */
        internal val AUTOMATIC_CONTENT_SWITCHING_UP_NEXT_DISPLAY_TYPES = listOf(
            JasperUpNextDisplayType.ENABLED_WITHOUT_UI,
            JasperUpNextDisplayType.ENABLED_WITH_UI_WITHOUT_END_SCREEN
        )
    }
}
