/*
 * Looks up the poster card's child views once per holder, so binding needs no repeated
 * findViewById calls. Each lookup must find its id, because a null result assigned to these
 * non-null properties fails when the holder is built.
 */
package evdanix.awl.tv.widget.rotator.poster

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.Presenter

import ca.zenvazo.awl.tv.R

import evdanix.awl.tv.widget.image.NetworkImageView

class PosterViewHolder(view: View) : Presenter.ViewHolder(view) {
    val posterLayout: ConstraintLayout = view.findViewById(R.id.poster_rotator_layout)
    /**
     * This id comes from the evdanix.awl.player module's R class, not from this app's R.
     */
    val mainImageView : NetworkImageView = view.findViewById(evdanix.awl.player.R.id.background_image)
    val badgeContainer : ViewGroup = view.findViewById(R.id.banner_container)
    val badgeText : TextView = view.findViewById(R.id.badge_text)
}
