/*
 * Wraps a Retrofit interface for a user-management backend. Each public method builds the request
 * inputs, gets a Call from Api, enqueues it with the caller's listener so the response arrives
 * asynchronously, and returns that Call so the caller can cancel it. Most payload objects are
 * turned into JSON strings with Gson before they are sent as raw bodies, and the Api method
 * declares the JSON content type. The four login flows all post to one form-encoded endpoint and
 * differ in the grant_type query and the form fields. Every method dereferences the inherited api
 * with !!, so calling one while api is null throws.
 */
package bond.usermgmt

import zenvazo.network.AbstractNetworkRequestListener
import zenvazo.network.Network

import bond.SimpleBondApiClient
import bond.core.BondProvider
import bond.usermgmt.model.ActiveSubscription
import bond.usermgmt.model.BduContent
import bond.usermgmt.model.FreeTrial
import bond.usermgmt.model.LinkedBDUFromDTCAccounts
import bond.usermgmt.model.UserMgmtAccountPayload
import bond.usermgmt.model.UserMgmtDevice
import bond.usermgmt.model.UserMgmtGetAccountResponsePayload
import bond.usermgmt.model.UserMgmtLogin
import bond.usermgmt.model.UserMgmtOfflineDownload
import bond.usermgmt.model.UserMgmtProfile
import bond.usermgmt.model.UserMgmtProfilePayload
import bond.usermgmt.model.UserMgmtRestorePurchasePayload
import bond.usermgmt.model.UserMgmtRestoreResponsePayload
import bond.usermgmt.model.UserMgmtShortCode
import bond.usermgmt.model.UserMgmtSubscription
import bond.usermgmt.model.UserMgmtSubscriptionStatePayload
import bond.usermgmt.model.UserMgmtSubscriptionStateResponsePayload
import bond.usermgmt.model.VerifyPurchasePayload

import com.google.gson.Gson

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The network config comes from bondProvider.networkConfigProvider.userMgmtNetworkConfig. The
 * constructor parameter is not a val, so the bondProvider that member functions read here is the
 * property reached through SimpleBondApiClient, not this parameter.
 */
