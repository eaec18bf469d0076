/*
 * Callbacks through which ad playback progress is reported: stream ad pods and the ads inside
 * them, plus a separate pause-ad sequence of start, show, hide and complete.
 */
package ca.zenvazo.lib.vidi.analytics.videoheartbeat.ad

import com.google.ads.interactivemedia.v3.api.Ad

interface AdListener {

    fun onAdLoaded(ad: Ad)
    fun onAdPodStart(name: String, position: Long, startTime: Double)
    fun onAdPlaying(name: String, adId: String, position: Long, length: Double)
    fun onAdComplete()
    fun onAdSkipped()
    fun onAdPodComplete(adId: String, totalAds: Int)
    fun onPauseAdStart(startTime: Double)
    fun onPauseAdShow(startTime: Double)
    fun onPauseAdHide()
    fun onPauseAdComplete()
}
