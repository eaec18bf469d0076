/*
 * Adapts a JasperKorePlayer and overlay actions to the settings view-model's dependency interface,
 * so the settings screen can read player state and trigger player actions without holding the
 * player. Reactive values are passed on as the player's own publishers and subjects. Flags,
 * platform, speeds and share configuration are read once, when the object is built. Player actions
 * are exposed as bound method references, while closing settings goes through the overlay actions.
 */
package ca.zenvazo.jasper.viewmodels.player.settings.impl

import ca.zenvazo.jasper.api.config.models.playbackSpeedsOrDefault
import ca.zenvazo.jasper.api.config.models.isPlaybackSpeedEnabled
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerShareSocialMediaConfiguration
import ca.zenvazo.jasper.clipboard.JasperClipboardUseCase
import ca.zenvazo.jasper.player.JasperKorePlayer
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.models.JasperQualityLevel
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.viewmodels.player.JasperOverlayActions
import ca.zenvazo.jasper.viewmodels.player.settings.JasperSettingsViewModelDependenciesProvider

import com.dralanor.trikot.streams.reactive.BehaviorSubject

import org.reactivestreams.Publisher

import kotlin.reflect.KFunction

class JasperSettingsViewModelDependenciesProviderImpl constructor(
    player: JasperKorePlayer,
    overlayActions: JasperOverlayActions,
    override val clipboardUseCase: JasperClipboardUseCase,
) : JasperSettingsViewModelDependenciesProvider {
    /**
     * Each stream is the player's own instance, so subscribers see the player's emissions, and
     * values pushed into the BehaviorSubject fields go to the player's subjects.
     */
    override val isCasting: Publisher<Boolean> = player.isCasting
    override val isLive: Publisher<Boolean> = player.isLive
    override val isFloating: BehaviorSubject<Boolean> = player.isFloating
    override val qualityLevels: Publisher<List<JasperQualityLevel>> = player.qualityLevels
    override val selectedQualityLevel: Publisher<JasperQualityLevel> = player.selectedQualityLevel
    override val shareUrl: Publisher<JasperOptional<String>> = player.shareUrl
    override val embedUrl: Publisher<String> = player.embedUrl
    override val playbackSpeedFactor: Publisher<Float> = player.playbackSpeedFactor
    override val isDebugOverlayVisible: BehaviorSubject<Boolean> = player.debugOverlayVisible
    override val isAdvancedSettingsAvailable: BehaviorSubject<Boolean> = player.advancedSettingsAvailable

    /**
     * These are plain values read at construction, so later changes to the player or its brand
     * configuration are not reflected here.
     */
    override val isShareEnabled: Boolean = player.isShareEnabled
    override val isPlaybackSpeedEnabled: Boolean = player.brandConfiguration.playerConfiguration.isPlaybackSpeedEnabled()
    override val platform: JasperPlatform = player.platformInformation.platform
    override val speeds: Array<Float> = player.brandConfiguration.playerConfiguration.playbackSpeedsOrDefault
    /**
     * The safe call yields null when playerConfiguration is absent, whereas the speed fields above
     * hand the configuration to extension functions.
     */
    override val shareSocialMediaConfiguration: JasperBrandPlayerShareSocialMediaConfiguration? = player.brandConfiguration.playerConfiguration?.shareSocialMedia

    /**
     * Bound references capture this player, so invoking them calls the method on the same
     * instance.
     */
    override val setDebugOverlayVisible = player::setDebugOverlayVisible
    override val setPlaybackSpeed = player::setPlaybackSpeed
    override val setQualityLevel = player::setQualityLevel
    /**
     * The explicit () -> Unit type discards any result of closeSettingsPanel.
     */
    override val closeSettings: () -> Unit = { overlayActions.closeSettingsPanel() }
    override val pause = player::pause
    override val onUserInteraction = player::onUserInteraction
}
