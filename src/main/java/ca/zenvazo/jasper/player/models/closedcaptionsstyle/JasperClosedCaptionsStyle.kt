/*
 * Captures how closed captions look as seven enum settings, each with its own default, and can be
 * encoded and decoded through kotlinx.serialization.
 */
package ca.zenvazo.jasper.player.models.closedcaptionsstyle

import kotlinx.serialization.Serializable

@Serializable
data class JasperClosedCaptionsStyle(
    val fontColor: JasperFontColor = JasperFontColor.WHITE,
    val fontFamily: JasperFontFamily = JasperFontFamily.SANS_SERIF,
    val fontSizeMultiplier: JasperFontSizeMultiplier = JasperFontSizeMultiplier.HUNDRED_PERCENT,
    val fontOpacity: JasperFontOpacity = JasperFontOpacity.HUNDRED_PERCENT,
    val characterEdge: JasperCharacterEdge = JasperCharacterEdge.NONE,
    val backgroundColor: JasperBackgroundColor = JasperBackgroundColor.BLACK,
    val backgroundOpacity: JasperBackgroundOpacity = JasperBackgroundOpacity.SIXTY_PERCENT
) {
    companion object {
        /**
         * Built once from every default. Since this is a data class, variants come from copy(),
         * which leaves this shared value unchanged.
         */
        val default = JasperClosedCaptionsStyle()
    }
}
