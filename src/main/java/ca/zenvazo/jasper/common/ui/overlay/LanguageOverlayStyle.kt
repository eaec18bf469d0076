/*
 * Layout modes that adjustOverlay uses to size the language panel.
 */
package ca.zenvazo.jasper.common.ui.overlay

enum class LanguageOverlayStyle {
    PANEL,
    FULLSCREEN
}
