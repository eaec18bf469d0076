package evdanix.awl.core.application

import evdanix.awl.core.models.PrivacyModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

internal interface AwlPrivacyConfigService {

    /**
     * The privacy page configuration of one environment, in one language.
     */
    @GET("{environment}/{language}")
    fun getPrivacyConfig(
        @Path("environment") environment: String,
        @Path("language") language: String
    ): Call<PrivacyModel>
}
