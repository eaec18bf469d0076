package ca.zenvazo.lib.network

import android.net.Uri
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builder class to create a HTTPS request.
 *
 * @param baseUrl base server url.
 * @param converterFactories list of converters' factory to be used.
 * @param interceptors List of interceptors.
 *
 */
class NetworkServer(
    private val baseUrl: HttpUrl,
    private val converterFactories: List<Converter.Factory> = listOf(
        GsonConverterFactory.create()
    ),
    private val interceptors: List<Interceptor> = listOf(
        VidiLoggingInterceptor()
    )
) {

    /**
     * This variable contains the URI path for the host.
     */
    val baseUri = Uri.parse(baseUrl.toUri().toString())

    /**
     * Method responsible for building the request based on the data and parameters from builder class.
     */
    fun <T> create(clazz: Class<T>): T {

        //Build and add converter factories.
        val builder = Retrofit.Builder()

        //Build the client that can be initialized with interceptors.
        val client = OkHttpClient.Builder()

        //Define the base URL based on given host data.
        builder.baseUrl("${baseUrl.scheme}://${baseUrl.host}:${baseUrl.port}/")

        //Add all converters.
        converterFactories.forEach {
            // Retrofit asks the factories in this order and the first one that handles a type
            // wins. Gson accepts any type, so factories placed after it are never reached.
            builder.addConverterFactory(it)
        }

        //Add all given interceptors to be managed by the OkHttpClient.
        interceptors.forEach {
            // Interceptors run in list order as application interceptors, each wrapping the ones
            // added after it.
            client.addInterceptor(it)
        }

        // A new OkHttpClient is built on every create call, so services from separate calls share
        // no client.
        builder.client(client.build())

        //The generic class type is used to build the request interface given to the caller.
        return builder.build().create(clazz)
    }
}
