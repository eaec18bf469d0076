/*
 * Holds the session state: the access and refresh tokens, the payload parsed from the access
 * token, the device id, languages and brand flags. The token and device id setters recompute
 * derived fields and push a PropertyChangedEvent to the callback supplied by initialize. Results
 * of a JWT refresh are passed on to the registered JwtRefreshListeners. Feature checks read the
 * parsed payload and fall back to fixed defaults when there is none.
 */
package bond.core

import zenvazo.log.Log
import evdanix.awl.jwt.JwtPayload
import evdanix.awl.jwt.JwtUtil

class BondApiAuthManager {

    private val log = Log.getInstance("Bond")

    var jwt: String? = null
        /**
         * Derived fields are recomputed before the token is stored, and a null token clears the
         * payload, the profile id and both flags; the event pairs the new token with the current
         * refresh value.
         */
        private set(value) {
            jwtPayload = value?.let { JwtUtil.newJwtPayload(it) }
            isAuthenticated = jwtPayload != null
            profileId = jwtPayload?.profile_id
            isAuthorized = profileId != null // TODO - is is OK to assume Authorized if user is a session user (profileId is null)?
            field = value

            val accessTokens = PropertyChangedEvent.AccessTokens(value, refresh)
            log.v("Notifying property $accessTokens changed")
            onPropertyChangedEvent?.invoke(PropertyChangedEvent.AccessTokens(value, refresh))
        }

    var refresh: String? = null
        /**
         * Unlike the jwt setter, this sends the event before storing the field, carrying the
         * current jwt and the new refresh value.
         */
        private set(value) {
            val accessTokens = PropertyChangedEvent.AccessTokens(jwt, value)
            onPropertyChangedEvent?.invoke(accessTokens)
            field = value
        }

    var deviceId: String? = null
        set(value) {
            val deviceIdChanged = PropertyChangedEvent.DeviceId(value)
            log.v("Notifying property $deviceIdChanged changed: $value")
            onPropertyChangedEvent?.invoke(deviceIdChanged)
            field = value
        }

    var bduLoginMagicLink: String? = null
        private set

    var uiLanguage: String? = null
    var playbackLanguage: String? = null
    var profileId: String? = null
        private set
    private var entitlementMapping: Map<String, String>? = null
    var basicToken: String? = null
    var subscriptionMap: Map<String, String>? = null
    var isRepackagedBrand: Boolean? = null
    var isAPQFeatureEnable: Boolean? = null

    var jwtPayload: JwtPayload? = null
        private set
    private var isAuthenticated = false
    private var isAuthorized = false
    private var onPropertyChangedEvent: ((PropertyChangedEvent) -> Unit)? = null

    private val jwtRefreshListeners = arrayListOf<JwtRefreshListener>()

    init {
        // Run the setters once with the initial values
        jwt = jwt
        refresh = refresh
        deviceId = deviceId
    }

    /**
     * The callback is assigned last, so the token and device id setters notify the previously set
     * callback, which means no events are sent on the first call.
     */
    fun initialize(
        jwt: String?,
        refresh: String?,
        deviceId: String?,
        uiLanguage: String?,
        playbackLanguage: String?,
        basicToken: String,
        entitlementMapping: Map<String, String>,
        subscriptionMap: Map<String, String>,
        isRepackagedBrand: Boolean,
        isAPQFeatureEnable: Boolean,
        propertyChangedEvent: (PropertyChangedEvent) -> Unit
    ) {
        this.jwt = jwt
        this.refresh = refresh
        this.deviceId = deviceId
        this.uiLanguage = uiLanguage
        this.playbackLanguage = playbackLanguage
        this.basicToken = basicToken
        this.entitlementMapping = entitlementMapping
        this.subscriptionMap = subscriptionMap
        this.isRepackagedBrand = isRepackagedBrand
        this.isAPQFeatureEnable = isAPQFeatureEnable
        onPropertyChangedEvent = propertyChangedEvent
    }

