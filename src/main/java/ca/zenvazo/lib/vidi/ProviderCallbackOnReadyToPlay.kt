/*
 * A stateless singleton function that, given a listener, calls its onReadyToPlay.
 */
package ca.zenvazo.lib.vidi

import ca.zenvazo.lib.vidi.VidiPlayer.EventListener

internal object ProviderCallbackOnReadyToPlay: (EventListener) -> Unit {

    override fun invoke(listener: EventListener) {
        listener.onReadyToPlay()
    }
}
