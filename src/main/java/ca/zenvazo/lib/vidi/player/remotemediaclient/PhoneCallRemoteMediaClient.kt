/*
 * Pauses playback when a phone call starts ringing or goes off-hook, by listening to call state
 * through the TelephonyManager. release stops listening and drops the listener.
 */
package ca.zenvazo.lib.vidi.player.remotemediaclient

import android.content.Context
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager

import ca.zenvazo.lib.vidi.player.VidiRemoteMediaClient

internal class PhoneCallRemoteMediaClient(context: Context) : VidiRemoteMediaClient {
    override var listener: VidiRemoteMediaClient.Listener? = null

    /**
     * The as? cast yields null when no TelephonyManager is returned. In that case register and
     * unregister do nothing.
     */
    private val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

    private val callListener = object : PhoneStateListener() {
        override fun onCallStateChanged(state: Int, phoneNumber: String?) {
            // Idle and any other states are ignored, so playback is not resumed when a call ends.
            when (state) {
                TelephonyManager.CALL_STATE_RINGING -> this@PhoneCallRemoteMediaClient.listener?.onPause()
                TelephonyManager.CALL_STATE_OFFHOOK -> this@PhoneCallRemoteMediaClient.listener?.onPause()
            }
        }
    }

    override fun register() {
        telephonyManager?.listen(callListener, PhoneStateListener.LISTEN_CALL_STATE)
    }

    override fun unregister() {
        // LISTEN_NONE stops call-state updates for this listener.
        telephonyManager?.listen(callListener, PhoneStateListener.LISTEN_NONE)
    }

    override fun release() {
        unregister()
        listener = null
    }
}
