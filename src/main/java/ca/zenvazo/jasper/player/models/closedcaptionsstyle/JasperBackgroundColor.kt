package ca.zenvazo.jasper.player.models.closedcaptionsstyle

import ca.zenvazo.jasper.localization.JasperKWordTranslation

/**
 * Enum class that represents preset background color used for
 * closed captions style customization
 *
 * @param red RGB value for the color's red channel
 * @param green RGB value for the color's green channel
 * @param blue RGB value for the color's blue channel
 * @param i18nKey Localization key for the user-facing name of the color
 */
enum class JasperBackgroundColor(
    override val red: Int,
    override val green: Int,
    override val blue: Int,
    override val i18nKey: JasperKWordTranslation
) : JasperColorPickerValue {
    /**
     * Channels are 0–255. Display text is looked up through i18nKey; key() and displayName() only
     * use the constant name.
     */
    WHITE(255, 255, 255, JasperKWordTranslation.ACCESSIBILITY_COLOR_PICKER_WHITE),
    BLACK(0, 0, 0, JasperKWordTranslation.ACCESSIBILITY_COLOR_PICKER_BLACK),
    RED(255, 29, 0, JasperKWordTranslation.ACCESSIBILITY_COLOR_PICKER_RED),
    GREEN(49, 255, 73, JasperKWordTranslation.ACCESSIBILITY_COLOR_PICKER_GREEN),
    BLUE(0, 49, 255, JasperKWordTranslation.ACCESSIBILITY_COLOR_PICKER_BLUE),
    YELLOW(255, 209, 56, JasperKWordTranslation.ACCESSIBILITY_COLOR_PICKER_YELLOW),
    TURQUOISE(0, 255, 255, JasperKWordTranslation.ACCESSIBILITY_COLOR_PICKER_TURQUOISE);

    /**
     * Gives the lowercased constant name, e.g. "turquoise". Renaming a constant changes both this
     * and key().
     */
    override fun displayName(): String {
        return this.name.lowercase()
    }

    override fun key(): String {
        return this.name.lowercase()
    }
}
