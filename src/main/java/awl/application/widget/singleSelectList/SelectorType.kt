/*
 * Picks which row layout and item subclass SingleSelectAdapter uses.
 */
package awl.application.widget.singleSelectList

enum class SelectorType {
    QUALITY_SELECTION,
    ENVIRONMENT_SELECTION,
    FSVOD_SELECTION,
    LANGUAGE_SELECTION
}
