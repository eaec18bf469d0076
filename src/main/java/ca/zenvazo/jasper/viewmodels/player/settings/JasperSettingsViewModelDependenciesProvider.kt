package ca.zenvazo.jasper.viewmodels.player.settings

import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerShareSocialMediaConfiguration
import ca.zenvazo.jasper.clipboard.JasperClipboardUseCase
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.models.JasperQualityLevel
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import ca.zenvazo.jasper.utils.JasperOptional

import com.dralanor.trikot.streams.reactive.BehaviorSubject

import org.reactivestreams.Publisher

/*
 * Dependencies required by the Settings panel view model.
 */
interface JasperSettingsViewModelDependenciesProvider {
    /**
     * Whether or not 'Share' is enabled / will be visible to the user.
     */
    val isShareEnabled: Boolean

    /**
     * Whether or not 'Playback Speed' is enabled / will be visible to the user.
     */
    val isPlaybackSpeedEnabled: Boolean

    /**
     * The list of quality levels available on current playing stream, and the currently selected level.
     *
     * Changes to the selected level can be initiated through the setter.
     */
    val qualityLevels: Publisher<List<JasperQualityLevel>>
    /**
     * The currently selected level, read-only here; the UI marks the matching entry of
     * qualityLevels as selected.
     */
    val selectedQualityLevel: Publisher<JasperQualityLevel>
    /**
     * Asks for a change of level; the outcome is observed through selectedQualityLevel rather than
     * returned.
     */
    val setQualityLevel: (JasperQualityLevel) -> Unit

    /**
     * The possible playback speeds, and the currently selected speed.
     *
     * Changes to the selected speed can be initiated through the setter.
     */
    val speeds: Array<Float>
    /**
     * The speed factor currently applied; the choices offered to the user come from speeds.
     */
    val playbackSpeedFactor: Publisher<Float>
    val setPlaybackSpeed: (Float, Boolean) -> Unit

    /**
     * Debug overlay visibility. Changes to the visibility can be initiated through the setter.
     */
    val isDebugOverlayVisible: BehaviorSubject<Boolean>
    /**
     * Changes go through this setter; isDebugOverlayVisible is a BehaviorSubject, so its latest
     * value stays available to new subscribers.
     */
    val setDebugOverlayVisible: (Boolean) -> Unit

    /**
     * Indicates whether the advanced settings menu has any options available.
     */
    val isAdvancedSettingsAvailable: Publisher<Boolean>

    /**
     * Indicates whether the player is currently casting.
     */
    val isCasting: Publisher<Boolean>

    /**
     * The callback to close the Settings panel.
     */
    val closeSettings: () -> Unit

    /**
     * The clipboard use case, used to perform copy operations.
     */
    val clipboardUseCase: JasperClipboardUseCase

    /**
     * Indicates whether the stream currently playing is a live stream.
     */
    val isLive: Publisher<Boolean>

    /**
     * Indicates whether the stream is in floating player mode.
     */
    val isFloating: Publisher<Boolean>

    /**
     * The platform on which the player is running.
     */
    val platform: JasperPlatform

    /**
     * The platform-specific social media configuration for sharing
     */
    val shareSocialMediaConfiguration: JasperBrandPlayerShareSocialMediaConfiguration?

    /**
     * The URL to the currently playing stream that the user can share, copy, etc.
     */
    val shareUrl: Publisher<JasperOptional<String>>

    /**
     * The embed URL for the currently playing stream that the user can copy.
     */
    val embedUrl: Publisher<String>

    /**
     * A callback to trigger when a user interaction should be tracked.
     */
    val onUserInteraction: (JasperUserInteraction) -> Unit

    /**
     * A callback to pause the stream.
     */
    val pause: () -> Unit
}
