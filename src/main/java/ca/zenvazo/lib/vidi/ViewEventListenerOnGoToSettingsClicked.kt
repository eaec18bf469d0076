/*
 * A stateless singleton function that calls onGoToSettingsClicked on the listener it receives.
 */
package ca.zenvazo.lib.vidi

import ca.zenvazo.lib.vidi.VidiPlayer.EventListener

internal object ViewEventListenerOnGoToSettingsClicked: (EventListener) -> Unit {

    override fun invoke(listener: EventListener) {
        listener.onGoToSettingsClicked()
    }
}
