package ca.zenvazo.lib.vidi.player.remotemediaclient

import android.view.KeyEvent
import android.view.View

import ca.zenvazo.lib.vidi.player.VideoPlayerLayerProvider
import ca.zenvazo.lib.vidi.player.VidiRemoteMediaClient

internal class KeyboardRemoteMediaClient(
    private val layerProvider: VideoPlayerLayerProvider
) : VidiRemoteMediaClient, View.OnKeyListener {
    override var listener: VidiRemoteMediaClient.Listener? = null

    override fun register() {
        layerProvider.setKeyListener(this)
    }

    /**
     * Nothing is undone here. Only release stops the actions, by clearing the listener.
     */
    override fun unregister() {
    }

    override fun release() {
        listener = null
    }

    private fun toggle() = listener?.let {
        it.onToggle()
        true
    } ?: false

    private fun ff() = listener?.let {
        it.onForward(FF_RW_INTERVAL)
        true
    } ?: false

    private fun rw() = listener?.let {
        it.onRewind(FF_RW_INTERVAL)
        true
    } ?: false


    /**
     * Mapped keys return true only when a listener received them. Without one they return false,
     * leaving the key to other handlers.
     */
    private fun handleKey(keyCode: Int, event: KeyEvent?): Boolean {
        // Anything other than a key release is consumed without action
        if (event == null || event.action != KeyEvent.ACTION_UP) return true

        return when (keyCode) {
            KeyEvent.KEYCODE_DPAD_RIGHT -> ff()
            KeyEvent.KEYCODE_DPAD_LEFT -> rw()
            KeyEvent.KEYCODE_SPACE -> toggle()

            else -> false
        }
    }

    // View.OnKeyListener implementation
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?) =
        handleKey(keyCode, event)

    companion object {
        // The same step is sent for both forward and rewind on each key press.
        private const val FF_RW_INTERVAL = 10
    }
}
