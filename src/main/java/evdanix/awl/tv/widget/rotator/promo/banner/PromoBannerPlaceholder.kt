/*
 * Promo banner placeholder card: the abstract placeholder card, with its layout resource swapped
 * for the banner placeholder.
 */
package evdanix.awl.tv.widget.rotator.promo.banner

import android.content.Context

import ca.zenvazo.awl.tv.R

import evdanix.awl.tv.widget.rotator.AbstractPlaceHolderCardView

class PromoBannerPlaceholder(context: Context) : AbstractPlaceHolderCardView(context) {
    override val layoutResId: Int
        get() = R.layout.card_promo_banner_placeholder
}
