/*
 * Turns IMA ad events into AdListener calls, keeping the latest pod's ad id and ad count plus a
 * running pod counter between events. A break start or content pause stores those values and
 * reports the pod. The pod is named Pre-roll, Mid-roll or Post-roll from its IMA pod index. Each
 * STARTED event reports one ad. A break end or content resume reports the ad and the pod as
 * complete using the stored values, and ALL_ADS_COMPLETED resets the counter.
 */
package ca.zenvazo.lib.vidi.analytics.videoheartbeat.ad

import com.google.ads.interactivemedia.v3.api.Ad
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdPodInfo

internal class AdManagerEventHandler(
        private val listener: AdListener
) : AdEvent.AdEventListener {

    private var podIndex: Int = 0
    private var totalAds = 0
    private var adId = "id"

    override fun onAdEvent(adEvent: AdEvent?) {
        when (adEvent?.type ?: return) {
            AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED,
            AdEvent.AdEventType.AD_BREAK_STARTED -> {
                val ad = adEvent.ad
                val adPodInfo = ad?.adPodInfo
                adId = ad?.adId ?: "id"
                totalAds = adPodInfo?.totalAds ?: 0
                // Counts pods since the last ALL_ADS_COMPLETED, so the first pod is reported as
                // position 1 whatever its IMA pod index is.
                podIndex++
                val position = adPodInfo?.podIndex
                val adName = when (position) {
                    0 -> "Pre-roll"
                    -1 -> "Post-roll"
                    else -> "Mid-roll"
                }
                listener.onAdPodStart(adName, podIndex.toLong(), adPodInfo?.timeOffset ?: 0.0)
            }
            AdEvent.AdEventType.STARTED -> {
                val ad = adEvent.ad
                val adPodInfo = ad?.adPodInfo

                if (adPodInfo?.adPosition ?: 1 > 1) {
                    listener.onAdComplete()
                }
                listener.onAdPlaying(ad?.title ?: "title", ad?.adId ?: "id", adPodInfo?.adPosition?.toLong() ?: 1, ad?.duration
                        ?: 0.0)
            }
            AdEvent.AdEventType.SKIPPED -> listener.onAdSkipped()
            AdEvent.AdEventType.ALL_ADS_COMPLETED -> {
                podIndex = 0
            }
            AdEvent.AdEventType.CONTENT_RESUME_REQUESTED,
            AdEvent.AdEventType.AD_BREAK_ENDED -> {
                listener.onAdComplete()
                listener.onAdPodComplete(adId, totalAds)
            }
            else -> {
            }
        }
    }
}
