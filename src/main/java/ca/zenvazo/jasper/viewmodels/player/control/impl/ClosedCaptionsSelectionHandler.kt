/*
 * Toggles closed captions from the current active flag and the available text tracks. It updates
 * the saved language and active settings first, then the player, then reports the interaction.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

import ca.zenvazo.jasper.api.capi.usecase.JasperUserSettingsUseCase
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType

internal class ClosedCaptionsSelectionHandler(
    private val userSettingsUseCase: JasperUserSettingsUseCase,
    private val viewModel: JasperControlOverlayViewModelImpl
) : (Pair<Boolean, List<JasperPlayerTrack.Text>>) -> Unit {
    @Suppress("ComplexMethod")
    override fun invoke(pair: Pair<Boolean, List<JasperPlayerTrack.Text>>) {
        val (wasActive, tracks) = pair

        // Turning captions off stores the language of the none text track as the preference.
        if (wasActive) {
            userSettingsUseCase.textLanguage = JasperPlayerTrack.Text.none.language
        } else {
            // Turning them on takes the first listed track. With an empty list the saved language
            // is left unchanged, but captions are still switched on below.
            val languagePreference = tracks.firstOrNull()
            languagePreference?.also {
                userSettingsUseCase.textLanguage = it.language
            }
        }

        val isActive = !wasActive
        userSettingsUseCase.closedCaptionsActive = isActive
        viewModel.player.setClosedCaptionsActive(isActive)
        viewModel.onUserInteraction(
            if (isActive) {
                JasperUserInteractionType.ENABLED_CLOSED_CAPTION
            } else {
                JasperUserInteractionType.DISABLED_CLOSED_CAPTION
            }.toUserInteraction()
        )
    }
}
