/*
 * Plays downloaded content named by the activity's intent URI, whose first path segment must be
 * "offline" and whose last segment is a numeric content id, with an optional drmLevel query
 * parameter. A new intent and the base class's doHandleIntent both go through handleIntent. A
 * matching URI starts the player and then, in a coroutine, loads the stored video and plays it in
 * landscape; any other URI is logged, the orientation is reset and the activity finishes.
 */
package awl.vidi.offline

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import awl.vidi.AbstractVidiPlayerActivity
import awl.vidi.util.URIBuilderUtil
import zenvazo.log.Log
import ca.zenvazo.lib.bond.offline.OfflineDownload
import kotlinx.coroutines.launch

class VidiPlayerOfflineActivity : AbstractVidiPlayerActivity() {

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        _log.v(
            "Received new intent [uri=${intent?.data}]"
        )

        handleIntent()
    }

    override fun doHandleIntent() {
        handleIntent()
    }

    private fun handleIntent() {
        var handled = false
        intent.data?.let { uri ->
            try {
                // A URI with no path segments skips both checks without throwing, so handled stays
                // false and the activity finishes below.
                if (!uri.pathSegments.isNullOrEmpty()) {
                    if (uri.pathSegments[0] == "offline" && uri.lastPathSegment != null) {
                        // parseInt throws for a non-numeric id such as ".../offline/abc"; the
                        // catch logs it and handled stays false.
                        handleOfflineIntent(Integer.parseInt(uri.lastPathSegment),
                            uri.getQueryParameter("${URIBuilderUtil.QUERY_DRM_LEVEL}"))
                        handled = true
                    }

                    if(!handled){
                        throw Exception("Unsupported URI [uri=$uri]")
                    }
                }
            } catch (e: Exception) {
                _log.e("Invalid URI [uri=$uri]"+e.message)
            }
        }

        if (!handled) {
            _log.e("You're using it wrong: [uri=${intent.data}].")
            // The orientation is reset before finishing so the landscape request made for playback
            // does not carry over.
            handleOrientation()
            finish()
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    private fun handleOfflineIntent(contentId: Int, drmLevel: String?) {
        initVidiPlayer(drmLevel)

        _coroutineScope.launch {
            // The coroutine runs after handleIntent has already returned with handled true, so a
            // missing video or one with a null uri plays nothing and the activity stays open.
            OfflineDownload.getOfflineVideo(contentId)?.takeUnless { it.uri == null }?.let {
                vidiHandler.setPlayerView(_vidiPlayerView)
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
                vidiHandler.playOfflineContent(
                    contentId,
                    OfflineVideoMetadata(it),
                    this@VidiPlayerOfflineActivity
                )
            }
        }
    }

    private fun handleOrientation() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }
}