class UserMgmtApiClient(bondProvider: BondProvider): SimpleBondApiClient<UserMgmtApiClient.Api>(
        bondProvider.networkConfigProvider.userMgmtNetworkConfig, bondProvider) {

    /**
     * These are const because annotation arguments must be compile-time constants. API_BILLING is
     * concatenated into several paths at compile time, but verifyPurchase writes the same prefix
     * out literally, so changing API_BILLING would not move that endpoint.
     */
    private companion object {
        private const val API_BILLING = "google-billing/"
        private const val HEADER_CONTENT_TYPE_JSON = "Content-Type: application/json"
    }

    /**
     * This is the pattern every method here follows. enqueue returns at once and the listener is
     * called later. The returned Call has already been executed, so a retry needs call.clone(),
     * because Retrofit throws IllegalStateException when a Call is enqueued twice.
     */
    fun getShortCode(listener: AbstractNetworkRequestListener<UserMgmtShortCode>): Call<UserMgmtShortCode> {
        val call = api!!.getShortCode()
        call.enqueue(listener)
        return call
    }

    fun getMagicLink(listener: AbstractNetworkRequestListener<String>): Call<String> {
        val call = api!!.getMagicLink()
        call.enqueue(listener)
        return call
    }

    fun getAccountDetails(listener: AbstractNetworkRequestListener<UserMgmtGetAccountResponsePayload>): Call<UserMgmtGetAccountResponsePayload> {
        val call = api!!.getAccount()
        call.enqueue(listener)
        return call
    }

    /**
     * grant_type is sent twice: once as a form field and once as the query. For an id of abc, the
     * request goes to login/v2.1?grant_type=short_code_token with the form body
     * grant_type=short_code_token&short_code_token=abc.
     */
    fun doShortCodeAuthentication(shortCodeId: String, listener: AbstractNetworkRequestListener<UserMgmtLogin>): Call<UserMgmtLogin> {
        val values = HashMap<String, String>()
        values["grant_type"] = "short_code_token"
        values["short_code_token"] = shortCodeId
        val call = api!!.doLogin(values,"short_code_token")
        call.enqueue(listener)
        return call
    }

    /**
     * Unlike the short-code and refresh flows, the form body carries no grant_type field. The
     * grant is given only by the query value "password", with username and password as form
     * fields.
     */
    fun doEmailAuthentication(email: String, password: String, listener: AbstractNetworkRequestListener<UserMgmtLogin>): Call<UserMgmtLogin> {
        val values = HashMap<String, String>()
        values["username"] = email
        values["password"] = password
        val call = api!!.doLogin(values,"password")
        call.enqueue(listener)
        return call
    }

    /**
     * As with email login, the grant is given only by the query value; the form holds only
     * magic_link_token.
     */
    fun doMagicLinkAuthentication(magicLink: String, listener: AbstractNetworkRequestListener<UserMgmtLogin>): Call<UserMgmtLogin> {
        val values = HashMap<String, String>()
        values["magic_link_token"] = magicLink
        val call = api!!.doLogin(values,"magic_link_token")
        call.enqueue(listener)
        return call
    }

    /**
     * This exchanges the stored refresh token for a login that is scoped to one profile. If
     * apiAuthManager.refresh is null, an empty refresh_token field is sent instead of the field
     * being left out. profile_pin is added only when pin is non-null, so a null pin leaves that
     * field out of the form entirely.
     */
    fun doAuthorization(profileId: String, pin: String?, listener: AbstractNetworkRequestListener<UserMgmtLogin>): Call<UserMgmtLogin> {
        val values = HashMap<String, String>()
        values["refresh_token"] = bondProvider.apiAuthManager.refresh ?: ""
        values["profile_id"] = profileId
        if (pin != null) {
            values["profile_pin"] = pin
        }
        val call = api!!.doLogin(values,"refresh_token")
        call.enqueue(listener)
        return call
    }

    /**
     * This uses the same query grant as doAuthorization, but it sends grant_type in the form as
     * well and sends no profile_id. A null stored refresh token again becomes an empty string.
     */
    fun doJwtRefresh(listener: AbstractNetworkRequestListener<UserMgmtLogin>): Call<UserMgmtLogin> {
        val values = HashMap<String, String>()
        values["grant_type"] = "refresh_token"
        values["refresh_token"] = bondProvider.apiAuthManager.refresh ?: ""
        val call = api!!.doLogin(values,"refresh_token")
        call.enqueue(listener)
        return call
    }

    fun doChangePassword(newPassword: String, oldPassword: String, listener: AbstractNetworkRequestListener<String>): Call<String> {
        val values = HashMap<String, String>()
        values["newPassword"] = newPassword
        values["oldPassword"] = oldPassword
        // Gson writes the map as a JSON object such as {"newPassword":"n","oldPassword":"o"}. Key
        // order follows HashMap iteration and is not guaranteed.
        val values_json = Gson().toJson(values)

        val call = api!!.changePassword(values_json)
        call.enqueue(listener)
        return call
    }

    fun getProfiles(listener: AbstractNetworkRequestListener<List<UserMgmtProfile>>): Call<List<UserMgmtProfile>> {
        val call = api!!.getProfiles()
        call.enqueue(listener)
        return call
    }

    fun getProfile(id: String, listener: AbstractNetworkRequestListener<UserMgmtProfile>): Call<UserMgmtProfile> {
        val call = api!!.getProfile(id)
        call.enqueue(listener)
        return call
    }

    /**
     * A new Gson instance is created on every call here and in the other serializing methods; the
     * body is the JSON string of the payload's fields.
     */
    fun createAccount(payload: UserMgmtAccountPayload, listener: AbstractNetworkRequestListener<UserMgmtAccountPayload>): Call<UserMgmtAccountPayload> {
        val createAccoutPayload = Gson().toJson(payload)
        val call = api!!.createAccount(createAccoutPayload)
        call.enqueue(listener)
        return call
    }

    /**
     * The response type is Void, so success or failure reaches the listener only through the HTTP
     * outcome, not through a body.
     */
    fun verifyPurchase(payload: VerifyPurchasePayload, listener: AbstractNetworkRequestListener<Void>): Call<Void> {
        val verifyPurchasePayload = Gson().toJson(payload)
        val call = api!!.verifyPurchase(verifyPurchasePayload)
        call.enqueue(listener)
        return call
    }

    fun restorePurchase(payload: UserMgmtRestorePurchasePayload, listener: AbstractNetworkRequestListener<UserMgmtRestoreResponsePayload>): Call<UserMgmtRestoreResponsePayload> {
        val restorePurchasePayload = Gson().toJson(payload)
        val call = api!!.restorePurchase(restorePurchasePayload)
        call.enqueue(listener)
        return call
    }

    /**
     * Unlike restorePurchase, which sends the same payload type as a Gson string, this passes the
     * object itself. Its body encoding therefore depends on whichever converter the Network's
     * Retrofit instance has registered.
     */
    fun retryPurchase(payload: UserMgmtRestorePurchasePayload, listener: AbstractNetworkRequestListener<UserMgmtRestoreResponsePayload>): Call<UserMgmtRestoreResponsePayload> {
        val call = api!!.retryPurchase(payload)
        call.enqueue(listener)
        return call
    }

    /**
     * The response is typed as a raw String, so any parsing of the subscription state is left to
     * the listener.
     */
    fun getSubscriptionState(listener: AbstractNetworkRequestListener<String>): Call<String> {
        val call = api!!.getSubscriptionState()
        call.enqueue(listener)
        return call
    }

    fun getActiveSubscriptionState(listener: AbstractNetworkRequestListener<ActiveSubscription>): Call<ActiveSubscription> {
        val call = api!!.getActiveSubscriptionState()
        call.enqueue(listener)
        return call
    }

    fun getLinkedBDUFromDTCAccounts(listener: AbstractNetworkRequestListener<List<LinkedBDUFromDTCAccounts>>): Call<List<LinkedBDUFromDTCAccounts>> {
        val call = api!!.getLinkedBDUFromDTCAccounts()
        call.enqueue(listener)
        return call
    }

    /**
     * providerId fills the {id} path segment; the POST carries no body and expects no typed
     * response.
     */
    fun doExpireBDULinkFromAccount(providerId: String, listener: AbstractNetworkRequestListener<Unit>): Call<Unit> {
        val call = api!!.doExpireBDULinkFromAccountBy(providerId)
        call.enqueue(listener)
        return call
    }

    /**
     * This removes the provider link of the signed-in account. The DELETE names no id, so the
     * target is chosen by the server from the request's auth context.
     */
    fun doUnlinkBDUFromDTCAccount(listener: AbstractNetworkRequestListener<Unit>): Call<Unit> {
        val call = api!!.doUnlinkBDUFromDTCAccount()
        call.enqueue(listener)
        return call
    }

    /**
     * The payload is serialized to JSON before it is sent to the billing purchase-token endpoint.
     */
    fun getPurchaseTokenSubscriptionState(payload: UserMgmtSubscriptionStatePayload, listener: AbstractNetworkRequestListener<UserMgmtSubscriptionStateResponsePayload>): Call<UserMgmtSubscriptionStateResponsePayload> {
        val subscriptionStatePayload = Gson().toJson(payload)
        val call = api!!.getPurchaseTokenSubscriptionState(subscriptionStatePayload)
        call.enqueue(listener)
        return call
    }

    /**
     * The free-trial promotion offered to the signed-in account, if any.
     */
    fun getFreeTrialContent(listener: AbstractNetworkRequestListener<FreeTrial>): Call<FreeTrial> {
        val call = api!!.getFreeTrial()
        call.enqueue(listener)
        return call
    }

    /**
     * This returns a list, so an account with no subscriptions yields an empty list rather than
     * null, provided that the converter maps an empty JSON array that way.
     */
    fun getSubscriptionList(listener: AbstractNetworkRequestListener<List<UserMgmtSubscription>>): Call<List<UserMgmtSubscription>> {
        val call = api!!.getSubscription()
        call.enqueue(listener)
        return call
    }

    fun createProfile(payload: UserMgmtProfilePayload, listener: AbstractNetworkRequestListener<UserMgmtProfile>): Call<UserMgmtProfile> {
        val createProfilePayload = Gson().toJson(payload)
        val call = api!!.createProfile(createProfilePayload)
        call.enqueue(listener)
        return call
    }

    /**
     * Unlike deleteProfile, the profile being changed is not in the path; the server identifies it
     * from the JSON payload.
     */
    fun updateProfile(payload: UserMgmtProfilePayload, listener: AbstractNetworkRequestListener<UserMgmtProfile>): Call<UserMgmtProfile> {
        val updateProfilePayload = Gson().toJson(payload)
        val call = api!!.updateProfile(updateProfilePayload)
        call.enqueue(listener)
        return call
    }

    fun deleteProfile(profileId: String, listener: AbstractNetworkRequestListener<Void>): Call<Void> {
        val call = api!!.deleteProfile(profileId)
        call.enqueue(listener)
        return call
    }

    fun sendForgottenPasscodeEmail(profileId: String, listener: AbstractNetworkRequestListener<Void>): Call<Void> {
        val call = api!!.sendForgottenPasscodeEmail(profileId)
        call.enqueue(listener)
        return call
    }

    /**
     * brand is sent as the brandName query parameter of the provider-list request.
     */
    fun getBduList(brand: String, listener: AbstractNetworkRequestListener<BduContent>?): Call<BduContent> {
        val call = api!!.getBduList(brand)
        call.enqueue(listener)
        return call
    }

    /**
     * This is a HEAD request, so there is no body. Whether the email exists is carried only by the
     * HTTP status that reaches the listener.
     */
    fun getEmailExists(email: String, listener: AbstractNetworkRequestListener<Void>): Call<Void> {
        val call = api!!.emailExists(email)
        call.enqueue(listener)
        return call
    }

    fun doPasswordRecovery(email: String, listener: AbstractNetworkRequestListener<Void>): Call<Void> {
        val call = api!!.sendPasswordRecoveryEmail(email)
        call.enqueue(listener)
        return call
    }

    fun sendAccountValidationEmail(email: String, listener: AbstractNetworkRequestListener<Void>): Call<Void> {
        val call = api!!.sendAccountValidationEmail(email)
        call.enqueue(listener)
        return call
    }

    /**
     * This is also a HEAD request; registration is signalled by the status code alone.
     */
    fun isDeviceRegistered(deviceId: String, listener: AbstractNetworkRequestListener<Void>): Call<Void> {
        val call = api!!.isDeviceRegistered(deviceId)
        call.enqueue(listener)
        return call
    }

    /**
     * The device is sent as a JSON string, and the response is decoded back into a UserMgmtDevice.
     */
    fun registerDevice(userMgmtDevice: UserMgmtDevice,  listener: AbstractNetworkRequestListener<UserMgmtDevice>): Call<UserMgmtDevice> {
        val deviceJson = Gson().toJson(userMgmtDevice)
        val call = api!!.registerDevice(deviceJson)
        call.enqueue(listener)
        return call
    }

    /**
     * physicalId becomes the {physicalId} path segment of the DELETE request.
     */
    fun deleteDeviceById(physicalId: String, listener: AbstractNetworkRequestListener<String>): Call<String> {
        val call = api!!.deleteDeviceById(physicalId)
        call.enqueue(listener)
        return call
    }

    /**
     * The list is sent as a JSON array. The deviceId query is read from apiAuthManager at call
     * time, so downloads are filed under whichever device id is current when this runs.
     */
    fun sendOfflineDownloads(downloads: List<UserMgmtOfflineDownload>, listener: AbstractNetworkRequestListener<Void>): Call<Void> {
        val downloadJson = Gson().toJson(downloads)
        val call = api!!.sendOfflineDownloads(bondProvider.apiAuthManager.deviceId, downloadJson)
        call.enqueue(listener)
        return call
    }

    fun getOfflineDownloads(listener: AbstractNetworkRequestListener<List<UserMgmtOfflineDownload>>): Call<List<UserMgmtOfflineDownload>> {
        val call = api!!.getOfflineDownloads(bondProvider.apiAuthManager.deviceId)
        call.enqueue(listener)
        return call
    }

    /**
     * The download object is serialized whole and PUT to the completion endpoint; no device id is
     * added here.
     */
    fun sendOfflineDownloadComplete(offlineDownload: UserMgmtOfflineDownload, listener: AbstractNetworkRequestListener<Void>): Call<Void> {
        val downloadJson = Gson().toJson(offlineDownload)
        val call = api!!.sendOfflineDownloadComplete(downloadJson)
        call.enqueue(listener)
        return call
    }

    /**
     * Only contentId is taken from the download, and it is sent as a single value of the
     * contentIds query, together with the current device id.
     */
    fun deleteOfflineDownload(offlineDownload: UserMgmtOfflineDownload, listener: AbstractNetworkRequestListener<Void>): Call<Void> {
        val call = api!!.deleteOfflineDownload(bondProvider.apiAuthManager.deviceId, offlineDownload.contentId)
        call.enqueue(listener)
        return call
    }

    /**
     * The Network is built from the supplied builder, and a Retrofit implementation of Api is
     * generated from it. The methods above call that implementation through api.
     */
    override fun buildApi(networkBuilder: Network.Builder): Api {
        return networkBuilder.build().newRetrofitClient(Api::class.java)
    }

    interface Api {
        /**
         * getAccount is a GET on account/v1.1 that decodes the response into a
         * UserMgmtGetAccountResponsePayload.
         */
        @GET("account/v1.1")
        fun getAccount(): Call<UserMgmtGetAccountResponsePayload>

        /**
         * The body is a JSON string that has already been serialized, and the header labels it as
         * application/json.
         */
        @Headers(HEADER_CONTENT_TYPE_JSON)
        @POST("account/v1.3/register")
        fun createAccount(@Body payload: String): Call<UserMgmtAccountPayload>

        /**
         * The email goes in the query string, not the body, so this POST has no body.
         */
        @POST("account/v1.1/send-account-validation-email")
        fun sendAccountValidationEmail(@Query("email") email: String?): Call<Void>

        @POST("account/v1.1/send-recovery-password-email")
        fun sendPasswordRecoveryEmail(@Query("email") email: String?): Call<Void>

        /**
         * Retrofit requires HEAD methods to return Void.
         */
        @HEAD("account/v1.1/email-exists")
        fun emailExists(@Query("email") email: String?): Call<Void>

        /**
         * PATCH with a JSON string body; the response is read as a raw String.
         */
        @Headers(HEADER_CONTENT_TYPE_JSON)
        @PATCH("account/v1.1/change-password")
        fun changePassword(@Body payload: String?): Call<String>

        /**
         * The {id} segment is filled from providerId.
         */
        @Headers(HEADER_CONTENT_TYPE_JSON)
        @POST("bdu/v1.1/account/provider/{id}/expired")
        fun doExpireBDULinkFromAccountBy(@Path("id") providerId: String?): Call<Unit>

        /**
         * This deletes the account's provider link without naming it in the path.
         */
        @DELETE("bdu/v1.1/account/provider")
        fun doUnlinkBDUFromDTCAccount(): Call<Unit>

        /**
         * This GET uses version v1.2 of the bdu account/provider path.
         */
        @GET("bdu/v1.2/account/provider")
        fun getLinkedBDUFromDTCAccounts(): Call<List<LinkedBDUFromDTCAccounts>>

        /**
         * The billing prefix is written literally here, not taken from API_BILLING.
         */
        @Headers(HEADER_CONTENT_TYPE_JSON)
        @POST("google-billing/v1.1/verify-purchase")
        fun verifyPurchase(@Body payload: String?): Call<Void>

        /**
         * API_BILLING supplies the prefix, which gives google-billing/v1.1/restore-purchase.
         */
        @Headers(HEADER_CONTENT_TYPE_JSON)
        @POST(API_BILLING + "v1.1/restore-purchase")
        fun restorePurchase(@Body payload: String?): Call<UserMgmtRestoreResponsePayload>

        /**
         * The body is the payload object itself, not a string, so the converter serializes it.
         */
        @Headers(HEADER_CONTENT_TYPE_JSON)
        @POST(API_BILLING + "v1.1/retry-purchase")
        fun retryPurchase(@Body payload: UserMgmtRestorePurchasePayload?): Call<UserMgmtRestoreResponsePayload>

        /**
         * The billing purchase-token-subscription-state endpoint is reached with a JSON string
         * body.
         */
        @Headers(HEADER_CONTENT_TYPE_JSON)
        @POST(API_BILLING + "v1.1/purchase-token-subscription-state")
        fun getPurchaseTokenSubscriptionState(@Body payload: String?): Call<UserMgmtSubscriptionStateResponsePayload>

        /**
         * This GETs the free-trial promotion and decodes it into a FreeTrial.
         */
        @GET("promotion/v1.1/free-trial")
        fun getFreeTrial(): Call<FreeTrial>

        /**
         * Subscriptions use version v2.1 of the path and are decoded into a list.
         */
        @GET("subscription/v2.1")
        fun getSubscription(): Call<List<UserMgmtSubscription>>

        /**
         * This is a GET with a Content-Type header, even though a GET carries no body.
         */
        @Headers(HEADER_CONTENT_TYPE_JSON)
        @GET(API_BILLING + "v1.1/subscription-state")
        fun getSubscriptionState(): Call<String>

        /**
         * The leading slash makes this path resolve from the host root, which drops any path in
         * the base URL. The URL becomes host/api/google-billing/v1.1/active-subscription.
         */
        @Headers(HEADER_CONTENT_TYPE_JSON)
        @GET("/api/" + API_BILLING + "v1.1/active-subscription")
        fun getActiveSubscriptionState(): Call<ActiveSubscription>

        /**
         * This returns every profile of the account.
         */
        @GET("profile/v1.1")
        fun getProfiles(): Call<List<UserMgmtProfile>>

        /**
         * profileId fills the path segment.
         */
        @GET("profile/v1.1/{profileId}")
        fun getProfile(@Path("profileId") profileId: String): Call<UserMgmtProfile>

        /**
         * This POSTs a new profile as a JSON string.
         */
        @Headers(HEADER_CONTENT_TYPE_JSON)
        @POST("profile/v1.1")
        fun createProfile(@Body payload: String): Call<UserMgmtProfile>

        /**
         * The update is identified only by the body, since no id appears in the path.
         */
        @Headers(HEADER_CONTENT_TYPE_JSON)
        @PATCH("profile/v1.1")
        fun updateProfile(@Body payload: String): Call<UserMgmtProfile>

        /**
         * This deletes the profile given in the path.
         */
        @DELETE("profile/v1.1/{profileId}")
        fun deleteProfile(@Path("profileId") profileId: String): Call<Void>

        /**
         * This asks the server to email a forgotten profile PIN.
         */
        @POST("profile/v1.1/{profileId}/send-forgotten-pin-email")
        fun sendForgottenPasscodeEmail(@Path("profileId") profileId: String?): Call<Void>

        /**
         * The brand goes in the brandName query parameter.
         */
        @GET("bdu/v2.2/provider-list")
        fun getBduList(@Query("brandName") brandName: String): Call<BduContent>

        /**
         * This POST carries no body; the server returns a generated code.
         */
        @POST("short-code/v2.1/generate")
        fun getShortCode(): Call<UserMgmtShortCode>

        /**
         * The response is a raw String, and there is no request body.
         */
        @Headers(HEADER_CONTENT_TYPE_JSON)
        @POST("magic-link/v2.1/generate")
        fun getMagicLink(): Call<String>

        /**
         * The map becomes the url-encoded form fields, and grant_type is added separately to the
         * query string.
         */
        @FormUrlEncoded
        @POST("login/v2.1")
        fun doLogin(@FieldMap values: HashMap<String, String>, @Query("grant_type") grant_type: String): Call<UserMgmtLogin>

        /**
         * DEVICE
         */
        @HEAD("device/v1.2/is-registered")
        fun isDeviceRegistered(@Query("id") deviceId: String): Call<Void>

        /**
         * The device is sent as a JSON string body.
         */
        @Headers(HEADER_CONTENT_TYPE_JSON)
        @POST("device/v1.2")
        fun registerDevice(@Body userMgmtDevice: String): Call<UserMgmtDevice>

        /**
         * The device is chosen by its physical id in the path.
         */
        @DELETE("device/v1.2/{physicalId}")
        fun deleteDeviceById(@Path("physicalId") physicalId: String): Call<String>

        /**
         * DOWNLOAD
         */
        @Headers(HEADER_CONTENT_TYPE_JSON)
        @POST("download/v1.1/library")
        fun sendOfflineDownloads(@Query("deviceId") deviceId: String?, @Body payload:  String?): Call<Void>

        /**
         * This lists downloads filtered by the deviceId query.
         */
        @GET("download/v1.1/library")
        fun getOfflineDownloads(@Query("deviceId") deviceId: String?): Call<List<UserMgmtOfflineDownload>>

        /**
         * This uses PUT on version v2.1 of the download endpoint, unlike the v1.1 library calls.
         */
        @Headers(HEADER_CONTENT_TYPE_JSON)
        @PUT("download/v2.1/complete")
        fun sendOfflineDownloadComplete(@Body payload: String?): Call<Void>

        /**
         * There is one Int for contentIds, so each call removes a single content item.
         */
        @DELETE("download/v1.1/checkin")
        fun deleteOfflineDownload(@Query("deviceId") deviceId: String?, @Query("contentIds") contentId: Int): Call<Void>
    }
}
