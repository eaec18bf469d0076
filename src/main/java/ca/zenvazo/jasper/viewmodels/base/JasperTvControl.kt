package ca.zenvazo.jasper.viewmodels.base

/**
 * Enum used to represent a control in the player UI on Android TV.
 */
enum class JasperTvControl {
    /**
     * These values are passed to JasperFocusDelegate.forceFocusUpdate to pick the control that
     * gets focus.
     */
    SEEKBAR,
    PLAY_PAUSE,
    INFO_PANEL,
    AUDIO_BUTTON,
    CLOSED_CAPTIONS_BUTTON,
    PLAYBACK_SPEED_BUTTON,
    LANGUAGE,
    EPISODE
}
