/*
 * Sink for the three analytic event kinds, each with its own handler.
 */
package evdanix.mpp.core.analytics

interface AnalyticEventReceiver {

    fun receiveEvent(event: AnalyticEvent)

    fun receiveEvent(event: AnalyticNavigationEvent)

    fun receiveLifecycleEvent(event: AnalyticLifecycleEvent)
}
