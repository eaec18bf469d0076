/*
 * Chooses which row layout SingleSelectAdapter inflates and binds; environment selection is the
 * only entry.
 */
package evdanix.awl.tv.widget.singleSelectList

enum class SelectorType {
    ENVIRONMENT_SELECTION
}
