package ca.zenvazo.jasper.viewmodels.player.keyboardshortcuts

import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import ca.zenvazo.jasper.utils.JasperOptional
import kotlin.time.Duration
import org.reactivestreams.Publisher

/**
 * Interface defining the dependencies required to interact with the player for keyboard shortcuts.
 * This provider exposes player state data and callback functions that the keyboard shortcuts ViewModel needs
 * to respond to user keyboard inputs and update the UI accordingly.
 */
interface JasperKeyboardShortcutsViewModelDependenciesProvider {
    /**
     * Callback function that closes the opened panel
     */
    val closeOpenedPanel: () -> Unit

    /**
     * Publisher indicating whether closed captions are currently active
     */
    val isClosedCaptionsActive: Publisher<Boolean>

    /**
     * Publisher indicating whether described video is currently active
     */
    val isDescribedVideoActive: Publisher<Boolean>

    /**
     * Publisher indicating whether the player is currently in fullscreen mode
     */
    val isFullscreen: Publisher<Boolean>

    /**
     * Indicates whether fullscreen functionality is enabled
     */
    val isFullscreenEnabled: Boolean

    /**
     * Publisher indicating whether audio is currently muted
     */
    val isMuted: Publisher<Boolean>

    /**
     * Publisher emitting the current media duration, if available
     */
    val mediaDuration: Publisher<JasperOptional<Duration>>

    /**
     * Publisher that emits the current volume level
     */
    val volume: Publisher<Int>

    /**
     * Function to set the mute state
     */
    val setMute: (isMuted: Boolean) -> Unit

    /**
     * Function to set the time to a new position, with a callback once the seek op have completed
     */
    val seekTo: (seekTime: Long, completed: () -> Unit) -> Unit

    /**
     * Function to set the volume level
     */
    val setVolume: (newValue: Int) -> Unit

    /**
     * Function to activate or deactivate closed captions
     */
    val setClosedCaptionsActive: ((activate: Boolean) -> Unit)

    /**
     * Function to activate or deactivate described video
     */
    val setDescribedVideoActive: ((activate: Boolean) -> Unit)

    /**
     * Function to skip backward in the media
     */
    val skipBackward: () -> Unit

    /** Function to skip forward in the media */
    val skipForward: () -> Unit

    /** Function to toggle play/pause state */
    val togglePlayPause: () -> Unit

    /** Function to toggle fullscreen mode */
    val toggleFullscreen: () -> Unit

    /**
     * Function called when the user actively interacts with the player
     */
    val onUserInteraction: (userInteraction: JasperUserInteraction) -> Unit
}
