/*
 * Detaches the metadata callback from whichever remote media client the cast service holds at the
 * moment the UI thread runs the removal.
 */
package ca.zenvazo.jasper.common.cast

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue

class ScheduleCallbackRemoval(private val castService: AndroidCastService, private val callback: ContentItemMetadataCallback) : () -> Unit {
    override fun invoke() {
        UIThreadDispatchQueue().dispatch {
            castService.remoteMediaClient?.unregisterCallback(callback)
        }
    }
}
