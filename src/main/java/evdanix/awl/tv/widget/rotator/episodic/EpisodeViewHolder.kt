/*
 * Looks up each child view of an episode card once, when the holder is created. EpisodePresenter's
 * bind and unbind can then reach the image, progress, lock, texts and banner directly.
 */
package evdanix.awl.tv.widget.rotator.episodic

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.leanback.widget.Presenter
import ca.zenvazo.awl.tv.R
import evdanix.awl.tv.widget.image.NetworkImageView

class EpisodeViewHolder(view: View) : Presenter.ViewHolder(view) {
    val image: NetworkImageView = view.findViewById(R.id.episode_main_image)
    val progress: ProgressBar = view.findViewById(R.id.episode_progress_bar)
    val lock: ImageView = view.findViewById(R.id.episode_ic_lock)
    val title: TextView = view.findViewById(R.id.episode_title)
    val subTitle: TextView = view.findViewById(R.id.episode_sub_title)
    /**
     * The visibility of bannerContainer is what gets toggled; banner only holds the text.
     */
    val bannerContainer: ViewGroup = view.findViewById(R.id.episode_banner_container)
    val banner: TextView = view.findViewById(R.id.episode_banner)
}
