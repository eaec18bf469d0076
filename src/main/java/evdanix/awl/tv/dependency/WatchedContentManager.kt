/*
 * Turns one callback-based continue-watching request into a cold flow that emits a single list, or
 * null, and then completes. Each collection of getAll sends a new request, and
 * WatchedContentCallback closes the channel after its one send, which ends the collection and runs
 * the closing log.
 */
package evdanix.awl.tv.dependency

import bond.precious.Precious
import bond.precious.callback.screen.ContinueWatchingCallback
import bond.precious.model.content.ContentRowItem
import evdanix.mpp.core.log.MrBob
import evdanix.mpp.core.log.MrBobEvent
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class WatchedContentManager(
    private val precious: Precious,
    private val mrBob: MrBob
) {

    fun getAll(): Flow<List<ContentRowItem>?> = callbackFlow {

        // Request initial content.
        precious.getContinueWatching(WatchedContentCallback(this))

        // Log when the flow is closed.
        awaitClose {
            // Runs whether the callback closed the channel or the collector cancelled first.
            MrBobEvent.Debug("${this@WatchedContentManager}.getAll() closed").sendTo(mrBob)
        }
    }


    class WatchedContentCallback(
        private val scope: ProducerScope<List<ContentRowItem>?>
    ) : ContinueWatchingCallback {
        override fun onRequestSuccess(response: List<ContentRowItem>?) {
            // A null response emits null, and the flow closes either way.
            scope.trySend(response?.toList())
            scope.close()
        }

        override fun onRequestError(code: Int, message: String?, throwable: Throwable?) {
            // An error emits null, the same as a null success response.
            scope.trySend(null)
            scope.close()
        }
    }
}
