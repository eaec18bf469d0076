/*
 * Holds the milestone percentages that key the progress map and bound its ranges, plus the event
 * names, event property keys and user attribute keys sent to Braze.
 */
package ca.zenvazo.lib.vidi.analytics.braze

object Constants {

    /**
     * The only constant here not marked internal; it marks the first-played report, which fires on
     * elapsed time rather than on a percentage range.
     */
    const val MILESTONE_0 = 0

    internal const val MILESTONE_25 = 25

    internal const val MILESTONE_50 = 50

    internal const val MILESTONE_75 = 75

    internal const val EVENT_PLAYED = "played"

    internal const val EVENT_WATCHED = "watched"

    internal const val EVENT_CONTENT_TYPE = "content_type"

    internal const val EVENT_CONTENT_GENRE = "content_genre"

    internal const val EVENT_CONTENT_SEASON = "content_season"

    internal const val EVENT_CONTENT_EPISODE = "content_episode"

    internal const val EVENT_CONTENT_EPISODE_NAME = "content_episode_name"

    internal const val EVENT_CONTENT_SHOW = "content_show"

    internal const val EVENT_CONTENT_TITLE = "content_title"

    internal const val EVENT_CONTENT_LANGUAGE = "content_language"

    /**
     * Keys of user custom attribute arrays; the played keys are written only at 25 and 50, the
     * watched keys only at 75.
     */
    internal const val ATTR_PLAYED_MILESTONE_25 = "played_milestone_25"

    internal const val ATTR_PLAYED_MILESTONE_50 = "played_milestone_50"

    internal const val ATTR_WATCHED_CONTENT_ID = "watched_content_id"

    internal const val ATTR_WATCHED_CONTENT_GENRE = "watched_content_genre"

    internal const val ATTR_WATCHED_CONTENT_EPISODE = "watched_content_episode"

    internal const val ATTR_WATCHED_CONTENT_TITLE = "watched_content_title"

    internal const val ATTR_WATCHED_CONTENT_TYPE_TRAILER = "watched_content_type_trailer"
}
