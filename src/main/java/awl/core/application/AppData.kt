/*
 * Keeps the app's persisted settings and session values in two Preferences stores, one for the
 * session and one for app data, and exposes each value as a Kotlin property. Most nullable
 * properties load their stored value into the backing field on the first read and write through on
 * every set. Several Boolean and Long properties re-read storage on every get, and two properties
 * have no backing field and read SharedPreferences directly with explicit defaults. The profile
 * list and the corporate pages are also pushed to LiveData so observers see changes, and
 * clearSessionData resets session values through the same setters, so each reset also reaches
 * storage.
 */
package awl.core.application

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import zenvazo.persistence.Preferences

@Deprecated(message = "This really needs to be refactored and not be a dumping ground for persisted values")
class AppData(context: Context) {

    /**
     * These values are the keys in the two stores, so changing one makes previously saved data
     * unreachable under the new key; the onboarding splash functions below use a literal string
     * equal to ONBOARDING_SPLASH_SEEN rather than the constant.
     */
    companion object {
        val APP_SESSION_NAME = "appSession"
        val APP_DATA_NAME = " pref_app_data"
        val NR_JWT = "nrJwt"
        val JWT = "jwtToken"
        val REFRESH = "refreshToken"
        val ENVIRONMENT = "environment"
        val MPARTICLE_ENABLED = "mparticleEnabled"
        val GUIDE_SEEN = "guideSeen"
        val FIRST_TIME = "firstTime"
        val ONBOARDING_SPLASH_SEEN = "onboardingSplashScreenSeen"
        val FSVOD_SETTING = "fsvod_setting"
        val LIST_OF_PROFILES = "listOfProfiles"
        val IS_BDU_SIGN_IN = "signInType"
        val BDU_PROVIDER = "bduProvider"
        val CURRENT_PRIOFILE = "currentProfile"
        val REGISTERED_DEVICES = "registeredDevices"
        val CURRENTLY_PLAYING_AXIS_ID = "currentlyPlayingAxisId"
        val NAV_TABS = "NavTabs"
        val MASTER_PIN_HANDLED = "isProtectMasterProfileSkipped"
        val DEVICE_ID = "device_id"
        val CORPORATE_PAGES = "corporatePages"
        val DTC_USER_NAMES = "dtcUsernames"
        val LAST_LOGGED_IN_USER = "last_loggedin_user"
        val IS_PUSH_UNINITIALIZED = "is_push_uninitialized"
        val PLATFORM_NOT_SUPPORTED_ALERT_SEEN = "platform_not_supported_alert_seen"
        val FREE_TRIAL_TIME_STAMP = "free_trial_time_stamp"
        val ACCESS_SEEN = "channelAccessSeen"
        val IAP_ELEMENT_ID = "iap_element_id"
    }

    /**
     * Both stores are built from the application context, so the instance holds no reference to
     * the Activity or other Context it was created with.
     */
    private val appSessionPreferences = Preferences(context.applicationContext, APP_SESSION_NAME)
    private val appDataPreferences = Preferences(context.applicationContext, APP_DATA_NAME)
    private val mutableProfileList = MutableLiveData<String>()
    private val _observableCorporatePages = MutableLiveData<String>()
    /**
     * Observers get read-only LiveData views, while only this class can change the values through
     * the private mutable holders.
     */
    val observableProfileList: LiveData<String> get() = mutableProfileList
    val observableCorporatePages: LiveData<String> get() = _observableCorporatePages

    fun isOnboardingSplashScreenSeen(id: String): Boolean {
        val splashScreens = appDataPreferences.getStringSet("onboardingSplashScreenSeen")
        return splashScreens.contains(id)
    }

    /**
     * The stored set is copied into a new HashSet before adding, so the set returned by the getter
     * is never modified in place; adding an id that is already present leaves the set unchanged
     * but still writes it.
     */
    fun setOnBoardingSplashScreenSeen(id: String) {
        val splashScreens = HashSet(appDataPreferences.getStringSet("onboardingSplashScreenSeen"))
        splashScreens.add(id)
        appDataPreferences.putStringSet("onboardingSplashScreenSeen", splashScreens)
    }

    /**
     * Lazy-cache pattern used by most nullable properties: a null field triggers a load from
     * storage, and later gets return the cached value without touching storage; setting null
     * caches null, so the next get reads storage again.
     */
    var nrJwt: String? = null
        get() {
            if (field == null) {
                field = appSessionPreferences.getString(NR_JWT)
            }
            return field
        }
        set(value) {
            field = value
            appSessionPreferences.putString(NR_JWT, value)
        }

