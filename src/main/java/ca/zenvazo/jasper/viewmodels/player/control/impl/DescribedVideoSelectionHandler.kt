/*
 * Toggles described video from the current active flag and the audio track list. It saves the
 * audio language and active flag, updates the player, and then reports telemetry.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

import ca.zenvazo.jasper.api.capi.usecase.JasperUserSettingsUseCase
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType
import ca.zenvazo.jasper.viewmodels.player.language.filterDescribedVideo

internal class DescribedVideoSelectionHandler(
    private val userSettingsUseCase: JasperUserSettingsUseCase,
    private val viewModel: JasperControlOverlayViewModelImpl
) : (Pair<Boolean, List<JasperPlayerTrack.Audio>>) -> Unit {
    @Suppress("ComplexMethod")
    override fun invoke(pair: Pair<Boolean, List<JasperPlayerTrack.Audio>>) {
        val (wasActive, tracks) = pair
        val isActivated = !wasActive

        // The tracks are filtered using the new state, and the first match sets the audio
        // language, in both directions. If nothing matches, the saved language stays unchanged.
        val languagePreference = tracks.filterDescribedVideo(isActivated).firstOrNull()
        languagePreference?.also {
            userSettingsUseCase.audioLanguage = it.language
        }

        userSettingsUseCase.describedVideoActive = isActivated
        viewModel.player.setDescribedVideoActive(isActivated)
        // Telemetry follows the previous state: a previously active flag reports deactivation.
        if (wasActive) {
            viewModel.onUserInteraction(JasperUserInteractionType.DESCRIBED_VIDEO_DEACTIVATED.toUserInteraction())
        } else {
            viewModel.onUserInteraction(JasperUserInteractionType.DESCRIBED_VIDEO_ACTIVATED.toUserInteraction())
        }
    }
}
