/*
 * Enumerates the entry points a playback session can start from, including reloads, casting,
 * blackout, and language or audio codec switches.
 */
package ca.zenvazo.jasper.player

enum class JasperPlaybackSessionContextComingFrom {
    INITIAL_PLAYBACK,
    UP_NEXT,
    EPISODE_SELECTOR,
    WATCH_AGAIN,
    RELATED_CONTENT,
    RELOAD_PLAYER,
    RELOAD_AFTER_ERROR,
    CAST,
    EXTERNAL,
    BLACKOUT,
    WIFI_ONLY_ERROR_RESTORED,
    SWITCHING_LANGUAGE,
    SWITCHING_AUDIO_CODEC_FOR_STEREO,
    SWITCHING_AUDIO_CODEC_FOR_SURROUND,
}
