/*
 * Immutable named event with string data that forwards itself to a receiver.
 */
package evdanix.mpp.core.analytics

data class AnalyticEvent(
    val name:String,
    val dataMap:Map<String,String>
) {

    fun sendTo(receiver: AnalyticEventReceiver): AnalyticEvent {
        receiver.receiveEvent(this)
        return this
    }

}
