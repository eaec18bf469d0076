/*
 * Holds the three translated strings shown for one break type's skip button.
 */
package ca.zenvazo.jasper.viewmodels.player.breaks

import com.dralanor.trikot.viewmodels.ViewModelAccessibilityHint

internal data class SkipButtonLabels(
    val label: String,
    val accessibilityLabel: String,
    val accessibilityHint: ViewModelAccessibilityHint
)
