/*
 * Pairs an environment name with its id as a single-selectable list item; `selected` reads and
 * writes the inherited `itemSelected` state.
 */
package awl.application.profile.menu

import awl.application.widget.singleSelectList.SingleSelectableItem

data class EnvironmentDetail (val environmentName: String,
                              val environmentId: String,
                              private val _selected: Boolean = false) : SingleSelectableItem(environmentName, environmentId, _selected) {

    var selected: Boolean
            get() = itemSelected
            set(value) {
                itemSelected = value
            }
}
