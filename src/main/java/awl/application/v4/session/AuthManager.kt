package awl.application.v4.session

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import awl.core.LanguageManager
import awl.core.application.AppData
import bond.core.BondApiAuthManager
import bond.core.jwt.JwtPayload
import bond.core.jwt.JwtUtil
import evdanix.awl.core.session.SimpleProfile
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * Holds the JWT tokens and profile state and mirrors them into AppData and BondApiAuthManager.
 */
class AuthManager(
    private val appData: AppData,
    val apiAuthManager: BondApiAuthManager,
    private val languageManager: LanguageManager) {

    // region session
    private val mutableJwt = MutableLiveData<String?>()
    val jwt: LiveData<String?>
        get() = mutableJwt

    private val mutableJwtRefresh = MutableLiveData<String?>()
    val jwtRefresh: LiveData<String?>
        get() = mutableJwtRefresh

    var accountId: String? = null
        private set

    val logInTrigger: PublishSubject<SimpleProfile> = PublishSubject.create()
    val logOutTrigger: PublishSubject<Unit> = PublishSubject.create()
    /**
     * These behavior subjects replay the latest profile to new subscribers, while the publish
     * triggers above reach only current ones.
     */
    val addProfileTrigger: BehaviorSubject<SimpleProfile> = BehaviorSubject.create()
    val profileUpdateTrigger: BehaviorSubject<SimpleProfile> = BehaviorSubject.create()


    init {
        // postValue dispatches later on the main thread, so jwt.value can
        // still return the previous value right after this or after setAuthInfo.
        mutableJwt.postValue(appData.jwt)
        mutableJwtRefresh.postValue(appData.refresh)
    }

    /**
     * Gets an [ArrayList] of [SimpleProfile] from [AppData]'s JSON string
     *
     * It is highly recommended to use [setProfiles] and reset the profile list rather than using
     * [List.add] on the list returned from this method unless you know for sure that you
     * are comfortable with this.
     *
     * @see [AppData]
     */
    var profiles: ArrayList<SimpleProfile>? = null
        get() {
            // The list is always re-parsed from AppData, so a list given to the ArrayList setter
            // lasts only until the next read here.
            field = appData.listOfProfiles?.let {
                Gson().fromJson<ArrayList<SimpleProfile>>(it, object : TypeToken<ArrayList<SimpleProfile>>() {}.type)
            }
            return field
        }


    /**
     * Returns the master profile that was in the profiles list
     * @return master [SimpleProfile] or null if not found
     */
    fun getMasterProfile(): SimpleProfile? {
        return profiles?.firstOrNull { profile -> profile.isMaster == true }
    }


    /**
     * A convenience function to check if the jwtPayload exists with a profile id, which means
     * the user is authorized.
     * @return true if the jwtPayload exists with a profile id
     */
    fun isAuthorized() = getJwtPayload()?.profile_id?.let{ it.isNotEmpty() } ?: false

    /**
     * Tells you whether there's a jwt or not
     * @return true if there is a jwt, false otherwise
     */
    fun isAuthenticated() = appData.jwt?.let { !it.isNullOrEmpty() } ?: false

    /**
     * The device ID held by the [BondApiAuthManager]
     */
    var deviceId by apiAuthManager::deviceId

    // endregion

    // region profiles

    // endregion


    /**
     * Gets [AppData]'s currentProfile which was converted from a JSON String to a [SimpleProfile]
     */
    var currentProfile: SimpleProfile? = null
        get() {
            if (field != null) return field
            val profileJson = appData.currentProfile
            if (profileJson == null) {
                return field
            }
            return try {
                Gson().fromJson(profileJson, SimpleProfile::class.java)
            } catch (e: Exception) {
                // A stored value that is not valid profile JSON is treated as a profile id and looked
                // up in the profile list.
                profiles?.firstOrNull { it.id == profileJson }
            }
        }
        private set(value) {
            field = value
            // The profile is persisted as JSON, and null is written as the text "null", which Gson
            // parses back to null.
            appData.currentProfile = Gson().toJson(value)
        }

    /**
     * The BDU provider.
     */
    var bduProvider by appData::bduProvider

    /**
     * The user ID of the last logged in user.
     */
    var lastLoggedInUser by appData::lastLoggedInUser

    /**
     * Allows us to extract the values of things we need from the jwt such as profile id and account id
     * @return a [JwtPayload] object or `null` if there is none
     */
    private fun getJwtPayload() =  apiAuthManager.jwtPayload

    private fun isRepackagedBrand() = apiAuthManager.isRepackagedBrand

    /**
     * Gets subscriptions for the logged in user
     * @return array of subscriptions or null if they don't exist
     */
    fun getSubscriptions(): Array<String>? = apiAuthManager.jwt?.let { JwtUtil.newJwtPayload(it) }?.getSubscriptions(isRepackagedBrand() == true)

    fun setAuthInfo(jwt: String? = null, jwtRefresh: String? = null) {
        mutableJwt.postValue(jwt)
        mutableJwtRefresh.postValue(jwtRefresh)
        appData.jwt = jwt
        appData.refresh = jwtRefresh
        apiAuthManager.setAccessTokens(jwt, jwtRefresh)
        // This is read after setAccessTokens so the account id comes from apiAuthManager's payload
        // once the new tokens have been handed over.
        accountId = getJwtPayload()?.account_id
    }

    // Profiles

    fun setProfiles(profiles: List<SimpleProfile>) {
        if (isAuthorized()) {
            var currentProfile : SimpleProfile? = null

                // If no profile matches the JWT's profile id, null is passed, which clears the
                // current profile and leaves the languages as they are.
                currentProfile = profiles.find { it.id == getJwtPayload()!!.profile_id }

            updateCurrentProfile(currentProfile)
        }

        appData.listOfProfiles = Gson().toJson(profiles)
        // The list is copied so later changes to the cache leave the caller's list untouched.
        this.profiles = ArrayList(profiles)
    }

    fun setBduLoginMagicLink(magicLink: String) {
        apiAuthManager.setBduLoginMagicLink(magicLink)
    }

    fun addProfile(profile: SimpleProfile) {
        val profiles = this.profiles
        if (profiles != null) {
            profiles.add(profile)
            // The cast selects the List overload, which persists the list and refreshes the
            // current profile instead of only caching it.
            setProfiles(profiles as List<SimpleProfile>)
        }
        addProfileTrigger.onNext(profile)
        // This re-posts the current JWT so that jwt observers are notified of the added profile.
        mutableJwt.postValue(appData.jwt)
    }


    /**
     * Resets and clears everything needed when auth stuff resets
     * Includes:
     *  - Account id, current profile and profiles list
     *  - Shared prefs (jwt, refresh token, profile)
     *  - Languages, which go back to the device's
     *  - Session data in [AppData]
     *
     */
    fun reset() {
        // The trigger fires before anything is cleared, so subscribers can still read the session
        // state.
        logOutTrigger.onNext(Unit)
        accountId = null
        currentProfile = null
        profiles = null
        setAuthInfo(null, null)
        // Device languages are restored first so the values sent to the API on the next line are
        // the reset ones.
        languageManager.langBaseOnDevice()
        apiAuthManager.setLanguages(languageManager.displayLanguage.value, languageManager.playbackLanguage.value)
        appData.clearSessionData()
    }

    /**
     * Replaces the stored profile that has the same id as the given one
     */
    fun updateProfile(profile: SimpleProfile?) {
        val profiles = this.profiles
        if (profiles != null) {
            profiles.withIndex().forEach { (index, p) ->
                if (p.id == profile?.id) {
                    profileUpdateTrigger.onNext(profile)
                    if (p.id == currentProfile?.id) updateCurrentProfile(profile)
                    profiles.set(index, profile!!)
                }
            }
        }
        appData.listOfProfiles = Gson().toJson(profiles)
    }

    private fun updateCurrentProfile(profile: SimpleProfile?) {
        profile?.let {
            languageManager.playbackLanguage.value = it.playbackLanguage
            languageManager.displayLanguage.value = it.uiLanguage
            apiAuthManager.setLanguages(languageManager.displayLanguage.value, it.playbackLanguage)
        }
        currentProfile = profile
    }

    fun newJwtPayload(): JwtPayload? {
        return jwt.value?.let { JwtUtil.newJwtPayload(it) }
    }
}
