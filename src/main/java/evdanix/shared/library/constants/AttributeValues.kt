/*
 * Groups fixed attribute values by the attribute they fill. Title, ScreenType and SectionLevel
 * feed the screen-viewed presets, while CTAAction, Position and the companion constants are not
 * used by ScreenViewedEventData. Some strings appear in more than one group; login and activation
 * are both titles and section levels. Equal strings therefore do not show which attribute a value
 * came from.
 */
package evdanix.shared.library.constants

class AttributeValues {
    object Title {
        const val DTC_LOGIN = "login"
        const val FRONT_DOOR = "frontdoor"
        /**
         * SHORT_CODE and BDU_LOGIN hold strings that differ from their names.
         * shortCodeLoginPayload and bduLoginPayload send them as titles.
         */
        const val SHORT_CODE = "activation"
        const val BDU_LOGIN = "choose provider"
        const val APP_MENU = "menu"
        const val CHOOSE_LOGIN = "choose method"
        const val EXPLAINER_PAGE = "explainer page"
        const val DTC_CREATE_PASSWORD = "create password"
        const val CHOOSE_PROFILE = "choose profile"
        const val EDIT_PROFILE = "edit profile"
        const val ADD_PROFILE = "add profile"
        const val DTC_ENTER_PASSWORD = "enter password"
        const val SETTINGS = "settings"
        const val PACKAGE_SELECTION = "package selection"
    }
    object ScreenType {
        const val LOGIN_PAGE = "loginpage"
        const val INFO_PAGE = "infopage"
        /**
         * The screen type that myLibraryPayload always sends.
         */
        const val MY_CRAVINGS = "my_cravings"
        const val USER_SETTINGS = "user_settings"
        const val REGISTRATION = "registration"
    }

    object SectionLevel {
        const val LOGIN = "login"
        const val OVERLAY = "overlay"
        const val DTC = "dtc"
        const val BDU = "bdu"
        const val ACTIVATION = "activation"
        const val CHOOSE_METHOD = "choose method"
        const val PROFILE = "profile"
        const val CHOOSE_PROFILE = "choose profile"
        const val EDIT = "edit"
        const val ADD = "add"
        const val SETTINGS = "settings"
        const val SUBSCRIBE = "subscribe"
    }

    object CTAAction {
        const val WEBSITE_FAQ = "navigate to faq on website"
        const val CREATE_ACCOUNT = "create account"
        const val SIGN_IN = "sign in"
    }

    object Position {
        const val TOP = "top"
        const val BOTTOM = "bottom"
    }

    /**
     * Values not grouped by attribute, read directly off AttributeValues.
     */
    companion object {
        const val LIST_TYPE_VIDEO = "video"
        const val BUTTON = "button"
        const val DTC = "dtc"
        const val SUBSCRIPTION = "subscription"
        const val SUMMARY = "summary"
        const val LIST_NAME_MY_LIST = "my list"
    }
}
