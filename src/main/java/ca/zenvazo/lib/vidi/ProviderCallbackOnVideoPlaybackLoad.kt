/*
 * Stores a content id at construction and forwards it unchanged to a listener's
 * onVideoPlaybackLoad.
 */
package ca.zenvazo.lib.vidi

import ca.zenvazo.lib.vidi.VidiPlayer.EventListener

internal class ProviderCallbackOnVideoPlaybackLoad(
    private val contentId: Int,
) : (EventListener) -> Unit {

    override fun invoke(listener: EventListener) {
        listener.onVideoPlaybackLoad(contentId)
    }
}
