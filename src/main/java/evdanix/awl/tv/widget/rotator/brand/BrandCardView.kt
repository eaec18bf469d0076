/*
 * Builds the focusable Leanback card that shows one brand image; BrandPresenter creates it, and
 * Model carries what the presenter reads as CardContract.BrandData.
 */
package evdanix.awl.tv.widget.rotator.brand

import android.content.Context
import android.view.LayoutInflater
import androidx.leanback.widget.BaseCardView
import ca.zenvazo.awl.tv.R
import evdanix.awl.tv.widget.rotator.CardContract

class BrandCardView(context: Context) : BaseCardView(context) {

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.card_brand_main, this, false)
        // Wrapping the params with VIEW_TYPE_MAIN makes BaseCardView place this child in its main
        // region.
        view.layoutParams = LayoutParams(view.layoutParams).apply {
            viewType = LayoutParams.VIEW_TYPE_MAIN
        }
        cardType = CARD_TYPE_MAIN_ONLY
        isFocusable = true
        isFocusableInTouchMode = true
        addView(view)
    }

    data class Model(override val cmsId: String?,
                     override val imageUrl: String?,
                     override val title: String?) : CardContract.BrandData
}
