/*
 * Keeps the session token, refresh token and profile list in memory and mirrors them to an
 * encrypted preferences file. On construction it reloads the stored values through the same public
 * setters callers use. Each setter therefore persists its values. setAuthInfo also passes the
 * tokens to JwtManager, hands the decoded token to the entitlements manager and notifies
 * listeners. Token getters are gated by runtimeConfiguration.authState.
 */
package evdanix.alexandria.core.session

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

import evdanix.mpp.core.config.RuntimeConfiguration
import evdanix.mpp.core.jwt.Jwt
import evdanix.mpp.core.jwt.JwtManager
import evdanix.mpp.core.log.MrBob
import evdanix.mpp.core.log.MrBobEvent

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class SessionManager(
        private val applicationContext: Context,
        private val videoEntitlementsManager: VideoEntitlementsManager,
        private val jwtManager: JwtManager,
        private val runtimeConfiguration: RuntimeConfiguration,
        private val mrBob: MrBob) {


    interface OnStateChangeListener {
        fun onStateChange(jwt: String?, refresh: String?)
    }

    enum class State {
        LOGGED_IN,
        LOGGED_OUT,
        CURRENT_PROFILE_MISSING,
        UNKNOWN,
    }

    private var jwt: String? = null

    private var jwtDecoded: Jwt? = null
    private var refresh: String? = null
    private var profiles: List<Profile>? = null
    private val onStateChangeListeners = ArrayList<OnStateChangeListener>()

    /**
     * Returns the token when authState is null or true; only an explicit false hides it, the same
     * rule as the refresh and decoded getters below.
     */
    fun getJwt() = runtimeConfiguration.authState.let { if (it == null || it == true) jwt else null }

    fun getRefresh() = runtimeConfiguration.authState.let { if (it == null || it == true) refresh else null }

    fun getJwtDecoded() =
            runtimeConfiguration.authState.let { if (it == null || it == true) jwtDecoded else null }

    fun getProfiles() = profiles

    /**
     * Goes through the gated getters, so authState false reads as logged out even while tokens are
     * held.
     */
    fun isLoggedIn() = getJwt() != null && getRefresh() != null

    /**
     * Null when there is no profile list or no decoded token; otherwise the profile whose id
     * equals the token's profile_id, or null if none matches.
     */
    fun getCurrentProfile(): Profile? =
            profiles?.takeIf { getJwtDecoded() != null }?.find { it.id == getJwtDecoded()?.profile_id }


    /**
     * onStateChangeListeners is declared above, so it exists when setAuthInfo notifies, though it
     * is still empty here; loading writes the same values back to storage.
     */
    init {
        val sharedPref = getEncryptedSharedPreferences()
        setAuthInfo(sharedPref.getString(KEY_JWT, null), sharedPref.getString(KEY_REFRESH, null))
        setProfiles(sharedPref.getStringSet(KEY_PROFILES, null)?.map { Json.decodeFromString<Profile>(it) })
    }

    fun addOnStateChangeListener(listener: OnStateChangeListener) =
            onStateChangeListeners.add(listener)


    fun removeOnStateChangeListener(listener: OnStateChangeListener) =
            onStateChangeListeners.remove(listener)

    /**
     * JwtManager receives both tokens before createJwt decodes them, and the decoded result
     * reaches videoEntitlementsManager before listeners run; listeners get the raw arguments, not
     * the authState-gated values.
     */
    fun setAuthInfo(jwt: String?, refresh: String?) {
        MrBobEvent.Verbose("$this.setAuthInfo(${if (jwt == null) "null" else "REDACTED"}, ${if (refresh == null) "null" else "REDACTED"})").sendTo(mrBob)
        this.jwt = jwt
        this.refresh = refresh
        saveJwtAndRefresh(jwt, refresh)
        jwtManager.setJwt(jwt)
        jwtManager.setRefresh(refresh)
        jwtDecoded = jwtManager.createJwt()
        videoEntitlementsManager.jwt = jwtDecoded
        // Logged in here means the decoded token carries a non-empty profile_id; this state is
        // only logged.
        val accessState = if (!jwtDecoded?.profile_id.isNullOrEmpty()) State.LOGGED_IN else State.LOGGED_OUT
        MrBobEvent.Debug("$this.setAuthInfo() state change $accessState").sendTo(mrBob)
        onStateChangeListeners.forEach { it.onStateChange(jwt, refresh) }
    }

    companion object {
        private const val KEY_JWT = "jwt"
        private const val KEY_REFRESH = "refresh"
        private const val KEY_PROFILES = "profiles"
    }

    /**
     * Uses a keystore master key created on first use, with keys encrypted by AES256-SIV and
     * values by AES256-GCM; opened afresh on each read and write.
     */
    private fun getEncryptedSharedPreferences(): SharedPreferences {
        val masterKey = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        return EncryptedSharedPreferences.create(
                "session_manager", // name of the file
                masterKey,
                applicationContext,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
    }

    /**
     * A null value removes that key from the file; apply writes asynchronously.
     */
    private fun saveJwtAndRefresh(jwt: String?, refresh: String?) {
        getEncryptedSharedPreferences().edit()
                .putString(KEY_JWT, jwt)
                .putString(KEY_REFRESH, refresh)
                .apply()
    }

    fun setProfiles(profiles: List<Profile>?) {
        MrBobEvent.Verbose("$this.setProfiles(${if (profiles == null) "null" else "REDACTED"})").sendTo(mrBob)
        this.profiles = profiles
        saveProfiles(profiles)
    }

    /**
     * Saved as a set of JSON strings, so list order is not kept on reload and identical profiles
     * merge into one; null removes the key.
     */
    private fun saveProfiles(profiles: List<Profile>?) {
        getEncryptedSharedPreferences().edit()
                .putStringSet(KEY_PROFILES, profiles?.map { Json.encodeToString(it) }?.toSet())
                .apply()
    }

}
