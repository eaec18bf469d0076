/*
 * Declares the playback commands an engine must implement, in addition to the members it inherits
 * from JasperKorePlayerProperties.
 */
package ca.zenvazo.jasper.player

/**
 * Interface for a Jasper KorePlayer Engine.
 */
interface JasperKorePlayerEngine : JasperKorePlayerProperties {
    fun navigateBack()

    fun openMultiplex()

    fun pause()

    fun pauseIfNotAlreadyPaused()

    fun play()

    fun resumeToLive()

    /**
     * Callers pass the position in milliseconds and may omit completion, which defaults to null.
     */
    fun seekTo(timestampInMilliseconds: Long, completion: (() -> Unit)? = null)

    fun setDebugOverlayVisible(isVisible: Boolean)

    fun skipBackward()

    fun skipForward()

    fun toggleFullscreen()

    fun togglePlayPause()
}
