/*
 * Binds live-episode data to leanback cards: onCreateViewHolder wraps a LiveEpisodeCardView in
 * LiveEpisodeViewHolder, onBindViewHolder copies images, title, episode name, air-time range and
 * premiere badge from a CardContract.LiveEpisodeData, and onUnbindViewHolder clears images and
 * text before reuse. It takes no constructor arguments, sets no click listener and reads resources
 * from each view's own context.
 */
package evdanix.awl.tv.widget.rotator.live.episode

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.leanback.widget.Presenter

import ca.zenvazo.awl.tv.R

import evdanix.awl.core.util.CoreUtils
import evdanix.awl.tv.shared.SharedUtils
import evdanix.awl.tv.widget.image.NetworkImageView
import evdanix.awl.tv.widget.rotator.CardContract

import java.text.SimpleDateFormat
import java.util.Locale

class LiveEpisodePresenter : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return LiveEpisodeViewHolder(LiveEpisodeCardView(parent.context))
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        val liveEpisodeViewHolder = viewHolder as LiveEpisodeViewHolder
        // Both casts throw if handed a holder or item of another type.
        val liveEpisodeData = item as CardContract.LiveEpisodeData

        liveEpisodeViewHolder.image?.setImageUrl(liveEpisodeData.imageUrl)
        liveEpisodeViewHolder.logo?.setImageUrl(liveEpisodeData.channelLogoUrl)
        liveEpisodeViewHolder.title?.text = liveEpisodeData.title
        liveEpisodeViewHolder.subTitle?.apply {
            this.text = liveEpisodeData.episodeName
            // The accessibility text is derived from the episode name, with a null name passed on
            // as an empty string.
            this.contentDescription = CoreUtils.getStringAsSeasonAndEpisodeNumber(liveEpisodeData.episodeName ?: "", this.context.resources)
        }
        liveEpisodeViewHolder.airTime?.apply {
            // A start of 20:00 and an end of 21:30 give "20h00 - 21h30".
            this.text = String.format("%s - %s", timeFormatter.format(liveEpisodeData.startTime), timeFormatter.format(liveEpisodeData.endTime))
            // Reads back the text set just above, so these two lines must keep this order.
            this.contentDescription = SharedUtils.getReadableStringForTimeRange(this.text.toString(), this.context.resources)
        }
        // Set both ways on every bind because a recycled card may still show the badge from an
        // earlier item.
        liveEpisodeViewHolder.isPremiereLayout?.visibility = if (liveEpisodeData.isPremiere) View.VISIBLE else View.GONE
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        val liveEpisodeViewHolder = viewHolder as LiveEpisodeViewHolder
        liveEpisodeViewHolder.image?.setImageUrl(null)
        liveEpisodeViewHolder.logo?.setImageUrl(null)
        liveEpisodeViewHolder.title?.text = null
        liveEpisodeViewHolder.subTitle?.text = null
        liveEpisodeViewHolder.airTime?.text = null
    }

    companion object {

        /**
         * Unpadded hour, a literal 'h', then two-digit minutes, with a US locale; one instance is
         * shared by every presenter.
         */
        private val timeFormatter = SimpleDateFormat("H'h'mm", Locale.US)
    }

    /**
     * Child lookups run once per card; any field may be null and is only used through safe calls.
     */
    class LiveEpisodeViewHolder(view: View) : ViewHolder(view) {

        val image = view.findViewById<NetworkImageView>(R.id.live_episode_main_image)
        val logo = view.findViewById<NetworkImageView>(R.id.live_episode_hero_brand)
        val title = view.findViewById<TextView>(R.id.live_episode_title)
        val subTitle = view.findViewById<TextView>(R.id.live_episode_sub_title)
        val airTime = view.findViewById<TextView>(R.id.live_episode_air_time)
        val isPremiereLayout = view.findViewById<LinearLayout>(R.id.layout_premiere)
    }
}
