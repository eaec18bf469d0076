/*
 * Lists the player's lifecycle and playback states, with ad-specific variants of buffering, paused
 * and playing. It also offers predicates that group these states, so callers need not compare
 * against individual entries.
 */
package ca.zenvazo.jasper.player

enum class JasperPlayerState {
    BUFFERING,
    BUFFERING_AD,
    CREATED,
    DESTROYED,
    ENDED,
    ERROR,
    IDLE,
    NOT_SET,
    PAUSED,
    PAUSED_AD,
    PLAYING,
    PLAYING_AD,
    READY_TO_PLAY,
    SWITCHING_CONTENT,
    BLACKOUT;

    fun isCreatedOrReadyToPlay(): Boolean = this == CREATED || this == READY_TO_PLAY

    fun isPlaying(): Boolean = this == PLAYING || this == PLAYING_AD

    fun isPaused(): Boolean = this == PAUSED || this == PAUSED_AD

    /**
     * This is true whenever an ad is in progress, including while it is paused or buffering, not
     * only while it plays.
     */
    fun isPlayingAd(): Boolean = this == PLAYING_AD || this == PAUSED_AD || this == BUFFERING_AD

    fun allowsPictureInPicture(): Boolean {
        return PICTURE_IN_PICTURE_ALLOWED_STATES.contains(this)
    }

    /**
     * This is true for every state except IDLE and DESTROYED, so ERROR, ENDED, NOT_SET and
     * BLACKOUT all count as active.
     */
    fun isActive(): Boolean = this != IDLE && this != DESTROYED

    fun isBlackout(): Boolean = this == BLACKOUT

    fun isBuffering(): Boolean = this == BUFFERING || this == BUFFERING_AD

    companion object {
        /**
         * ENDED, ERROR, IDLE, NOT_SET, DESTROYED, SWITCHING_CONTENT and BLACKOUT are left out, so
         * picture-in-picture is refused in those states.
         */
        val PICTURE_IN_PICTURE_ALLOWED_STATES: List<JasperPlayerState> = listOf(
            CREATED,
            BUFFERING,
            BUFFERING_AD,
            READY_TO_PLAY,
            PAUSED,
            PAUSED_AD,
            PLAYING,
            PLAYING_AD
        )
    }
}
