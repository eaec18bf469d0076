/*
 * A stateless singleton function that calls onOrientationChangeRequested on the listener it is
 * applied to.
 */
package ca.zenvazo.lib.vidi

import ca.zenvazo.lib.vidi.VidiPlayer.EventListener

internal object ViewEventListenerOnFullScreenClicked: (EventListener) -> Unit {

    override fun invoke(listener: EventListener) {
        listener.onOrientationChangeRequested()
    }
}
