/*
 * Retrofit endpoint fetching {brand}/{environment}/v1.3.json relative to the client's base URL.
 */
package evdanix.awl.core.application

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface AwlRemoteConfigService {

    @GET("{brand}/{environment}/v1.3.json")
    fun getRemoteConfig(
        @Path("brand") brand: String,
        @Path("environment") environment: String
    ): Call<AwlRemoteConfig>
}
