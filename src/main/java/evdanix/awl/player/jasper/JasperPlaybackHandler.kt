/*
 * Launches the Jasper streaming activity for one content item, passing the content as the intent's
 * data URI and expecting a result back.
 */
package evdanix.awl.player.jasper

import android.app.Activity
import android.content.Intent
import android.net.Uri
import evdanix.awl.player.PlayerConstants

class JasperPlaybackHandler {

    fun play(activity: Activity, contentId: Int) {
        // The integer id is turned into a string to build the URI.
        val uri: Uri = URIBuilderUtil.VideoURIBuilder.buildURI(contentId.toString())
        val intent = Intent(activity, JasperPlayerStreamingActivity::class.java).apply { data = uri }
        // onActivityResult must check for request code START_VIDEO_PLAYBACK to match this launch.
        activity.startActivityForResult(intent, PlayerConstants.START_VIDEO_PLAYBACK)
    }

}
