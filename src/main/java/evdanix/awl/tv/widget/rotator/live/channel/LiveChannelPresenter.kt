/*
 * Binds live-channel data to leanback cards: onCreateViewHolder builds a LiveChannelCardView and
 * caches its child views in LiveChannelViewHolder, onBindViewHolder fills them from a
 * CardContract.LiveChannelData and sets the click action, and onUnbindViewHolder clears images and
 * text before the holder is reused. The activity passed in supplies resources and is the context
 * for starting the access screen or playback.
 */
package evdanix.awl.tv.widget.rotator.live.channel

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.leanback.widget.Presenter

import ca.zenvazo.awl.tv.R

import evdanix.awl.core.util.CoreUtils
import evdanix.awl.player.jasper.JasperPlaybackHandler
import evdanix.awl.tv.channel.ChannelAccessActivity
import evdanix.awl.tv.shared.SharedUtils
import evdanix.awl.tv.widget.image.NetworkImageView
import evdanix.awl.tv.widget.rotator.CardContract

import java.text.SimpleDateFormat
import java.util.Locale

class LiveChannelPresenter(private val activity: Activity,
                           private val jasperPlaybackHandler: JasperPlaybackHandler) : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return LiveChannelViewHolder(LiveChannelCardView(parent.context))
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        val liveChannelViewHolder = viewHolder as LiveChannelViewHolder
        // Both casts throw ClassCastException if the adapter hands this presenter a holder or item
        // of any other type.
        val liveChannelData = item as CardContract.LiveChannelData

        liveChannelViewHolder.backgroundImage?.setImageUrl(liveChannelData.imageUrl)
        liveChannelViewHolder.logo?.setImageUrl(liveChannelData.channelLogoUrl)
        liveChannelViewHolder.title?.text = liveChannelData.title
        liveChannelViewHolder.subTitle?.text = liveChannelData.subTitle
        liveChannelViewHolder.subTitle?.contentDescription = CoreUtils.getStringAsSeasonAndEpisodeNumber(liveChannelData.subTitle ?: "", activity.resources)
        // Both ends go through the shared formatter, so a slot from 14:30 to 16:05 shows as "14h30
        // - 16h05".
        liveChannelViewHolder.airTime?.text = "${timeFormatter.format(liveChannelData.startTime)} - ${timeFormatter.format(liveChannelData.endTime)}"
        // Reads back the text set on the line above, so it must stay after it; the helper turns
        // the displayed range into spoken text.
        liveChannelViewHolder.airTime?.contentDescription = SharedUtils.getReadableStringForTimeRange(liveChannelViewHolder.airTime?.text.toString(), activity.resources)
        liveChannelViewHolder.isPremiere?.visibility = if (liveChannelData.isPremiere) View.VISIBLE else View.GONE

        // A listener is set on every bind in both branches, so a recycled card never keeps the
        // previous item's action. Locked channels open ChannelAccessActivity instead of starting
        // playback with the item's axisId.
        with(viewHolder.view) {
            if (liveChannelData.isLocked) {
                setOnClickListener {
                    activity.startActivity(Intent(activity, ChannelAccessActivity::class.java))
                }
            } else {
                setOnClickListener {
                    jasperPlaybackHandler.play(activity, (item as CardContract.LiveChannelData).axisId)
                }
            }
        }
    }

    /**
     * Resets what bind filled so a recycled card shows no stale image or text while the next item
     * loads; the click listener is left for the next bind to replace.
     */
    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        val liveChannelViewHolder = viewHolder as LiveChannelViewHolder
        liveChannelViewHolder.backgroundImage?.setImageUrl(null)
        liveChannelViewHolder.logo?.setImageDrawable(null)
        liveChannelViewHolder.title?.text = null
        liveChannelViewHolder.subTitle?.text = null
        liveChannelViewHolder.airTime?.text = null
        liveChannelViewHolder.isPremiere?.visibility = View.GONE
    }

    companion object {

        /**
         * Unpadded hour, a literal 'h', then two-digit minutes, with a US locale so the digits
         * don't vary: 9:05 becomes "9h05". One instance is shared by every presenter.
         */
        private val timeFormatter = SimpleDateFormat("H'h'mm", Locale.US)
    }

    /**
     * Looks the child views up once per card; the binding code uses safe calls on each, so a
     * missing id leaves that field null instead of failing.
     */
    class LiveChannelViewHolder(view: View) : ViewHolder(view) {

        val backgroundImage = view.findViewById<NetworkImageView>(R.id.live_channel_image)
        val logo = view.findViewById<NetworkImageView>(R.id.live_channel_logo)
        val title = view.findViewById<TextView>(R.id.live_channel_title)
        val subTitle = view.findViewById<TextView>(R.id.live_channel_subtitle)
        val airTime = view.findViewById<TextView>(R.id.airTime)
        val isPremiere = view.findViewById<LinearLayout>(R.id.layout_premiere)
    }
}
