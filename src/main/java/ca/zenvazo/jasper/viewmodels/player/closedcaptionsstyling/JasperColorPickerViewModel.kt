/*
 * A color picker over values of one JasperColorPickerValue type, exposing the current choice as a
 * stream along with the swatches.
 */
package ca.zenvazo.jasper.viewmodels.player.closedcaptionsstyling

import ca.zenvazo.jasper.player.models.closedcaptionsstyle.JasperColorPickerValue

import org.reactivestreams.Publisher

interface JasperColorPickerViewModel<T> where T : JasperColorPickerValue {
    val selectedItem: Publisher<T>
    val elements: List<JasperColorPickerItemViewModel>
    fun setSelectedItem(item: T)
}
