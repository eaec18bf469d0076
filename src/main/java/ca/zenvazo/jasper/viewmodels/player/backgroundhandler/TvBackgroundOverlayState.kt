/*
 * Lists the background styles the TV background overlay view model emits.
 */
package ca.zenvazo.jasper.viewmodels.player.backgroundhandler

enum class TvBackgroundOverlayState {
    NONE,
    OPAQUE,
    GRADIENT,
    BOTTOM_GRADIENT,
}
