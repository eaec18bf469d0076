/*
 * Module-internal enum of accessibility configurations.
 */
package ca.zenvazo.jasper.common.ui.overlay

internal enum class AccessibilityConfiguration {
    SubMenu,
    MainMenu
}
