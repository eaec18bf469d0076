package ca.zenvazo.lib.vidi.player.info

import ca.zenvazo.lib.vidi.player.VideoPlayerLayer
import ca.zenvazo.lib.vidi.player.utils.Language

/**
 * A layer that shows content, live or season info and reports closing and episode selection to its
 * listeners. It doesn't decide its own visibility on close.
 */
interface InfoLayer: VideoPlayerLayer {
    /**
     * On Event Listener
     */
    interface OnEventListener {
        /**
         * Calls when the Info Layer is closed
         */
        fun onClose()
        /**
         * Calls when an Episode Button is selected from the info layer
         * @param contentId the contentId for the Episode selected
         */
        fun onEpisodeSelect(contentId: Int)
    }

    /**
     * Sets up the Info Layer
     */
    fun setInfo(
        info: Info,
        language: Language
    )

    /**
     * Adds an on event Listener to the Info Layer
     */
    fun addOnEventListener(listener: OnEventListener)

    /**
     * Removes an on event Listener from the Info Layer
     */
    fun removeOnEventListener(listener: OnEventListener)
}
