/*
 * Fans each posted log event out to every registered target, passing along the logger's fixed tag.
 */
package evdanix.mpp.core.log

class MrBob(private val logTag: String) {
    /**
     * Replaced by a fresh copy on each add or remove instead of being mutated, so a forEach
     * already running in postEvent keeps iterating its old list while a target adds or removes
     * targets.
     */
    private var targets = mutableListOf<MrBobTarget>()

    fun postEvent(event: MrBobEvent) {
        targets.forEach { target ->
            target.handleEvent(logTag, event)
        }
    }

    /**
     * Duplicates are kept, so a target added twice receives each event twice.
     */
    fun addTarget(target: MrBobTarget) {
        targets = targets.toMutableList().apply {
            add(target)
        }
    }

    /**
     * Removes only the first occurrence of a target that was added more than once.
     */
    fun removeTarget(target: MrBobTarget) {
        targets = targets.toMutableList().apply {
            remove(target)
        }
    }
}
