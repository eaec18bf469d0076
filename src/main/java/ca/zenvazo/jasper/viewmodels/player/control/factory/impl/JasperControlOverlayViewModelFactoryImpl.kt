/*
 * Builds the view models for the player's control overlay from the player properties handed to the
 * factory. Every view model gets the same i18n, accessibility flag, scrubbing flag, open-panel
 * stream and action delegate, so user actions from all controls go to one delegate. The factory
 * also works out a single media duration stream that the seek bar uses. Title-related creation
 * that is not written here is delegated to an overlay title factory. The creation methods keep no
 * state of their own and can be called in any order.
 */
package ca.zenvazo.jasper.viewmodels.player.control.factory.impl

import ca.zenvazo.jasper.api.config.models.isInfoOverlayEnabled
import ca.zenvazo.jasper.api.config.models.isInvalidSeasonTrimEnabled
import ca.zenvazo.jasper.api.config.models.useTimeOfDayAsLiveTimestampOrDefault
import ca.zenvazo.jasper.player.JasperKorePlayerProperties
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.JasperPanel
import ca.zenvazo.jasper.viewmodels.player.isAccessibilityElement
import ca.zenvazo.jasper.viewmodels.player.buttons.JasperPanelButtonViewModel
import ca.zenvazo.jasper.viewmodels.player.control.JasperControlOverlayActionDelegate
import ca.zenvazo.jasper.viewmodels.player.control.component.JasperLiveIndicatorStatusManager
import ca.zenvazo.jasper.viewmodels.player.control.component.JasperLiveIndicatorViewModel
import ca.zenvazo.jasper.viewmodels.player.control.component.impl.JasperFullScreenButtonViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.control.component.impl.JasperInfoPanelButtonViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.control.component.impl.JasperLiveIndicatorStatusManagerImpl
import ca.zenvazo.jasper.viewmodels.player.control.component.impl.JasperLiveIndicatorViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.control.component.impl.JasperMultiplexButtonViewModeImpl
import ca.zenvazo.jasper.viewmodels.player.control.component.impl.JasperPlayPauseButtonViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.control.component.impl.JasperTvGoToLiveButtonViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.control.factory.JasperControlOverlayViewModelFactory
import ca.zenvazo.jasper.viewmodels.player.factory.JasperOverlayTitleViewModelFactory
import ca.zenvazo.jasper.viewmodels.player.factory.impl.JasperOverlayTitleViewModelFactoryImpl
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperSeekBarViewModel
import ca.zenvazo.jasper.viewmodels.player.seekbar.impl.JasperSeekBarViewModelImpl
import ca.zenvazo.jasper.viewmodels.presenters.JasperContentMetadataPresenter
import ca.zenvazo.jasper.viewmodels.presenters.impl.JasperContentMetadataPresenterImpl
import ca.zenvazo.jasper.localization.JasperKWordTranslation

import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import org.reactivestreams.Publisher

/**
 * The live indicator status manager and the title factory are built by default from the same
 * player properties and accessibility flag, so both see the same streams as the controls made
 * here. Members of JasperOverlayTitleViewModelFactory that this class does not override go to
 * overlayTitleViewModelFactory through Kotlin delegation.
 */
