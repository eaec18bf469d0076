/*
 * Builds a focusable Leanback card whose only region is the inflated promo banner layout. It also
 * defines Model, an immutable data implementation of PromoBannerData.
 */
package evdanix.awl.tv.widget.rotator.promo.banner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.leanback.widget.BaseCardView

import ca.zenvazo.awl.tv.R

import evdanix.awl.tv.widget.rotator.CardContract

class PromoBannerCardView(context: Context) : BaseCardView(context) {
    init {
        // Passing this as the parent without attaching gives the inflated view parent-generated
        // layout params, which the next line copies.
        val view = LayoutInflater.from(context).inflate(R.layout.card_promo_banner_main, this, false)
        val params = LayoutParams(view.layoutParams)
        // BaseCardView places children by viewType; marking the view as MAIN, together with
        // CARD_TYPE_MAIN_ONLY, shows just this region.
        params.viewType = LayoutParams.VIEW_TYPE_MAIN
        view.layoutParams = params
        cardType = CARD_TYPE_MAIN_ONLY
        // Focus lets D-pad navigation land on the card so its click listener can be triggered.
        isFocusable = true
        isFocusableInTouchMode = true
        addView(view)
    }

    /**
     * Every field is nullable; data class equality compares all five values.
     */
    data class Model(override val cmsId: String?,
                     override val heroBrandImageUrl: String?,
                     override val imageUrl: String?,
                     override val title: String?,
                     override val subTitle: String?) : CardContract.PromoBannerData
}
