package ca.zenvazo.jasper.common.ui

import android.content.Context
import android.view.ViewGroup

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

import ca.zenvazo.jasper.advertising.JasperDisplayAdData
import ca.zenvazo.jasper.api.player.JasperUpNextContext
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperPlayerError
import ca.zenvazo.jasper.player.models.ad.JasperAdEvent
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory

/**
 * An interface that contains all the required methods for a player view
 * to handle the different events emitted during the playback
 */
interface JasperPlayerViewInterface {

    // Properties
    val playerViewContext: Context
    val playerView: PlayerView
    val playerAdView: ViewGroup

    // Functions
    /**
     * Display an updated position of the playback.
     */
    fun onPlayerPositionChanged(positionInSeconds: Int)

    /**
     * Notify that the player's state has changed.
     */
    fun onPlayerStateChanged(state: JasperPlayerState) = Unit

    /**
     * Notify that advertising state (and/or data associated with state) has changed.
     */
    fun onAdEvent(event: JasperAdEvent) = Unit

    /**
     * Called when the playing item changes, with the metadata of the new item.
     */
    fun onPlayerItemChanged(contentMetadata: JasperContentMetadata)

    /**
     * Notify that a media playback has ended and there's no additional content to be played.
     */
    fun onPlayerPlaybackSessionEnded()

    /**
     * Notify that the user has interacted with the player.
     */
    fun onUserInteraction(userInteraction: JasperUserInteraction)

    fun handleNavigationToSignIn()
    fun preparePauseAd(adData: JasperDisplayAdData)
    fun play()
    fun pause()
    fun setPlayer(player: ExoPlayer)
    fun startPictureInPicture(): Boolean
    /**
     * Lets the view register its overlays as friendly obstructions on the IMA ad display
     * container, using the given factory.
     */
    fun registerFriendlyObstructions(
        adDisplayContainer: AdDisplayContainer,
        imaSdkFactory: ImaSdkFactory
    )

    fun handleNavigationToSignInForUpNext(context: JasperUpNextContext)
    fun showOrHideAdOverlay()
    /**
     * The default returns true for every error; override it to return a different result.
     */
    fun handleError(error: JasperPlayerError): Boolean = true
    fun navigateBack()
    /**
     * These defaults do nothing, so implementations only override the hooks they support.
     */
    fun toggleFullscreen() = Unit
    fun showSubtitleView(shouldShow: Boolean) = Unit
    fun setOverlaysAndControlsDisabled(disabled: Boolean) = Unit
    fun openMultiplex() = Unit
}
