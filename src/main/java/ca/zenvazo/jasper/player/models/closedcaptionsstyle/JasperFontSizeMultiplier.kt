/*
 * Lists caption font size multipliers from 0.5 to 2.0, where displayName shows the matching
 * percentage label and key lowercases the constant name, e.g. "two_hundred_percent".
 */
package ca.zenvazo.jasper.player.models.closedcaptionsstyle

import ca.zenvazo.jasper.api.config.JasperPickerValue

enum class JasperFontSizeMultiplier(
    val value: Double,
    private val percentage: String
) : JasperPickerValue {
    FIFTY_PERCENT(0.5, "50%"),
    SEVENTY_FIVE_PERCENT(0.75, "75%"),
    HUNDRED_PERCENT(1.0, "100%"),
    HUNDRED_FIFTY_PERCENT(1.5, "150%"),
    TWO_HUNDRED_PERCENT(2.0, "200%");

    override fun displayName(): String = percentage
    override fun key(): String = this.name.lowercase()
}
