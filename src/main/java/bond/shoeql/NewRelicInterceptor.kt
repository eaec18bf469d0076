/*
 * Times each OkHttp call that passes through this interceptor and reports it to New Relic. When
 * the chain returns a response, it is reported as an HTTP transaction with its status and body
 * sizes. When anything in the try block throws, it is reported as a network failure instead.
 */
package bond.shoeql

import com.newrelic.agent.android.NewRelic
import com.newrelic.agent.android.util.NetworkFailure
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.util.Locale

class NewRelicInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var response: Response
        val request = chain.request()
        val startTime = System.currentTimeMillis()
        val requestBody = request.body
        // contentLength can be -1 when the size is unknown, and a request with no body counts as
        // 0.
        val requestSize = requestBody?.contentLength() ?: 0
        // Adding the lower-cased operation header to the URL gives GraphQL operations that share
        // one endpoint different ids, and with no header the id is the bare URL.
        val queryName = request.headers["X-APOLLO-OPERATION-NAME"]
            ?.lowercase(Locale.getDefault()) ?: ""
        val id = request.url.toString() + queryName
        try {
            response = chain.proceed(request)
            val endTime = System.currentTimeMillis()
            val body = response.body
            val responseSize = body?.contentLength() ?: 0

            NewRelic.noticeHttpTransaction(
                id,
                request.method,
                response.code,
                startTime,
                endTime,
                requestSize,
                responseSize
            )
        } catch (e: Exception) {
            NewRelic.noticeNetworkFailure(
                id,
                request.method,
                startTime,
                System.currentTimeMillis(),
                NetworkFailure.exceptionToNetworkFailure(e)
            )
            // Any exception is recorded first and then rethrown wrapped in an IOException,
            // including one thrown by the reporting call itself.
            throw IOException(e)
        }
        return response;
    }
}
