package ca.zenvazo.jasper.player.models

import ca.zenvazo.jasper.player.models.closedcaptionsstyle.JasperFontSizeMultiplier

data class JasperClosedCaptionsPosition(
    val isDraggable: Boolean = false,
    val setDefaultPosition: Boolean = false,
    val coordinates: JasperClosedCaptionsCoordinates? = JasperClosedCaptionsCoordinates.default,
    val bottomTransition: Boolean? = null,
    val bottomAnimation: Boolean? = null,
    val maxThreshold: Float? = null,
    val bottomPosition: String? = null,
) {
    companion object {
        /**
         * This is the fallback bottom offset for the two largest caption sizes.
         */
        const val FIXED_BOTTOM_POSITION = "3%"
    }

    /**
     * @param bottomPosition Caption bottom CSS position (eg: "-7%")
     * @param fontSizeMultiplier Caption size multiplier (eg: 200%)
     *
     * Returns a CSS custom style to be used in the player that includes
     * position and animations
     */
    fun getStyleString(bottomPosition: String?, fontSizeMultiplier: JasperFontSizeMultiplier): String {
        return when (setDefaultPosition) {
            false -> generatePositionStyle(bottomPosition, coordinates, bottomTransition, bottomAnimation)
            true -> generateDefaultPositionCSS(bottomPosition, isDraggable, fontSizeMultiplier)
        }
    }
}

/**
 * @param bottomPosition Caption bottom CSS position (eg: "-7%")
 * @param fontSizeMultiplier Caption size multiplier (eg: 200%)
 *
 * This function returns a position to use on the video when the user does not want to use
 * the custom positioning (through resize/draggable options).
 */
private fun generateDefaultPositionCSS(bottomPosition: String?, isDraggable: Boolean, fontSizeMultiplier: JasperFontSizeMultiplier): String {
    // Only 150% and 200% fall back to the fixed offset. Other sizes with no bottomPosition emit no
    // position rules.
    val bottom = when (fontSizeMultiplier) {
        JasperFontSizeMultiplier.TWO_HUNDRED_PERCENT, JasperFontSizeMultiplier.HUNDRED_FIFTY_PERCENT -> bottomPosition ?: JasperClosedCaptionsPosition.FIXED_BOTTOM_POSITION
        else -> bottomPosition
    }

    val customStyle = when {
        bottom != null -> {
            """
            |top: auto !important; 
            |transition: bottom 0.3s ease-in-out !important;
            |bottom: $bottom !important;
            """.trimMargin()
        }

        else -> {
            ""
        }
    }

    return buildString {
        append(customStyle)
        if (isDraggable) {
            append(
                """
                cursor: grab !important;
                z-index: 1 !important;
                """.trimIndent()
            )
        }
    }
}

/**
 * @param coordinates Coordinates of the caption when it is resized/dragged
 * @param bottomTransition Apply bottomPosition as the caption bottom offset
 * @param bottomAnimation Add a bottom transition to the caption
 *
 * Generates custom styles for the caption (if any) using resizing/dragging options.
 */
private fun generatePositionStyle(
    bottomPosition: String?,
    coordinates: JasperClosedCaptionsCoordinates?,
    bottomTransition: Boolean?,
    bottomAnimation: Boolean?
): String {
    val styles = mutableListOf<String>()

    val top = coordinates?.top
    val left = coordinates?.left
    val bottom = coordinates?.bottom
    val right = coordinates?.right

    // Coordinates are percentages: top = 12.5 gives "top: 12.5%".
    top?.let { styles.add("top: ${top}%") }
    left?.let { styles.add("left: ${left}%") }
    bottom?.let { styles.add("bottom: ${bottom}%") }
    right?.let { styles.add("right: ${right}%") }

    when {
        // Only the first matching pair applies. "auto" comes after the numeric value, so with
        // equal importance it overrides it in CSS.
        top != null && right != null -> styles.add("left: auto")
        bottom != null && right != null -> {
            styles.add("top: auto")
            styles.add("left: auto")
        }
        bottom != null && left != null -> styles.add("top: auto")
    }

    // This comes after the coordinate bottom, so it overrides that value when both are set.
    if (bottomTransition == true) {
        bottomPosition?.let { styles.add("bottom: $it") }
    }

    if (bottomAnimation == true) {
        styles.add("transition: bottom 0.3s ease-in-out")
    }

    styles.add("z-index: 1")
    styles.add("cursor: grab")

    // Each entry gets " !important;". The list always holds z-index and cursor, so it is never
    // empty. For example, ["top: 10.0%", "z-index: 1"] becomes "top: 10.0% !important; \nz-index:
    // 1 !important;".
    return styles.joinToString(separator = " !important; \n") + " !important;"
}
