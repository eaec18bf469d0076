/*
 * Brand-row placeholder presenter whose one override makes getCardView return a fresh
 * BrandPlaceholder card on each call.
 */
package evdanix.awl.tv.widget.rotator.brand

import android.content.Context
import androidx.leanback.widget.BaseCardView
import evdanix.awl.tv.widget.rotator.AbstractPlaceholderPresenter

class BrandPlaceholderPresenter : AbstractPlaceholderPresenter() {

    override fun getCardView(context: Context): BaseCardView = BrandPlaceholder(context)

}
