/*
 * Declares the platform player contract that shared code drives. It covers commands for playback,
 * seeking, tracks, captions, fullscreen, picture-in-picture, cast and AirPlay, plus callbacks for
 * state, item, ad, position and user-interaction events. It also exposes read-back streams for
 * captions, cast start time and player state. Because it extends JasperPlayerProperties, an
 * implementation must supply those members too. Asynchronous steps report back through a Promise
 * or a completion lambda.
 */
package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.api.config.models.JasperBrandAdvertisingConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.api.player.JasperUpNextContext
import ca.zenvazo.jasper.player.models.JasperClosedCaptionsPosition
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperIMAParameters
import ca.zenvazo.jasper.player.models.JasperPlaybackInformation
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import ca.zenvazo.jasper.player.models.JasperPlayerError
import ca.zenvazo.jasper.player.models.JasperQualityLevel
import ca.zenvazo.jasper.player.models.JasperVideoQuality
import ca.zenvazo.jasper.player.models.ad.JasperAdEvent
import ca.zenvazo.jasper.player.models.closedcaptionsstyle.JasperClosedCaptionsStyle
import ca.zenvazo.jasper.player.models.closedcaptionsstyle.JasperFontSizeMultiplier
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.promise.Promise
import org.reactivestreams.Publisher

interface JasperPlatformPlayer : JasperPlayerProperties {
    fun setAirplayEnabled(enabled: Boolean)
    fun openMultiplex()
    fun pause()
    fun play()
    /**
     * Resolves with Unit, so callers chain on completion rather than on a value.
     */
    fun unloadCurrentContentIfNeeded(): Promise<Unit>
    /**
     * The timestamp is in milliseconds, while onPlayerPositionChanged reports whole seconds. Work
     * that must follow the seek belongs in completion, since the method returns Unit.
     */
    fun seekTo(timestampInMilliseconds: Long, completion: () -> Unit)
    /**
     * overrideCurrent defaults to false, so a call that omits it passes false.
     */
    fun setPlaybackSpeed(value: Float, overrideCurrent: Boolean = false)
    fun setIsPictureInPictureActive(isActive: Boolean)
    /**
     * Has an empty default body, so an implementation that does not override it ignores volume
     * changes.
     */
    fun setVolume(volume: Int) {}
    fun setClosedCaptionsHandledExternally(handledExternally: Boolean)
    fun setIsFullscreen(isFullscreen: Boolean)
    /**
     * Accepts only the Streaming variant of JasperPlaybackRequest; the Offline variant is taken by
     * setOfflinePlaybackInformation.
     */
    fun castContent(playbackRequest: JasperPlaybackRequest.Streaming, isLive: Boolean, playerConfig: JasperPlayerConfiguration, brandConfiguration: JasperBrandConfiguration)
    fun airplayContent()
    fun onCastStarted()
    /**
     * Also a no-op by default, like setVolume.
     */
    fun setMute(muted: Boolean) {}
    fun onPlayerItemChanged(contentMetadata: JasperContentMetadata)
    fun onPlayerStateChanged(state: JasperPlayerState)
    fun onPlayerPlaybackSessionEnded()
    fun onAdEvent(event: JasperAdEvent)
    fun onAdClickThrough(fromButton: Boolean)
    fun startPictureInPicture()
    fun stopPictureInPicture()
    /**
     * The delay is given in whole seconds, unlike the millisecond timestamp of seekTo.
     */
    fun requestAdsWithCurrentAdRequest(playAdsAfterTimeInSeconds: Int)
    fun onUserInteraction(userInteraction: JasperUserInteraction)
    /**
     * Whole seconds in an Int, so positions below one second are not carried.
     */
    fun onPlayerPositionChanged(positionInSeconds: Int)
    fun setPlayerState(playerState: JasperPlayerState)
    fun handleError(error: JasperPlayerError): Boolean
    fun navigateBack()
    /**
     * The factor is a Double, whereas setVolume takes an Int.
     */
    fun setAdsVolume(factor: Double)
    fun toggleFullscreen()
    fun handleFloatTransition(isFloating: Boolean)
    /**
     * IMA parameters are required, but the advertising configuration may be null. The
     * CancellableManager is passed in from the caller, and completion is the only result channel.
     */
    fun setPlaybackInformation(
        cancellableManager: CancellableManager,
        playbackInformation: JasperPlaybackInformation,
        imaParameters: JasperIMAParameters,
        advertisingConfiguration: JasperBrandAdvertisingConfiguration?,
        overrideContentBasedExclusionRule: Boolean,
        completion: () -> Unit
    )
    /**
     * Unlike setPlaybackInformation, this takes no CancellableManager or ad parameters. Instead it
     * needs player and brand configuration plus an Offline request.
     */
    fun setOfflinePlaybackInformation(
        playbackInformation: JasperPlaybackInformation,
        playerConfig: JasperPlayerConfiguration,
        brandConfiguration: JasperBrandConfiguration,
        offlinePlaybackRequest: JasperPlaybackRequest.Offline,
        completion: () -> Unit,
    )

    // region UpNext
    fun setUpNextDisabled(disabled: Boolean)

    /**
     * Receives the up-next context, while handleNavigationToSignIn takes no argument.
     */
    fun handleNavigationToSignInForUpNext(context: JasperUpNextContext)
    // endregion UpNext

    // region auth
    fun handleNavigationToSignIn()
    // endregion auth

    /* region Closed captions */
    fun setClosedCaptionsStyle(closedCaptionsStyle: JasperClosedCaptionsStyle)
    /**
     * Pixel size and multiplier arrive together, and how they combine is left to the
     * implementation.
     */
    fun setClosedCaptionsFontSize(fontSizeInPixel: Int, fontSizeMultiplier: JasperFontSizeMultiplier)
    fun setClosedCaptionsPosition(closedCaptionsPosition: JasperClosedCaptionsPosition)
    /* endregion Closed captions */

    /**
     * Loads an external subtitle manifest.
     */
    fun loadExternalTextTrack(manifestUrl: String): Promise<Unit>

    /**
     * Sets the initial video quality level.
     */
    fun setInitialQualityLevel(videoQuality: JasperVideoQuality?)

    /**
     * Controls whether a limit will be imposed on the initial segment length
     */
    fun setCustomInitialSegmentLimitEnabled(enabled: Boolean)

    /* region Track */
    fun setAudioTrack(audioTrack: JasperPlayerTrack.Audio)
    /**
     * Quality uses its own JasperQualityLevel type, while audio and text tracks are subtypes of
     * JasperPlayerTrack.
     */
    fun setQualityLevel(qualityLevel: JasperQualityLevel)
    fun setTextTrack(textTrack: JasperPlayerTrack.Text)
    /* endregion Track */

    /* region Live Timeline */
    fun resumeToLive()
    /* endregion Live Timeline */

    fun getCurrentClosedCaptions(): Publisher<List<String>>

    /**
     * Delivered once through a Promise, unlike getPlayerState, which is an ongoing Publisher.
     */
    fun getInitialCastTime(): Promise<Long>

    /**
     * Read side of player state, whereas setPlayerState and onPlayerStateChanged push states in.
     */
    fun getPlayerState(): Publisher<JasperPlayerState>
}
