/*
 * Receives each event MrBob posts, together with that logger's tag.
 */
package evdanix.mpp.core.log

interface MrBobTarget {
    fun handleEvent(
        tag: String,
        event: MrBobEvent
    )
}
