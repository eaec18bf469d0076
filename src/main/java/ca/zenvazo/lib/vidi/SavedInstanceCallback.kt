/*
 * Keeps playback going when the tracked activity is destroyed without finishing, as on a
 * configuration change. On destroy, it saves the video metadata, the playback position and the
 * mobile-consent flag. When an activity of the same class starts, it restores the consent flag,
 * re-sends the metadata to the player and tracks the new activity.
 */
package ca.zenvazo.lib.vidi

import android.app.Activity
import android.app.Application
import android.os.Bundle

import ca.zenvazo.lib.vidi.player.metadata.SavedInstanceMetadata
import ca.zenvazo.lib.vidi.player.metadata.VideoMetadata
import ca.zenvazo.lib.vidi.video.VidiError
import ca.zenvazo.lib.vidi.view.FullScreenVideoActivity

internal class SavedInstanceCallback(
    private val player: VidiPlayer,
    private var activity: Activity, 
    private var videoMetadata: VideoMetadata? = null
    ): Application.ActivityLifecycleCallbacks {
    /**
     * Non-null only between a non-finishing destroy and the restart, and cleared after restoring,
     * so a snapshot is applied at most once.
     */
    private var savedMetadata: VideoMetadata? = null

    override fun onActivityStarted(activity: Activity) {
        savedMetadata?.let {
            // Runs before the class check, so the player is re-attached to any started full-screen
            // activity while a snapshot is pending.
            if (activity is FullScreenVideoActivity && this.activity is FullScreenVideoActivity) {
                activity.setVidiPlayer(player)
            }
            // Classes are compared rather than instances because the recreated activity is a new
            // object.
            if (activity.javaClass == this.activity.javaClass) {
                VidiPlayer.hasUserMobilePlaybackConsent =
                    it.extras?.getBoolean("ca.zenvazo.lib.vidi.player.metadata.HAS_USER_GIVEN_MOBILE_CONSENT") ?: false
                player.notifyVideoMetadataLoaded(it, it.id.toInt(), activity)
                this.activity = activity
                savedMetadata = null
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (this.activity == activity) {
            // The inner let returns null when playerEventListener is null, so the error is
            // reported in that case as well as when videoMetadata is null.
            if (!activity.isFinishing) {
                // Report an error when there is nothing to restore playback from
                videoMetadata?.let { video ->
                    player.playerEventListener?.let { listener ->
                        savedMetadata = SavedInstanceMetadata(
                                video,
                                listener.getPlaybackPosition().toLong(), VidiPlayer.hasUserMobilePlaybackConsent
                        )
                    }
                } ?: player.providerCallback.onPlayerError(VidiError.OFFLINE_PLAYBACK_DESTROYED)
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }
}
