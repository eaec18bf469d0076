/*
 * A color picker that turns an array of color values into swatches and keeps the current choice in
 * a behavior subject. A swatch tap and a direct setSelectedItem call take the same path.
 */
package ca.zenvazo.jasper.viewmodels.player.closedcaptionsstyling

import ca.zenvazo.jasper.player.models.closedcaptionsstyle.JasperColorPickerValue

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.properties.Color

class JasperColorPickerViewModelImpl<T>(
    i18n: I18N,
    initialSelectedItem: T,
    elements: Array<T>,
    val onItemChanged: (T) -> Unit
) : JasperColorPickerViewModel<T> where T : JasperColorPickerValue {
    override val selectedItem: BehaviorSubject<T> = Publishers.behaviorSubject(initialSelectedItem)
    override val elements: List<JasperColorPickerItemViewModel>

    init {
        // The swatches are built once, in array order, and each action captures its own value.
        // Tapping the third swatch calls setSelectedItem with array[2], and an empty array gives
        // no swatches.
        this.elements = elements.map { value ->
            JasperColorPickerItemViewModelImpl(
                color = Color(value.red, value.green, value.blue),
                value = value.key(),
                accessibilityLabel = i18n[value.i18nKey].just(),
                onSelectedAction = { setSelectedItem(value) })
        }
    }

    override fun setSelectedItem(item: T) {
        // The item is stored before the callback runs, so a callback that reads selectedItem.value
        // sees the new item.
        selectedItem.value = item
        onItemChanged.invoke(item)
    }
}
