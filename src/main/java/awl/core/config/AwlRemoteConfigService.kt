/*
 * Retrofit endpoint: brand "a" with environment "prod" requests a/prod/v1.2.json relative to the
 * base URL.
 */
package awl.core.config

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface AwlRemoteConfigService {

    @GET("{brand}/{environment}/v1.2.json")
    fun getRemoteConfig(@Path("brand") brand: String,
                        @Path("environment") environment: String): Call<AwlRemoteConfig>

}
