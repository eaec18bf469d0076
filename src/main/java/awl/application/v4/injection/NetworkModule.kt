/*
 * Builds a User-Agent string from the device's VM and build properties, and provides an OkHttp
 * client in the network scope that stamps a User-Agent on every request and logs each call. The
 * client uses whatever agent the module's constructor received, not a fresh call to getUserAgent.
 * Interceptors run in the order they are added: the first rewrites the request, and the second
 * logs and forwards it.
 */
package awl.application.v4.injection

import android.os.Build
import zenvazo.log.Log
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient

@Module
class NetworkModule(val userAgent: String) {

    companion object {
        /**
         * The result looks like "Dalvik/2.1.0 (Linux; U; Android 13; Pixel 7 Build/TQ3A;
         * release)". An empty release falls back to "1.0", the model appears only when the
         * codename is "REL", and " Build/" is left out when the build ID is empty.
         */
        fun getUserAgent(): String {
            val userAgent = StringBuilder(64)
            userAgent.append("Dalvik/")
            val version = System.getProperty("java.vm.version")
            userAgent.append(version)
            userAgent.append(" (Linux; U; Android ")

            val androidVersion = Build.VERSION.RELEASE
            userAgent.append(if (androidVersion.length > 0) androidVersion else "1.0")

            // Add the model for the release build
            if ("REL" == Build.VERSION.CODENAME) {
                val model = Build.MODEL
                if (model.length > 0) {
                    userAgent.append("; ")
                    userAgent.append(model)
                }
            }
            val id = Build.ID
            if (id.length > 0) {
                userAgent.append(" Build/")
                userAgent.append(id)
            }
            userAgent.append("; ")
            userAgent.append("release")
            userAgent.append(")")
            return userAgent.toString()
        }
    }

    @Provides
    @NetworkScope
    fun provideOkHttp(log: Log): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val originalRequest = chain.request()

            val requestBuilder = originalRequest.newBuilder()
                .header("User-Agent", userAgent)
            // The request is built through the New Relic OkHttp instrumentation wrapper rather
            // than requestBuilder.build(), so the monitoring agent sees the outgoing call.
            val request = OkHttp3Instrumentation.build(requestBuilder)
            chain.proceed(request)
        }
        .addInterceptor { chain ->
            val req = chain.request()
            // This interceptor runs after the header rewrite, so the request it logs and forwards
            // already carries the User-Agent header.
            log.v("${req.method} ${req.url}")
            chain.proceed(chain.request())
        }
        .build()


}
