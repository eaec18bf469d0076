/*
 * Names which player panel is open, with NONE meaning no panel.
 */
package ca.zenvazo.jasper.viewmodels.player

enum class JasperPanel {
    NONE, EPISODES, INFO, SETTINGS, LANGUAGE, TV_CLOSED_CAPTIONS, TV_AUDIO, TV_PLAYBACK_SPEED
}
