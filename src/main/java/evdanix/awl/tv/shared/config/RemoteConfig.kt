/*
 * Downloads activation settings from a URL given by the compile-time configuration and keeps them
 * in memory. getActivation starts a download only while nothing is held; the request is enqueued
 * with OkHttp from an IO coroutine. The callback stores the parsed activation and then resumes the
 * suspended caller with null or an Error.
 */
package evdanix.awl.tv.shared.config

import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import java.io.BufferedReader
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class RemoteConfig(private val compileTime: CompileTimeConfiguration) {
    sealed class Data {
        @Serializable
        data class Activation(val pollingInterval: Int? = null, val activationUrl: String? = null) : Data()

        data class Error(val message: String) : Data()
    }

    @Serializable
    private class RemoteConfigProxy {
        /**
         * Only this key is read; default Json settings reject unknown top-level keys, and that
         * failure comes back as an Error.
         */
        var activation: Data.Activation? = null
            private set
    }

    private val okhttp = OkHttpClient()

    private var activation: Data.Activation? = null

    internal suspend fun getActivation(): Data {
        val loadError = if (activation == null) {
            loadRemoteConfiguration()
        } else {
            null
        }

        // A successful download whose JSON lacks activation leaves both values null, so the fixed
        // message is returned and the next call fetches again.
        return activation ?: loadError ?: Data.Error("Activation configuration not available.")
    }

    /** Fetches the remote configuration; resumes with null on success or with the error otherwise. */
    private suspend fun loadRemoteConfiguration(): Data.Error? {
        return suspendCoroutine { continuation ->
            CoroutineScope(Dispatchers.IO).launch {
                OkHttp3Instrumentation.newCall(
                    okhttp,
                    Request.Builder().url(compileTime.getRemoteConfigUrl()).build()
                ).enqueue(LoadRemoteConfigCallback(continuation))
            }
        }
    }

    /**
     * Inner so the callback can write the enclosing activation field.
     */
    private inner class LoadRemoteConfigCallback(val continuation: Continuation<Data.Error?>) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            continuation.resume(Data.Error(e.message ?: "Unknown error"))
        }

        override fun onResponse(call: Call, response: Response) {
            // A missing body resumes with an Error and leaves any held activation unchanged.
            val body = response.body ?: return continuation.resume(Data.Error("Received response, but body is empty"))

            try {
                val text = BufferedReader(body.charStream()).use { reader -> reader.readText() }
                val remoteConfig = Json.decodeFromString<RemoteConfigProxy>(text)
                // Set before resuming, so getActivation reads the new value when it continues.
                activation = remoteConfig.activation

                continuation.resume(null)
            } catch (e: Exception) {
                continuation.resume(Data.Error(e.message ?: "Unknown Error"))
            }
        }
    }
}
