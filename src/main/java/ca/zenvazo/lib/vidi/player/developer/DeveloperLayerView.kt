/*
 * A translucent debug overlay for an ExoPlayerLayer that shows content state, ad details, ad pod
 * position and bitrate as text. Listener objects registered in init turn player and ad callbacks
 * into Message objects tagged with an integer code. sendMessage posts them to an UpdateHandler on
 * the main looper, whose handleMessage picks the text view to update by that code. The stats codes
 * hand drawing to DeveloperStats, which gets the same handler. podIndex is shared between the ad
 * listener, which changes it, and the handler, which reads it. release clears the queue and stops
 * the debug helper.
 */
package ca.zenvazo.lib.vidi.player.developer

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import ca.zenvazo.lib.vidi.player.R
import ca.zenvazo.lib.vidi.player.exoplayer.ExoPlayerLayer
import ca.zenvazo.lib.vidi.player.utils.getFormattedDouble

import com.google.ads.interactivemedia.v3.api.Ad
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.util.DebugTextViewHelper

import kotlin.math.pow

internal class DeveloperLayerView(context: Context, playerView: ExoPlayerLayer) :
    ConstraintLayout(context) {

    /// MESSAGES ////
    companion object {
        /**
         * Each value picks one branch in UpdateHandler.handleMessage, so the values must stay
         * distinct; a code with no branch is silently ignored.
         */
        const val MSG_UPDATE_CONTENT_PLAYING = 1
        const val MSG_UPDATE_AD_INFO = 2
        const val MSG_UPDATE_AD_EVENT = 3
        const val MSG_UPDATE_AD_POD_INFO = 4
        const val MSG_UPDATE_CONTENT_EVENT = 5
        const val MSG_UPDATE_BITRATE_EVENT = 6
        const val MSG_UPDATE_LOADING_AD_ID = 7
        const val MSG_UPDATE_STATS = 8
        const val MSG_UPDATE_STATS_NW_ONLY = 9
    }

    ////// UI ELEMENTS ////////
    private val layoutMain: LinearLayout
    private val textPlayerUpdate: TextView
    private val textBitrate: TextView
    private val textAdId: TextView
    private val textLoadingAdId: TextView
    private val textAdDuration: TextView
    private val textAdPodIndex: TextView
    private val textAdRoll: TextView
    private val textAdEvent: TextView
    private val textContentEvent: TextView

    /**
     * Counts onContentPause calls since the last onAllAdsCompleted. The handler reads it when the
     * message is handled, not when it was sent.
     */
    private var podIndex = 0

    /// HANDLER ///
    private var nerdHandler: Handler? = null

    //// Stats
    private lateinit var statsView: DeveloperStats

    /// Debug Helper
    private lateinit var debugTextView: TextView
    /**
     * Started at the end of init and stopped in release, so release must run to end its updates.
     */
    private lateinit var debugViewHelper: DebugTextViewHelper


    init {
        // Inflating with this as root attaches the views, so every findViewById below depends on
        // this running first.
        View.inflate(context, R.layout.bmlib_player_developer_layer, this)

        layoutMain = findViewById(R.id.bml_player_event_layout)
        textPlayerUpdate = findViewById(R.id.bml_player_developer_playing)
        textBitrate = findViewById(R.id.bml_player_developer_bitrate)
        textAdId = findViewById(R.id.bml_player_ad_id)
        textLoadingAdId = findViewById(R.id.bml_player_loading_ad_id)
        textAdDuration = findViewById(R.id.bml_player_ad_duration)
        textAdPodIndex = findViewById(R.id.bml_player_ad_pod_index)
        textAdRoll = findViewById(R.id.bml_player_developer_ad_roll)
        textAdEvent = findViewById(R.id.bml_player_developer_ad_event)
        textContentEvent = findViewById(R.id.bml_player_developer_content_event)


        // Binding to the main looper makes handleMessage run on the UI thread, so listeners can
        // send updates from any thread.
        nerdHandler = UpdateHandler(Looper.getMainLooper())
        // Built after the handler because it receives it; bitrate reports from DeveloperStats go
        // through the same MSG_UPDATE_BITRATE_EVENT path as bandwidth samples.
        statsView = DeveloperStats(this, playerView, nerdHandler as UpdateHandler, object : DeveloperStats.DeveloperBitrateCallback {
            override fun onBitrateUpdate(bitrate: String) {
                sendMessage(MSG_UPDATE_BITRATE_EVENT, bitrate)
            }
        })

        debugTextView = findViewById(R.id.debug_text_view)
        // The cast throws ClassCastException unless the layer's player really is a
        // SimpleExoPlayer.
        debugViewHelper = DebugTextViewHelper(playerView.player as SimpleExoPlayer, debugTextView)
        debugViewHelper.start()


        // Registered after the views and handler exist, so callbacks never reach an unset field.
        playerView.addOnPlayerEventListener(CustomPlayerEventListener())
        playerView.addOnAdEventListener(CustomAdEventListener())
        displayContainer()
    }

    /**
     * Sets the event panel to half the screen width at 80% opacity. For example, a 1080-pixel-wide
     * display gives a 540-pixel panel.
     */
    private fun displayContainer() {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val size = DisplayMetrics()
        wm.defaultDisplay?.getMetrics(size)

        // This cast only succeeds if layoutMain's direct parent in the inflated layout is a
        // ConstraintLayout.
        val layoutParams = layoutMain.layoutParams as LayoutParams
        layoutParams.width = size.widthPixels / 2
        layoutMain.alpha = 0.8f
        layoutMain.layoutParams = layoutParams
    }

    /**
     * Passing null removes every pending message and callback, so no queued update reaches the
     * views afterward.
     */
    fun release() {
        nerdHandler?.removeCallbacksAndMessages(null)
        debugViewHelper.stop()
    }

    /**
     * Does nothing if nerdHandler is null. Senders must pair each code with the obj type its
     * handler branch casts to.
     */
    private fun sendMessage(msg: Int, obj: Any) {
        val message = Message()
        message.what = msg
        message.obj = obj
        nerdHandler?.sendMessage(message)
    }

    inner class UpdateHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            val obj = msg.obj

            // AD_INFO and AD_POD_INFO need an Ad. BITRATE uses toString, so it takes the String
            // from the callbacks or a number. All other text branches need a String.
            when (msg.what) {
                MSG_UPDATE_CONTENT_PLAYING -> {
                    textPlayerUpdate.text =
                        context.getString(R.string.bml_player_developer_player_update, obj as String)
                }
                MSG_UPDATE_AD_INFO -> {
                    val ad = obj as Ad
                    var totalAd = 0
                    var posOfAd: Int? = null

                    // With no pod info, the position stays null and the total stays 0 in the
                    // formatted text.
                    val pod = ad.adPodInfo
                    if (pod != null) {
                        totalAd = pod.totalAds
                        posOfAd = pod.adPosition
                    }

                    textAdId.text = context.getString(R.string.bml_player_developer_ad_id, ad.adId as String)
                    textAdDuration.text = context.getString(
                        R.string.bml_player_developer_ad_duration,
                        ad.duration.toString()
                    )
                    textAdPodIndex.text = context.getString(
                        R.string.bml_player_developer_ad_pod_index,
                        posOfAd,
                        totalAd
                    )
                }
                MSG_UPDATE_AD_POD_INFO -> {
                    val ad = obj as Ad
                    var totalAd = 0

                    val pod = ad.adPodInfo
                    if (pod != null) {
                        totalAd = pod.totalAds
                    }
                    // A podIndex of 0 means pre-roll and -1 means post-roll. Any other value means
                    // mid-roll, including a null pod, since null never equals 0 or -1. For
                    // example, podIndex 2 gives Mid-roll.
                    var adType = "Mid-roll"
                    if (pod?.podIndex == 0) {
                        adType = "Pre-roll"
                    } else if (pod?.podIndex == -1) {
                        adType = "Post-roll"
                    }
                    // Shows this view's own podIndex counter rather than the pod's podIndex.
                    textAdRoll.text = context.getString(
                        R.string.bml_player_developer_ad_roll,
                        adType,
                        podIndex,
                        totalAd
                    )
                }
                MSG_UPDATE_AD_EVENT -> {
                    textAdEvent.text = context.getString(
                        R.string.bml_player_developer_ad_event,
                        obj as String
                    )
                }
                MSG_UPDATE_CONTENT_EVENT -> {
                    textContentEvent.text = context.getString(
                        R.string.bml_player_developer_content_event,
                        obj as String
                    )
                }
                MSG_UPDATE_BITRATE_EVENT -> {
                    textBitrate.text = context.getString(
                        R.string.bml_player_developer_player_bitrate,
                        obj.toString()
                    )
                }
                MSG_UPDATE_LOADING_AD_ID -> {
                    textLoadingAdId.text = context.getString(
                        R.string.bml_player_developer_loading_ad_id, obj as String
                    )
                }
                MSG_UPDATE_STATS -> {
                    statsView.depictPlayerStats()
                }
                MSG_UPDATE_STATS_NW_ONLY -> {
                    statsView.depictPlayerNWStats()
                }
            }
        }
    }

    inner class CustomAdEventListener : ExoPlayerLayer.OnAdEventListener {
        override fun onLoaded(ad: Ad) {
            // Updates the event line and records the id of the ad being loaded.
            sendMessage(MSG_UPDATE_AD_EVENT, "Loaded ad with id: ${ad.adId}")
            sendMessage(MSG_UPDATE_LOADING_AD_ID, ad.adId)
        }

        override fun onLog(code: Int, type: String?, message: String?) {
            sendMessage(MSG_UPDATE_AD_EVENT, "onLog with code: $code")
        }

        override fun onPlay(ad: Ad?) {
            sendMessage(MSG_UPDATE_AD_EVENT, "Started")
            // The cast throws if ad is null. Once past it, ad is known non-null, so
            // vastMediaBitrate can be read.
            sendMessage(MSG_UPDATE_AD_INFO, ad as Any)
            sendMessage(MSG_UPDATE_BITRATE_EVENT, ad.vastMediaBitrate)

        }

        override fun onPause(ad: Ad?) {
            sendMessage(MSG_UPDATE_AD_EVENT, "onPause")

        }

        override fun onResume(ad: Ad?) {
            sendMessage(MSG_UPDATE_AD_EVENT, "onResume")
        }

        override fun onComplete(ad: Ad?) {
            val pod = ad?.adPodInfo

            // Reports the pod complete only after its last ad, for example position 3 of 3. A null
            // ad or missing pod makes both sides null, which also counts as equal.
            if (pod?.adPosition == pod?.totalAds) {
                sendMessage(MSG_UPDATE_AD_EVENT, "Complete Pod at: $podIndex")
                sendMessage(MSG_UPDATE_CONTENT_PLAYING, "Content")
            }
        }

        override fun onAllAdsCompleted() {
            // Resets so the next ad break starts counting from 1 again.
            podIndex = 0
        }

        override fun onContentPause(ad: Ad) {
            // Incremented before posting, so the pod info shown for this break already includes
            // it.
            podIndex++
            sendMessage(MSG_UPDATE_CONTENT_PLAYING, "Ad")
            sendMessage(MSG_UPDATE_AD_POD_INFO, ad)
        }

        override fun onContentResume() {
            // Content resuming also switches the playing line back to Content.
            sendMessage(MSG_UPDATE_AD_EVENT, "Content Resume")
            sendMessage(MSG_UPDATE_CONTENT_PLAYING, "Content")
        }

        override fun onClick(ad: Ad?) {
            sendMessage(MSG_UPDATE_AD_EVENT, "onClick")
        }

        override fun onSkip(ad: Ad?) {
            sendMessage(MSG_UPDATE_AD_EVENT, "onSkip")
        }
    }

    inner class CustomPlayerEventListener : ExoPlayerLayer.OnPlayerEventListener {
        override fun onPlayerBuffering() {
            sendMessage(MSG_UPDATE_CONTENT_EVENT, "Buffering")
        }

        override fun onPlayerPlay() {
            sendMessage(MSG_UPDATE_CONTENT_PLAYING, "Content")
            sendMessage(MSG_UPDATE_CONTENT_EVENT, "Playing")
        }

        override fun onPlayerPause() {
            sendMessage(MSG_UPDATE_CONTENT_EVENT, "Pause")
        }

        override fun onPlayerError(error: ExoPlaybackException?) {
            sendMessage(MSG_UPDATE_CONTENT_EVENT, "Error")
        }


        override fun onBandwidthSample(elapsedMs: Int, bytes: Long, bitrate: Long) {
            // Divides the sample by 1000 before getFormattedDouble(1). For example, 2500000
            // becomes 2500.0 before formatting.
            val updatedBitRate = (bitrate / 10.0.pow(3.0)).getFormattedDouble(1)
            sendMessage(MSG_UPDATE_BITRATE_EVENT, updatedBitRate)
        }


    }
}
