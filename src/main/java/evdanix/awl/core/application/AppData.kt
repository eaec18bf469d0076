/*
 * Keeps the app's saved settings and session state behind Kotlin properties, backed by two
 * Preferences stores: a session store for tokens, profiles, store name and device data, and a data
 * store for the environment, feature flags and other app-wide values. Most getters read the store
 * lazily and cache the result in the backing field until a setter writes both. Some flags and
 * lists are read from the store on every access instead. Structured values such as profile lists
 * and maps are kept as Gson JSON strings. A few values are mirrored to LiveData or a StateFlow for
 * observers, and clearSessionData resets a subset of the session values.
 */
package evdanix.awl.core.application

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import zenvazo.persistence.Preferences

import bond.raace.model.ZenvaZoProductDetails

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import evdanix.awl.core.session.SimpleProfile
import evdanix.awl.core.util.Environment

import java.util.HashMap
import java.util.HashSet
import java.util.UUID

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class AppData(context: Context) {

    /**
     * Both stores are opened from the application context, so an instance does not keep a
     * passed-in Activity alive.
     */
    private val appSessionPreferences: Preferences = Preferences(context.applicationContext, APP_SESSION_NAME)
    private val appDataPreferences: Preferences = Preferences(context.applicationContext, APP_DATA_NAME)

    /*
     * Token related keys
     */

    var nrJwt: String? = null
        get() {
            // Lazy cache pattern used by most properties here. The store is read only while the
            // backing field is null, so a stored null is looked up again on every read. Once a
            // value is cached, changes made to the store other than through this setter are not
            // seen.
            if (field == null)
                field = appSessionPreferences.getString(NR_JWT)
            return field
        }
        set(nrJwt) {
            // Writes the store first and then the cache; assigning null also clears the cache, so
            // the next read goes back to the store.
            appSessionPreferences.putString(NR_JWT, nrJwt)
            field = nrJwt
        }

    /**
     * jwt and refresh are both reset by clearSessionData, while nrJwt above is left in place.
     */
    var jwt: String? = null
        get() {
            if (field == null)
                field = appSessionPreferences.getString(JWT)
            return field
        }
        set(jwt) {
            appSessionPreferences.putString(JWT, jwt)
            field = jwt
        }

    var refresh: String? = null
        get() {
            if (field == null)
                field = appSessionPreferences.getString(REFRESH)
            return field
        }
        set(refresh) {
            appSessionPreferences.putString(REFRESH, refresh)
            field = refresh
        }

    var currentEnvironment: Environment
        get() {
            // There is no backing field, so every read decodes the stored string. UNDEFINED, or a
            // ClassCastException thrown by the read, both fall back to PRODUCTION, so callers
            // always get a concrete environment.
            return try {
                val env = Environment.from(appDataPreferences.getString(ENVIRONMENT))
                return if (env == Environment.UNDEFINED) {
                    Environment.PRODUCTION
                } else env
            } catch (e: ClassCastException) {
                Environment.PRODUCTION
            }
        }
        set(environment) {
            // Stores the enum's value string, which is the form Environment.from parses on read.
            appDataPreferences.putString(ENVIRONMENT,environment.value)
        }

    val installUUID: String
        get() {
            // The first read with nothing stored makes a random UUID. The id is written back on
            // every read, so later reads return the same id for as long as the data store keeps
            // it.
            var uid = appDataPreferences.getString(INSTALL_UUID)
            if (uid == null) {
                uid = UUID.randomUUID().toString()
            }
            appDataPreferences.putString(INSTALL_UUID, uid)
            return uid
        }

    var curUiLang: String? = null
        get()  {
            // Reads the store on every access; the setter writes the backing field, but the getter
            // never returns it.
            return appDataPreferences.getString(CUR_UI_LANG)
        }
        set(lang) {
            appDataPreferences.putString(CUR_UI_LANG, lang)
            field = lang
        }



    var guideSeen: Boolean = false
        get() {
            // Like the other Boolean flags below, the getter ignores the backing field and its
            // initializer, so a read returns whatever the store's getBoolean gives for the key,
            // including when the key was never written.
            return appDataPreferences.getBoolean(GUIDE_SEEN)
        }
        set(seen) {
            appDataPreferences.putBoolean(GUIDE_SEEN, seen)
            field = seen
        }

    var welcomeSeen: Boolean = false
        get() {
            return appDataPreferences.getBoolean(FIRST_TIME)
        }
        set(firstTime) {
            appDataPreferences.putBoolean(FIRST_TIME, firstTime)
            field = firstTime
        }

    /**
     * The initializer true is never returned; a read before any write yields the store's answer
     * for a missing key.
     */
    var iapFrontDoorSkipped: Boolean = true
        get() {
            return appDataPreferences.getBoolean(IAP_FRONT_DOOR_SKIPPED)
        }
        set(firstTime) {
            appDataPreferences.putBoolean(IAP_FRONT_DOOR_SKIPPED, firstTime)
            field = firstTime
        }

    var iapFeatureEnabled: Boolean = false
        get() {
            return appDataPreferences.getBoolean(IAP_FEATURE_ENABLED)
        }
        set(isIapFeatureEnabled) {
            appDataPreferences.putBoolean(IAP_FEATURE_ENABLED, isIapFeatureEnabled)
            field = isIapFeatureEnabled
        }

    var hasFrontDoorLaunched: Boolean = false
        get() {
            return appDataPreferences.getBoolean(IAP_FRONT_DOOR_LAUNCHED)
        }
        set(frontDoorLaunched) {
            appDataPreferences.putBoolean(IAP_FRONT_DOOR_LAUNCHED, frontDoorLaunched)
            field = frontDoorLaunched
        }

    var wasMasterPinHandled: Boolean? = null
        get() {
            if (field == null)
                field = appDataPreferences.getBoolean(MASTER_PIN_HANDLED)
            return field
        }
        set(orderBy) {
            // Null is stored as false, but the cache keeps null, so the next read reloads the
            // stored value. For example, set(null) followed by a get returns the stored false, not
            // null.
            appDataPreferences.putBoolean(MASTER_PIN_HANDLED, orderBy != null && orderBy)
            field = orderBy
        }

    /**
     * Kept in the session store, but clearSessionData does not reset it.
     */
    var dtcSubscriptionPartners: String? = null
        get() {
            if (field == null)
                field = appSessionPreferences.getString(DTC_SUBSCRIPTION_PARTNERS)
            return field
        }
        set(orderBy) {
            appSessionPreferences.putString(DTC_SUBSCRIPTION_PARTNERS, orderBy)
            field = orderBy
        }


    /**
     * Only the storeName setter feeds this; it is not filled from the store at startup, so
     * observers see nothing until a name is assigned.
     */
    private val mutableStoreName = MutableLiveData<String>()
    val observableStoreName: LiveData<String>
        get() = mutableStoreName

    var storeName: String? = null
        get() {
            if (field == null)
                field = appSessionPreferences.getString(STORENAME)
            return field
        }
        set(store) {
            appSessionPreferences.putString(STORENAME, store)
            store?.let {
                // Uses setValue, so storeName must be assigned on the main thread. A null name
                // updates the store and cache but leaves the last emitted value in place for
                // observers.
                mutableStoreName.value = it
            }
            field = store
        }


    /**
     * Within this class, only clearSessionData assigns it, setting it to null.
     */
    private var registeredDevices: String? = null
        get() {
            if (field == null)
                field = appSessionPreferences.getString(REGISTERED_DEVICES)
            return field
        }
        set(devices) {
            appSessionPreferences.putString(REGISTERED_DEVICES, devices)
            field = devices
        }

    var lastLoggedInUser: String? = null
        get() {
            if (field == null)
                field = appSessionPreferences.getString(LAST_LOGGED_IN_USER)
            return field
        }
        set(id) {
            appSessionPreferences.putString(LAST_LOGGED_IN_USER, id)
            field = id
        }

    var currentlyPlayingAxisId: Int? = null
        get() {
            if (field == null)
                // Once -1 is loaded, it is cached like any other value, so later reads return null
                // without touching the store until the setter runs.
                field = appDataPreferences.getInt(CURRENTLY_PLAYING_AXIS_ID)
            // -1 is stored when no id is set
            return if (field == null) {
                null
            } else if (field == -1) {
                null
            } else {
                field
            }
        }
        set(id) {
            // Null is translated to the -1 sentinel on write. Trace: set(null) stores -1 and
            // caches null; the next get loads -1, caches it and returns null.
            if (id == null)
                appDataPreferences.putInt(CURRENTLY_PLAYING_AXIS_ID, -1)
            else
                appDataPreferences.putInt(CURRENTLY_PLAYING_AXIS_ID, id)
            field = id
        }

    // UserProfiles list keeps updating profile status  of logged in user on APP timeline.
    private val mutableProfileList = MutableLiveData<String>()
    val observableProfileList: LiveData<String>
        get() = mutableProfileList

    var listOfProfiles: String? = null
        get() {
            // Always reads the store rather than the cache, so profiles, which decodes from this
            // property, sees the latest saved JSON.
            field = appSessionPreferences.getString(LIST_OF_PROFILES)
            return field
        }
        set(listOfProfiles) {
            appSessionPreferences.putString(LIST_OF_PROFILES, listOfProfiles)
            // Only non-null lists reach observers, through setValue, which requires the main
            // thread. Clearing the list, as clearSessionData does, sends no update, so observers
            // keep the last list.
            listOfProfiles?.let { mutableProfileList.value = it }
            field = listOfProfiles
        }



    var profilesAvatarMap: HashMap<String, Int>? = null
        get() {
            val json = appSessionPreferences.getString(PROFILES_AVATAR_MAP)

            // TypeToken keeps the generic HashMap<String, Int> type at runtime so Gson builds the
            // right map. The map is decoded fresh on every read, so editing a returned map changes
            // nothing until it is assigned back.
            val listType = object : TypeToken<HashMap<String, Int>>() {}.type

            val gson = Gson()
            field = if (json != null ) {
                gson.fromJson<HashMap<String, Int>>(json, listType)
            } else {
                null
            }

            return field
        }
        set(avatarMap) {
            val gson = Gson()
            // Gson writes a null map as the JSON text null, which decodes back to null on the next
            // read.
            val json = gson.toJson(avatarMap)
            appSessionPreferences.putString(PROFILES_AVATAR_MAP, json)
            field = avatarMap
        }

    var profiles: java.util.ArrayList<SimpleProfile>? = null
        get() {
            val listType = object : TypeToken<ArrayList<SimpleProfile>>() {}.type
            val gson = Gson()
            // Decoded again from listOfProfiles on each read. The setter writes the list back to
            // listOfProfiles as JSON, so the next read returns it.
            field = if (listOfProfiles != null) {
                gson.fromJson<java.util.ArrayList<SimpleProfile>>(listOfProfiles, listType)
            } else {
                null
            }

            return field
        }
        set(profiles) {
            // Assigning goes through listOfProfiles, so it also saves the JSON and, for a non-null
            // list, notifies observableProfileList.
            listOfProfiles = profiles?.let { Gson().toJson(it) }
            field = profiles
        }


    /**
     * Held only in memory: it is lost with the process and reset to null by clearSessionData.
     */
    var currentProfile: SimpleProfile? = null


    var lastChromeCastedProfile: SimpleProfile? = null
        get() {
            // The stored JSON is decoded on every read, even when the in-memory value will win
            // over it. This value is not reset by clearSessionData.
            val json = appSessionPreferences.getString(LAST_CHROME_CASTED_PROFILE)

            val gson = Gson()
            var profile: SimpleProfile? = if (json != null) {
                gson.fromJson<SimpleProfile>(json, SimpleProfile::class.java)
            } else {
                null
            }

            // the in-memory value takes precedence over the stored one
            if (field != null) {
                profile = field
            }

            field = profile

            return field
        }
        set(profile) {
            var json: String? = null
            if (profile != null) {
                val gson = Gson()
                json = gson.toJson(profile)
            }
            appSessionPreferences.putString(LAST_CHROME_CASTED_PROFILE, json)
            field = profile
        }


    var navTabs: String? = null
        get() {
            if (field == null)
                field = appDataPreferences.getString(NAV_TABS)
            return field
        }
        set(navTabs) {
            appDataPreferences.putString(NAV_TABS, navTabs)
            field = navTabs
        }

    var deviceId: String? = null
        get() {
            // Lives in the session store, but clearSessionData leaves it set.
            if (field == null)
                field = appSessionPreferences.getString(DEVICE_ID)
            return field
        }
        set(devId) {
            appSessionPreferences.putString(DEVICE_ID, devId)
            field = devId
        }


    private val _observableCorporatePages = MutableLiveData<String>()
    val observableCorporatePages: LiveData<String>
        get() = _observableCorporatePages

    var corporatePages: String? = null
        get() {
            if (field == null)
                field = appDataPreferences.getString(CORPORATE_PAGES)
            return field
        }
        set(corpPages) {
            appDataPreferences.putString(CORPORATE_PAGES, corpPages)
            // Unlike the store name and profile list, this uses postValue, so corporatePages can
            // be set from any thread; observers receive the value later on the main thread.
            corpPages?.let { _observableCorporatePages.postValue(it) }
            field = corpPages
        }

    var accessSeen: Boolean = false
        get() {
            // Reads the store on every access and refreshes the backing field with the result.
            field = appDataPreferences.getBoolean(ACCESS_SEEN)
            return field
        }
        set(seen) {
            appDataPreferences.putBoolean(ACCESS_SEEN, seen)
            field = seen
        }

    var iapElementID: String? = null
        get() {
            if (field == null)
                field = appSessionPreferences.getString(IAP_ELEMENT_ID)
            return field
        }
        set(elementId) {
            appSessionPreferences.putString(IAP_ELEMENT_ID, elementId)
            field = elementId
        }

    var isPapiFeatureEnabled: Boolean = false
    get() {
        return appDataPreferences.getBoolean(PAPI_FEATURE_ENABLED)
    }
    set(featureEnabled){
        appDataPreferences.putBoolean(PAPI_FEATURE_ENABLED, featureEnabled)
        field = featureEnabled
    }

    /**
     * Has no backing field. It reads the underlying SharedPreferences directly with an explicit
     * false default instead of going through getBoolean like the other flags.
     */
    var isPlatformNotSupportedAlertSeen: Boolean
        get() = appDataPreferences.getSharedPreferences().getBoolean(PLATFORM_NOT_SUPPORTED_ALERT_SEEN, false)
    set(platformNotSupportedAlertSeen) { appDataPreferences.putBoolean(PLATFORM_NOT_SUPPORTED_ALERT_SEEN, platformNotSupportedAlertSeen) }

    /**
     * Stored under the APP_PROCESS_DESTROYED key; reads and writes must keep that key to see
     * values saved earlier.
     */
    var setHasAppProcessInitialized: Boolean = false
        get() {
            return appDataPreferences.getBoolean(APP_PROCESS_DESTROYED)
        }
        set(isInitialized) {
            appDataPreferences.putBoolean(APP_PROCESS_DESTROYED, isInitialized)
            field = isInitialized
        }

    fun isOnboardingSplashScreenSeen(id: String): Boolean {
        // True only when this exact id string is in the stored set of seen ids.
        return appDataPreferences.getStringSet(ONBOARDING_SPLASH_SEEN).contains(id)
    }

    fun setOnBoardingSplashScreenSeen(id: String){
        // The stored set is copied before adding, so the set returned by the store is never
        // changed in place and putStringSet receives a fresh instance. Adding an id that is
        // already present leaves the contents unchanged.
        val set = HashSet(appDataPreferences.getStringSet(ONBOARDING_SPLASH_SEEN))
        set.add(id)
        appDataPreferences.putStringSet(ONBOARDING_SPLASH_SEEN, set)
    }

    // Bell Media Product Details for Accounts Feed
    var zenvaZoAccountsProductDetailsData: ZenvaZoProductDetails? = null
        get() {
            // Kept in the data store as Gson JSON and decoded on every read, so it survives
            // clearSessionData. A null assignment is written as the JSON text null and reads back
            // as null.
            val body = appDataPreferences.getString(BELL_MEDIA_ACOUNTS_PRODUCT_DETAILS_DATA)

            val listType = object : TypeToken<ZenvaZoProductDetails>() {}.type

            val gson = Gson()
            field = if (body != null ) {
                gson.fromJson<ZenvaZoProductDetails>(body, listType)
            } else {
                null
            }

            return field
        }

        set(content) {
            val gson = Gson()
            val json = gson.toJson(content)
            appDataPreferences.putString(BELL_MEDIA_ACOUNTS_PRODUCT_DETAILS_DATA, json)
            field = content
        }

    var minAppVersionIap: Int = -1
        get() {
            // Reads come from the store's getInt; the -1 initializer is not what a read returns.
            // appVersionCode below works the same way.
            return appDataPreferences.getInt(MINIMUM_APP_VERSION_IAP)
        }
        set(minIapVersion) {
            appDataPreferences.putInt(MINIMUM_APP_VERSION_IAP, minIapVersion)
            field = minIapVersion
        }

    var appVersionCode: Int = -1
        get() {
            return appDataPreferences.getInt(APP_VERSION_CODE)
        }
        set(appVersion) {
            appDataPreferences.putInt(APP_VERSION_CODE, appVersion)
            field = appVersion
        }

    var isPhoneNumberRequiredForRegistrationParam: Boolean? = null
        get() {
            return appDataPreferences.getBoolean(PHONE_NUMBER_REQUIRED_FOR_REGISTRATION)
        }
        set(isPhoneNumberRequiredForRegistration) {
            // A null assignment is ignored entirely: neither the store nor the field changes, so
            // reads keep returning the previously stored value.
            isPhoneNumberRequiredForRegistration?.let {
                appDataPreferences.putBoolean(PHONE_NUMBER_REQUIRED_FOR_REGISTRATION, it)
                field = it
            }
        }

    /**
     * Held in memory only: it is never saved and is not reset by clearSessionData.
     */
    var isRelinkingSubscriptionScreenSupposedPopUp : Boolean? = null


    private companion object {

        /**
         * These strings are passed to Preferences as store names and keys. Changing any of them,
         * even the leading space in APP_DATA_NAME, makes values saved under the old name
         * unreachable.
         */
        const val APP_DATA_NAME = " pref_app_data"
        const val APP_SESSION_NAME = "appSession"

        const val JWT = "jwtToken"
        const val REFRESH = "refreshToken"
        const val NR_JWT = "nrJwt"
        const val ENVIRONMENT = "environment"
        const val STORENAME = "storename"
        const val INSTALL_UUID = "install_uuid"
        const val LAST_LOGGED_IN_USER = "last_loggedin_user"
        const val LIST_OF_PROFILES = "listOfProfiles"
        const val PROFILES_AVATAR_MAP = "profilesAvatarMap"
        const val LAST_CHROME_CASTED_PROFILE = "lastChromeCastedProfile"

        const val CUR_UI_LANG = "cur_ui_lang"
        const val GUIDE_SEEN = "guideSeen"
        const val FIRST_TIME = "firstTime"
        const val DEVICE_ID = "device_id"
        const val CURRENTLY_PLAYING_AXIS_ID = "currentlyPlayingAxisId"
        const val REGISTERED_DEVICES = "registeredDevices"
        const val NAV_TABS = "NavTabs"
        const val ACCESS_SEEN = "channelAccessSeen"
        const val CORPORATE_PAGES = "corporatePages"
        const val IAP_ELEMENT_ID = "iap_element_id"
        const val BELL_MEDIA_ACOUNTS_PRODUCT_DETAILS_DATA = "zenvaZoAccountsData"
        const val IAP_FEATURE_ENABLED = "iapFeatureEnabled"
        const val IAP_FRONT_DOOR_LAUNCHED = "iapFrontDoorLaunched"
        const val APP_PROCESS_DESTROYED = "appProcessDestroyed"
        const val MINIMUM_APP_VERSION_IAP = "minAppVersionIap"
        const val APP_VERSION_CODE = "appVersionCode"
        const val MASTER_PIN_HANDLED = "isProtectMasterProfileSkipped"
        const val IAP_FRONT_DOOR_SKIPPED = "iapFrontDoorSkipped"
        const val DTC_SUBSCRIPTION_PARTNERS = "dtcSubscriptionPartners"
        const val ONBOARDING_SPLASH_SEEN = "onboardingSplashScreenSeen"
        const val PAPI_FEATURE_ENABLED = "papiFeatureEnabled"
        const val PHONE_NUMBER_REQUIRED_FOR_REGISTRATION = "phoneNumberRequiredForRegistration"
        const val IS_DOWNLOADING_HD = "is_downloading_hd"
        const val PLATFORM_NOT_SUPPORTED_ALERT_SEEN = "platform_not_supported_alert_seen"
    }

    var isDownloadingHD: Boolean = false
        get() {
            return appDataPreferences.getBoolean(IS_DOWNLOADING_HD)
        }
        set(isDownloading) {
            appDataPreferences.putBoolean(IS_DOWNLOADING_HD, isDownloading)
            field = isDownloading
        }


    /**
     * In memory only: it starts false on each new instance and is never written to either store.
     * Collectors receive each value passed to the setter below.
     */
    private val _isOneTrustEnabled = MutableStateFlow(false)
    val isOneTrustEnabled : StateFlow<Boolean> = _isOneTrustEnabled

    fun setIsOneTrustEnabled(isEnabled : Boolean) {
        _isOneTrustEnabled.value = isEnabled
    }

    /**
     * Resets only these values. nrJwt, storeName, deviceId, lastLoggedInUser,
     * dtcSubscriptionPartners, iapElementID, profilesAvatarMap and the last casted profile stay in
     * the session store. Setting currentlyPlayingAxisId to null writes -1 to the data store, and
     * clearing listOfProfiles sends no update to observableProfileList.
     */
    fun clearSessionData() {
        this.jwt = null
        this.refresh = null
        this.listOfProfiles = null
        this.currentProfile = null
        this.registeredDevices = null
        this.currentlyPlayingAxisId = null
    }

}
