package ca.zenvazo.cravetv.row.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import bond.raace.model.AdUnit
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.google.android.gms.ads.doubleclick.PublisherAdView

/**
 * Holds one display ad (a medium rectangle) for an [AdUnit]: the unit's ad target is the ad unit
 * path and its key values, with the content's genres, are the custom targeting. The layout stays
 * hidden until an ad loads.
 */
class DisplayAdsLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    fun getAds(adUnit: AdUnit, genres: String?) {
        val adUnitPath = adUnit.keyValue?.adTarget ?: return
        val request = PublisherAdRequest.Builder().apply {
            adUnit.keyValue.revShare?.let { addCustomTargeting("revshare", it) }
            adUnit.keyValue.pageTitle?.let { addCustomTargeting("pagetitle", it) }
            adUnit.keyValue.mediaType?.let { addCustomTargeting("mediatype", it) }
            adUnit.keyValue.contentType?.let { addCustomTargeting("contenttype", it) }
            genres?.let { addCustomTargeting("genres", it) }
        }.build()
        val adView = PublisherAdView(context).apply {
            setAdSizes(AdSize.MEDIUM_RECTANGLE)
            adUnitId = adUnitPath
            adListener = object : AdListener() {
                override fun onAdLoaded() {
                    this@DisplayAdsLayout.visibility = View.VISIBLE
                }

                override fun onAdFailedToLoad(errorCode: Int) {
                    this@DisplayAdsLayout.visibility = View.GONE
                }
            }
        }
        (getChildAt(0) as? PublisherAdView)?.destroy()
        removeAllViews()
        addView(adView)
        adView.loadAd(request)
    }
}
