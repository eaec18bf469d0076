/*
 * SubIdRunnable fetches a subscriber record over HTTP and reports the outcome to its
 * SubIdCallback. run() calls getMobilitySubscriber with an inner adapter that forwards a parsed
 * MobilitySubscriber to onRequestSuccess and turns any error into onRequestError with
 * LOAD_SUBID2_FAIL. getMobilitySubscriber builds a Retrofit client for bispUrl with an XML
 * converter, requests subIdEndpoint and enqueues it asynchronously.
 */
package bond.precious.runnable.subid2

import android.os.Handler
import android.util.Log

import bond.BondApiClientProvider
import bond.core.BondProvider
import bond.precious.model.ErrorCodes
import bond.precious.runnable.PreciousRunnable

import okhttp3.OkHttpClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.simplexml.SimpleXmlConverterFactory

/**
 * Runnable that calls the BISP subid and returns either the resulting [MobilitySubscriber] or an error
 */
class SubIdRunnable(
    val bispUrl: String,
    val subIdEndpoint: String,
    bondProvider: BondProvider,
    bondApiClientProvider: BondApiClientProvider,
    callback: SubIdCallback,
    handler: Handler
) : PreciousRunnable<SubIdCallback>(bondProvider, bondApiClientProvider, callback, handler) {

    override fun run() {
        // Base-class work runs before the request is issued.
        super.run()
        getMobilitySubscriber(object : MobilitySubscriberCallback {
            override fun onMobilitySubscriberError(error: Throwable?) {
                // The error can be null, and then a null message and cause are passed on.
                callback.onRequestError(ErrorCodes.LOAD_SUBID2_FAIL, error?.message, error)
            }

            override fun onMobilitySubscriberSuccess(mobilitySubscriber: MobilitySubscriber) {
                callback.onRequestSuccess(mobilitySubscriber)
            }
        })
    }

    fun getMobilitySubscriber(callback: MobilitySubscriberCallback): Call<MobilitySubscriber>? {
        var call: Call<MobilitySubscriber>? = null
        try {
            // A new Retrofit and OkHttpClient are built on every call; an unusable bispUrl makes
            // baseUrl throw, which the catch below turns into an error callback.
            val retrofit = Retrofit.Builder()
                .baseUrl(bispUrl)
                .client(OkHttpClient())
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .build()
            val mobilitySuscriberService = retrofit.create(MobilitySuscriberService::class.java)
            // The path is marked encoded, so subIdEndpoint is joined to the base URL without
            // escaping its slashes.
            call = mobilitySuscriberService.getSubscriber(subIdEndpoint)
            // enqueue returns at once, and the callbacks below run later on Retrofit's callback
            // executor, which is the main thread on Android by default.
            call.enqueue(object : Callback<MobilitySubscriber> {
                override fun onResponse(call: Call<MobilitySubscriber>, response: Response<MobilitySubscriber>) {
                    // body() is null for non-2xx responses, and then the error callback is
                    // invoked.
                    val mobilitySubscriber = response.body()
                    if (mobilitySubscriber != null) {
                        callback.onMobilitySubscriberSuccess(mobilitySubscriber)
                    } else {
                        val error = IllegalStateException("No subscriber in response, HTTP ${response.code()}")
                        Log.e(BISP_CALL_LOG_TAG, error.message ?: "")
                        callback.onMobilitySubscriberError(error)
                    }
                }

                // Network failures and failures to parse the body as XML arrive here rather than
                // in onResponse.
                override fun onFailure(call: Call<MobilitySubscriber>, t: Throwable) {
                    t.message?.let { Log.e(BISP_CALL_LOG_TAG, it) }
                    callback.onMobilitySubscriberError(t)
                }
            })
        } catch (exception: Exception) {
            // Setup exceptions are logged and passed to the error callback; null is returned.
            exception.message?.let { Log.e(BISP_CALL_LOG_TAG, "Call Exception: $it") }
            callback.onMobilitySubscriberError(exception)
            return null
        }
        // The call is returned so a caller could cancel it, but run() ignores the returned value.
        return call
    }

    /**
     * Callback that returns [MobilitySubscriber]
     */
    interface MobilitySubscriberCallback {
        fun onMobilitySubscriberSuccess(mobilitySubscriber: MobilitySubscriber)

        fun onMobilitySubscriberError(error: Throwable?)
    }
}
