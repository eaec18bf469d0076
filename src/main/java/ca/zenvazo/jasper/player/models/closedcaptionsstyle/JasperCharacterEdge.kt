package ca.zenvazo.jasper.player.models.closedcaptionsstyle

import ca.zenvazo.jasper.api.config.JasperPickerValue

/**
 * Enum class that represents the different character edge styles
 * available as presets for closed caption style customization
 *
 * @param characterEdgeName user-facing string name of the edge style
 */
enum class JasperCharacterEdge(private val characterEdgeName: String): JasperPickerValue {
    DROP_SHADOW("Drop Shadow"),
    RAISED("Raised"),
    DEPRESSED("Depressed"),
    OUTLINE("Outline"),
    NONE("None");

    override fun displayName(): String {
        return this.characterEdgeName
    }

    /**
     * Built from the constant name, e.g. "drop_shadow". Changing the display label therefore
     * leaves the key as it was.
     */
    override fun key(): String {
        return this.name.lowercase()
    }
}
