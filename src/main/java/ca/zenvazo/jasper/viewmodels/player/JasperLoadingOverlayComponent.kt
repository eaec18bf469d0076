/*
 * Builds the loading overlay's view model from the player and from streams the caller passes in.
 * The player's display-size stream is turned into a small-mode flag. That flag, the player state,
 * the platform, the brand's back-arrow setting and the caller's publishers all go into
 * JasperLoadingOverlayViewModelImpl. The component also hands the view model a reload callback,
 * which sends the player a new playback request marked as coming from a reload.
 */
package ca.zenvazo.jasper.viewmodels.player

import ca.zenvazo.jasper.api.config.models.isBackArrowEnabled
import ca.zenvazo.jasper.player.JasperKorePlayer
import ca.zenvazo.jasper.player.JasperPlaybackSessionContext
import ca.zenvazo.jasper.player.JasperPlaybackSessionContextComingFrom
import ca.zenvazo.jasper.player.JasperPlayerViewDisplaySize
import ca.zenvazo.jasper.viewmodels.player.impl.JasperLoadingOverlayViewModelImpl

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.map

import org.reactivestreams.Publisher

class JasperLoadingOverlayComponent(
    i18n: I18N,
    private val player: JasperKorePlayer,
    playerStartedPlayingContent: Publisher<Boolean>,
    loadingTimeoutReached: Publisher<Boolean>,
    isPictureInPictureActive: Publisher<Boolean>,
    navigateBack: () -> Unit,
) {

    /**
     * On web, SMALL and MINI both count as small. On other platforms only MINI does, so SMALL
     * gives true on web and false elsewhere. The mapping re-runs for each size the player emits.
     */
    private val isSmallPlayerDisplayMode: Publisher<Boolean> = player.playerViewDisplaySize.map { playerViewDisplaySize ->
        if (player.platformInformation.platform.isWeb(false)) {
            return@map listOf(JasperPlayerViewDisplaySize.SMALL, JasperPlayerViewDisplaySize.MINI).contains(playerViewDisplaySize)
        }
        playerViewDisplaySize == JasperPlayerViewDisplaySize.MINI
    }

    /**
     * This must stay declared after isSmallPlayerDisplayMode, because property initializers run in
     * order and it reads that stream. backArrowEnabled is read once, here, so a later
     * configuration change does not reach the view model.
     */
    val viewModel = JasperLoadingOverlayViewModelImpl(
        i18n = i18n,
        playerState = player.playerState,
        platform = player.platformInformation.platform,
        isSmallPlayerDisplayMode = isSmallPlayerDisplayMode,
        backArrowEnabled = player.brandConfiguration.playerConfiguration.isBackArrowEnabled(),
        reloadPlayer = ::reloadPlayer,
        playerStartedPlayingContent = playerStartedPlayingContent,
        loadingTimeoutReached = loadingTimeoutReached,
        isPictureInPictureActive = isPictureInPictureActive,
        onUserInteraction = player::onUserInteraction,
        navigateBack = navigateBack,
    )

    /**
     * Runs only through the reloadPlayer callback given to the view model. The RELOAD_PLAYER
     * context lets the player tell this request apart from other sources of playback.
     */
    private fun reloadPlayer() {
        player.updateCurrentPlaybackRequestWithLastContentId(JasperPlaybackSessionContext(JasperPlaybackSessionContextComingFrom.RELOAD_PLAYER))
    }
}
