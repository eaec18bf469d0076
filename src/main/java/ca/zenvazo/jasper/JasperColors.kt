/*
 * Shared palette of Color values built from RGB components plus a fourth float, which is 0.7 only
 * for whiteHighlighted.
 */
package ca.zenvazo.jasper

import com.dralanor.trikot.viewmodels.properties.Color

object JasperColors {
    val white = Color(255, 255, 255, 1.0f)
    val whiteHighlighted = Color(255, 255, 255, 0.7f)
    val gray = Color(174, 174, 174, 1.0f)
    val errorRed = Color(255, 76, 48, 1.0f)
    val successGreen = Color(135, 211, 124, 1.0f)
}
