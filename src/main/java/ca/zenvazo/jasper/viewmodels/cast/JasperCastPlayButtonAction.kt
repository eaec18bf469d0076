/*
 * Lists the three actions a cast play button can represent.
 */
package ca.zenvazo.jasper.viewmodels.cast

enum class JasperCastPlayButtonAction {
    PLAY,
    PAUSE,
    WATCH_AGAIN
}