    var jwt: String? = null
        get() {
            if (field == null) {
                field = appSessionPreferences.getString(JWT)
            }
            return field
        }
        set(value) {
            field = value
            appSessionPreferences.putString(JWT, value)
        }

    var refresh: String? = null
        get() {
            if (field == null) {
                field = appSessionPreferences.getString(REFRESH)
            }
            return field
        }
        set(value) {
            field = value
            appSessionPreferences.putString(REFRESH, value)
        }

    /**
     * Zero means "not loaded", so a stored 0 is read again on every get. If the stored value is
     * not an Int, the ClassCastException is swallowed and the getter returns 0. For example, with
     * 2 stored, the first get caches and returns 2, and later gets skip storage.
     */
    var environment: Int = 0
        get() {
            val environment = field
            if (environment != 0) {
                return environment
            }
            try {
                field = appDataPreferences.getInt(ENVIRONMENT)
            } catch (_: ClassCastException) {
            }

            return field
        }
        set(value) {
            field = value
            appDataPreferences.putInt(ENVIRONMENT, value)
        }

    /**
     * This getter re-reads storage on every call and only mirrors the last read into the field, so
     * changes made to the store by other code are seen immediately.
     */
    var mparticleEnabled: Boolean = false
        get() {
            field = appDataPreferences.getBoolean(MPARTICLE_ENABLED)
            return field
        }
        set(value) {
            field = value
            appDataPreferences.putBoolean(MPARTICLE_ENABLED, value)
        }

    var guideSeen: Boolean = false
        get() {
            field = appDataPreferences.getBoolean(GUIDE_SEEN)
            return field
        }
        set(value) {
            field = value
            appDataPreferences.putBoolean(GUIDE_SEEN, value)
        }

    var welcomeSeen: Boolean = false
        get() {
            field = appDataPreferences.getBoolean(FIRST_TIME)
            return field
        }
        set(value) {
            field = value
            appDataPreferences.putBoolean(FIRST_TIME, value)
        }

    /**
     * The getter always reads storage, and the setter also sets mutableProfileList.value;
     * LiveData.setValue must run on the main thread, unlike the postValue used for corporate
     * pages.
     */
    var listOfProfiles: String? = null
        get() {
            field = appSessionPreferences.getString(LIST_OF_PROFILES)
            return field
        }
        set(value) {
            field = value
            appSessionPreferences.putString(LIST_OF_PROFILES, value)
            mutableProfileList.value = value
        }

    /**
     * Storage holds the string "BDU" for true and null otherwise, so any other stored value, or
     * none, reads back as false. Setting null writes null, and the next get then resolves to false
     * rather than null.
     */
    var isBduSignIn: Boolean? = null
        get() {
            if (field == null) {
                val data = appSessionPreferences.getString(IS_BDU_SIGN_IN)
                field = "BDU" == data
            }
            return field
        }
        set(value) {
            field = value
            val data = if (field == true) "BDU" else null
            appSessionPreferences.putString(IS_BDU_SIGN_IN, data)
        }

    var bduProvider: String? = null
        get() {
            if (field == null) {
                field = appSessionPreferences.getString(BDU_PROVIDER)
            }
            return field
        }
        set(value) {
            field = value
            appSessionPreferences.putString(BDU_PROVIDER, value)
        }

    var currentProfile: String? = null
        get() {
            if (field == null) {
                field = appSessionPreferences.getString(CURRENT_PRIOFILE)
            }
            return field
        }
        set(value) {
            field = value
            appSessionPreferences.putString(CURRENT_PRIOFILE, value)
        }

    var registeredDevices: String? = null
        get() {
            if (field == null) {
                field = appSessionPreferences.getString(REGISTERED_DEVICES)
            }
            return field
        }
        set(value) {
            field = value
            appSessionPreferences.putString(REGISTERED_DEVICES, value)
        }

    /**
     * -1 is the stored marker for "nothing playing". For example, set(null) stores -1, the next
     * get loads -1 into the field and returns null, and that -1 stays cached, so later gets do not
     * re-read storage.
     */
    var currentlyPlayingAxisId: Int? = null
        get() {
            if (field == null) {
                field = appDataPreferences.getInt(CURRENTLY_PLAYING_AXIS_ID)
            }
            return if (field == null || field == -1) {
                null
            } else field
        }
        set(value) {
            field = value
            appDataPreferences.putInt(CURRENTLY_PLAYING_AXIS_ID, value ?: -1)
        }

