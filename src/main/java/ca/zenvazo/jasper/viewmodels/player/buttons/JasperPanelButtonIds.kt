/*
 * Fixed string ids for the closed caption, audio language and playback language panel buttons.
 */
package ca.zenvazo.jasper.viewmodels.player.buttons

object JasperPanelButtonIds {
    const val closedCaptionButtonId: String = "closedCaptionButtonId"
    const val audioLanguagesButtonId: String = "audioLanguagesButtonId"
    const val playbackLanguagesButtonId: String = "playbackLanguagesButtonId"
}
