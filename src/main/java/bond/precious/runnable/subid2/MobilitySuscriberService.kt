package bond.precious.runnable.subid2

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Retrofit client interface for subId2 details service.
 */
interface MobilitySuscriberService {
    /**
     * encoded = true keeps slashes and query characters in the value unescaped.
     */
    @GET("{url}")
    fun getSubscriber(@Path(value = "url", encoded = true) url: String): Call<MobilitySubscriber>
}
