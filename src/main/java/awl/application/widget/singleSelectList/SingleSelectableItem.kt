/*
 * Base for list entries, holding a display name, a value that defaults to name, and a mutable
 * selection flag.
 */
package awl.application.widget.singleSelectList

abstract class SingleSelectableItem(var name: String, var value: String = name, var itemSelected: Boolean) {
    fun select() {
        itemSelected = true
    }

    fun deselect() {
        itemSelected = false
    }
}
