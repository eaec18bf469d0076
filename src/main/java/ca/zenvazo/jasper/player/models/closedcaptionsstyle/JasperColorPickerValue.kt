/*
 * Extends a picker option with an RGB color, one Int per channel, and the translation key used for
 * its label.
 */
package ca.zenvazo.jasper.player.models.closedcaptionsstyle

import ca.zenvazo.jasper.api.config.JasperPickerValue
import ca.zenvazo.jasper.localization.JasperKWordTranslation

interface JasperColorPickerValue : JasperPickerValue {
    val red: Int
    val green: Int
    val blue: Int
    val i18nKey: JasperKWordTranslation
}
