/*
 * Activity-state event with data that passes itself to the receiver's lifecycle handler.
 */
package evdanix.mpp.core.analytics

class AnalyticLifecycleEvent(val isActive:Boolean, val dataMap:Map<String,String>) {
    fun sendTo(receiver: AnalyticEventReceiver): AnalyticLifecycleEvent {
        receiver.receiveLifecycleEvent(this)
        return this
    }
}
