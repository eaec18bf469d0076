package ca.zenvazo.lib.vidi.player.cast

/**
 * Playback state of the cast receiver, as CastManager last saw it.
 */
enum class CastPlayState {
    IDLE,
    LOADING,
    BUFFERING,
    PLAYING_CONTENT,
    PLAYING_AD,
    PAUSED,
    FINISHED_PLAYING,
    ERROR
}
