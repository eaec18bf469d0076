/*
 * Binds CardContract.BrandData items to BrandCardView holders and routes clicks either to a
 * details screen or to a deep link. The activity passed in starts both targets. Unbinding clears
 * the image and description, so a recycled card does not keep the previous brand's artwork.
 */
package evdanix.awl.tv.widget.rotator.brand

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import evdanix.awl.tv.details.MediaDetailsActivity
import evdanix.awl.tv.widget.rotator.CardContract

class BrandPresenter(private val activity: Activity) : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val cardView = BrandCardView(parent.context)
        return BrandViewHolder(cardView)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        val brandViewHolder = viewHolder as BrandViewHolder
        val data = item as CardContract.BrandData
        brandViewHolder.mainImageView.apply {
            setImageUrl(data.imageUrl)
            contentDescription = data.title
        }
        viewHolder.view.setOnClickListener {
            // A case-insensitive match such as cmsId "AXIS-MEDIA-42" opens the details screen with
            // the id as the "cms_id" extra. A null cmsId makes the comparison null == true, which
            // is false, so it falls through to the deep link.
            if (data.cmsId?.contains("axis-media", ignoreCase = true) == true) {
                activity.startActivity(Intent(activity, MediaDetailsActivity::class.java).also {
                    it.putExtra("cms_id", data.cmsId)
                })
            } else {
                // The deep link carries both cmsId and title as query parameters, and ACTION_VIEW
                // leaves it to whichever activity handles that URI.
                val uri = Uri.parse("noovo://screen/rotator").buildUpon()
                        .appendQueryParameter("cmsId", data.cmsId)
                        .appendQueryParameter("title", data.title)
                        .build()
                activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
        }

    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        (viewHolder as BrandViewHolder).mainImageView.apply {
            setImageUrl(null)
            contentDescription = null
        }
    }
}
