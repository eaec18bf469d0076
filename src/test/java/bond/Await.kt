package bond

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import retrofit2.Call
import retrofit2.Response
import zenvazo.network.AbstractNetworkRequestListener

/** Sends a request of a bond client and runs the main looper until its listener is called. */
fun <T> await(send: (AbstractNetworkRequestListener<T>) -> Unit): Response<T> {
    var result: Response<T>? = null
    var failure: Throwable? = null
    send(object : AbstractNetworkRequestListener<T>() {
        override fun onSuccess(call: Call<T>, response: Response<T>) {
            result = response
        }

        override fun onFailure(call: Call<T>, response: Response<T>?, throwable: Throwable?) {
            failure = throwable ?: AssertionError("HTTP ${response?.code()}")
        }
    })
    val end = System.currentTimeMillis() + 5000
    while (result == null && failure == null && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    failure?.let { throw AssertionError(it) }
    return result ?: throw AssertionError("no answer")
}
