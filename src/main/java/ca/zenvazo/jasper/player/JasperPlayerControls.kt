package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.player.models.JasperPlaybackRequest

/**
 * Playback commands for the current media item. seekTo takes milliseconds as an Int, so the
 * furthest position it can express is 2,147,483,647 ms, about 24.8 days.
 */
interface JasperPlayerControls {

    /**
     * Set the playback request to the current media item
     *
     * @param playbackRequest - the new playback request
     */
    fun setPlaybackRequest(playbackRequest: JasperPlaybackRequest)

    /**
     * Play the current media item
     */
    fun play()

    /**
     * Pause the current media item
     */
    fun pause()

    /**
     * Toggle the playback between play and pause
     */
    fun togglePlayPause()

    /**
     * Set the mute setting of the player
     *
     * @param isMuted - the mute setting
     */
    fun setMute(isMuted: Boolean)

    /**
     * Set the volume of the player
     *
     * @param volume - the new volume
     */
    fun setVolume(volume: Int)

    /**
     * Seek to the given timestampInMilliseconds
     *
     * @param timestampInMilliseconds - the position to seek to in milliseconds
     */
    fun seekTo(timestampInMilliseconds: Int)

    /**
     * Skip the forward
     */
    fun skipForward()

    /**
     * Skip the backward
     */
    fun skipBackward()

    /**
     * Seek to the live position
     */
    fun seekToLive()

    /**
     * Set the closed caption active/inactive
     *
     * @param active - set the closed caption active/inactive
     */
    fun setClosedCaptionsActive(active: Boolean)

    /**
     * Destroy the player
     */
    fun destroy()
}
