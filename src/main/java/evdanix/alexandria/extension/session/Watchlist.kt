/*
 * Session extensions on Alexandria wrap the reco client's watchlist calls, turning their Response
 * results into a Watchlist or a Boolean and sending failures to mrBob instead of throwing.
 * isInWatchlist builds on getWatchlist, so each membership check fetches the whole list again.
 * Adding and removing share one shape: only a Response.Error or a thrown exception gives false.
 */
package evdanix.alexandria.extension.session

import evdanix.alexandria.Alexandria
import evdanix.alexandria.core.Response
import evdanix.alexandria.reco.Watchlist
import evdanix.mpp.core.log.MrBobEvent

suspend fun Alexandria.getWatchlist() : Watchlist? {

    var watchlist : Watchlist? = null

    try {
        when (val response = this.reco?.getWatchlist()) {
            is Response.Success -> {

                // A null or empty list returns null rather than an empty Watchlist, so callers see
                // the same result as for a failure or a missing reco client.
                val list = response.response ?: return watchlist
                if (list.isEmpty()) return watchlist
                // Only the mediaId of each entry is kept.
                watchlist = Watchlist(list.map {
                    Watchlist.Item(
                        it.mediaId
                    )
                })
            }
            else -> {

                // nothing to do
            }
        }
    } catch (e: Exception) {

        // The exception is logged and swallowed, so the caller gets null.
        MrBobEvent.Error("Failed to query watchlist (getWatchlist): " + e.message).sendTo(mrBob)
    }
    return watchlist
}

suspend fun Alexandria.isInWatchlist(mediaId : Int) : Boolean {
    var value = false
    try {
        // Membership is tested with a freshly built Item, so it relies on Item's equality; a null
        // watchlist gives false.
        value = this.getWatchlist()?.items?.contains(Watchlist.Item(mediaId)) ?: false
    } catch (e: Exception) {

        MrBobEvent.Error("Failed to query watchlist (isInWatchlist): " + e.message).sendTo(mrBob)
    }
    return value
}
suspend fun Alexandria.addToWatchlist(mediaId : Int) : Boolean {

    var value = false
    try {
        when (val response = this.reco?.addToWatchlist(mediaId)) {
            is Response.Error -> {

                MrBobEvent.Error("Failed to add to the watchlist: " + response.message).sendTo(mrBob)
            }
            else -> {
                // anything but an error, including a missing reco client, counts as added
                MrBobEvent.Verbose("Added mediaId $mediaId to the watch list").sendTo(mrBob)
                value = true
            }
        }
    } catch (e: Exception) {

        MrBobEvent.Error("Failed to add to the watchlist: " + e.message).sendTo(mrBob)
    }
    return value
}
suspend fun Alexandria.removeFromWatchlist(mediaId : Int) : Boolean {
    var value = false
    try {
        when (val response = this.reco?.removeFromWatchlist(mediaId)) {
            is Response.Error -> {

                MrBobEvent.Error("Failed to remove from watchlist: " + response.message).sendTo(mrBob)
            }
            else -> {
                // anything but an error, including a missing reco client, counts as removed
                MrBobEvent.Verbose("Removed mediaId $mediaId from the watch list").sendTo(mrBob)
                value = true
            }
        }
    } catch (e: Exception) {

        MrBobEvent.Error("Failed to remove from watchlist: " + e.message).sendTo(mrBob)
    }
    return value
}
