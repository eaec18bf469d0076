/*
 * An OkHttp interceptor that writes each request body into a buffer to measure it. It aborts with
 * an IOException when the body is larger than 4000 bytes and otherwise forwards the unchanged
 * request.
 */
package bond.shoeql;

import zenvazo.log.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

import okio.Buffer;

class LargeRequestInterceptor implements Interceptor {

  @Override
  public Response intercept(Chain chain)
      throws IOException {
    try {
      Buffer requestBuffer = new Buffer();
      if (chain.request().body() != null) {
        chain.request().body().writeTo(requestBuffer);
        // A body of exactly 4000 bytes still passes.
        if (requestBuffer.size() > 4000) {
          throw new IOException("Request is larger than 4k: " + requestBuffer.size());
        }
      }
    } catch (IOException e) {
      Log.Companion.getInstance("LargeRequestInterceptor").e(e.getMessage(), e);
      // The original exception is logged first, then rethrown as a new IOException that carries
      // only its message.
      throw new IOException(e.getMessage());
    }

    return chain.proceed(chain.request());
  }
}
