package evdanix.awl.core.session

import bond.core.BondApiAuthManager
import evdanix.awl.core.application.AppData

/**
 * The session's sign-in: the tokens stored in [AppData], handed to the API auth manager when the
 * graph builds it, in the display language of [LanguageManager].
 */
class AuthManager(
    private val appData: AppData,
    private val apiAuthManager: BondApiAuthManager,
    private val languageManager: LanguageManager
) {
    init {
        if (!apiAuthManager.isAuthenticated() && appData.jwt != null) {
            apiAuthManager.setAccessTokens(appData.jwt, appData.refresh)
        }
    }
}
