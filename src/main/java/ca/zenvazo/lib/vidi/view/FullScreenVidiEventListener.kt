/*
 * Turns player events into actions on the full-screen activity. Errors and authentication requests
 * show an error. Back clicks, finished playback, non-resumable offline errors and starts while
 * casting close the activity. Most actions run through launchOnMain, but the finish calls in
 * onPlayerError and onVideoPlaybackStart are made directly.
 */
package ca.zenvazo.lib.vidi.view

import android.view.View

import ca.zenvazo.lib.vidi.VidiPlayer
import ca.zenvazo.lib.vidi.player.cast.CastManager
import ca.zenvazo.lib.vidi.util.launchOnMain
import ca.zenvazo.lib.vidi.video.VidiError
import ca.zenvazo.lib.vidi.video.VidiErrorType

class FullScreenVidiEventListener(private val activity: FullScreenVideoActivity) :
        VidiPlayer.EventListener {

    override fun onPlayerError(error: VidiError) {
        // Only this error type closes the activity; every other type is shown to the user.
        if (error.type == VidiErrorType.OFFLINE_PLAYBACK_NOT_RESUMABLE) {
            activity.finish()
        } else {
            activity.launchOnMain {
                activity.showError(error)
            }
        }
    }

    override fun onBackClicked() {
        activity.launchOnMain {
            activity.finish()
        }
    }

    override fun onVideoPlaybackStart(contentId: Int) {
        // A null CastManager counts as not connected, so the progress indicator is hidden instead.
        if (CastManager.getInstance(activity)?.isCastConnected == true) {
            activity.finish()
        } else {
            activity.launchOnMain {
                activity.progressDialog.visibility = View.GONE
            }
        }
    }

    override fun onVideoAuthenticationRequired() {
        activity.launchOnMain {
            activity.showError(VidiError.AUTHENTICATION_ERROR)
        }
    }

    override fun onControllerVisibilityChange(isVisible: Boolean) {
        // Controls becoming visible needs no action; only hiding them re-hides the system UI.
        if (!isVisible) {
            activity.launchOnMain {
                activity.hideSystemUI()
            }
        }
    }

    override fun onVideoPlaybackFinish(contentId: Int) {
        activity.launchOnMain {
            activity.finish()
        }
    }
}
