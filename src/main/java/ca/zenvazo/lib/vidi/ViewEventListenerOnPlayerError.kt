/*
 * Holds one VidiError and passes that same instance to onPlayerError of each listener it is
 * applied to.
 */
package ca.zenvazo.lib.vidi

import ca.zenvazo.lib.vidi.VidiPlayer.EventListener
import ca.zenvazo.lib.vidi.video.VidiError

internal class ViewEventListenerOnPlayerError(private val error: VidiError): (EventListener) -> Unit {

    override fun invoke(listener: EventListener) {
        listener.onPlayerError(error)
    }
}
