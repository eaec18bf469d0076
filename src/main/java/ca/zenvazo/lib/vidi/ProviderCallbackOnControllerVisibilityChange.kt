/*
 * Captures one visibility flag and passes that same flag to onControllerVisibilityChange of any
 * listener it is applied to.
 */
package ca.zenvazo.lib.vidi

import ca.zenvazo.lib.vidi.VidiPlayer.EventListener

internal class ProviderCallbackOnControllerVisibilityChange(
    private val isVisible: Boolean,
) : (EventListener) -> Unit {

    override fun invoke(listener: EventListener) {
        listener.onControllerVisibilityChange(isVisible)
    }
}
