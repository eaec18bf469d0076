/*
 * Lists caption text opacities as fractions from 0.25 to 1.0, each labelled with its percentage,
 * and key lowercases the constant name, e.g. "fifty_percent".
 */
package ca.zenvazo.jasper.player.models.closedcaptionsstyle

import ca.zenvazo.jasper.api.config.JasperPickerValue

enum class JasperFontOpacity(
    val value: Double,
    private val fontName: String
) : JasperPickerValue {
    TWENTY_FIVE_PERCENT(0.25, "25%"),
    FIFTY_PERCENT(0.5, "50%"),
    SEVENTY_FIVE_PERCENT(0.75, "75%"),
    HUNDRED_PERCENT(1.0, "100%");
    override fun displayName(): String = fontName
    override fun key(): String = this.name.lowercase()
}
