/*
 * Fetches the remote configuration for the injected brand and environment and reports the outcome
 * through a two-method callback.
 */
package awl.core.config

import awl.core.config.dagger.AwlRemoteConfigScope
import javax.inject.Inject
import javax.inject.Named
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit

@AwlRemoteConfigScope
class AwlRemoteConfigRepo @Inject constructor(private val _retrofit: Retrofit,
                                              @Named("AwlRemoteConfigBrand") private val _brand: String,
                                              @Named("AwlRemoteConfigEnvironment") private val _environment: String) {

    interface Callback {
        fun onRemoteConfigSuccess(remoteConfig: AwlRemoteConfig)
        fun onRemoteConfigError()
    }

    /**
     * Starts the request asynchronously and returns the Call at once so the caller can cancel it.
     * The callback fires later on the executor that the Retrofit instance was built with.
     */
    fun getRemoteConfig(callback: Callback): Call<AwlRemoteConfig> {
        return _retrofit.create(AwlRemoteConfigService::class.java)
                .getRemoteConfig(_brand, _environment)
                .apply {
                    enqueue(object : retrofit2.Callback<AwlRemoteConfig> {
                        // Network and conversion failures throw away the Throwable, so the caller
                        // learns only that an error happened.
                        override fun onFailure(call: Call<AwlRemoteConfig>, t: Throwable) {
                            callback.onRemoteConfigError()
                        }

                        override fun onResponse(call: Call<AwlRemoteConfig>,
                                                response: Response<AwlRemoteConfig>) {
                            // A response with a null body, such as one with a non-2xx status, is
                            // also reported as an error.
                            response.body()?.let {
                                callback.onRemoteConfigSuccess(it)
                            } ?: callback.onRemoteConfigError()
                        }
                    })
                }
    }

}
