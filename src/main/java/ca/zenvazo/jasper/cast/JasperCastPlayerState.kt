package ca.zenvazo.jasper.cast

/**
 * The state of the player on the cast receiver; the _AD states are those of an ad break.
 */
enum class JasperCastPlayerState {
    UNKNOWN,
    IDLE,
    BUFFERING,
    PLAYING,
    PAUSED,
    PLAYING_AD,
    PAUSED_AD,
    ENDED,
    ERROR
}
