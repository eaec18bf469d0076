/*
 * One swatch in a color picker: its RGB color, its string key, a streamed accessibility label and
 * a selection action.
 */
package ca.zenvazo.jasper.viewmodels.player.closedcaptionsstyling

import com.dralanor.trikot.viewmodels.properties.Color
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

import org.reactivestreams.Publisher

interface JasperColorPickerItemViewModel {
    val color: Color
    val value: String
    val accessibilityLabel: Publisher<String>
    val onSelection: ViewModelAction
}
