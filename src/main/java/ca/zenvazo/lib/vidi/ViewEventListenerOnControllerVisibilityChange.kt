/*
 * Captures one visibility flag and passes that flag to onControllerVisibilityChange of any
 * listener it is applied to.
 */
package ca.zenvazo.lib.vidi

import ca.zenvazo.lib.vidi.VidiPlayer.EventListener

internal class ViewEventListenerOnControllerVisibilityChange(
    private val visibility: Boolean
) : (EventListener) -> Unit {

    override fun invoke(listener: EventListener) {
        listener.onControllerVisibilityChange(visibility)
    }
}
