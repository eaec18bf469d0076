/*
 * Attaches a player state manager to a Conviva content session and forwards content state, errors,
 * seeks and bitrate to it. The init block sets the player type and version and attaches the
 * manager at construction using contentSessionKey, so the key must be set when the object is
 * created. Every forwarding method except setBitrate does nothing while the key is -2. cleanup
 * releases everything once and then sets the key to -2, so later calls are ignored.
 */
package ca.zenvazo.lib.vidi.analytics.conviva

import android.os.Bundle

import com.conviva.api.Client
import com.conviva.api.ConvivaException
import com.conviva.api.player.IClientMeasureInterface
import com.conviva.api.player.PlayerStateManager

internal class ConvivaPlayerInterface(
            val convivaClient: Client,
            exoPlayerVersion: String,
            var contentSessionKey: Int = -2
        ) : IClientMeasureInterface {
    /**
     * Taken from the client in init and kept until cleanup releases it.
     */
    var playerStateManager: PlayerStateManager

    /**
     * These measure-interface getters return fixed values; no buffer length, signal strength,
     * frame rate or playhead time is measured here.
     */
    override fun getBufferLength(): Int {
        return -1
    }

    override fun getSignalStrength(): Double {
        return 0.0
    }

    override fun getFrameRate(): Int {
        return -1
    }

    override fun getPHT(): Long {
        return 0
    }

    /**
     * No CDN server address is reported; the method does nothing.
     */
    override fun getCDNServerIP() {
    }

    init {
        playerStateManager = convivaClient.playerStateManager

        /**
         * Set Player Type and Version
         */
        playerStateManager.setPlayerType("PLAYER_TYPE")
        playerStateManager.setPlayerVersion(exoPlayerVersion)

        /**
         * Attach Player
         */
        playerStateManager.setClientMeasureInterface(this)
        // Attached with the key given at construction; with the default -2 the call is still made.
        convivaClient.attachPlayer(contentSessionKey, playerStateManager)
    }

    fun setBitrate(bitRate: Int) {
        playerStateManager.setBitrateKbps(bitRate)
    }

    fun setPlayerState(playerState: PlayerStateManager.PlayerState) {
        try {
            if (contentSessionKey != -2) {
                // A ConvivaException from the state manager is dropped silently, as in the other
                // setters.
                playerStateManager.setPlayerState(playerState)
            }
        } catch (e: ConvivaException) {
        }
    }

    fun setPlayerError(extras: Bundle) {
        try {
            // Sends only when the bundle holds "error_message"; the "error" default applies only
            // when that key maps to null.
            if (contentSessionKey != -2 && extras.containsKey("error_message")) {
                playerStateManager.sendError(
                        extras.getString("error_message", "error"),
                        Client.ErrorSeverity.WARNING
                )
            }
        } catch (e: ConvivaException) {
        }
    }

    fun setSeekStart(extras: Bundle) {
        try {
            if (contentSessionKey != -2) {
                // A missing "elapsed_time" reads as 0, and the Long is narrowed to Int before
                // being passed on.
                val seekTo = extras.getLong("elapsed_time").toInt()
                playerStateManager.setPlayerSeekStart(seekTo)
            }
        } catch (e: ConvivaException) {
        }
    }

    fun setSeekEnd() {
        try {
            if (contentSessionKey != -2) {
                playerStateManager.setPlayerSeekEnd()
            }
        } catch (e: ConvivaException) {
        }
    }

    fun cleanup() {
        // Guarded by the key, so a second call does nothing; the manager is detached, cleaned and
        // released and the session closed before the key is reset.
        if (contentSessionKey != -2) {
            playerStateManager.removeClientMeasureInterface()
            playerStateManager.cleanup()
            convivaClient.releasePlayerStateManager(playerStateManager)
            convivaClient.cleanupSession(contentSessionKey)
            contentSessionKey = -2
        }
    }

}
