/*
 * Shows a list of promo content items as cards in a RecyclerView and reports taps on a card's
 * image to a caller-supplied listener. Each bind first stores the item and listener on the holder,
 * then fills the image, title, description, length and badge views; the holder's click handler
 * later passes the stored pair back.
 */
package awl.application.widget.playable.detail

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.LinearLayout.LayoutParams
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import awl.application.R
import awl.application.util.PicassoUtils

import bond.precious.model.details.SimplePromoContent

/**
 * gridFlag true keeps the layout params from inflation; false gives each card a fixed width and
 * start margin instead.
 */
class ExtraContentRecyclerAdapter(
    private val trailers: List<SimplePromoContent>,
    private val onTrailerClickListener: OnTrailerClickListener,
    private val gridFlag: Boolean
) :
    RecyclerView.Adapter<ExtraContentRecyclerAdapter.EpisodeHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeHolder =
        EpisodeHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.episodic_item, parent, false).apply {
                    if (!gridFlag) {
                        layoutParams = getParams(parent)
                    }
                }
        )

    private fun getParams(parent: ViewGroup): LayoutParams {
        val params = LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        params.marginStart =
            parent.context.resources.getDimensionPixelSize(R.dimen.trailers_and_extras_item_margin_start)
        // Overrides the MATCH_PARENT width set above, so every non-grid card takes the dimension's
        // fixed pixel width rather than filling the parent.
        params.width =
            parent.context.resources.getDimensionPixelSize(R.dimen.trailers_and_extras_item_image_width)
        return params
    }

    override fun onBindViewHolder(holder: ExtraContentRecyclerAdapter.EpisodeHolder, position: Int) {
        val content = trailers[position]
        // Stored before the views are filled so a recycled holder reports its new item when
        // tapped.
        holder.bind(content, onTrailerClickListener)
        if (content != null) {
            PicassoUtils.load(content.imageUrl, holder.image.imageView.width, holder.image.imageView)
            // Progress is reset to 0 on every bind so a recycled view never keeps a previous
            // item's value.
            holder.image.setVideoWatchedProgress(0)
            holder.title.text = content.title
            holder.description.text = content.description
            // A null or empty length hides the label with GONE so it takes no space.
            if (!TextUtils.isEmpty(content.length)) {
                holder.length.visibility = View.VISIBLE
                holder.length.text = content.length
            } else {
                holder.length.visibility = View.GONE
            }

            // Same rule for the badge: the whole flag layout shows only when the badge title is
            // non-empty.
            if (!TextUtils.isEmpty(content.mobileAxisContent.badgeTitle)) {
                holder.flagLayout.visibility = View.VISIBLE
                holder.flagText.text = content.mobileAxisContent.badgeTitle
            } else {
                holder.flagLayout.visibility = View.GONE
            }
        }
    }

    override fun getItemCount(): Int {
        return trailers.size
    }

    /**
     * Only the image view is wired to the click handler, so taps elsewhere on the card are not
     * reported.
     */
    class EpisodeHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        private var item: SimplePromoContent? = null
        val image: VideoPlayImageLayout
        val title: TextView
        val description: TextView
        val length: TextView
        private var listener: OnTrailerClickListener? = null
        val flagText: TextView
        val flagLayout: LinearLayout

        init {
            image = itemView.findViewById(R.id.video_play_image_continue_watching)
            image.setOnClickListener(this)
            title = itemView.findViewById(R.id.text_title)
            flagText = itemView.findViewById(R.id.episode_text_flag_title)
            flagLayout = itemView.findViewById(R.id.episode_flag_indicator_layout)
            description = itemView.findViewById(R.id.text_season_episode_number)
            length = itemView.findViewById(R.id.trailers_and_extras_length)
        }

        fun bind(item: SimplePromoContent?, listener: OnTrailerClickListener?) {
            this.listener = listener
            this.item = item
        }

        /**
         * Does nothing until bind has set a listener.
         */
        override fun onClick(v: View) {
            listener?.onTrailerClick(v, item)
        }
    }

    /**
     * item may be null because a holder's item starts null until bind runs.
     */
    interface OnTrailerClickListener {
        fun onTrailerClick(view: View, item: SimplePromoContent?)
    }

}
