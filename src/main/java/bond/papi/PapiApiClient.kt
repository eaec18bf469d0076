/*
 * Fetches a collection and its recommendations from the papi service: buildApi turns a
 * Network.Builder into the Retrofit Api, and getCollectionData sends the collection id with the
 * device's default time zone id and queues the call.
 */
package bond.papi

import zenvazo.network.AbstractNetworkRequestListener
import zenvazo.network.Network

import bond.SimpleBondApiClient
import bond.core.BondProvider
import bond.papi.model.PapiCollectionItem

import java.util.TimeZone

import javax.inject.Inject

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

class PapiApiClient @Inject constructor(bondProvider: BondProvider) :
    SimpleBondApiClient<PapiApiClient.Api>(bondProvider.networkConfigProvider.papiNetworkConfig, bondProvider) {

    interface Api {
        /**
         * encoded = true passes the id unescaped, so slashes in it add path segments.
         */
        @GET("/collections/v1/{collectionId}")
        fun getCollectionData(@Path("collectionId", encoded = true) collectionId: String, @Query("tz") timeZoneId: String): Call<PapiCollectionItem>
    }

    /**
     * Returns null when the builder is null.
     */
    override fun buildApi(networkBuilder: Network.Builder?): Api? {
        return networkBuilder?.build()?.newRetrofitClient(Api::class.java)
    }

    fun getCollectionData(listener: AbstractNetworkRequestListener<PapiCollectionItem>, collectionId: String): Call<PapiCollectionItem> {
        return api.getCollectionData(
            collectionId,
            TimeZone.getDefault().id
        ).apply { enqueue(listener) }
    }

}
