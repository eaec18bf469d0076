/*
 * Binds PromoBannerData to PromoBannerCardView cards. onCreateViewHolder wraps a new card in a
 * PromoBannerViewHolder. onBindViewHolder loads both images, sets the texts and adds a click that
 * opens MediaDetailsActivity. onUnbindViewHolder clears the main image and the texts.
 */
package evdanix.awl.tv.widget.rotator.promo.banner

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup

import androidx.leanback.widget.Presenter

import evdanix.awl.tv.details.MediaDetailsActivity
import evdanix.awl.tv.widget.rotator.CardContract

class PromoBannerPresenter : Presenter() {
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val context = parent.context
        return PromoBannerViewHolder(PromoBannerCardView(context))
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        // These casts assume that only PromoBannerData items and PromoBannerViewHolder holders
        // reach this presenter; anything else throws.
        item as CardContract.PromoBannerData
        viewHolder as PromoBannerViewHolder
        viewHolder.mainImageView.setImageUrl(item.imageUrl)
        viewHolder.heroBrandLogo.setImageUrl(item.heroBrandImageUrl)
        viewHolder.title.text = item.title
        viewHolder.subTitle.text = item.subTitle
        // The listener is replaced on every bind, so the captured item matches the bound one; a
        // null cmsId is still sent as cms_id.
        viewHolder.view.setOnClickListener {
            val context = it.context
            val intent = Intent(it.context, MediaDetailsActivity::class.java)
            intent.putExtra("cms_id", item.cmsId)
            context.startActivity(intent)
        }
    }

    /**
     * The hero logo and the listener are not cleared here; the next bind overwrites them.
     */
    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        viewHolder as PromoBannerViewHolder
        viewHolder.mainImageView.setImageUrl(null)
        viewHolder.title.text = null
        viewHolder.subTitle.text = null
    }
}
