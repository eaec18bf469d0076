package ca.zenvazo.jasper.viewmodels.base

/**
 * Keyboard shortcut enum for use on Android TV.
 */
enum class JasperKeyboardShortcut {
    SPACE,
    ENTER,
    KEY_C,
    KEY_D,
    KEY_M,
    /**
     * One entry per digit key, 0 through 9.
     */
    KEY_0,
    KEY_1,
    KEY_2,
    KEY_3,
    KEY_4,
    KEY_5,
    KEY_6,
    KEY_7,
    KEY_8,
    KEY_9,
    ARROW_LEFT,
    ARROW_RIGHT,
    ESCAPE
}
