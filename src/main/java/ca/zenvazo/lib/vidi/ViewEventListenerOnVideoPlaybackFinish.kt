/*
 * Keeps a content id and passes it to onVideoPlaybackFinish; declared as Function1, the same type
 * as (EventListener) -> Unit.
 */
package ca.zenvazo.lib.vidi

import ca.zenvazo.lib.vidi.VidiPlayer.EventListener

internal class ViewEventListenerOnVideoPlaybackFinish(
    private val contentId: Int,
) : Function1<EventListener, Unit> {

    override fun invoke(listener: EventListener) {
        listener.onVideoPlaybackFinish(contentId)
    }
}