    /**
     * True whenever a token string is stored, whatever the parsed payload is; the private
     * isAuthenticated flag is not read.
     */
    fun isAuthenticated(): Boolean {
        return this.jwt != null
    }

    fun isAuthorized(): Boolean {
        return this.isAuthorized
    }

    /**
     * Each setter notifies in turn, so one call sends two events: first (new jwt, old refresh),
     * then (new jwt, new refresh).
     */
    fun setAccessTokens(jwt: String?, refresh: String?) {
        this.jwt = jwt
        this.refresh = refresh
    }

    fun setLanguages(uiLanguage: String?, playbackLanguage: String?) {
        this.uiLanguage = uiLanguage
        this.playbackLanguage = playbackLanguage
    }

    val subscriptions: Array<String>?
        get() = this.jwtPayload?.subscriptions

    val accountId: String?
        get() = this.jwtPayload?.account_id

    /**
     * Returns true if the user has any entitlements. Returns false, if there no entitlements at all
     * */
    val hasEntitlements: Boolean get() = this.subscriptions?.isEmpty() == false


    /**
     * The list is guarded by this object's monitor, the same lock that notifyJwtRefreshListeners
     * holds.
     */
    fun addJwtRefreshListener(listener: JwtRefreshListener) {
        synchronized(this) {
            log.v("Adding JWT Refresh Listener $listener")
            this.jwtRefreshListeners.add(listener)
        }
    }

    fun removeJwtRefreshListener(listener: JwtRefreshListener) {
        synchronized(this) {
            log.v("Removing JWT Refresh Listener $listener")
            this.jwtRefreshListeners.remove(listener)
        }
    }

    /**
     * Callbacks run in registration order on the calling thread while the lock is held;
     * errorResponseBody reaches listeners only on failure.
     */
    fun notifyJwtRefreshListeners(success: Boolean = true, errorResponseBody: String? = null) {
        synchronized(this) {
            if (success) {
                this.jwtRefreshListeners.forEach {
                    log.v("Notifying $it JWT refresh success")
                    it.onJwtRefreshed()
                }
            } else {
                this.jwtRefreshListeners.forEach {
                    log.v("Notifying $it JWT refresh error")
                    it.onJwtRefreshError(errorResponseBody) }
            }
        }
    }

    fun setBduLoginMagicLink(magicLink: String) {
        bduLoginMagicLink = magicLink
    }

    /**
     * True when there is no payload or no list; otherwise true only if the list contains
     * "chromecast". A null brand flag counts as false.
     */
    fun isCastingSupported(): Boolean {
        val supportedCasting = this.jwtPayload?.getSupportedCasting(isRepackagedBrand ?: false)
        return supportedCasting?.contains("chromecast") ?: true
    }

    fun isHdVideoQuality(): Boolean {
        val hdVideoQuality = this.jwtPayload?.isHdVideoQuality(isRepackagedBrand ?: false)
        return hdVideoQuality ?: true
    }

    fun isDownloadingEnabled(): Boolean {
        // Ads take priority: if the ad flag is set, downloads are off, and with no payload the
        // result is false.
        return if (this.isAdEnabled()) false else this.jwtPayload?.isDownloadingEnabled ?: false
    }

    fun isPlatformSupported(): Boolean{
        val supportedPlatforms = this.jwtPayload?.getSupportedPlatforms(isRepackagedBrand ?: false)
        return supportedPlatforms?.contains("android") ?: true
    }

    private fun isAdEnabled(): Boolean {
        val isAdEnabled = this.jwtPayload?.isAdEnabled
        return isAdEnabled ?: false
    }


    fun isPipEnabled(): Boolean {
        // Only an explicit true ad flag disables this, so a missing payload yields true.
        return this.jwtPayload?.isAdEnabled != true
    }

    /**
     * Returns the raw flag, null with no payload, unlike isAdEnabled, which maps null to false.
     */
    fun isAdsEnabled(): Boolean? {
        return this.jwtPayload?.isAdEnabled
    }
}
