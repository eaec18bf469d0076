package evdanix.awl.tv.dependency

import bond.precious.Precious
import bond.precious.callback.watchlist.AddToWatchlistCallback
import bond.precious.callback.watchlist.DeleteFromWatchlistCallback
import bond.precious.callback.watchlist.GetProfileWatchlistCallback
import bond.reco.model.Watchlist
import evdanix.alexandria.core.session.SessionManager
import evdanix.mpp.core.log.MrBob
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

class WatchListManager(
    private val precious: Precious,
    private val sessionManager: SessionManager,
    private val mrBob: MrBob
) {

    private val mediaIds = arrayListOf<Int>()
    /**
     * The JWT of the session whose watchlist last filled mediaIds; null until then. Ids added before a load, or a
     * list loaded for another session, are not taken for this session's watchlist.
     */
    private var mediaIdsJwt: String? = null

    /**
     * Add the provided media id to the user's profile watchlist. Returns true if the request was successful.
     */
    suspend fun addMedia(mediaId: Int) = callbackFlow {
        synchronized(mediaIds) {
            // Remove then add keeps each id at most once, moved to the end of the list.
            mediaIds.remove(mediaId)
            mediaIds.add(mediaId)
        }

        val future = precious.addToWatchlist(mediaId, AddListener(this))

        awaitClose {
            // The future may be null; cancelling it stops a request still pending when the
            // collector leaves.
            future?.cancel(true)
        }
    }

    /**
     * Remove the provided media id from the user's profile watchlist. Returns true if the request was successful.
     */
    suspend fun removeMedia(mediaId: Int) = callbackFlow {
        synchronized(mediaIds) {
            mediaIds.remove(mediaId)
        }
        val future = precious.deleteFromWatchlist(
            listOf(Watchlist(mediaId)),
            RemoveListener(this)
        )
        awaitClose { future?.cancel(true) }
    }

    /**
     * Retrieve all [Watchlist] items.
     */
    suspend fun getWatchlist() = callbackFlow {
        val future = precious.getProfileWatchlist(
            AllListener(this)
        )
        awaitClose {
            future?.cancel(true)
        }
    }

    /**
     * Without a JWT the answer is false with no network request.
     */
    suspend fun isMediaInWatchList(mediaId: Int) = if (sessionManager.getJwt() == null) {
        false
    } else if (mediaIds.isNotEmpty() && mediaIdsJwt == sessionManager.getJwt()) {
        mediaId in mediaIds
    } else {
        // Collecting the watchlist fills mediaIds as a side effect.
        getWatchlist().collect { }
        mediaId in mediaIds
    }

    private class AddListener(private val scope: ProducerScope<Boolean>) : AddToWatchlistCallback {
        override fun onRequestSuccess(response: String) {
            // Never closes the channel, so the flow stays open until its collector cancels it,
            // which runs awaitClose.
            scope.trySend(true)
        }

        override fun onRequestError(code: Int, message: String?, throwable: Throwable?) {
            scope.trySend(false)
        }
    }

    /**
     * Inner class so the success callback can refill the outer mediaIds cache.
     */
    private inner class AllListener(private val scope: ProducerScope<List<Watchlist>?>) :
        GetProfileWatchlistCallback {
        override fun onRequestSuccess(response: List<Watchlist>?) {
            // A null response sends nothing and closes the channel, so a collector still ends.
            response?.toList()?.also { watchlist ->
                synchronized(mediaIds) {
                    // Clears and refills under the lock, so the cache matches the server list
                    // exactly.
                    mediaIds.clear()
                    watchlist.forEach { mediaIds.add(it.mediaId) }
                    mediaIdsJwt = sessionManager.getJwt()
                }
                scope.trySend(watchlist)
                scope.close()
            } ?: scope.close()
        }

        override fun onRequestError(code: Int, message: String?, throwable: Throwable?) {
            scope.trySend(null)
            scope.close()
        }
    }

    private class RemoveListener(private val scope: ProducerScope<Boolean>) :
        DeleteFromWatchlistCallback {
        override fun onRequestSuccess(response: String) {
            scope.trySend(true)
        }

        override fun onRequestError(code: Int, message: String?, throwable: Throwable?) {
            scope.trySend(false)
        }
    }

}
