/*
 * Wraps an environment's name and string id as a selectable list item. selected reads and writes
 * the inherited itemSelected flag.
 */
package evdanix.awl.tv.settings.devOptions

import evdanix.awl.tv.widget.singleSelectList.SingleSelectableItem

class EnvironmentDetail(
    val environmentName: String,
    val environmentId: String,
    private var _selected: Boolean = false
) : SingleSelectableItem(environmentName, environmentId, _selected) {
    var selected: Boolean
        get() = itemSelected
        set(value) {
            itemSelected = value
        }
}
