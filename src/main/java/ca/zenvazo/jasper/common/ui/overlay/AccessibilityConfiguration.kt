package ca.zenvazo.jasper.common.ui.overlay

/**
 * Private, so only declarations in this file can refer to it.
 */
private enum class AccessibilityConfiguration {
    SubMenu,
    MainMenu
}
