package evdanix.awl.core.session

/**
 * The session of the app: its sign-in and its language.
 */
class SessionManager(
    val authManager: AuthManager,
    val languageManager: LanguageManager
)