class JasperControlOverlayViewModelFactoryImpl(
    private val i18n: I18N,
    private val korePlayerProperties: JasperKorePlayerProperties,
    private val controlsShouldBeAccessible: Publisher<Boolean>,
    private val hideControlsWhileScrubbing: Publisher<Boolean>,
    private val currentlyOpenedPanel: Publisher<JasperPanel>,
    private val liveIndicatorStatusManager: JasperLiveIndicatorStatusManager = JasperLiveIndicatorStatusManagerImpl(
        korePlayerProperties
    ),
    private val actionDelegate: JasperControlOverlayActionDelegate,
    private val contentMetadataPresenter: JasperContentMetadataPresenter = JasperContentMetadataPresenterImpl(i18n),
    private val overlayTitleViewModelFactory: JasperOverlayTitleViewModelFactory = JasperOverlayTitleViewModelFactoryImpl(
        i18n,
        korePlayerProperties.contentMetadata,
        korePlayerProperties.isFullscreen,
        korePlayerProperties.brandConfiguration.playerConfiguration,
        controlsShouldBeAccessible
    )
) : JasperControlOverlayViewModelFactory, JasperOverlayTitleViewModelFactory by overlayTitleViewModelFactory {

    /**
     * filterValue leaves out empty metadata values, so this stream only carries durations for
     * metadata that is present. The seconds are narrowed with toInt and then turned into a
     * whole-second Duration.
     */
    private val metadataDuration: Publisher<Duration> = korePlayerProperties.contentMetadata.filterValue()
        .map { it.durationInSeconds.toInt().toDuration(DurationUnit.SECONDS) }

    // Uses the player's duration unless it is missing or zero, then falls back to the metadata duration
    internal val mediaDuration: Publisher<Duration> = korePlayerProperties.mediaDuration.safeCombine(metadataDuration)
        .map { (mediaDuration, metadataDuration) ->
            if (mediaDuration.value != null && mediaDuration.value != Duration.ZERO) {
                // A non-zero player duration always wins over the metadata, for example 42 minutes
                // from the player beats 45 minutes from the metadata.
                mediaDuration.value
            } else {
                // Covers the player reporting no duration or Duration.ZERO, for example before the
                // media loads. With metadata of 3600 seconds the result is one hour.
                metadataDuration
            }
        }

    /**
     * The player state is passed through shared() and linear playback is passed in, so the button
     * can adapt to streams that must play in order.
     */
    override fun createPlayPauseButtonViewModel(): JasperPlayPauseButtonViewModelImpl {
        return JasperPlayPauseButtonViewModelImpl(
            i18n = i18n,
            playerState = korePlayerProperties.playerState.shared(),
            platform = korePlayerProperties.platformInformation.platform,
            requiresLinearPlayback = korePlayerProperties.requiresLinearPlayback,
            shouldBeAccessible = controlsShouldBeAccessible,
            hideControlsWhileScrubbing = hideControlsWhileScrubbing,
            actionDelegate = actionDelegate
        )
    }

    /**
     * The tooltip names the action the button would take next, so it shows the opposite of the
     * current state.
     */
    override fun createPlayPauseButtonTooltip(): MutableLabelViewModel {
        return label {
            text = korePlayerProperties.playerState.safeCombine(korePlayerProperties.requiresLinearPlayback).map {
                val playerState = it.first
                val isLinearPlayback = it.second

                // For linear playback the pausing action is labelled as stop rather than pause.
                val pauseTooltip = if (isLinearPlayback) {
                    i18n[JasperKWordTranslation.TOOLTIP_STOP]
                } else {
                    i18n[JasperKWordTranslation.TOOLTIP_PAUSE]
                }

                // Buffering counts as playing here, so the tooltip keeps offering pause or stop
                // while the stream stalls. For example, a buffering linear stream shows the stop
                // text, and a paused on-demand stream shows the play text.
                return@map if (playerState.isBuffering() || playerState.isPlaying()) {
                    pauseTooltip
                } else {
                    i18n[JasperKWordTranslation.TOOLTIP_PLAY]
                }
            }
        }
    }

    /**
     * The total duration comes from mediaDuration, so the seek bar gets the player-or-metadata
     * fallback and never uses the raw player duration alone.
     */
    override fun createSeekBar(isSeekbarHidden: Publisher<Boolean>): JasperSeekBarViewModel {
        return JasperSeekBarViewModelImpl(
            i18n = i18n,
            currentTimestamp = korePlayerProperties.currentTimestamp,
            totalDuration = mediaDuration,
            adBreaks = korePlayerProperties.adBreaks,
            shouldBeAccessible = controlsShouldBeAccessible,
            isLive = korePlayerProperties.isLive,
            isCasting = korePlayerProperties.isCasting,
            bufferPercent = korePlayerProperties.bufferPercent,
            trickPlay = korePlayerProperties.trickPlay,
            useTimeOfDayAsLiveTimestamp = korePlayerProperties.brandConfiguration.playerConfiguration.useTimeOfDayAsLiveTimestampOrDefault,
            platformInformation = korePlayerProperties.platformInformation,
            currentlyOpenedPanel = currentlyOpenedPanel,
            trickPlayConfiguration = korePlayerProperties.brandConfiguration.playerConfiguration?.trickPlay,
            actionDelegate = actionDelegate
        ).apply {
            // Visibility is set after construction from the caller's stream, which replaces
            // whatever hidden value the seek bar had when it was built.
            hidden = isSeekbarHidden
        }
    }

    /**
     * The indicator receives both isLive and a live-edge stream, so it can tell a live stream that
     * is on the edge from one that is behind it.
     */
    override fun createLiveIndicator(): JasperLiveIndicatorViewModel {
        return JasperLiveIndicatorViewModelImpl(
            i18n = i18n,
            platform = korePlayerProperties.platformInformation.platform,
            isLive = korePlayerProperties.isLive,
            isOnLiveEdge = if (korePlayerProperties.platformInformation.platform in listOf(JasperPlatform.WEB_TV, JasperPlatform.ANDROID_TV)) {
                liveIndicatorStatusManager.tvIsOnLiveEdge
            } else {
                liveIndicatorStatusManager.isOnLiveEdge
            },
            shouldBeAccessible = controlsShouldBeAccessible,
            hideControlsWhileScrubbing = hideControlsWhileScrubbing,
            actionDelegate = actionDelegate
        )
    }

    /**
     * The go-to-live button always uses the TV live-edge stream, whatever the platform is.
     */
    override fun createTvGoToLiveButton(): ButtonViewModel {
        return JasperTvGoToLiveButtonViewModelImpl(
            i18n = i18n,
            isLive = korePlayerProperties.isLive,
            isOnLiveEdge = liveIndicatorStatusManager.tvIsOnLiveEdge,
            shouldBeAccessible = controlsShouldBeAccessible,
            actionDelegate = actionDelegate
        )
    }

    /**
     * Whether the info overlay is enabled is read from the brand player configuration once, at
     * creation. Fullscreen is passed through shared().
     */
    override fun createInfoButton(): JasperPanelButtonViewModel {
        return JasperInfoPanelButtonViewModelImpl(
            i18n = i18n,
            platform = korePlayerProperties.platformInformation.platform,
            isInfoOverlayEnabled = korePlayerProperties.brandConfiguration.playerConfiguration.isInfoOverlayEnabled(),
            isFullscreen = korePlayerProperties.isFullscreen.shared(),
            shouldBeAccessible = controlsShouldBeAccessible,
            hideControlsWhileScrubbing = hideControlsWhileScrubbing,
            currentlyOpenedPanel = currentlyOpenedPanel,
            actionDelegate = actionDelegate
        )
    }

    /**
     * If no metadata value is present the text becomes an empty string instead of null. The
     * presenter receives the season trim setting from the brand configuration.
     */
    override fun createContentTitle(): LabelViewModel {
        return label {
            text = korePlayerProperties.contentMetadata.map { metadata ->
                metadata.value()?.let { contentMetadataPresenter.contentTitle(it, korePlayerProperties.brandConfiguration.playerConfiguration.isInvalidSeasonTrimEnabled) }.orEmpty()
            }
            // reverse() inverts the fullscreen stream, so the title is hidden whenever the player
            // is not fullscreen.
            hidden = korePlayerProperties.isFullscreen.reverse()
            // Accessibility is derived from the controls flag and from this label's hidden stream,
            // which must be assigned first because it is read here.
            accessibilityElement = isAccessibilityElement(controlsShouldBeAccessible, hidden)
        }
    }

    /**
     * The text is the metadata's main title, or an empty string when no metadata value or main
     * title is present. It uses the same fullscreen-only visibility as the content title.
     */
    override fun createContentMainTitle(): LabelViewModel {
        return label {
            text = korePlayerProperties.contentMetadata.map { metadata ->
                metadata.value()?.mainTitle.orEmpty()
            }
            hidden = korePlayerProperties.isFullscreen.reverse()
            accessibilityElement = isAccessibilityElement(controlsShouldBeAccessible, hidden)
        }
    }

    /**
     * The presenter combines the subtitle with season and episode information, using the same
     * season trim setting as the content title. Missing metadata gives an empty string.
     */
    override fun createContentSeriesSubtitle(): LabelViewModel {
        return label {
            text = korePlayerProperties.contentMetadata.map { metadata ->
                metadata.value()?.let { contentMetadataPresenter.subtitleWithSeasonAndEpisode(it, korePlayerProperties.brandConfiguration.playerConfiguration.isInvalidSeasonTrimEnabled) }.orEmpty()
            }
            hidden = korePlayerProperties.isFullscreen.reverse()
            accessibilityElement = isAccessibilityElement(controlsShouldBeAccessible, hidden)
        }
    }

    /**
     * The fullscreen button is given the whole player properties object rather than single
     * streams, unlike most controls built here.
     */
    override fun createFullscreenButton(): JasperFullScreenButtonViewModelImpl {
        return JasperFullScreenButtonViewModelImpl(
            i18n = i18n,
            korePlayerProperties = korePlayerProperties,
            shouldBeAccessible = controlsShouldBeAccessible,
            hideControlsWhileScrubbing = hideControlsWhileScrubbing,
            actionDelegate = actionDelegate
        )
    }

    /**
     * Like the fullscreen button, the multiplex button receives the full player properties along
     * with the shared accessibility, scrubbing and action delegate inputs.
     */
    override fun createMultiplexButtonViewModel(): JasperMultiplexButtonViewModeImpl {
        return JasperMultiplexButtonViewModeImpl(
            i18n = i18n,
            korePlayerProperties = korePlayerProperties,
            shouldBeAccessible = controlsShouldBeAccessible,
            hideControlsWhileScrubbing = hideControlsWhileScrubbing,
            actionDelegate = actionDelegate
        )
    }
}
