/*
 * Holds the fixed screen names that label screens in analytics, and CurrentAnalyticsScreen starts
 * from HOME. Several profile screens have two forms, a short name and a longer *_TAG name. For
 * example, CHOOSE_PROFILE is "choose" and CHOOSE_PROFILE_TAG is "choose profile".
 */
package evdanix.awl.tv.analytics

object AnalyticsScreenTag {
    const val CORPORATE = "infopage"
    const val OTHER = "other"
    const val MENU = "menu"
    const val LANDING = "landing"
    const val HOME = "home"
    const val SEARCH = "search"
    /**
     * This value contains a space, while MY_LIBRARY and USER_SETTINGS use underscores, so anything
     * matching on these names must keep the exact text.
     */
    const val SEARCH_RESULTS = "search results"
    const val SETTINGS = "settings"
    const val CHOOSE_PROFILE = "choose"
    const val CHOOSE_PROFILE_TAG = "choose profile"
    const val ENTER_PASSCODE = "enter passcode"
    const val EDIT_PROFILE = "edit"
    const val EDIT_PROFILE_TAG = "edit profile"
    const val ADD_PROFILE = "add"
    const val ADD_PROFILE_TAG = "add profile"
    const val REMOVE_PROFILE = "remove"
    const val REMOVE_PROFILE_TAG = "remove profile"
    const val EDIT_PASSCODE = "edit passcode"
    const val EDIT_LANGUAGE = "edit language"
    const val CHANGE_NICKNAME = "change nickname"
    const val MY_LIBRARY = "my_cravings"

    // Login Screens
    const val LOGIN = "login"
    const val LOGIN_DTC = "site membership"
    const val LOGIN_BDU = "choose provider"
    const val LOGIN_OVERLAY = "overlay"
    const val LOGOUT = "logout"
    const val PROFILE = "profile"
    const val LOGIN_PAGE = "loginpage"
    const val SHOW = "show"
    const val COLLECTION = "collection"

    //User Settings Screen
    const val USER_SETTINGS = "user_settings"
}
