/*
 * Logs each request at verbose level, lets the chain proceed, reads the whole response body into a
 * string, then returns a rebuilt response whose new body is made from that string with the
 * original content type, so code further up can still read it.
 */
package zenvazo.network;

import zenvazo.log.Log;

import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

@Deprecated
public class NetworkLoggingInterceptor implements Interceptor
{
	//region ======================================== Constants ========================================

	private static final Log LOG = Log.Companion.getInstance();

	//endregion

	//region ==================================== Public methods =======================================

	@Override public Response intercept(Chain chain) throws IOException
	{
		Request request = chain.request();

		LOG.v("Network received request " + request.toString());

		Response response = chain.proceed(chain.request());

		// string() buffers the entire body in memory and consumes it.
		String responseString = response.body().string();

		LOG.v("Received response " + request.toString());

		Response.Builder newResponseBuilder = (Object)response instanceof Response.Builder ? OkHttp3Instrumentation.newBuilder((Response.Builder)(Object)response) : response.newBuilder();

		// The body was consumed above, so the response gets a fresh copy of it
		ResponseBody newResponseBody = ResponseBody.create(response.body().contentType(), responseString);

		return (newResponseBuilder instanceof Response.Builder ? OkHttp3Instrumentation.body(newResponseBuilder, newResponseBody) : newResponseBuilder.body(newResponseBody)).build();
	}

	//endregion
}
