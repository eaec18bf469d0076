/*
 * A stateless singleton that reports the fixed VidiError.ROOTED_DEVICE_ERROR through the
 * onPlayerError of any listener it is given.
 */
package ca.zenvazo.lib.vidi

import ca.zenvazo.lib.vidi.VidiPlayer.EventListener
import ca.zenvazo.lib.vidi.video.VidiError

internal object ShouldHaltPlayRequestRootedDevice: (EventListener) -> Unit {

    override fun invoke(listener: EventListener) {
        listener.onPlayerError(VidiError.ROOTED_DEVICE_ERROR)
    }
}
