/*
 * Closes the full-screen video activity as soon as a cast session connects.
 */
package ca.zenvazo.lib.vidi.view

import ca.zenvazo.lib.vidi.player.cast.CastConnectionListener
import ca.zenvazo.lib.vidi.util.launchOnMain

import com.google.android.gms.cast.framework.CastSession

class FullScreenCastConnectionListener(private val activity: FullScreenVideoActivity) :
    CastConnectionListener {

    override fun onCastConnected(castSession: CastSession) {
        // The castSession argument is ignored, so any connection finishes the activity through
        // launchOnMain.
        activity.launchOnMain { activity.finish() }
    }
}
