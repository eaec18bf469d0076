/*
 * Holds the fixed heartbeat tracking server and player name, plus show-type names grouped as
 * clips, other content, previews and full episodes; the date pattern gives weekday and 12-hour
 * time with AM/PM.
 */
package ca.zenvazo.lib.vidi.analytics.videoheartbeat

internal object Constants {

    const val TRACKING_SERVER = "zenvazo.hb.omtrdc.net"
    const val VIDEO_PLAYER_NAME = "VidiAndroid"
    const val DATE_FORMAT = "EEEE h:mm aa"

    val SHOWTYPE_CLIP = listOf(
        "extra",
        "story",
        "highlight",
        "segment",
        "song",
        "news",
        "commercial"
    )

    val SHOWTYPE_OTHER = listOf(
        "event",
        "game",
        "feature",
        "stream",
        "screener"
    )

    const val SHOWTYPE_PREVIEW_TRAILER = "promo"
    const val SHOWTYPE_FULL_EPISODE = "episode"
}
