/*
 * Holds the attribute key strings for analytics event maps as compile-time constants on the
 * companion, so callers can import each one directly, as ScreenViewedEventData does. The constant
 * names and their strings do not always match. KEY_CONTENT_SHARED_SOURCE is shared_from,
 * KEY_CONTENT_SHARED_CHANNEL is channel and KEY_PAPI_COLLECTION_ID is shelf_PAPI_id, so search by
 * the string when tracing a key seen in event data.
 */
package evdanix.shared.library.constants

/**
 * The class itself has no members; the keys live on the companion.
 */
class AttributeKeys {
    companion object {
        /**
         * The ten keys from here through KEY_PROFILE_PLAYBACK_LANGUAGE are the ones
         * ScreenViewedEventData puts into payloads. Changing one of these strings renames that
         * attribute in every such event.
         */
        const val KEY_PLATFORM_ID = "platform_id"
        const val KEY_PROFILE_ID = "profile_id"
        const val KEY_TITLE = "title"
        const val KEY_REFERRING_SCREEN = "referring_screen"
        const val KEY_SECTION_LEVEL_1 = "section_level_1"
        const val KEY_SECTION_LEVEL_2 = "section_level_2"
        const val KEY_SECTION_LEVEL_3 = "section_level_3"
        const val KEY_SCREEN_TYPE = "screen_type"
        const val KEY_PROFILE_LANGUAGE = "profile_language"
        const val KEY_PROFILE_PLAYBACK_LANGUAGE = "profile_playback_language"
        /**
         * ScreenViewedEventData does not import any key from here on.
         */
        const val KEY_CTA_PAGE_TITLE = "cta_page_title"
        const val KEY_ACTION = "action"
        const val KEY_DESCRIPTION = "description"
        const val KEY_UM_ID = "um_id"
        const val KEY_AD_ID = "ad_id"
        const val KEY_SMART_ID = "smart_id"
        const val KEY_BDU_PROVIDER = "bdu_provider"
        const val KEY_CONTENT_NAME = "content_name"
        const val KEY_CONTENT_ID = "content_id"
        const val KEY_IS_DEFAULT_PROFILE = "is_default_profile"
        const val KEY_IS_PROMO_REDEEMED = "is_promo_redeemed"
        const val KEY_IS_LOCKED_BY_PLAN = "is_locked_by_plan"
        const val KEY_IS_PASSCODE_ENABLED = "is_passcode_enabled"
        const val KEY_INTERACTION_TYPE = "interaction_type"
        const val KEY_CONTENT_TYPE = "content_type"
        const val KEY_PRICE = "price"
        const val KEY_IS_GIFT_CARD_ADDED = "is_gift_card_added"
        const val KEY_SUBSCRIPTION_TYPE = "subscription_type"
        const val KEY_PROFILE_TYPE = "profile_type"
        const val KEY_CHANGED_FROM_PROFILE_TYPE = "changed_from_profile_type"
        const val KEY_CHANGED_TO_PROFILE_ID = "changed_to_profile_id"
        const val KEY_CHANGED_TO_PROFILE_TYPE = "changed_to_profile_type"
        /**
         * The string differs from the constant name, as does KEY_CONTENT_SHARED_CHANNEL below.
         */
        const val KEY_CONTENT_SHARED_SOURCE = "shared_from"
        const val KEY_CONTENT_SHARED_CHANNEL = "channel"
        const val KEY_NAME = "name"
        const val KEY_MEDIA_ID = "media_id"
        const val KEY_SHELF_TYPE = "shelf_type"
        const val KEY_CONTENT_SHOW = "content_show"
        const val KEY_SHELF_ID = "shelf_id"
        const val KEY_POSITION = "position"
        const val KEY_SHELF_MEDIA_TAB_NAME = "shelf_media_tab"
        const val KEY_CUSTOMER_TYPE = "customer_type"
        const val KEY_TYPE = "type"
        const val KEY_SHELF_CONTENT_CATEGORY = "shelf_content_category"
        const val KEY_TYPE_OF_PARENT_PAGE = "type_of_parent_page"
        const val KEY_NAME_OF_PARENT_PAGE = "name_of_parent_page"
        const val KEY_TERM_SEARCHED = "term_searched"
        const val KEY_NUMBER_OF_RESULTS_RETURNED = "number_of_results_returned"
        const val KEY_RESULTS_FOUND = "results_found"
        const val KEY_LIST_NAME = "list_name"
        const val KEY_LIST_TYPE = "list_type"
        const val KEY_STEP_NAME = "step_name"
        /**
         * Unlike the other keys, this value is mixed case. String map keys are case-sensitive, so
         * it must be matched exactly.
         */
        const val KEY_PAPI_COLLECTION_ID = "shelf_PAPI_id"
        const val KEY_POSITION_HORIZONTAL = "position_horizontal"
        const val KEY_POSITION_VERTICAL = "position_vertical"
    }
}
