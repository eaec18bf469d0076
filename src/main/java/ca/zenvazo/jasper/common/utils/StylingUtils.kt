/*
 * Maps each JasperButtonStyles value to its style resource; the exhaustive when needs a branch for
 * every new value.
 */
package ca.zenvazo.jasper.common.utils

import ca.zenvazo.jasper.JasperButtonStyles
import ca.zenvazo.jasper.R

object StylingUtils {
    fun getStyleRes(
        style: JasperButtonStyles
    ): Int =
        when (style) {
            JasperButtonStyles.LIGHT -> R.style.JasperButtonStyles_Light
            JasperButtonStyles.DARK -> R.style.JasperButtonStyles_Dark
        }
}
