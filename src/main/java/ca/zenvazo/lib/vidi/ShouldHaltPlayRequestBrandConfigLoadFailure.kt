/*
 * A stateless singleton that reports the fixed VidiError.BRAND_CONFIG_LOAD_FAILURE through
 * onPlayerError of any listener it receives.
 */
package ca.zenvazo.lib.vidi

import ca.zenvazo.lib.vidi.VidiPlayer.EventListener
import ca.zenvazo.lib.vidi.video.VidiError

internal object ShouldHaltPlayRequestBrandConfigLoadFailure: (EventListener) -> Unit {

    override fun invoke(listener: EventListener) {
        listener.onPlayerError(VidiError.BRAND_CONFIG_LOAD_FAILURE)
    }
}
