/*
 * Promo banner placeholder presenter: its getCardView override gives the abstract placeholder
 * presenter a new PromoBannerPlaceholder for each requested context.
 */
package evdanix.awl.tv.widget.rotator.promo.banner

import android.content.Context

import androidx.leanback.widget.BaseCardView

import evdanix.awl.tv.widget.rotator.AbstractPlaceholderPresenter

class PromoBannerPlaceholderPresenter : AbstractPlaceholderPresenter() {

    override fun getCardView(context: Context): BaseCardView {
        return PromoBannerPlaceholder(context)
    }
}
