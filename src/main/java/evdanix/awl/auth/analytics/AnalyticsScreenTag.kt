/*
 * Holds analytics string tags: screen and flow names, plus dotted keys that AnalyticsBuilder uses
 * to store screen, user-auth, language and error fields in its Bundle. Because these are var,
 * reassigning one changes the key that later builder calls write under.
 */
package evdanix.awl.auth.analytics

object AnalyticsScreenTag {
    var LOGIN_CHOOSE = "choose method"
    var LOGIN_BDU = "choose provider"
    var LOGIN_DTC = "site membership"
    var LOGIN = "login"

    /**
     * Keys written by addScreenName, addScreenType and addScreenContentType.
     */
    var SCREEN_NAME = "screen.name"
    var SCREEN_TYPE = "screen.type"
    var SCREEN_CONTENT_TYPE = "screen.contentType"

    var USER_AUTH_METHOD = "user.authMethod"
    var USER_AUTH_BDU = "user.authBDU"
    var USER_AUTH_LOCATION = "user.authLocation"

    var PASSWORD_HELPER = "password helper"

    var IAP_FRONTDOOR = "frontdoor"
    var IAP_ENTER_EMAIL = "enter email"
    var IAP_ENTER_PASSWORD = "enter password"
    var IAP_PURCHASE_SUMMARY = "purchase summary"
    var IAP_CHOOSE_PACKAGE = "choose package"
    var IAP_WELCOME = "welcome"
    var IAP_PURCHASE_SUBSCRIBED = "user already subscribed"
    var IAP_JWT_REFRESH_FAILED = "jwt refresh failed"
    var IAP_PURCHASE_PENDING = "purchase pending"
    /**
     * The language builder methods write their mapped labels under these two keys.
     */
    var USER_PROFILE_LANGUAGE = "user.profileLanguage"
    var USER_PLAYBACK_LANGUAGE = "user.playbackLanguage"

    /**
     * Keys written by addAuthError and addAuthErrorType.
     */
    var AUTH_ERROR = "event.authError"
    var AUTH_ERROR_TYPE = "error.type"

    var CHANGE_PASSWORD  = "changepassword"
    var IAP_REGISTER  = "register"
    var IAP  = "iap"
}
