/*
 * Closed set of interaction types, each a singleton carrying its string value.
 */
package evdanix.shared.library.constants

sealed class InteractionType(val value: String) {
    object PLAYTHROUGH: InteractionType("play-through")
    object PAGESCREEN:  InteractionType("page/screen")
}
