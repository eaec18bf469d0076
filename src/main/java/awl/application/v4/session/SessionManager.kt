/*
 * Passes sign-in, sign-out and profile changes through to AuthManager, which holds the session
 * state. A sign-in stores the tokens, then the profiles, then announces the current profile,
 * records the provider name and sets the display and playback languages.
 */
package awl.application.v4.session

import awl.core.LanguageManager
import bond.core.auth.VideoEntitlementsManager
import evdanix.awl.core.session.SimpleProfile

class SessionManager(
    private val videoEntitlementsManager: VideoEntitlementsManager,
    private val authManager: AuthManager,
    private val languageManager: LanguageManager) {

    /**
     * Makes concurrent sign-ins run one after another, so their token and profile writes don't
     * interleave.
     */
    @Synchronized
    fun onSignIn(jwt: String, jwtRefresh: String, profiles: List<SimpleProfile>, bduProviderName: String? = null) {
        with(authManager) {
            // Runs before setProfiles, whose current-profile match only happens when isAuthorized
            // finds a profile id in the JWT payload.
            setAuthInfo(jwt, jwtRefresh)
            setProfiles(profiles)
            currentProfile?.let{
                logInTrigger.onNext(it)
            }
            authManager.bduProvider = bduProviderName
            authManager.currentProfile?.let {
                languageManager.displayLanguage.value = it.uiLanguage
                languageManager.playbackLanguage.value = it.playbackLanguage
            } ?: languageManager.langBaseOnDevice()
        }
    }

    fun onSignOut() {
        authManager.reset()
    }

    fun setBduLoginMagicLink(magicLink: String) {
        authManager.setBduLoginMagicLink(magicLink)
    }

    fun onProfilesUpdated(profiles: ArrayList<SimpleProfile>) {
        authManager.setProfiles(profiles as List<SimpleProfile>)
    }

    fun addProfile(profile: SimpleProfile) {
        authManager.addProfile(profile)
    }

    fun updateProfile(profile: SimpleProfile) {
        authManager.updateProfile(profile)
    }

    fun refreshUserSubscriptions() {

    }
}
