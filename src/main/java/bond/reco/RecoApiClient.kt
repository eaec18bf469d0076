/*
 * Wraps a Retrofit interface for the watchlist, bookmark, continue-watching and recommendation
 * endpoints. Each public method builds one call from the nested Api, enqueues it with the given
 * listener and returns the Call. The base client is set up from the reco network config. buildApi
 * turns the supplied Network.Builder into the Api implementation that every method reaches through
 * the inherited api property. Arguments become JSON bodies, path segments or query parameters, and
 * results arrive through the listener.
 */
package bond.reco

import zenvazo.network.AbstractNetworkRequestListener
import zenvazo.network.Network
import bond.SimpleBondApiClient
import bond.core.BondProvider
import bond.reco.model.Bookmark
import bond.reco.model.Watchlist
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Takes its connection settings from bondProvider.networkConfigProvider.recoNetworkConfig and also
 * passes the provider itself on to the base client.
 */
class RecoApiClient(
    bondProvider: BondProvider
) : SimpleBondApiClient<RecoApiClient.Api>(
    bondProvider.networkConfigProvider.recoNetworkConfig,
    bondProvider
) {

    /**
     * Builds the network from the builder, then creates the Api implementation from it; the
     * relative paths declared in Api resolve against that client.
     */
    override fun buildApi(networkBuilder: Network.Builder): Api = networkBuilder.build().newRetrofitClient(Api::class.java)

    /**
     * Every method follows this shape. api!! throws if the inherited api is still null, and apply
     * enqueues the call asynchronously before returning it, so the caller gets a Call that is
     * already running and can cancel it.
     */
    fun getProfileWatchlist(listener: AbstractNetworkRequestListener<List<Watchlist>>): Call<List<Watchlist>> =
        api!!.getProfileWatchlist().apply { enqueue(listener) }

    /**
     * The watchlist is turned into JSON text by a fresh Gson instance and sent as a String body,
     * which Api marks as application/json.
     */
    fun addToWatchlist(
        watchlist: Watchlist,
        listener: AbstractNetworkRequestListener<String>
    ): Call<String> =
        api!!.addToWatchlist(Gson().toJson(watchlist))
            .apply { enqueue(listener) }

    /**
     * Sends the whole list as one JSON array body, so several entries are removed in a single
     * request.
     */
    fun deleteFromWatchlist(
        watchlistList: List<Watchlist>,
        listener: AbstractNetworkRequestListener<String>
    ): Call<String> =
        api!!.deleteFromWatchlist(Gson().toJson(watchlistList))
            .apply { enqueue(listener) }

    /**
     * Watch history comes back as a raw String, so parsing is left to the listener.
     */
    fun getProfileBookmarks(listener: AbstractNetworkRequestListener<String>?): Call<String> =
        api!!.getProfileBookmarks().apply { enqueue(listener) }

    fun deleteWatchedBookmarkByContentId(
        id: Int,
        listener: AbstractNetworkRequestListener<String>?
    ): Call<String> =
        api!!.deleteBookmarkByContentId(id).apply { enqueue(listener) }

    fun getMediaIdBookmarks(
        id: String?,
        listener: AbstractNetworkRequestListener<List<Bookmark>>?
    ): Call<List<Bookmark>> =
        api!!.getMediaIdBookmarks(id).apply { enqueue(listener) }

    fun getBookmarkByContentId(
        id: Int,
        listener: AbstractNetworkRequestListener<Bookmark>?
    ): Call<Bookmark> =
        api!!.getBookmarkByContentId(id).apply { enqueue(listener) }

    fun getBookmarksByContentIdList(
        contentList: List<Int>,
        listener: AbstractNetworkRequestListener<List<Bookmark>>?
    ): Call<List<Bookmark>> {
        // Comma-separated list of content ids for the path segment
        val ids = StringBuilder()
        // Joins the ids with commas and no trailing separator, then sends the result as one path
        // segment; for example, [12, 34, 56] becomes "12,34,56".
        for (i in contentList.indices) {
            // Skipping the comma before index 0 keeps the string from starting with a separator.
            if (i != 0) {
                ids.append(",")
            }
            ids.append(contentList[i])
        }
        return api!!.getBookmarksByContentIdList(ids.toString()).apply { enqueue(listener) }
    }

    fun getContinueWatchingList(
        listener: AbstractNetworkRequestListener<String>?
    ): Call<String> = api!!.getContinueWatchingList().apply { enqueue(listener) }

    /**
     * Asks only for the first page, because pageNumber=0 is fixed in the Api path; limit becomes
     * the page size.
     */
    fun getContinueWatchingList(
        listener: AbstractNetworkRequestListener<String>?,
        limit: Int
    ): Call<String> = api!!.getContinueWatchingList(limit).apply { enqueue(listener) }

    /**
     * brandName goes out as the site query parameter and limit as pageSize. Retrofit drops null
     * query values and repeats a list parameter once per element, so mediaTypes [a, b] gives
     * mediaTypes=a&mediaTypes=b.
     */
    fun getRecommendedForYou(
        listener: AbstractNetworkRequestListener<String>?,
        limit: Int,
        brandName: String?,
        mediaTypes: List<String>?
    ): Call<String> = api!!.getRecommendedList(brandName, limit, mediaTypes).apply { enqueue(listener) }

    /**
     * Arguments are reordered to match Api, where keywords come before genres, unlike the order in
     * this signature.
     */
    fun getRecommendedByKeywords(
        listener: AbstractNetworkRequestListener<String>?,
        limit: Int,
        brandName: String?,
        mediaTypes: List<String>?,
        genres: List<Int>?,
        keywords: List<String>?
    ): Call<String> = api!!.getRecommendedListByKeywords(brandName, limit, mediaTypes, keywords, genres).apply { enqueue(listener) }

    /**
     * Genres are sent under the singular query key genre, not genres as in the keywords endpoint.
     */
    fun getRecommendedByGenre(
        listener: AbstractNetworkRequestListener<String>?,
        limit: Int,
        brandName: String?,
        mediaTypes: List<String>?,
        genres: List<Int>?
    ): Call<String> = api!!.getRecommendedListByGenre(brandName, limit, mediaTypes, genres).apply { enqueue(listener) }

    interface Api {

        @GET("watchlist/v1/profile")
        fun getProfileWatchlist(): Call<List<Watchlist>>

        @POST("watchlist/v1/add")
        @Headers("Content-Type: application/json")
        fun addToWatchlist(@Body body: String): Call<String>

        @HTTP(
            method = "DELETE",
            path = "watchlist/v1/remove",
            hasBody = true
        )
        @Headers("Content-Type: application/json")
        fun deleteFromWatchlist(@Body body: String): Call<String>

        @GET("bookmark/v1/watchHistory")
        fun getProfileBookmarks(): Call<String>

        /**
         * Despite the plural placeholder name, a single Int id is substituted into the path.
         */
        @DELETE("bookmark/v1/{contentIds}")
        fun deleteBookmarkByContentId(@Path("contentIds") contentIds: Int): Call<String>

        @GET("bookmark/v1/mediaid/{id}")
        fun getMediaIdBookmarks(@Path("id") id: String?): Call<List<Bookmark>>

        @GET("bookmark/v1/contentid/{id}")
        fun getBookmarkByContentId(@Path("id") id: Int): Call<Bookmark>

        @GET("bookmark/v1/contentids/{ids}")
        fun getBookmarksByContentIdList(@Path("ids") ids: String): Call<List<Bookmark>>

        @GET("bookmark/v1/continue-watching/profile")
        fun getContinueWatchingList(): Call<String>

        /**
         * The fixed pageNumber=0 in the path is combined with the pageSize query parameter added
         * from limit.
         */
        @GET("bookmark/v1/continue-watching/profile?pageNumber=0")
        fun getContinueWatchingList(@Query("pageSize") limit: Int): Call<String>

        @GET("recommendation/v1/recommended_for_you")
        fun getRecommendedList(
            @Query("site") site: String?,
            @Query("pageSize") limit: Int,
            @Query("mediaTypes") mediaTypes: List<String>?
        ): Call<String>

        @GET("recommendation/v1/recommended-for-you-by-keywords")
        fun getRecommendedListByKeywords(
            @Query("site") site: String?,
            @Query("pageSize") limit: Int,
            @Query("mediaTypes") mediaTypes: List<String>?,
            @Query("keywords") keywords: List<String>?,
            @Query("genres") genres: List<Int>?
        ): Call<String>

        @GET("recommendation/v1/recommended-for-you-by-genre")
        fun getRecommendedListByGenre(
            @Query("site") site: String?,
            @Query("pageSize") limit: Int,
            @Query("mediaTypes") mediaTypes: List<String>?,
            @Query("genre") genre: List<Int>?
        ): Call<String>
    }
}
