/*
 * Keeps the user's watchlist in memory and publishes watchlist content rows through LiveData.
 * fetchWatchListItems asks Precious for content and posts the result to watchListRows.
 * loadWatchlist stores the auth manager and hands this manager to AddToWatchlistModel.
 * getWatchlist, isAddOperation and updateWatchlist force-unwrap the stored auth manager or list,
 * so loadWatchlist, and setWatchlist for updates, must come first. isListEmpty is set by
 * updateWatchlist and read by the fetch error path.
 */
package awl.application.media

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import awl.application.addtowatchlist.AddToWatchlistModel
import awl.application.v4.session.AuthManager

import bond.precious.Precious
import bond.precious.callback.screen.WatchListCallback
import bond.precious.model.content.ContentRowItem
import bond.reco.model.Watchlist

class MediaManager (var precious: Precious) {

    private var watchlist : MutableList<Watchlist>? = null
    private var authManager: AuthManager? = null
    var isListEmpty = false

    private val _watchListRows = MutableLiveData<List<ContentRowItem>>()
    val watchListRows : LiveData<List<ContentRowItem>>
        get() = _watchListRows


    fun fetchWatchListItems() {
        val watchlistProvider = object : WatchListCallback {
            override fun onRequestSuccess(response: List<ContentRowItem>?) {
                // A null response leaves the current rows unchanged.
                response?.let { _watchListRows.value = it }
            }

            override fun onRequestError(code: Int, message: String?, throwable: Throwable?) {
                // On error the rows are cleared to null only when updateWatchlist last left the
                // list empty; otherwise the previous rows stay visible.
                if (isListEmpty)
                    _watchListRows.value = null
            }
        }

        // Results arrive through watchlistProvider's callbacks rather than a return value.
        precious.getWatchListContent(0, 20, watchlistProvider)
    }


    fun loadWatchlist(authManager: AuthManager?){
        this.authManager = authManager
        AddToWatchlistModel().loadWatchlist(authManager!!, this@MediaManager)
    }

    fun getWatchlist(): List<Watchlist>? {
        // Returns null when the user is not authorized, even if a list is cached, and throws if no
        // auth manager was stored.
        return if(authManager!!.isAuthorized()) watchlist else null
    }

    fun setWatchlist(watchlist: MutableList<Watchlist>){
        this.watchlist = watchlist
    }

    /**
     * Compares by mediaId only: cached ids [3, 7] with argument id 7 give false (a removal), and
     * id 5 gives true; no list or no authorization defaults to true.
     */
    fun isAddOperation(mediaId: Watchlist): Boolean{
        var addOperation = true
        if(getWatchlist() != null) {
            val mediaIds = ArrayList<Int>()
            for(watchlist in getWatchlist()!!){
                mediaIds.add(watchlist.mediaId)
            }
            addOperation = !mediaIds.contains(mediaId.mediaId)
        }
        return addOperation
    }

    fun updateWatchlist(watchlist: Watchlist, isAddOperation: Boolean){
        if(isAddOperation) {
            this.watchlist!!.add(watchlist)
            isListEmpty = false
        }
        else {
            // Only the first entry with a matching mediaId is removed, and the break stops the
            // loop from iterating the list it just changed.
            for (media in this.watchlist!!){
                if(media.mediaId == watchlist.mediaId){
                    this.watchlist!!.remove(media)
                    if(this.watchlist!!.size == 0) isListEmpty = true
                    break
                }
            }
        }
    }
}
