/*
 * A stateless singleton function that, given a listener, calls its onBackClicked.
 */
package ca.zenvazo.lib.vidi

import ca.zenvazo.lib.vidi.VidiPlayer.EventListener

internal object ProviderCallbackOnBackClicked: (EventListener) -> Unit {

    override fun invoke(listener: EventListener) {
        listener.onBackClicked()
    }
}
