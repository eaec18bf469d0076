/*
 * Hosts a pause-ad overlay: it inflates a layout, puts a Google Publisher banner into a
 * placeholder, and passes its loaded, displayed and hidden events on to registered listeners.
 * setPauseAds either builds a new PublisherAdView and swaps it into the placeholder, or shows the
 * one already there again. clearPauseAds hides the placeholder. The requestedVisibility field is
 * shared between these calls and the asynchronous load callback, so a clear that arrives before
 * the ad loads keeps the placeholder hidden once it loads.
 */
package ca.zenvazo.lib.vidi.player.ads

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import ca.zenvazo.lib.vidi.player.R
import zenvazo.log.Log

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.google.android.gms.ads.doubleclick.PublisherAdView

class AdsViewGroup(context: Context) : FrameLayout(context) {

    private val log = Log.getInstance(this::class.java.simpleName)

    private val view = inflate(context, R.layout.bmlib_pause_ad_overlay, this)
    private val pauseAdViewHolder: ViewGroup = view.findViewById(R.id.pauseAdViewPlaceholder)

    /**
     * Set to VISIBLE by setPauseAds and to INVISIBLE by clearPauseAds, then read in onAdLoaded, so
     * a late load follows the most recent request.
     */
    private var requestedVisibility = View.INVISIBLE

    /**
     * Duplicates are allowed, and each registration is notified separately; removeListener drops
     * one occurrence.
     */
    private var pauseAdsListeners: MutableList<PauseAdsListener> = ArrayList()

    // Forwards every pause ad event to all registered listeners
    private var listener: PauseAdsListener = object : PauseAdsListener {
        override fun onPauseAdLoaded() {
            pauseAdsListeners.forEach { it.onPauseAdLoaded() }
        }

        override fun onPauseAdHidden() {
            pauseAdsListeners.forEach { it.onPauseAdHidden() }
        }

        override fun onPauseAdDisplayed() {
            pauseAdsListeners.forEach { it.onPauseAdDisplayed() }
        }
    }

    /**
     * A null pauseAd changes nothing. With shouldLoad false and an empty placeholder, nothing is
     * shown, but requestedVisibility still becomes VISIBLE.
     */
    fun setPauseAds(pauseAd: PauseAd?, shouldLoad: Boolean){
        if (pauseAd != null) {
            requestedVisibility = View.VISIBLE
            if (shouldLoad) {
                PublisherAdView(context).apply {
                    setAdSizes(AdSize(315, 400))
                    adUnitId = pauseAd.adUnit
                    adListener = object : AdListener() {
                        override fun onAdLoaded() {
                            super.onAdLoaded()

                            // If clearPauseAds ran between the request and the load,
                            // requestedVisibility is INVISIBLE, so the ad stays hidden and only
                            // onPauseAdLoaded fires, not onPauseAdDisplayed.
                            pauseAdViewHolder.visibility = requestedVisibility
                            listener.onPauseAdLoaded()
                            if(requestedVisibility == View.VISIBLE) listener.onPauseAdDisplayed()
                            log.d("onAdLoaded $requestedVisibility")
                        }

                        // A failure is only logged: the placeholder's visibility is left as it was
                        // and no listener is told.
                        override fun onAdFailedToLoad(errorCode: Int) {
                            super.onAdFailedToLoad(errorCode)
                            log.e("onAdFailedToLoad: $errorCode")
                        }
                    }
                    loadAd(
                            PublisherAdRequest.Builder()
                                    .apply {
                                        pauseAd.publisherProvidedId?.let { setPublisherProvidedId(it) }
                                        pauseAd.custParams?.let { it.forEach { addCustomTargeting(it.key, it.value) } }
                                    }
                                    .build()
                    )
                    // Destroys earlier ad views before they are removed, so the placeholder ends
                    // up with only the new view; the childCount check in the reuse branch relies
                    // on that child.
                    for (i in 0 until pauseAdViewHolder.childCount) (pauseAdViewHolder.getChildAt(i) as? PublisherAdView)?.destroy()
                    pauseAdViewHolder.removeAllViews()
                    pauseAdViewHolder.addView(this)
                }
            }
            else if(pauseAdViewHolder.childCount > 0)  {
                // Reuses the ad already in the placeholder without a new request; listeners hear
                // onPauseAdDisplayed before the view becomes visible.
                listener.onPauseAdDisplayed()
                pauseAdViewHolder.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Fires onPauseAdHidden on every call, even when no ad was ever shown.
     */
    fun clearPauseAds(){
        requestedVisibility = View.INVISIBLE
        pauseAdViewHolder.visibility = View.INVISIBLE
        listener.onPauseAdHidden()
    }

    fun addListener(pauseAdsListener: PauseAdsListener){
        pauseAdsListeners.add(pauseAdsListener)
    }

    fun removeListener(pauseAdsListener: PauseAdsListener){
        pauseAdsListeners.remove(pauseAdsListener)
    }


    interface PauseAdsListener{
        fun onPauseAdLoaded()
        fun onPauseAdHidden()
        fun onPauseAdDisplayed()
    }

}
