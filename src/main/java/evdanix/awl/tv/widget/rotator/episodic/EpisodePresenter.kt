/*
 * Fills EpisodeCardView holders from CardContract.EpisodeData and decides what a click does.
 * Locked episodes open ChannelAccessActivity, and other episodes play contentId through the
 * injected JasperPlaybackHandler. The lock icon, banner and progress bar are toggled for each
 * item, and unbinding hides them again for reuse.
 */
package evdanix.awl.tv.widget.rotator.episodic

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import evdanix.awl.core.util.CoreUtils
import evdanix.awl.player.jasper.JasperPlaybackHandler
import evdanix.awl.tv.channel.ChannelAccessActivity
import evdanix.awl.tv.widget.card.EpisodeCardView
import evdanix.awl.tv.widget.rotator.CardContract

open class EpisodePresenter(private val activity: Activity,
                            private val jasperPlaybackHandler: JasperPlaybackHandler)
: Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return EpisodeViewHolder(EpisodeCardView(parent.context))
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        val data = item as CardContract.EpisodeData
        val episodeViewHolder = viewHolder as EpisodeViewHolder
        episodeViewHolder.title.text = data.title
        episodeViewHolder.image.setImageUrl(data.imageUrl)
        episodeViewHolder.subTitle.apply {
            text = data.subTitle
            // A null subtitle is formatted as an empty string, so the spoken description never
            // gets null.
            contentDescription = CoreUtils.getStringAsSeasonAndEpisodeNumber(data.subTitle
                    ?: "", activity.resources)
        }
        viewHolder.view.let {
            if (data.isLocked) {
                episodeViewHolder.lock.visibility = View.VISIBLE
                it.setOnClickListener {
                    it.context.startActivity(Intent(it.context, ChannelAccessActivity::class.java))
                }
            } else {
                // INVISIBLE rather than GONE keeps the icon's space reserved, so locked and
                // unlocked cards lay out alike.
                episodeViewHolder.lock.visibility = View.INVISIBLE
                it.setOnClickListener {
                    jasperPlaybackHandler.play(activity, data.contentId)
                }
            }
        }

        // The let block ends in an assignment and yields Unit, which is non-null. The elvis branch
        // therefore runs only when banner is null.
        data.banner?.let {
            episodeViewHolder.bannerContainer.visibility = View.VISIBLE
            episodeViewHolder.banner.text = it
        } ?: episodeViewHolder.bannerContainer.setVisibility(View.INVISIBLE)

        episodeViewHolder.progress.apply {
            // Only positive values show the bar: 40 shows it with progress 40, while 0 or any
            // negative value hides it.
            if (data.progress > 0) {
                visibility = View.VISIBLE
                progress = data.progress
            } else {
                visibility = View.INVISIBLE
            }
        }

    }

    /**
     * Clears what bind may have shown except the title, which the next bind overwrites. A null
     * holder is ignored.
     */
    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {
        viewHolder?.let {
            val episodeViewHolder = viewHolder as EpisodeViewHolder
            episodeViewHolder.image.setImageUrl(null)
            episodeViewHolder.subTitle.text = null
            episodeViewHolder.lock.setVisibility(View.INVISIBLE)
            episodeViewHolder.bannerContainer.setVisibility(View.INVISIBLE)
            episodeViewHolder.banner.text = null
            episodeViewHolder.progress.let {
                it.visibility = View.INVISIBLE
                it.progress = 0
            }
        }
    }
}
