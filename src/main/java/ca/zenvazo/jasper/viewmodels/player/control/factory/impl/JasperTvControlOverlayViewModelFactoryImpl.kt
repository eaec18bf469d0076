/*
 * Builds the TV-only overlay controls and forwards every other factory member to baseFactory,
 * which the default argument builds from the same i18n, player, accessibility, scrubbing, panel
 * and delegate inputs. The three panel buttons share one builder that differs per button only in
 * id, text, icon, panel and availability. Availability is then combined with the ad flag, so a
 * button shows only when it is available and no ad plays. Taps go to the direct overlay delegate.
 * The seek bar takes its inputs from the player, its brand configuration and the base factory's
 * media duration.
 */
package ca.zenvazo.jasper.viewmodels.player.control.factory.impl

import ca.zenvazo.jasper.api.config.models.liveEdgeThresholdInMillisecondsOrDefault
import ca.zenvazo.jasper.api.config.models.useTimeOfDayAsLiveTimestampOrDefault
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperKorePlayer
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.viewmodels.player.JasperPanel
import ca.zenvazo.jasper.viewmodels.player.buttons.JasperPanelButtonViewModel
import ca.zenvazo.jasper.viewmodels.player.buttons.JasperPanelButtonViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.buttons.JasperTvButtonType
import ca.zenvazo.jasper.viewmodels.player.control.JasperControlOverlayActionDelegate
import ca.zenvazo.jasper.viewmodels.player.control.factory.JasperControlOverlayViewModelFactory
import ca.zenvazo.jasper.viewmodels.player.control.factory.JasperTvControlOverlayViewModelFactory
import ca.zenvazo.jasper.viewmodels.player.isAccessibilityElement
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperTvSeekBarViewModel
import ca.zenvazo.jasper.viewmodels.player.seekbar.impl.JasperTvSeekBarViewModelImpl
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource
import org.reactivestreams.Publisher
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * The TV overlay's factory: the shared controls come from the base overlay factory, and it adds the
 * audio, closed-captions and playback-speed panel buttons and the remote-driven seek bar. Panel
 * buttons are hidden while an ad plays.
 */
