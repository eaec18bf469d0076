package ca.zenvazo.jasper.viewmodels.player.settings

/*
 * Represents the current section or sub-menu that is being presented in the Settings panel.
 */
enum class JasperSettingsTab {
    /**
     * QUALITY_LEVELS is the component's starting tab.
     */
    QUALITY_LEVELS,
    SHARE,
    ADVANCED_SETTINGS,
    PLAYBACK_SPEED
}
