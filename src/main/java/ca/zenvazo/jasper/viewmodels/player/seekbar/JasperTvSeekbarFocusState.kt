package ca.zenvazo.jasper.viewmodels.player.seekbar

/**
 * One value per focus target, plus NOT_FOCUSED for when neither the button nor the seekbar has
 * focus.
 */
enum class JasperTvSeekbarFocusState {
    PLAY_PAUSE_BUTTON,
    PLAY_PAUSE_BUTTON_LIVE_NO_DVR,  // No seekbar available to focus
    SEEKBAR,
    NOT_FOCUSED,
}
