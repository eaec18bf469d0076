/*
 * Single-select list item whose value defaults to its name.
 */
package awl.application.profile.menu

import awl.application.widget.singleSelectList.SingleSelectableItem

open class CustomSettingDetail(name: String,
                               value: String = name,
                               itemSelected: Boolean = false) : SingleSelectableItem(name, value, itemSelected) {

    /**
     * Exposes the base class's itemSelected flag under this name.
     */
    var selected: Boolean
        get() = itemSelected
        set(value) {
            itemSelected = value
        }
}
