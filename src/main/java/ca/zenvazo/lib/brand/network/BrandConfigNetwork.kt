/*
 * Downloads brand configuration JSON with Retrofit and reports it through
 * BrandConfigController.Callback. The constructor builds a Gson converter that uses
 * LanguageDeserializer for BrandConfigData. Unless an Api is supplied, it also creates one through
 * NetworkServer with a logging interceptor and a retry interceptor. getConfigForBrand queues a GET
 * to the configured URL. NetworkListener then turns a response with a body into onResult and
 * anything else into onError.
 */
package ca.zenvazo.lib.brand.network

import ca.zenvazo.lib.brand.bean.BrandConfigData
import ca.zenvazo.lib.brand.logic.BrandConfigController
import ca.zenvazo.lib.network.NetworkServer
import ca.zenvazo.lib.network.VidiLoggingInterceptor
import zenvazo.network.AbstractNetworkRequestListener
import zenvazo.log.Log
import com.google.gson.GsonBuilder
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Url
import java.io.IOException

class BrandConfigNetwork(private val brandConfigUrl: String,
                         private var networkService: Api?) {

    init {
        val builder = GsonBuilder()
        builder.registerTypeAdapter(BrandConfigData::class.java, LanguageDeserializer())
        val factory = GsonConverterFactory.create(builder.create())

        // An injected Api is kept as-is. Only when it is null is a service built, and toHttpUrl
        // throws on a malformed brandConfigUrl.
        networkService = networkService ?: NetworkServer(brandConfigUrl.toHttpUrl(),
            listOf(factory),
            listOf(VidiLoggingInterceptor(this::class.simpleName ?: "BrandConfigNetwork"), RetryInterceptor())
        ).create(Api::class.java)

    }

    interface Api {
        @GET
        fun getConfigForBrand(@Url brandConfigUrl: String): Call<BrandConfigData>
    }

    fun getConfigForBrand(callback: BrandConfigController.Callback) {
        networkService?.getConfigForBrand(brandConfigUrl)?.enqueue(NetworkListener(callback))
    }

    private class NetworkListener(private var callback: BrandConfigController.Callback): AbstractNetworkRequestListener<BrandConfigData>() {
        override fun onSuccess(call: Call<BrandConfigData>, response: Response<BrandConfigData>?) {
            // A null response, or a null body as Retrofit gives for non-2xx replies, falls through
            // to onError.
            response?.body()?.let {
                callback.onResult(it)
                return
            }
            callback.onError()
        }

        override fun onFailure(call: Call<BrandConfigData>?, response: Response<BrandConfigData>?, throwable: Throwable?) {
            callback.onError()
        }
    }

    /**
     * Repeats a request that got a non-2xx reply at most once, so it is sent at most twice;
     * exceptions thrown by proceed are not retried.
     */
    class RetryInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
            val request = chain.request()

            var response = chain.proceed(request)
            var tryCount = 0
            val maxRetry = 1

            // Example: the first reply is 500 and tryCount is 0 < 1, so it retries; tryCount
            // becomes 1, and the second reply is returned whatever its status. Each failed
            // response is closed before the retry so its connection is released.
            while (!response!!.isSuccessful && tryCount < maxRetry) {
                Log.getInstance(this::class.simpleName).d("Request is not successful - $tryCount")
                tryCount++
                response.close()
                response = chain.proceed(request)
            }

            return response
        }
    }
}
