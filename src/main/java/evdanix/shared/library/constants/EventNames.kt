/*
 * Lists the event names used to build event payloads; ScreenViewedEventData uses SCREEN_VIEWED for
 * every payload it returns. Apart from NONE, each value is its constant name in lowercase.
 * Changing a string changes the event name sent by every payload that uses it.
 */
package evdanix.shared.library.constants

class EventNames {
    companion object {
        const val NONE = ""
        const val USER_SIGNED_UP = "user_signed_up"
        const val SHELF_CONTENT_VIEWED = "shelf_content_viewed"
        const val USER_SIGNED_IN = "user_signed_in"
        const val USER_SIGNED_OUT = "user_signed_out"
        const val SEARCH_PERFORMED = "search_performed"
        const val SEARCH_RESULT_SELECTED = "search_result_selected"
        const val SEARCH_INTENT_SHOWN = "search_intent_shown"
        const val SEARCH_ABANDONED = "search_abandoned"
        const val SHELF_OPENED = "shelf_opened"
        const val LIST_CONTENT_ADDED = "list_content_added"
        const val LIST_CONTENT_REMOVED = "list_content_removed"
        const val CONTENT_SHARED = "content_shared"
        const val PROFILE_ADDED = "profile_added"
        const val PROFILE_EDITED = "profile_edited"
        const val PROFILE_REMOVED = "profile_removed"
        const val PROFILE_SWITCHED = "profile_switched"
        const val MEDIA_DOWNLOAD_STARTED = "media_download_started"
        const val MEDIA_DOWNLOAD_COMPLETED = "media_download_completed"
        const val CTA_CLICKED = "cta_clicked"
        const val SCREEN_VIEWED = "screen_viewed"
    }
}
