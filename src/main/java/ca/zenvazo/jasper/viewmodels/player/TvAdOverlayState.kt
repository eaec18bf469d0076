/*
 * Three display states for the TV ad overlay.
 */
package ca.zenvazo.jasper.viewmodels.player

enum class TvAdOverlayState {
    HIDDEN,
    EXPANDED,
    COLLAPSED
}
