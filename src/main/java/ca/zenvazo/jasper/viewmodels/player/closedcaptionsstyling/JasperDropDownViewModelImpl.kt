/*
 * Backs a drop-down picker. Each picker value becomes an item view model, and tapping an item
 * calls setSelectedItem, which pushes the value into the selectedItem subject and then calls
 * onItemChanged. The subject starts on initialSelectedItem, which is not checked against values.
 */
package ca.zenvazo.jasper.viewmodels.player.closedcaptionsstyling

import ca.zenvazo.jasper.api.config.JasperPickerValue

import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers

class JasperDropDownViewModelImpl<T : JasperPickerValue> (
    initialSelectedItem: T,
    values: Array<T>,
    val onItemChanged: (T) -> Unit
) : JasperDropDownViewModel<T> {

    override val selectedItem: BehaviorSubject<T> = Publishers.behaviorSubject(initialSelectedItem)

    override val elements: List<JasperDropDownItemViewModel>

    init {
        elements = values.map { value ->
            JasperDropDownItemViewModelImpl(
                value.displayName(),
                value.key(),
                { setSelectedItem(value) }
            )
        }
    }

    /**
     * The subject is updated before the callback runs, so a callback reading selectedItem sees the
     * new value. Repeats are not filtered, so picking the current item fires onItemChanged again.
     */
    override fun setSelectedItem(item: T) {
        selectedItem.value = item
        onItemChanged(item)
    }
}
