/*
 * Lets an optional listener decide, before each send, whether a tracker event goes out, falling
 * back to the base tracker's rule; release ends a started session.
 */
package ca.zenvazo.lib.vidi.analytics.qos.trackers

class Exo2NewRelicContentTracker : BellExoTracker() {

    interface Listener {
        fun onPreSendEvent(action: String, attributes: Map<String, Any>): Boolean
    }

    var listener: Listener? = null

    override fun preSend(action: String, attributes: Map<String, Any>): Boolean {
        // A non-null listener's answer fully replaces the base decision.
        return listener?.onPreSendEvent(action, attributes) ?: super.preSend(action, attributes)
    }

    fun release() {
        if (state.isStarted) {
            sendEnd()
        }
    }
}
