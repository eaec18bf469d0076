/*
 * Screen-navigation event that hands itself to a receiver and returns itself for chaining.
 */
package evdanix.mpp.core.analytics

data class AnalyticNavigationEvent(
    val isRoot:Boolean,
    val name:String
) {
    fun sendTo(receiver: AnalyticEventReceiver): AnalyticNavigationEvent {
        receiver.receiveEvent(this)
        return this
    }
}
