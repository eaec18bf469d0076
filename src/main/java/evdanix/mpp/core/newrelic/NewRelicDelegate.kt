package evdanix.mpp.core.newrelic

/**
 * Platform code implements this to push string attributes into the New Relic agent.
 */
interface NewRelicDelegate {
    //Platform specific implementation.
    fun setAttributes(attributes: Map<String, String>)
}
