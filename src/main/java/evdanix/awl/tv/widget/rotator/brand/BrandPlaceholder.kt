/*
 * Brand-row placeholder card whose only behaviour is handing AbstractPlaceHolderCardView the brand
 * placeholder layout through layoutResId.
 */
package evdanix.awl.tv.widget.rotator.brand

import android.content.Context
import ca.zenvazo.awl.tv.R
import evdanix.awl.tv.widget.rotator.AbstractPlaceHolderCardView

class BrandPlaceholder(context: Context) : AbstractPlaceHolderCardView(context) {

    override val layoutResId: Int
        get() = R.layout.card_brand_placeholder

}
