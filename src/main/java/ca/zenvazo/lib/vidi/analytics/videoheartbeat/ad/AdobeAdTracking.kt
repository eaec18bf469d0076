/*
 * Reports ad playback to an Adobe MediaHeartbeat as ad-break and ad events, and records an
 * Analytics action whenever a break completes. currentAdManager attaches to the IMA AdsManager an
 * AdManagerEventHandler that calls back into this object, plus an error listener. onRelease closes
 * any open pause break and detaches both. Pause-ad callbacks come from outside that handler and
 * use their own break and ad counters, which setMediaHeartbeat resets.
 */
package ca.zenvazo.lib.vidi.analytics.videoheartbeat.ad

import com.adobe.mobile.Analytics
import com.adobe.primetime.va.simple.MediaHeartbeat
import com.adobe.primetime.va.simple.MediaObject
import com.google.ads.interactivemedia.v3.api.Ad
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdsManager

class AdobeAdTracking : AdListener {

    /**
     * Context data sent with IMA pod and ad start events; pause-ad events send none.
     */
    var customData: MutableMap<String, String>? = null

    private var adErrorListener: AdErrorEvent.AdErrorListener = CustomAdErrorListener()
    private var adEventListener: AdEvent.AdEventListener = AdManagerEventHandler(this)
    private var adManager: AdsManager? = null
    private var mediaHeartbeat: MediaHeartbeat? = null

    /**
     * Number given to the next pause break; it advances only when a new pause break opens.
     */
    private var breakCount = 1L
    /**
     * Position of the next pause ad in the open break; after n shown ads it holds n + 1.
     */
    private var adCount = 1L

    /**
     * Drops any open pause break and ad without sending their completion events, and restarts both
     * counters at 1.
     */
    fun setMediaHeartbeat(mediaHeartbeat: MediaHeartbeat?) {
        this.mediaHeartbeat = mediaHeartbeat
        pauseBreakInfo = null
        pauseAdInfo = pauseBreakInfo
        adCount = 1
        breakCount = adCount
    }

    /**
     * Non-null while a pause break is open, so repeated starts reuse it and its completion fires
     * once.
     */
    private var pauseBreakInfo: MediaObject? = null
    private var pauseAdInfo: MediaObject? = null

    override fun onAdLoaded(ad: Ad) {
    }

    override fun onAdPodStart(name: String, position: Long, startTime: Double) {
        val breakInfo = MediaHeartbeat.createAdBreakObject(name, position, startTime)
        mediaHeartbeat?.trackEvent(MediaHeartbeat.Event.AdBreakStart, breakInfo, customData)
    }

    override fun onAdPlaying(name: String, adId: String, position: Long, length: Double) {
        val adInfo = MediaHeartbeat.createAdObject(name, adId, position, length)
        mediaHeartbeat?.trackEvent(MediaHeartbeat.Event.AdStart, adInfo, customData)
        if (position == 1L) {
            // Begin tracking this piece of content
            mediaHeartbeat?.trackPlay()
        }
    }

    override fun onAdComplete() {
        mediaHeartbeat?.trackEvent(MediaHeartbeat.Event.AdComplete, null, null)
    }

    override fun onAdSkipped() {
        mediaHeartbeat?.trackEvent(MediaHeartbeat.Event.AdSkip, null, null)
    }

    override fun onAdPodComplete(adId: String, totalAds: Int) {
        mediaHeartbeat?.trackEvent(MediaHeartbeat.Event.AdBreakComplete, null, null)
        trackAdCompleteAction(adId, totalAds)
    }

    override fun onPauseAdStart(startTime: Double) {
        if (pauseBreakInfo == null) {
            // Example: the first pause ad after setMediaHeartbeat opens break 1, and adCount
            // resets so that ad is position 1; the next show in this break gets position 2.
            pauseBreakInfo = MediaHeartbeat.createAdBreakObject(PAUSE_AD_BREAK_NAME, breakCount++, startTime)
            mediaHeartbeat?.trackEvent(MediaHeartbeat.Event.AdBreakStart, pauseBreakInfo, null)
            adCount = 1
        }
        onPauseAdShow(startTime)
    }

    override fun onPauseAdShow(startTime: Double) {
        pauseAdInfo = MediaHeartbeat.createAdObject(PAUSE_AD_NAME, PAUSE_AD_ID, adCount++, -1.0)
        mediaHeartbeat?.trackEvent(MediaHeartbeat.Event.AdStart, pauseAdInfo, null)
    }

    /**
     * Ignores hides when no pause ad is showing, so AdComplete is sent once per shown ad.
     */
    override fun onPauseAdHide() {
        if (pauseAdInfo != null) {
            mediaHeartbeat?.trackEvent(MediaHeartbeat.Event.AdComplete, null, null)
            pauseAdInfo = null
        }
    }

    override fun onPauseAdComplete() {
        if (pauseBreakInfo != null) {
            mediaHeartbeat?.trackEvent(MediaHeartbeat.Event.AdBreakComplete, null, null)
            // adCount was post-incremented for each shown ad, so subtracting one gives the number
            // of ads shown in this break.
            trackAdCompleteAction(PAUSE_AD_BREAK_NAME, adCount.toInt() - 1)
            pauseBreakInfo = null
        }
    }

    fun onRelease() {
        // Reports an open pause break as complete before the listeners are detached.
        onPauseAdComplete()
        adManager?.removeAdErrorListener(adErrorListener)
        adManager?.removeAdEventListener(adEventListener)
    }

    /**
     * onRelease detaches listeners only from the manager set most recently.
     */
    fun currentAdManager(manager: AdsManager?) {
        adManager = manager
        adManager?.addAdEventListener(adEventListener)
        adManager?.addAdErrorListener(adErrorListener)
    }

    private fun trackAdCompleteAction(podName: String, totalAds: Int) {
        // track an AppMeasurement action for ad pod completion
        Analytics.trackAction(AD_POD_COMPLETE_ACTION,
                mapOf("adPod.name" to podName,
                        "adPod.totalAds" to totalAds.toString(),
                        "event.adPodComplete" to "1"))
    }

    inner class CustomAdErrorListener : AdErrorEvent.AdErrorListener {
        override fun onAdError(adError: AdErrorEvent?) {

        }
    }

    companion object {
        private const val AD_POD_COMPLETE_ACTION = "ad pod completed"
        private const val PAUSE_AD_BREAK_NAME = "Pause Ads Break"
        private const val PAUSE_AD_ID = "001"
        private const val PAUSE_AD_NAME = "Pause Ad"
    }
}
