/*
 * A stateless singleton function that calls onVideoAuthenticationRequired on whichever listener it
 * is applied to.
 */
package ca.zenvazo.lib.vidi

import ca.zenvazo.lib.vidi.VidiPlayer.EventListener

internal object ProviderCallbackOnVideoAuthenticationRequired : (EventListener) -> Unit {

    override fun invoke(listener: EventListener) {
        listener.onVideoAuthenticationRequired()
    }
}
