/*
 * Builds a callback that picks one of four translated accessibility hints and writes it to the
 * view model's announcement publisher, based on whether the given player state is playing and on
 * the live-without-DVR flag passed to each call.
 */
package ca.zenvazo.jasper.viewmodels.player.seekbar.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlayerState

internal fun JasperTvSeekBarViewModelImpl.announceTogglePlayPauseForWebTv(
    playerState: JasperPlayerState,
    viewModel: JasperTvSeekBarViewModelImpl
) = { isLiveNonDvr: Boolean ->
    if (playerState.isPlaying()) {
        if (isLiveNonDvr) {
            viewModel.internalAnnouncementPublisher.value = viewModel.i18n.get(JasperKWordTranslation.ACCESSIBILITY_TV_PLAY_BUTTON_LIVE_NON_DVR_HINT_CHANGE_ANNOUNCEMENT)
        } else {
            viewModel.internalAnnouncementPublisher.value = viewModel.i18n.get(JasperKWordTranslation.ACCESSIBILITY_TV_PLAY_BUTTON_HINT_CHANGE_ANNOUNCEMENT)
        }
    } else {
        if (isLiveNonDvr) {
            viewModel.internalAnnouncementPublisher.value = viewModel.i18n.get(JasperKWordTranslation.ACCESSIBILITY_TV_PAUSE_BUTTON_LIVE_NON_DVR_HINT_CHANGE_ANNOUNCEMENT)
        } else {
            viewModel.internalAnnouncementPublisher.value = viewModel.i18n.get(JasperKWordTranslation.ACCESSIBILITY_TV_PAUSE_BUTTON_HINT_CHANGE_ANNOUNCEMENT)
        }
    }
}
