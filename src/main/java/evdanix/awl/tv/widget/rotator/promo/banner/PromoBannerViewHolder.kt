/*
 * Looks up the promo banner card's two image views and two text views once per holder, so the
 * presenter can bind without searching. The card view passed in must contain all four ids.
 */
package evdanix.awl.tv.widget.rotator.promo.banner

import android.view.View
import android.widget.TextView

import androidx.leanback.widget.Presenter

import ca.zenvazo.awl.tv.R

import evdanix.awl.tv.widget.image.NetworkImageView

class PromoBannerViewHolder(view: View) : Presenter.ViewHolder(view) {
    val mainImageView: NetworkImageView = view.findViewById<NetworkImageView>(R.id.promoteaser_image)
    val heroBrandLogo: NetworkImageView = view.findViewById<NetworkImageView>(R.id.hero_brand)
    val title: TextView = view.findViewById<TextView>(R.id.promoteaser_title)
    val subTitle: TextView = view.findViewById<TextView>(R.id.promoteaser_sub_title)
}
