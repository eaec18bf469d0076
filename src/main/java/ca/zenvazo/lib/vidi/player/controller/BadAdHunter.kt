/*
 * Watches ad playback and discards the current ad break when an ad runs past its pod's maximum
 * duration or reports certain error codes. onConnect attaches ad and player listeners to the
 * layer. onContentPause resets a counter and starts a heartbeat that counts ticks, except while an
 * ad is buffering or paused without an error, and calls killAd once the count passes the pod
 * limit. The listeners set the shared flags isBuffering and errorCode, and the heartbeat reads
 * them. onRelease detaches the listeners and stops the heartbeat.
 */
package ca.zenvazo.lib.vidi.player.controller

import ca.zenvazo.lib.shared.heartbeat.Heartbeat
import ca.zenvazo.lib.shared.heartbeat.HeartbeatProvider
import ca.zenvazo.lib.vidi.player.exoplayer.ExoPlayerLayer
import zenvazo.util.ApplicationUtil
import zenvazo.log.Log
import com.google.ads.interactivemedia.v3.api.Ad
import com.google.ads.interactivemedia.v3.api.AdsManager
import java.util.concurrent.atomic.AtomicInteger

class BadAdHunter {
    companion object {
        /**
         * A limit not above this value turns the overrun check off, so pods whose maxDuration is
         * under 2 are never discarded for running long.
         */
        const val DEFAULT_AD_DURATION = 2
        const val NO_ERROR = -1
    }

    private val log = Log.getInstance(BadAdHunter::class.java.simpleName)
    private lateinit var exoPlayerLayer: ExoPlayerLayer
    private lateinit var adManager: AdsManager
    private var contentListener = HunterContentEventListener()
    private var adListener = HunterAdEventListener()
    private var heartbeat = HunterHeartbeatListener()
    private var isBuffering = false
    private val counter = AtomicInteger(0)
    /**
     * onContentPause does not reset this when the ad has no pod info, so the previous pod's limit
     * stays in force.
     */
    private var maxDuration = DEFAULT_AD_DURATION
    private var errorCode = NO_ERROR

    private fun isAdPlaying(): Boolean {
        return if (this::exoPlayerLayer.isInitialized) {
            exoPlayerLayer.player?.isPlayingAd ?: false
        } else {
            false
        }
    }

    /**
     * Must run before any ad error can reach killAd, since adManager is lateinit and an unset
     * value would throw.
     */
    fun onConnect(exoPlayerLayer: ExoPlayerLayer, adsManager: AdsManager) {
        adManager = adsManager
        exoPlayerLayer.addOnAdEventListener(adListener)
        exoPlayerLayer.addOnPlayerEventListener(contentListener)
        this.exoPlayerLayer = exoPlayerLayer

    }

    fun onRelease() {
        if (this::exoPlayerLayer.isInitialized) {
            exoPlayerLayer.removeOnAdEventListener(adListener)
            exoPlayerLayer.removeOnPlayerEventListener(contentListener)
        }

        unRegisterHeartbeat()
    }

    private fun registerHeartbeat() {
        log.d("AdEvent.Log: Heartbeat Registered")
        HeartbeatProvider.getInstance().register(heartbeat, 1)
    }

    private fun unRegisterHeartbeat() {
        log.d("AdEvent.Log: Heartbeat Un registered")
        HeartbeatProvider.getInstance().unregister(heartbeat)
    }

    private inner class HunterContentEventListener : ExoPlayerLayer.OnPlayerEventListener {
        override fun onPlayerFinish() {
            isBuffering = false
        }

        override fun onPlayerBuffering() {
            // This counts as buffering only while an ad is playing, so buffering in the content
            // leaves the counter running.
            isBuffering = isAdPlaying()
        }

        override fun onPlayerPlay() {
            isBuffering = false
        }
    }

    private fun killAd() {
        unRegisterHeartbeat()
        log.e("AdEvent.Log: Ad Killed")
        // The discard is posted to the UI thread, so it runs there whichever thread the heartbeat
        // or error callback used.
        ApplicationUtil.runOnUiThread {
            adManager.discardAdBreak()
        }
    }

    private inner class HunterHeartbeatListener : Heartbeat.Listener {

        override fun onHeartBeat() {
            log.d("onHeartBeat")
            // On completion of 1 second
            if (isBuffering && errorCode == NO_ERROR) {
                // Ad is buffering. So do not increment the counter. Means that live is buffering
                // while ad is shown. So this ad will be extended until buffering will accomplish.
            } else {
                // Ad is playing or paused or error occurred.
                counter.getAndIncrement()
            }

            // Check if the duration that was in cuePoint is less or more than this counter.
            // That is failsafe mechanism to remove it if something better gone wrong.
            if (maxDuration > DEFAULT_AD_DURATION && counter.get() > maxDuration) {
                // Example: a pod maxDuration of 30.0 gives a limit of 31, so the break is
                // discarded on the tick that moves the counter to 32.
                killAd()
            }
        }
    }

    private inner class HunterAdEventListener : ExoPlayerLayer.OnAdEventListener {
        override fun onContentPause(ad: Ad?) {
            // Ad Started Playing
            counter.set(0)
            ad?.adPodInfo?.let {
                // Adds one second of slack after dropping any fraction, so 15.7 becomes a limit of
                // 16.
                maxDuration = it.maxDuration.toInt() + 1
            }
            registerHeartbeat()
        }

        override fun onContentResume() {
            unRegisterHeartbeat()
        }

        override fun onAllAdsCompleted() {
            unRegisterHeartbeat()
        }

        override fun onLog(code: Int, type: String?, message: String?) {
            // Log events take the same path as errors, so their code also sets errorCode and can
            // discard the break.
            onError(code, type, message)
        }

        override fun onError(code: Int, type: String?, message: String?) {
            errorCode = code
            // Only these two codes discard the break at once. Any other code only stops buffering
            // from pausing the counter.
            if (code == 403 || code == 500) {
                killAd()
            }
        }

        override fun onPlay(ad: Ad?) {
            errorCode = NO_ERROR
            isBuffering = false
        }

        override fun onProgress(ad: Ad?) {
            log.d("AdEvent.Progress: with counter ${counter.get()} of ${maxDuration}")
        }

        override fun onPause(ad: Ad?) {
            // A pause is treated like buffering, so a paused ad with no error does not advance the
            // counter.
            isBuffering = true
        }

        override fun onResume(ad: Ad?) {
            errorCode = NO_ERROR
            isBuffering = false
        }

        override fun onComplete(ad: Ad?) {
            if (ad != null) {
                val adPodInfo = ad.adPodInfo
                // The heartbeat stops after the last ad of the pod. Earlier completions leave it
                // running.
                if (adPodInfo.adPosition == adPodInfo.totalAds) {
                    unRegisterHeartbeat()
                }
            }
        }

    }
}
