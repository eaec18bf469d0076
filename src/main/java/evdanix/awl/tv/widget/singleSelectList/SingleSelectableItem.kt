/*
 * Base class for list entries whose selected flag SingleSelectAdapter toggles; value defaults to
 * name.
 */
package evdanix.awl.tv.widget.singleSelectList

abstract class SingleSelectableItem(
    var name: String,
    var value: String = name,
    var itemSelected: Boolean
) {
    fun select() {
        itemSelected = true
    }

    fun deselect() {
        itemSelected = false
    }
}
