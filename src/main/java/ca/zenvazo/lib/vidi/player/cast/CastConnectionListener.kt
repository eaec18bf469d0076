package ca.zenvazo.lib.vidi.player.cast

import com.google.android.gms.cast.framework.CastSession

/**
 * Both callbacks default to no-ops, so implementers override only what they need.
 */
interface CastConnectionListener {
    /**
     * Called when a cast session is connected.
     */
    fun onCastConnected(castSession: CastSession) {}

    /**
     * Called when the cast session is disconnected.
     */
    fun onCastDisconnected() {}
}
