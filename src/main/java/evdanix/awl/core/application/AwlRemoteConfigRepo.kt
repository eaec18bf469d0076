/*
 * Fetches the remote configuration by brand and environment, and the privacy model by environment
 * and language, over two separate Retrofit clients. The remote configuration can be fetched either
 * blocking, returning the raw Response, or asynchronously, reporting through the nested Callback.
 * Privacy models are cached in memory per language, so a repeat call for the same language skips
 * the network.
 */
package evdanix.awl.core.application

import evdanix.awl.core.models.PrivacyModel
import evdanix.awl.core.session.LanguageManager
import evdanix.awl.extensions.orDef
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import kotlin.coroutines.resume

class AwlRemoteConfigRepo(
    private val _retrofit: Retrofit,
    private val _privacyRetrofit: Retrofit,
    private val _brand: String,
    private val _environment: String,
    private val _languageManager: LanguageManager
) {

    /**
     * Only non-null bodies are stored, so a failed or empty privacy fetch is retried on the next
     * call for that language.
     */
    private var cachedPrivacyModel: MutableMap<String, PrivacyModel> = mutableMapOf()

    /**
     * execute() blocks the calling thread until the response arrives. An HTTP error still returns
     * a Response, whose body is null.
     */
    fun getRemoteConfig(): Response<AwlRemoteConfig> {
        return _retrofit.create(AwlRemoteConfigService::class.java)
            .getRemoteConfig(_brand, _environment)
            .execute()
    }

    internal suspend fun getPrivacyConfig(): PrivacyModel? {
        // The language taken here is both the cache key and the request parameter. For example,
        // "fr" reads and writes cachedPrivacyModel["fr"].
        val language = _languageManager.displayLanguage.value.orDef(_languageManager.deviceLanguage)
        val lastLanguage = cachedPrivacyModel[language]
        if (lastLanguage != null) return lastLanguage

        // The request runs synchronously inside the block, so the coroutine's thread waits on the
        // network. Any exception resumes with null instead of propagating.
        return suspendCancellableCoroutine { continuation ->
            try {
                val response = _privacyRetrofit.create(AwlPrivacyConfigService::class.java)
                    .getPrivacyConfig(_environment, language)
                    .execute()
                val config = response.body()

                config?.let { cached ->
                    cachedPrivacyModel[language] = cached
                }

                continuation.resume(config)
            } catch (e: Exception) {
                continuation.resume(null)
            }
        }
    }

    fun getRemoteConfig(callback: Callback): Call<AwlRemoteConfig> {
        val call = _retrofit.create(AwlRemoteConfigService::class.java)
            .getRemoteConfig(_brand, _environment)

        call.enqueue(
            object : retrofit2.Callback<AwlRemoteConfig> {
                override fun onFailure(call: Call<AwlRemoteConfig>, t: Throwable) {
                    callback.onRemoteConfigError()
                }

                override fun onResponse(
                    call: Call<AwlRemoteConfig>,
                    response: Response<AwlRemoteConfig>
                ) {
                    // A missing body, which Retrofit gives for non-2xx responses, is reported the
                    // same way as a transport failure.
                    response.body()?.let {
                        callback.onRemoteConfigSuccess(it)
                    } ?: run {
                        callback.onRemoteConfigError()
                    }
                }
            }
        )

        // Returning the Call lets the caller cancel the request while it is in flight.
        return call
    }

    interface Callback {
        fun onRemoteConfigSuccess(remoteConfig: AwlRemoteConfig)

        fun onRemoteConfigError()
    }
}
