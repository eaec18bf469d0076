package ca.zenvazo.jasper.player.models.closedcaptionsstyle

import ca.zenvazo.jasper.api.config.JasperPickerValue

/**
 * Enum class that represents the different background
 * opacity levels available as presets for customizing closed caption style
 *
 * @param percentage string name of the opacity level percentage
 * @param value double value of the opacity level
 */
enum class JasperBackgroundOpacity(val percentage: String, @Suppress("MemberVisibilityCanBePrivate") val value: Double):
    JasperPickerValue {
    /**
     * Keep value equal to percentage divided by 100, e.g. "60%" with 0.6. The range runs from 0.0
     * to 1.0.
     */
    ZERO_PERCENT("0%", 0.0),
    TWENTY_FIVE_PERCENT("25%",0.25),
    FIFTY_PERCENT("50%",0.5),
    SIXTY_PERCENT("60%", 0.6),
    SEVENTY_FIVE_PERCENT("75%", 0.75),
    HUNDRED_PERCENT("100%", 1.0);

    override fun displayName(): String {
        return this.percentage
    }

    /**
     * Built from the constant name, e.g. "sixty_percent", not from the shown percentage.
     */
    override fun key(): String {
        return this.name.lowercase()
    }
}
