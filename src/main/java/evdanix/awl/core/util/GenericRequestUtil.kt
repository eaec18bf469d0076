package evdanix.awl.core.util

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Url

object GenericRequestUtil {
    /**
     * Sends a request against a raw URL target.
     *
     * @param url The URL endpoint target.
     * @param method The supported HTTP request
     *
     * @return The raw ResponseBody object.
     */
    suspend fun performRequest(
        url: String,
        method: String
    ): ResponseBody {
        return withContext(Dispatchers.IO) {
            // Retrofit requires a base URL. An absolute @Url replaces it, while a relative one
            // resolves against localhost.
            val retrofit = Retrofit.Builder()
                .baseUrl("https://localhost")
                .build()
            val service = retrofit.create(GenericRequestService::class.java)
            // Only "GET" is handled, and any other method string throws IllegalStateException.
            when (method) {
                "GET" -> service.getUrl(url)
                else -> throw IllegalStateException("Unsupported")
            }
        }
    }

    interface GenericRequestService {
        /**
         * No converter is added, so only a raw ResponseBody return type works here.
         */
        @GET
        suspend fun getUrl(
            @Url url: String
        ): ResponseBody
    }
}
