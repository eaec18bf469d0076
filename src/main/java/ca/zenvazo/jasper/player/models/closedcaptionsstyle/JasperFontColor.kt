/*
 * Lists the caption font colours offered by a colour picker, each as red, green and blue channel
 * values from 0 to 255 plus a translation key for its label.
 */
package ca.zenvazo.jasper.player.models.closedcaptionsstyle

import ca.zenvazo.jasper.localization.JasperKWordTranslation

enum class JasperFontColor(
    override val red: Int,
    override val green: Int,
    override val blue: Int,
    override val i18nKey: JasperKWordTranslation
) : JasperColorPickerValue {
    WHITE(255, 255, 255, JasperKWordTranslation.ACCESSIBILITY_COLOR_PICKER_WHITE),
    BLACK(0, 0, 0, JasperKWordTranslation.ACCESSIBILITY_COLOR_PICKER_BLACK),
    RED(255, 29, 0, JasperKWordTranslation.ACCESSIBILITY_COLOR_PICKER_RED),
    GREEN(49, 255, 73, JasperKWordTranslation.ACCESSIBILITY_COLOR_PICKER_GREEN),
    BLUE(0, 49, 255, JasperKWordTranslation.ACCESSIBILITY_COLOR_PICKER_BLUE),
    YELLOW(255, 209, 56, JasperKWordTranslation.ACCESSIBILITY_COLOR_PICKER_YELLOW),
    TURQUOISE(0, 255, 255, JasperKWordTranslation.ACCESSIBILITY_COLOR_PICKER_TURQUOISE);

    /**
     * Both displayName and key lowercase the constant name, so TURQUOISE yields "turquoise" for
     * each, and renaming a constant changes both strings.
     */
    override fun displayName(): String = this.name.lowercase()
    override fun key(): String = this.name.lowercase()
}
