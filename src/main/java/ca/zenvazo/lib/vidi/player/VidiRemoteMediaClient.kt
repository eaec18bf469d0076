/*
 * Defines a remote media client that can be registered, unregistered and released, and that
 * reports playback commands to a single nullable listener.
 */
package ca.zenvazo.lib.vidi.player

interface VidiRemoteMediaClient {
    var listener: Listener?

    fun register()

    fun unregister()

    fun release()

    interface Listener {
        fun onToggle()
        fun onPlay()
        fun onPause()
        fun onRewind(interval: Int)
        fun onForward(interval: Int)
    }
}
