/*
 * Looks up the card's main network image once per holder, so each bind skips the findViewById
 * search.
 */
package evdanix.awl.tv.widget.rotator.brand

import android.view.View
import androidx.leanback.widget.Presenter
import ca.zenvazo.awl.tv.R
import evdanix.awl.tv.widget.image.NetworkImageView

class BrandViewHolder(view: View) : Presenter.ViewHolder(view) {
    val mainImageView: NetworkImageView = view.findViewById(R.id.main_image)
}
