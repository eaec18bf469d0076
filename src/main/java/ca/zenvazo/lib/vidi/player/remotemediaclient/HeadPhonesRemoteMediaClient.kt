/*
 * Watches headset plug broadcasts and calls the listener's onPause when a headset that was seen
 * connected is unplugged. register and unregister keep isRegistered in step, so a second
 * unregister does not call unregisterReceiver again. release unregisters and then drops the
 * listener.
 */
package ca.zenvazo.lib.vidi.player.remotemediaclient

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle

import ca.zenvazo.lib.vidi.player.VidiRemoteMediaClient

internal class HeadPhonesRemoteMediaClient(
    val context: Context
) : VidiRemoteMediaClient {
    override var listener: VidiRemoteMediaClient.Listener? = null
    private var isRegistered = false

    private val headPhonesReceiver = object : BroadcastReceiver() {
        // Starts false, so an unplug broadcast with no prior plug-in seen does not pause. One
        // example is the sticky broadcast delivered on registration.
        private var connected = false

        override fun onReceive(context: Context, intent: Intent) {
            // State 1 means plugged and 0 means unplugged, and other values are ignored. Null
            // extras match neither branch. Extras without a "state" key read as 0 through
            // Bundle.getInt's default.
            if (intent.extras?.let(::getState) == 1) connected = true
            else if (intent.extras?.let(::getState) == 0) {
                if (connected) listener?.onPause()
                connected = false
            }
        }

        private fun getState(extras: Bundle) = extras.getInt("state")
    }

    @SuppressLint("RegisterReceiver")
    override fun register() {
        context.registerReceiver(headPhonesReceiver, IntentFilter(Intent.ACTION_HEADSET_PLUG))
        isRegistered = true
    }

    override fun unregister() {
        if (isRegistered) {
            context.unregisterReceiver(headPhonesReceiver)
            isRegistered = false
        }
    }

    override fun release() {
        unregister()
        listener = null
    }
}
