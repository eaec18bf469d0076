/*
 * Binds poster data to PosterCardView cards in a Leanback row. onCreateViewHolder wraps a new card
 * in a PosterViewHolder. onBindViewHolder fills in the image, the badge, the accessibility text
 * and a click that opens media details. onUnbindViewHolder clears the image and description before
 * the holder is reused.
 */
package evdanix.awl.tv.widget.rotator.poster

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup

import androidx.leanback.widget.Presenter

import evdanix.awl.tv.details.MediaDetailsActivity
import evdanix.awl.tv.widget.card.PosterCardView
import evdanix.awl.tv.widget.rotator.CardContract

class PosterPresenter : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        val context = parent.context
        return PosterViewHolder(
            PosterCardView(context)
        )
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any?) {
        // These unchecked casts require the adapter to hold only PosterData items and holders made
        // by onCreateViewHolder; a null or foreign item throws here.
        item as CardContract.PosterData
        viewHolder as PosterViewHolder
        viewHolder.mainImageView.setImageUrl(item.imageUrl)
        // The badge shows only for non-null text with a non-whitespace character, so null, "" and
        // "  " all take the else branch.
        if (item.badge?.isBlank() == false) {
            viewHolder.badgeContainer.visibility = View.VISIBLE
            viewHolder.badgeText.text = item.badge
        } else {
            // INVISIBLE keeps the badge's space in the layout; text from an earlier bind stays in
            // the view but is hidden.
            viewHolder.badgeContainer.visibility = View.INVISIBLE
        }

        viewHolder.posterLayout.contentDescription = item.contentDescription

        // Each bind installs a new listener that captures this item, so a recycled card opens its
        // current item; a null cmsId is still passed as the extra.
        viewHolder.view.setOnClickListener {
            val context = it.context
            val intent = Intent(it.context, MediaDetailsActivity::class.java)
            intent.putExtra("cms_id", item.cmsId)
            context.startActivity(intent)
        }
    }

    /**
     * Only the image and description are reset; the next bind overwrites the badge and listener.
     */
    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder?) {
        viewHolder as PosterViewHolder
        viewHolder.mainImageView.setImageUrl(null)
        viewHolder.posterLayout.contentDescription = null
    }
}