    var navTabs: String? = null
        get() {
            if (field == null) {
                field = appDataPreferences.getString(NAV_TABS)
            }
            return field
        }
        set(value) {
            field = value
            appDataPreferences.putString(NAV_TABS, value)
        }

    /**
     * Setting null or false both store false, so after a null set the next get loads and returns
     * false, not null.
     */
    var wasMasterPinHandled: Boolean? = null
        get() {
            if (field == null) {
                field = appDataPreferences.getBoolean(MASTER_PIN_HANDLED)
            }
            return field
        }
        set(value) {
            field = value
            appDataPreferences.putBoolean(MASTER_PIN_HANDLED, value == true)
        }

    var deviceId: String? = null
        get() {
            if (field == null) {
                field = appSessionPreferences.getString(DEVICE_ID)
            }
            return field
        }
        set(value) {
            field = value
            appSessionPreferences.putString(DEVICE_ID, value)
        }

    var corporatePages: String? = null
        get() {
            // The first load of stored pages also publishes them to observers. postValue allows
            // this getter to run off the main thread.
            if (field == null) {
                field = appDataPreferences.getString(CORPORATE_PAGES)
                field?.let { _observableCorporatePages.postValue(it) }
            }
            return field
        }
        set(value) {
            // Storage is written before observers are notified and the field is updated; a null
            // value is posted to observers as well.
            appDataPreferences.putString(CORPORATE_PAGES, value)
            _observableCorporatePages.postValue(value)
            field = value
        }

    var dtcUserNames: String? = null
        get() {
            if (field == null) {
                field = appSessionPreferences.getString(DTC_USER_NAMES)
            }
            return field
        }
        set(value) {
            field = value
            appSessionPreferences.putString(DTC_USER_NAMES, value)
        }

    var lastLoggedInUser: String? = null
        get() {
            if (field == null) {
                field = appSessionPreferences.getString(LAST_LOGGED_IN_USER)
            }
            return field
        }
        set(value) {
            field = value
            appSessionPreferences.putString(LAST_LOGGED_IN_USER, value)
        }

    /**
     * With no backing field, every get reads SharedPreferences with a default of true, so the
     * value is true until something stores false.
     */
    var isPushUninitialized: Boolean
        get() {
            return appDataPreferences.getSharedPreferences().getBoolean(IS_PUSH_UNINITIALIZED, true)
        }
        set(value) {
            appDataPreferences.putBoolean(IS_PUSH_UNINITIALIZED, value)
        }

    /**
     * Defaults to false when the key has never been written.
     */
    var isPlatformNotSupportedAlertSeen: Boolean
        get() {
            return appDataPreferences.getSharedPreferences().getBoolean(PLATFORM_NOT_SUPPORTED_ALERT_SEEN, false)
        }
        set(isAlertSeen) {
            appDataPreferences.putBoolean(PLATFORM_NOT_SUPPORTED_ALERT_SEEN, isAlertSeen)
        }

    /**
     * Re-read from storage on every get; the field only keeps the last value read or written.
     */
    var promotionTimestamp: Long = 0L
        get() {
            field = appDataPreferences.getLong(FREE_TRIAL_TIME_STAMP)
            return field
        }
        set(value) {
            field = value
            appDataPreferences.putLong(FREE_TRIAL_TIME_STAMP, value)
        }

    var accessSeen: Boolean = false
        get() {
            field = appDataPreferences.getBoolean(ACCESS_SEEN)
            return field
        }
        set(value) {
            field = value
            appDataPreferences.putBoolean(ACCESS_SEEN, value)
        }

    var iapElementID: String? = null
        get() {
            if (field == null) {
                field = appSessionPreferences.getString(IAP_ELEMENT_ID)
            }
            return field
        }
        set(value) {
            field = value
            appSessionPreferences.putString(IAP_ELEMENT_ID, value)
        }

    /**
     * Each assignment goes through its setter, so it writes to storage as well as the field.
     * Because the listOfProfiles setter uses setValue, this must be called on the main thread.
     * nrJwt, deviceId, dtcUserNames, lastLoggedInUser and iapElementID are left as they are.
     */
    fun clearSessionData() {
        jwt = null
        refresh = null
        listOfProfiles = null
        isBduSignIn = null
        bduProvider = null
        currentProfile = null
        registeredDevices = null
        currentlyPlayingAxisId = null
    }
}
