/*
 * Defines the shared string keys under which analytics values are put into and read from a Bundle.
 * AnalyticsEventData reads most of them back, each through the matching typed Bundle getter. The
 * constants live in a companion object of an interface, so callers write AnalyticsBundleExtra.KEY
 * without any instance. Not every value is unique, so two constants can name the same Bundle slot.
 */
package evdanix.awl.tv.analytics

interface AnalyticsBundleExtra {
    companion object {

        // Misc
        const val REFERRING_SCREEN = "referring.screen"
        const val PAGE_TYPE = "page.type"
        /**
         * AnalyticsEventData reads this back as a nullable String, so an absent ad id stays null
         * rather than becoming text.
         */
        const val AD_UNIT_ID = "ad_id"
        const val PARENT_PAGE_NAME = "parentPageName"
        /**
         * Both positions are read with getString, so they must be put as Strings; an Int put under
         * these keys reads back as null.
         */
        const val POSITION_VERTICAL = "positionVertical"
        const val POSITION_HORIZONTAL = "positionHorizontal"
        const val SHELF_CONTENT_CATEGORY = "shelf_content_category"

        // For Content
        const val CONTENT_TYPE = "content.type"
        const val CONTENT_ID = "content.id"

        // For Playthrough Content Start
        const val MEDIA_ID = "media.id"
        const val SCREEN_CONTENT_TYPE = "screen.contentType"

        // For Shelf
        const val SHELF_NAME = "shelf.name"
        const val SHELF_ID = "shelf.id"

        // State of the browsing page
        const val SECTION_LEVEL3 = "section.level3"
        const val SECTION_LEVEL2 = "section.level2"
        const val SECTION_LEVEL1 = "section.level1"

        // For Interaction
        const val INTERACTION_TYPE = "interaction.type"

        // Screen
        const val SCREEN_TYPE = "screen.type"
        const val SCREEN_NAME = "screen.name"

        // Search term interaction
        const val SEARCH_TERM = "search.term"
        /**
         * These are read with getBoolean and getInt, so an absent key gives false and 0, the same
         * as a real empty search.
         */
        const val SEARCH_RESULTS_FOUND = "search.resultsFound"
        const val SEARCH_RESULTS_COUNT = "search.resultsCount"

        // Profile Based Events
        const val PROFILE_ID = "profile.id"
        const val PROFILE_TYPE = "profile.type"
        /**
         * Both flags are read with getBoolean and default to false when absent.
         */
        const val IS_DEFAULT_PROFILE = "isDefaultProfile"
        const val IS_CONTENT_LOCKED = "isContentLocked"

        // Show and user authentication keys
        const val SHOW_EPISODE =  "show.episode"
        const val TITLE = "title"
        const val SHOW_NAME =  "show.name"
        const val SHOW_SEASONS =  "show.season"
        const val USER_AUTH_BDU = "user.authBDU"
        const val USER_AUTH_METHOD = "user.authMethod"
        const val USER_AUTH_LOCATION = "user.authLocation"
        const val USER_PROFILE_LANGUAGE = "user.profileLanguage"
        const val USER_PLAYBACK_LANGUAGE = "user.playbackLanguage"

        // Mobile and Account details
        const val USER_ACCOUNT_ID = "account.id"
        const val USER_MOBILE_NUMBER = "mobile_number"


        // IAP
        const val IAP_ADD_ON_INFO = "addOnInfo"
        const val IAP_BASE_PLAN_INFO = "basePlanInfo"


        /**
         * These values begin with "event.", unlike the dotted keys above.
         */
        const val FAVOURITE_ADD = "event.favouritesAdd"
        const val FAVOURITE_REMOVE = "event.favouritesRemove"
        const val AUTH_START = "event.authStart"
        const val AUTH_ERROR = "event.authError"
        const val AUTH_SUCCESS = "event.authSuccess"
        const val AUTH_ERROR_TYPE = "error.type"
        /**
         * BUTTON_NAME and IAP_PRODUCT_NAME are both "name", and BUTTON_POSITION and
         * IAP_CTA_POSITION are both "position", so in one Bundle each pair shares a slot and the
         * last put wins.
         */
        const val BUTTON_NAME = "name"
        const val BUTTON_POSITION = "position"
        const val DOWNLOAD_ATTEMPT = "event.downloadContentStart"
        const val DOWNLOAD_COMPLETE = "event.downloadContentSuccess"


        // IAP ANALYTICS PARAMETERS
        const val IAP_PLAN_NAME = "plan"
        const val IAP_PRODUCT_NAME = "name"
        const val IAP_PRODUCT_ACTION = "action"
        const val IAP_TRANSACTION_ID = "transaction_id"
        const val IAP_UM_ID = "um_id"
        const val IAP_CTA_TYPE = "type"
        const val IAP_CTA_POSITION = "position"
        const val IAP_CUSTOMER_TYPE = "customer_type"
        const val IAP_PRODUCT_CHECKOUT_STEP = "checkout_step"
        const val IAP_CHANGE_PLAN_FROM = "change_plan_from"
        const val IAP_CHANGE_PLAN_TO = "change_plan_to"
        const val IAP_PLAN_RENEWAL_DATE = "plan_renewal_date"
        const val IAP_PLAN_MODIFIED_DATE = "plan_modified_date"
        const val IAP_PRODUCT_CHECKOUT_STEP_NAME = "step_name"
        const val IAP_PRODUCT_SKU = "sku"
        const val IAP_SMART_ID_PROPERTY = "smart_id"
        const val IAP_PRODUCT_VARIANT = "variant"
        const val IAP_PLATFORM_ID_PROPERTY = "platform_id"
        const val PAPI_COLLECTION_ID = "shelf_PAPI_id"
        /**
         * This is read with getDouble, so it must be put as a Double; when absent it reads as 0.0.
         */
        const val IAP_TOTAL_PRODUCT_AMOUNT = "total_amount"

        // User Settings
        const val IS_USER_ATTRIBUTES_INCLUDED = "is_user_attributes_included"
    }
}
