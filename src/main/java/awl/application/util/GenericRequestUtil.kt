/*
 * Fetches an arbitrary URL with Retrofit on the IO dispatcher and returns the raw response body,
 * handling only GET.
 */
package awl.application.util

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Url

object GenericRequestUtil {
    interface GenericRequestService {
        @GET
        suspend fun getUrl(@Url url: String) : ResponseBody
    }

    suspend fun performRequest(url : String, method: String) : ResponseBody {
        return withContext(Dispatchers.IO) {
            val builder = Retrofit.Builder().apply {
                // Retrofit requires a base URL, and an absolute URL passed through @Url replaces
                // it.
                baseUrl("https://localhost")
            }
            val service = builder.build().create(GenericRequestService::class.java)

            // Any other method, even lowercase "get", throws IllegalStateException.
            when(method) {
                "GET" -> service.getUrl(url)
                else  -> throw IllegalStateException("Unsupported")
            }
        }
    }
}
