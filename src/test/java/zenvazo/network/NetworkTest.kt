/*
 * Drives one synchronous Retrofit call through a Network built from a NetworkConfig against a
 * local MockWebServer, then checks the body it returned and the request the server recorded.
 */
package zenvazo.network

import android.net.Uri
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Call
import retrofit2.http.GET

@RunWith(RobolectricTestRunner::class)
class NetworkTest {

    interface Api {
        @GET("ping")
        fun ping(): Call<String>
    }

    @Test
    fun requestsCarryTheConfigsHeadersAndCookiesWithTheNewestValueOfAName() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("pong"))
            val config = NetworkConfig.Builder()
                .setBaseUri(Uri.parse(server.url("/").toString()))
                .setRequiredHeader(NetworkHeader("X-Client", "old"))
                .setRequiredHeader(NetworkHeader("X-Client", "tv"))
                .setGlobalCookie(NetworkCookie("session", "abc"))
                .build()
            // The scalar converter is enabled so that the plain-text "pong" body can come back as
            // the String the Api declares.
            val network = Network.Builder(config).setScalarConverterEnabled(true).build()

            val body = network.newRetrofitClient(Api::class.java).ping().execute().body()

            // execute() has already returned, so takeRequest finds the recorded request without
            // waiting.
            val request = server.takeRequest()
            assertEquals("pong", body)
            assertEquals("/ping", request.path)
            // Two required headers named X-Client were set, and only the later value, "tv", is
            // expected on the request.
            assertEquals("tv", request.getHeader("X-Client"))
            assertEquals("session=abc", request.getHeader("Cookie"))
            network.release()
        }
    }
}
