/*
 * Fixed Google Analytics events for the video player, its watch-progress points and pause ads.
 * Each constant holds the exact action, label and category strings that Tracker.send reports for
 * it.
 */
package ca.zenvazo.lib.vidi.analytics.ga

/**
 * The constructor takes action, label, category, but Tracker.send passes them on as category,
 * action, label, so new constants must keep this order.
 */
internal enum class GoogleAnalyticsEvent(val action: String, val label: String, val category: String) {

    // Player
    EVENT_PLAY_UNIQUE("play_unique",                "Android~PlayerAction", "PlayerInteraction"),
    EVENT_PAUSE(      "pause_click",                "Android~PlayerAction", "PlayerInteraction"),
    EVENT_FORWARD(    "forward_button_click",       "Android~PlayerAction", "PlayerInteraction"),
    EVENT_REWIND(     "rewind_button_click",        "Android~PlayerAction", "PlayerInteraction"),
    EVENT_INFO(       "info_button_click",          "Android~PlayerAction", "PlayerInteraction"),
    EVENT_LOE(        "listofepisodes_click",       "Android~PlayerAction", "PlayerInteraction"),
    EVENT_CHROMECAST( "chromecast_button_click",    "Android~PlayerAction", "PlayerInteraction"),
    /**
     * Toggles are split into separate on and off constants, so each state is reported as its own
     * action rather than as a flag.
     */
    EVENT_ZOOM_ON(    "fullscreen_button_click_on",  "Android~PlayerAction", "PlayerInteraction"),
    EVENT_ZOOM_OFF(   "fullscreen_button_click_off", "Android~PlayerAction", "PlayerInteraction"),
    EVENT_CC_ON(      "cc_button_click_on",          "Android~PlayerAction", "PlayerInteraction"),
    EVENT_CC_OFF(     "cc_button_click_off",         "Android~PlayerAction", "PlayerInteraction"),

    // Progress
    EVENT_VIDEO_WATCH_30( "video_watch_30pc", "Android~PlayerAction", "PlayerInteraction"),
    /**
     * Progress constants share the player label and category, and differ only by the percentage in
     * the action string.
     */
    EVENT_VIDEO_WATCH_50( "video_watch_50pc", "Android~PlayerAction", "PlayerInteraction"),
    EVENT_VIDEO_WATCH_70( "video_watch_70pc", "Android~PlayerAction", "PlayerInteraction"),

    // Ads
    EVENT_PAUSE_AD_5S(      "pause_ads_5sec",     "Android~UserAction", "UserInteraction"),
    /**
     * Pause-ad constants use the UserAction label and the UserInteraction category instead of the
     * player pair, so they are grouped apart from player events.
     */
    EVENT_PAUSE_AD_30S(     "pause_ads_30sec",    "Android~UserAction", "UserInteraction"),
    EVENT_PAUSE_AD_60S(     "pause_ads_60sec",    "Android~UserAction", "UserInteraction"),
    EVENT_PAUSE_AD_90S(     "pause_ads_90sec",    "Android~UserAction", "UserInteraction"),
    EVENT_PAUSE_AD_120S(    "pause_ads_120sec",   "Android~UserAction", "UserInteraction"),
    EVENT_PAUSE_AD_PLUS_120S("pause_ads_plus_120sec", "Android~UserAction", "UserInteraction");
}
