/*
 * A drop-down over JasperPickerValue items that exposes the current choice as a stream, along with
 * the option rows.
 */
package ca.zenvazo.jasper.viewmodels.player.closedcaptionsstyling

import ca.zenvazo.jasper.api.config.JasperPickerValue

import org.reactivestreams.Publisher

interface JasperDropDownViewModel<T> where T :JasperPickerValue {
    val selectedItem: Publisher<T>
    val elements: List<JasperDropDownItemViewModel>
    fun setSelectedItem(item: T)
}
