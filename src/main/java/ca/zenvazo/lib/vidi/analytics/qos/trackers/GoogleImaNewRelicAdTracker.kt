/*
 * Feeds a New Relic IMA tracker from one AdsManager at a time. The tracker is registered as the
 * manager's event and error listener until release or the next setAdsManager.
 */
package ca.zenvazo.lib.vidi.analytics.qos.trackers

import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.newrelic.videoagent.ima.tracker.NRTrackerIMA

/**
 * New Relic ad tracker fed by the IMA ads manager of the current content.
 */
class GoogleImaNewRelicAdTracker : NRTrackerIMA(), AdEvent.AdEventListener, AdErrorEvent.AdErrorListener {
    private var adsManager: AdsManager? = null

    fun setAdsManager(adsManager: AdsManager) {
        // Detaches from the previous manager first, so only the newest one reports.
        release()
        this.adsManager = adsManager
        adsManager.addAdEventListener(this)
        adsManager.addAdErrorListener(this)
    }

    /**
     * Calling this a second time, or with no manager set, does nothing.
     */
    fun release() {
        adsManager?.removeAdEventListener(this)
        adsManager?.removeAdErrorListener(this)
        adsManager = null
    }
}
