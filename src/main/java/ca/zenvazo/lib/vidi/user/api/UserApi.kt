/*
 * Wraps a Retrofit interface for the concurrency calls. Each public method maps its arguments onto
 * one endpoint and enqueues it, so the result arrives asynchronously at the given listener.
 * Destination and platform are fixed at construction and fill the Bond heartbeat path. The profile
 * heartbeat takes all its values per call.
 */
package ca.zenvazo.lib.vidi.user.api

import ca.zenvazo.lib.vidi.bond.login.model.AccessToken
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import zenvazo.capi.packages.CapiContentPackage
import zenvazo.network.AbstractNetworkRequestListener

/**
 * Client of the concurrency calls: the access token and profile of the user service, and the
 * playback heartbeat, either on the Bond service (for a destination and platform, with the JWT
 * and device id) or on the profile service (with the access token, profile and cookie).
 */
class UserApi(
    baseUrl: String?,
    private val destination: String?,
    private val platform: String?
) {
    /**
     * For the profile service: destination and platform are null, so a Bond heartbeat made from
     * here would put empty strings in those path segments.
     */
    constructor(profileUrl: String?) : this(profileUrl, null, null)

    /**
     * Retrofit needs a base URL ending in "/" and resolves the relative endpoint paths below it. A
     * null base becomes "/", which Retrofit rejects as it builds.
     */
    private val api: Api = Retrofit.Builder()
        .baseUrl(baseUrl.orEmpty().let { if (it.endsWith("/")) it else "$it/" })
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(Api::class.java)

    fun getAccessToken(token: String, channel: String, destination: String, listener: AbstractNetworkRequestListener<AccessToken>) {
        api.getAccessToken(token, channel, destination).enqueue(listener)
    }

    fun getProfile(accessToken: String?, listener: AbstractNetworkRequestListener<ResponseBody>) {
        // The profiles come back as a raw ResponseBody, which Retrofit passes through without
        // conversion, so the listener parses it.
        api.getProfiles("Bearer $accessToken").enqueue(listener)
    }

    fun postHeartbeat(profileId: String?, packageId: Int, cookie: String?, position: Int, accessToken: String?,
                      contentId: Int, duration: Long, listener: AbstractNetworkRequestListener<CapiContentPackage.Constraints>) {
        // Arguments are reordered to the interface's order. A null cookie or profileId is left out
        // of the request, because Retrofit skips null header and query values.
        api.postProfileHeartbeat(contentId, packageId, profileId, position, duration, cookie, "Bearer $accessToken").enqueue(listener)
    }

    fun postHeartbeat(contentId: Int, packageId: Int, jwt: String?, deviceId: String,
                      listener: AbstractNetworkRequestListener<CapiContentPackage.Constraints>) {
        // Destination and platform come from the constructor, not from this call.
        api.postBondHeartbeat(destination ?: "", platform ?: "", contentId, packageId, deviceId, "Bearer $jwt").enqueue(listener)
    }

    private interface Api {
        @GET("accesstoken")
        fun getAccessToken(@Query("token") token: String, @Query("channel") channel: String,
                           @Query("destination") destination: String): Call<AccessToken>

        @GET("profiles")
        fun getProfiles(@Header("Authorization") authorization: String): Call<ResponseBody>

        @POST("contents/{contentId}/contentPackages/{packageId}/heartbeat")
        fun postProfileHeartbeat(@Path("contentId") contentId: Int, @Path("packageId") packageId: Int,
                                 @Query("profileId") profileId: String?, @Query("position") position: Int,
                                 @Query("duration") duration: Long, @Header("Cookie") cookie: String?,
                                 @Header("Authorization") authorization: String): Call<CapiContentPackage.Constraints>

        @POST("destinations/{destination}/platforms/{platform}/contents/{contentId}/contentPackages/{packageId}/heartbeat")
        fun postBondHeartbeat(@Path("destination") destination: String, @Path("platform") platform: String,
                              @Path("contentId") contentId: Int, @Path("packageId") packageId: Int,
                              @Query("deviceId") deviceId: String,
                              @Header("Authorization") authorization: String): Call<CapiContentPackage.Constraints>
    }
}