internal class JasperTvControlOverlayViewModelFactoryImpl(
    private val i18n: I18N,
    private val player: JasperKorePlayer,
    private val isPlayingAd: Publisher<Boolean>,
    private val directOverlayDelegate: JasperControlOverlayActionDelegate,
    private val controlsShouldBeAccessible: Publisher<Boolean>,
    hideControlsWhileScrubbing: Publisher<Boolean>,
    private val currentlyOpenedPanel: Publisher<JasperPanel>,
    private val isClosedCaptionsEnabled: Boolean,
    private val isPlaybackSpeedEnabled: Boolean,
    private val platformInformation: JasperPlatformInformation,
    private val baseFactory: JasperControlOverlayViewModelFactoryImpl = JasperControlOverlayViewModelFactoryImpl(
        i18n = i18n,
        korePlayerProperties = player,
        controlsShouldBeAccessible = controlsShouldBeAccessible,
        hideControlsWhileScrubbing = hideControlsWhileScrubbing,
        currentlyOpenedPanel = currentlyOpenedPanel,
        actionDelegate = directOverlayDelegate
    )
) : JasperTvControlOverlayViewModelFactory, JasperControlOverlayViewModelFactory by baseFactory {

    /**
     * Panel buttons show their label beside the image when there are few of them; with the
     * playback-speed button too, they stay image-only.
     */
    override val useExpandedButtonStyle: Boolean = !isPlaybackSpeedEnabled

    /**
     * Available only when the audio tracks cover more than one distinct language. English, English
     * and French tracks give two languages and show the button; English-only tracks or no audio
     * tracks give one or zero and hide it.
     */
    override fun audioTvPanelButton(): JasperPanelButtonViewModel = panelButton(
        id = AUDIO_BUTTON_ID,
        label = JasperKWordTranslation.LANGUAGE_PANEL_AUDIO_TV_TITLE,
        image = JasperImageResource.TV_PANEL_AUDIO_ICON,
        panel = JasperPanel.TV_AUDIO,
        isAvailable = player.playerTracks.map { tracks ->
            tracks.filterIsInstance<JasperPlayerTrack.Audio>().map { it.language }.distinct().size > 1
        },
        onTap = { directOverlayDelegate.onTapAudioTvPanelButton() }
    )

    /**
     * With captions turned off for this factory, the publisher is fixed to false, so panelButton
     * hides the button whatever the player reports. Otherwise it follows the player's captions
     * availability.
     */
    override fun closedCaptionsTvPanelButton(): JasperPanelButtonViewModel = panelButton(
        id = CLOSED_CAPTIONS_BUTTON_ID,
        label = JasperKWordTranslation.LANGUAGE_PANEL_CLOSED_CAPTIONS_TV_TITLE,
        image = JasperImageResource.TV_PANEL_CLOSED_CAPTIONS_ICON,
        panel = JasperPanel.TV_CLOSED_CAPTIONS,
        isAvailable = if (isClosedCaptionsEnabled) player.isClosedCaptionsAvailable else just(false),
        onTap = { directOverlayDelegate.onTapClosedCaptionsTvPanelButton() }
    )

    /**
     * When enabled, the button is available exactly while the player does not require linear
     * playback. When disabled, it is always hidden.
     */
    override fun playbackSpeedTvPanelButton(): JasperPanelButtonViewModel = panelButton(
        id = PLAYBACK_SPEED_BUTTON_ID,
        label = JasperKWordTranslation.SETTINGS_PLAYBACK_SPEED_TV_PANEL_TITLE,
        image = JasperImageResource.TV_PANEL_PLAYBACK_SPEED_ICON,
        panel = JasperPanel.TV_PLAYBACK_SPEED,
        isAvailable = if (isPlaybackSpeedEnabled) player.requiresLinearPlayback.map { !it } else just(false),
        onTap = { directOverlayDelegate.onTapPlaybackSpeedTvPanelButton() }
    )

    /**
     * These three publishers come from the caller rather than the player, so the caller decides
     * when the bar hides and whether linear playback or accessibility applies.
     */
    override fun tvSeekBar(
        isSeekbarHidden: Publisher<Boolean>,
        requiresLinearPlayback: Publisher<Boolean>,
        isAccessibilityActive: Publisher<Boolean>
    ): JasperTvSeekBarViewModel {
        // May be null; the OrDefault extensions and the safe calls below accept a missing
        // configuration, and trickPlay is then passed as null.
        val playerConfiguration = player.brandConfiguration.playerConfiguration
        // The live edge threshold is read in milliseconds and converted to a Duration before it
        // reaches the bar.
        return JasperTvSeekBarViewModelImpl(
            i18n = i18n,
            currentTimestamp = player.currentTimestamp,
            totalDuration = baseFactory.mediaDuration,
            adBreaks = player.adBreaks,
            shouldBeAccessible = controlsShouldBeAccessible,
            isLive = player.isLive,
            isCasting = player.isCasting,
            bufferPercent = player.bufferPercent,
            trickPlay = player.trickPlay,
            useTimeOfDayAsLiveTimestamp = playerConfiguration.useTimeOfDayAsLiveTimestampOrDefault,
            platformInformation = platformInformation,
            currentlyOpenedPanel = currentlyOpenedPanel,
            trickPlayConfiguration = playerConfiguration?.trickPlay,
            actionDelegate = directOverlayDelegate,
            playerState = player.playerState,
            requiresLinearPlayback = requiresLinearPlayback,
            isAccessibilityActive = isAccessibilityActive,
            liveEdgeThreshold = playerConfiguration?.liveBuffer.liveEdgeThresholdInMillisecondsOrDefault()
                .toDuration(DurationUnit.MILLISECONDS)
        ).apply {
            // Assigned after construction rather than passed to the constructor, so the bar's
            // hidden is the caller's isSeekbarHidden.
            hidden = isSeekbarHidden
        }
    }

    /**
     * Each call builds a new button, so calling audioTvPanelButton twice yields two separate view
     * models over the same publishers.
     */
    private fun panelButton(
        id: String,
        label: JasperKWordTranslation,
        image: TrikotImageResource,
        panel: JasperPanel,
        isAvailable: Publisher<Boolean>,
        onTap: () -> Unit
    ): JasperPanelButtonViewModel = JasperPanelButtonViewModelImpl(id).apply {
        // Text and accessibility label are translated once, when the button is built.
        text = just(i18n[label])
        accessibilityLabel = just(i18n[label])
        imageResource = just(StateSelector<TrikotImageResource>(default = image))
        // useExpandedButtonStyle is fixed at construction, so all three panel buttons from one
        // factory share the same type.
        type = just(if (useExpandedButtonStyle) JasperTvButtonType.EXPANDED else JasperTvButtonType.SMALL)
        // Reports the button as expanded exactly while its own panel is the open one.
        accessibilityExpanded = currentlyOpenedPanel.map { it == panel }
        // Available with no ad gives false, so the button shows. Available during an ad gives
        // true, and unavailable gives true at any time.
        hidden = isAvailable.safeCombine(isPlayingAd).map { (available, playingAd) -> !available || playingAd }
        // Reads the hidden publisher assigned on the line above, so this line must stay after it.
        accessibilityElement = isAccessibilityElement(controlsShouldBeAccessible, hidden)
        action = just(ViewModelAction { onTap() })
    }

    /**
     * Ids for the three panel buttons, one per panel.
     */
    private companion object {
        const val AUDIO_BUTTON_ID = "tv_audio"
        const val CLOSED_CAPTIONS_BUTTON_ID = "tv_closed_captions"
        const val PLAYBACK_SPEED_BUTTON_ID = "tv_playback_speed"
    }
}
