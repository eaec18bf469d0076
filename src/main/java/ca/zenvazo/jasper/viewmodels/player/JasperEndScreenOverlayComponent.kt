/*
 * Builds the end-screen view models for one player and works out when the end-screen overlay must
 * stay hidden. It combines playback state, view size, picture-in-picture, casting and whether
 * content has started into one hidden flag. It then passes that flag and the caller's streams to a
 * TV view model and a general view model. Both view models share the private watch-again and back
 * callbacks, and the general one also gets a callback for switching to related content. Each
 * callback acts on the player first, then reports a user interaction.
 */
package ca.zenvazo.jasper.viewmodels.player

import ca.zenvazo.jasper.api.capi.models.JasperContentItem
import ca.zenvazo.jasper.api.config.models.isInvalidSeasonTrimEnabled
import ca.zenvazo.jasper.common.resource.JasperImageFlowProvider
import ca.zenvazo.jasper.player.JasperKorePlayer
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.JasperPlayerViewDisplaySize
import ca.zenvazo.jasper.player.JasperPlaybackSessionContext
import ca.zenvazo.jasper.player.JasperPlaybackSessionContextComingFrom
import ca.zenvazo.jasper.player.playbackRequest
import ca.zenvazo.jasper.player.models.JasperUpNextDisplayType
import ca.zenvazo.jasper.player.models.JasperUpNextMetadata
import ca.zenvazo.jasper.player.userinteraction.UserInteractionFactory
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.viewmodels.player.impl.JasperEndScreenViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.impl.JasperTvEndScreenViewModelImpl

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterIsData
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise

import org.reactivestreams.Publisher

class JasperEndScreenOverlayComponent(
    i18N: I18N,
    relatedContents: Publisher<DataState<List<JasperContentItem>, Throwable>>,
    upNextMetadata: Publisher<DataState<JasperUpNextMetadata,Throwable>>,
    thumbnailUrl: Publisher<JasperOptional<String>>,
    brandImageFlowProvider: JasperImageFlowProvider,
    private val player: JasperKorePlayer,
    platform: JasperPlatform,
    playerStartedPlayingContent: Publisher<Boolean>,
    isUpNextOverlayHidden: Publisher<Boolean>,
    isPictureInPictureActive: Publisher<Boolean>,
    private val navigateBack: () -> Unit,
    upNextDisplayType: Publisher<JasperUpNextDisplayType>,
) {
    /**
     * Emits true only in the ENDED state; distinctUntilChanged drops repeats, so moving between
     * non-ended states does not re-emit false.
     */
    private val playbackEnded =
        player.playerState.map { it == JasperPlayerState.ENDED }.distinctUntilChanged()

    /**
     * True only for a MINI view on a platform other than WEB, so a mini player on web can still
     * show the overlay.
     */
    private val isTooSmallForMobile =
        player.playerViewDisplaySize.map { viewDisplaySize ->
            viewDisplaySize == JasperPlayerViewDisplaySize.MINI && platform != JasperPlatform.WEB
        }

    /**
     * The overlay shows only when playback has ended, content has started and it is not in
     * picture-in-picture, too small or casting; any one failing hides it. Example: ended, started,
     * not PiP, not small, not casting gives false (shown), and casting turning true flips it to
     * hidden. startWith(true) keeps it hidden until the combined stream first emits.
     */
    private val isOverlayHidden =
        playbackEnded.safeCombine(
                player.isPictureInPictureActive,
                isTooSmallForMobile,
                playerStartedPlayingContent,
                player.isCasting)
        .map { (hasPlaybackEnded, isInPip, isTooSmallForMobile, playerStartedPlayingContent, isCasting) ->
            !hasPlaybackEnded || isInPip || isTooSmallForMobile || !playerStartedPlayingContent || isCasting
        }.startWith(true).shared().distinctUntilChanged()

    /**
     * Gets the raw playbackEnded stream rather than isOverlayHidden, so it judges visibility from
     * its own inputs.
     */
    val tvViewModel = JasperTvEndScreenViewModelImpl(
        i18n = i18N,
        thumbnailUrl = thumbnailUrl,
        brandImageFlowProvider = brandImageFlowProvider,
        playbackEnded = playbackEnded,
        isUpNextOverlayHidden = isUpNextOverlayHidden,
        playerDidStartPlayingContent = playerStartedPlayingContent,
        watchAgainAction = ::onWatchAgainAction,
        navigateBack = ::onNavigateBackAction
    )

    /**
     * The constructor's isPictureInPictureActive stream goes here, while the hidden flag above
     * reads the player's own picture-in-picture stream.
     */
    val viewModel = JasperEndScreenViewModelImpl(
        i18n = i18N,
        platform = platform,
        playerConfiguration = player.brandConfiguration.playerConfiguration,
        playbackRequest = player.currentPlaybackSession.playbackRequest(),
        relatedContents = relatedContents,
        upNextMetadata = upNextMetadata,
        watchAgainAction = ::onWatchAgainAction,
        updateCurrentPlaybackRequestWithContentId = ::updateCurrentPlaybackRequestWithRelatedContentId,
        isEndScreenOverlayHidden = isOverlayHidden,
        isUpNextOverlayHidden = isUpNextOverlayHidden,
        contentMetadata = player.contentMetadata,
        isFloating = player.isFloating,
        isPictureInPictureActive = isPictureInPictureActive,
        isInvalidSeasonTrimEnabled = player.brandConfiguration.playerConfiguration.isInvalidSeasonTrimEnabled,
        navigateBack = ::onNavigateBackAction,
        upNextDisplayType = upNextDisplayType
    )

    private fun onWatchAgainAction() {
        // Restarts the last content id, with the session marked as coming from watch again.
        player.updateCurrentPlaybackRequestWithLastContentId(
            playbackSessionContext = JasperPlaybackSessionContext(JasperPlaybackSessionContextComingFrom.WATCH_AGAIN)
        )
        // Waits for the first data value of contentMetadata and reports watch again for that
        // content id; errors and loading states are filtered out.
        Promise.from(player.contentMetadata.filterIsData()).onSuccess { component ->
            player.onUserInteraction(
                UserInteractionFactory.watchAgain(
                    contentId = component.value.contentId
                )
            )
        }
    }

    private fun onNavigateBackAction() {
        // Reports BACK before calling the caller's navigateBack.
        player.onUserInteraction(
            JasperUserInteractionType.BACK.toUserInteraction()
        )
        navigateBack()
    }

    /**
     * The general view model calls this when a related item is picked; contentId is that item and
     * the context comes from the caller.
     */
    private fun updateCurrentPlaybackRequestWithRelatedContentId(
        contentId: String,
        playbackSessionContext: JasperPlaybackSessionContext
    ) {
        player.updateCurrentPlaybackRequestWithContentId(contentId, playbackSessionContext)

        // Pairs the first data value's content id as current with the picked id as next in the
        // reported interaction.
        Promise.from(player.contentMetadata.filterIsData()).onSuccess { metadata ->
            player.onUserInteraction(
                UserInteractionFactory.relatedContentEpisodeStart(
                    currentContentId = metadata.value.contentId,
                    nextContentId = contentId
                )
            )
        }
    }
}
