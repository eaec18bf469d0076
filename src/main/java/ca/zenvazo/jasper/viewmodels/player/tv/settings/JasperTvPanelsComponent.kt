/*
 * Builds the view model behind the TV audio, closed-caption and playback-speed panels. All of the
 * work happens in the constructor. It gathers tracks, selections and setters from a language
 * dependency provider and a settings dependency provider. It also takes speed options from the
 * settings component and content metadata, audio overrides and callbacks from the player.
 * Everything is then handed to JasperTvPanelsViewModelImpl. The three close actions pass through
 * unchanged, so the caller decides what closing each panel does.
 */
package ca.zenvazo.jasper.viewmodels.player.tv.settings

import ca.zenvazo.jasper.api.capi.usecase.JasperUserSettingsUseCase
import ca.zenvazo.jasper.api.config.models.isEnabled
import ca.zenvazo.jasper.api.config.models.isPlaybackSpeedEnabled
import ca.zenvazo.jasper.clipboard.JasperClipboardUseCase
import ca.zenvazo.jasper.player.JasperKorePlayer
import ca.zenvazo.jasper.viewmodels.base.JasperTvControl
import ca.zenvazo.jasper.viewmodels.player.JasperOverlayActions
import ca.zenvazo.jasper.viewmodels.player.language.audioTracks
import ca.zenvazo.jasper.viewmodels.player.language.textTracks
import ca.zenvazo.jasper.viewmodels.player.language.impl.JasperLanguageOverlayViewModelDependenciesProviderImpl
import ca.zenvazo.jasper.viewmodels.player.settings.JasperSettingsComponent
import ca.zenvazo.jasper.viewmodels.player.settings.impl.JasperSettingsViewModelDependenciesProviderImpl
import ca.zenvazo.jasper.viewmodels.player.tv.settings.impl.JasperTvPanelsViewModelImpl

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just

class JasperTvPanelsComponent(
 i18n: I18N,
 private val player: JasperKorePlayer,
 private val overlayActions: JasperOverlayActions,
 private val updateFocus: (JasperTvControl) -> Unit,
 userSettingsUseCase: JasperUserSettingsUseCase,
 clipboardUseCase: JasperClipboardUseCase,
 settingsComponent: JasperSettingsComponent,
 closeAudioPanelAction: () -> Unit,
 closeClosedCaptionPanelAction: () -> Unit,
 closePlaybackSpeedPanelAction: () -> Unit
) {
 /**
  * Both providers are built from the same player, so the selections they expose describe the same
  * playback session that the panels control.
  */
 private val languageDependencies =
  JasperLanguageOverlayViewModelDependenciesProviderImpl(player, userSettingsUseCase)
 private val settingsDependencies = JasperSettingsViewModelDependenciesProviderImpl(
  player,
  overlayActions,
  clipboardUseCase
 )
 /**
  * Audio and text tracks both come from one playerTracks source and are split by the two extension
  * functions.
  */
 private val audioTracks = languageDependencies.playerTracks.audioTracks()
 private val textTracks = languageDependencies.playerTracks.textTracks()
 /**
  * The options list comes from the settings component, while the selected speed and its setter
  * come from settingsDependencies below.
  */
 private val playbackSpeeds = settingsComponent.viewModel.playbackSpeeds.speedOptionsTV
 /**
  * Read once at construction from the brand configuration, so later config changes are not seen. A
  * missing playerConfiguration hands null to isEnabled().
  */
 private val isClosedCaptionsEnabled =
  player.brandConfiguration.playerConfiguration?.closedCaptions.isEnabled().just()
 /**
  * With no playerConfiguration the flag falls back to false, which keeps speed control off.
  */
 private val isPlaybackSpeedEnabled =
  (player.brandConfiguration.playerConfiguration?.isPlaybackSpeedEnabled() ?: false).just()
 /**
  * The player member references are bound to this player instance, so panel actions always act on
  * the player given to the component.
  */
 val viewModel: JasperTvPanelsViewModel = JasperTvPanelsViewModelImpl(
  platform = languageDependencies.platformInformation.platform,
  i18N = i18n,
  contentMetadata = player.contentMetadata,
  audioTracks = audioTracks,
  textTracks = textTracks,
  playbackSpeeds = playbackSpeeds,
  extraAudioTracks = player.audioTracksOverride,
  selectedAudioTrack = languageDependencies.selectedAudioTrack,
  setAudioTrack = languageDependencies.setAudioTrack,
  updateContentOnAudioCodecChanged = player::updateContentOnAudioCodecChanged,
  updateContentWithExtraAudioTrack = player::updateContentWithExtraAudioTrack,
  selectedTextTrack = languageDependencies.selectedTextTrack,
  setTextTrack = languageDependencies.setTextTrack,
  selectedPlaybackSpeed = settingsDependencies.playbackSpeedFactor,
  setPlaybackSpeed = settingsDependencies.setPlaybackSpeed,
  closeAudioPanelAction = closeAudioPanelAction,
  closeClosedCaptionPanelAction = closeClosedCaptionPanelAction,
  closePlaybackSpeedPanelAction = closePlaybackSpeedPanelAction,
  onUserInteraction = player::onUserInteraction,
  isClosedCaptionsEnabled = isClosedCaptionsEnabled,
  isPlaybackSpeedEnabled = isPlaybackSpeedEnabled
 )
}
