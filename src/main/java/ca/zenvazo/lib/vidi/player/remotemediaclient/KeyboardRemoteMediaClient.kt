/*
 * Turns key presses into playback commands by installing itself as the layer provider's key
 * listener. D-pad right forwards, D-pad left rewinds and space toggles. unregister does nothing.
 * After release, the key helpers return false, so keys pass on to other handlers.
 */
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

    override fun unregister() {
    }

    override fun release() {
        listener = null
    }

    /**
     * These helpers return true only when a listener exists. That marks the key as consumed only
     * when a command was actually sent.
     */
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
     * A null event is never consumed.
     */
    private fun handleKey(keyCode: Int, event: KeyEvent?): Boolean {
        // Other actions on a mapped key are consumed without action while a listener is set
        if (event == null) return false
        // The command fires only on ACTION_UP, so one press triggers it once even if the key
        // repeats while held.
        if (event.action != KeyEvent.ACTION_UP) return listener != null && (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ||
            keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_SPACE)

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
        // Passed unchanged to onForward and onRewind for each press.
        private const val FF_RW_INTERVAL = 10
    }
}
