/*
 * Chooses the info overlay's panel width: fixed panel or full parent.
 */
package ca.zenvazo.jasper.common.ui.overlay

enum class InfoOverlayStyle {
    PANEL,
    FULLSCREEN
}
