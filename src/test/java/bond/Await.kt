package bond

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import retrofit2.Call
import retrofit2.Response
import zenvazo.network.AbstractNetworkRequestListener

/** Sends a request of a bond client and runs the main looper until its listener is called. */
fun <T> await(send: (AbstractNetworkRequestListener<T>) -> Unit): Response<T> =
    awaitEither(send).let { (response, failure) ->
        failure?.let { throw AssertionError(it) }
        response ?: throw AssertionError("no answer")
    }

/** Like [await], for a request that must fail: the HTTP status the listener's onFailure was given. */
fun <T> awaitFailure(send: (AbstractNetworkRequestListener<T>) -> Unit): Int? =
    awaitEither(send).let { (response, failure) ->
        if (response != null) throw AssertionError("succeeded: ${response.code()}")
        (failure as? FailedResponse)?.code ?: throw AssertionError(failure ?: "no answer")
    }

private class FailedResponse(val code: Int?, cause: Throwable?) : Exception("HTTP $code", cause)

private fun <T> awaitEither(send: (AbstractNetworkRequestListener<T>) -> Unit): Pair<Response<T>?, Throwable?> {
    var result: Response<T>? = null
    var failure: Throwable? = null
    send(object : AbstractNetworkRequestListener<T>() {
        override fun onSuccess(call: Call<T>, response: Response<T>) {
            result = response
        }

        override fun onFailure(call: Call<T>, response: Response<T>?, throwable: Throwable?) {
            failure = if (response != null) FailedResponse(response.code(), throwable) else throwable ?: AssertionError("no response")
        }
    })
    idleUntil(5000) { result != null || failure != null }
    return result to failure
}

/** Runs the main looper, without moving its clock, while the answers arrive on other threads, until [done] or [millis]. */
fun idleUntil(millis: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + millis
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
