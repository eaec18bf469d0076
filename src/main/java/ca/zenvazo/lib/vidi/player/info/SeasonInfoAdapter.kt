package ca.zenvazo.lib.vidi.player.info

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ca.zenvazo.lib.vidi.player.R
import ca.zenvazo.lib.vidi.player.utils.Language
import ca.zenvazo.lib.vidi.player.utils.setText

/**
 * Adapter that can be used in order to display a list of episodes that are contained in a
 * particular season for a given list of [EpisodeInfo]. Each item contained in that list can either
 * be unlocked or locked and also be currently playing or not.
 *
 * @param language The language that should be used for the authentication error text.
 */
class SeasonInfoAdapter(
    private val language: Language
) : ListAdapter<EpisodeInfo, SeasonInfoAdapter.EpisodeViewHolder>(SeasonDiffCallback()) {

    /**
     * Holds the click listener that is related to the episodes in this list.
     *
     * @property episodeClickListener On click callback that should be triggered through the "Info
     * Layer" whenever an episode is selected by the user.
     */
    internal lateinit var episodeClickListener: InfoLayer.OnEventListener

    /**
     * These values are shared by every view holder. A value of -1 means no row is playing or
     * selected.
     */
    var nowPlayingContentId = 0
    var nowPlayingEpisodeIndex = -1
    var lastSelectedLockedItem = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeViewHolder {
        val itemView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.bml_player_view_episode_item, parent, false)

        return EpisodeViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: EpisodeViewHolder, position: Int) {
        val episode = getItem(position)
        holder.onBind(episode)
    }

    inner class EpisodeViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        /**
         * onClick reads this, so a holder must be bound before its first click.
         */
        lateinit var item: EpisodeInfo

        private val episodeName: TextView = itemView.findViewById(R.id.episode_name)
        private val nowPlayingIcon: ImageView = itemView.findViewById(R.id.now_playing_icon)
        private val authenticationError: TextView =
            itemView.findViewById(R.id.episode_authentication_error)

        init {
            itemView.setOnClickListener(this)
            // The error text is set once per holder because the adapter's language never changes.
            authenticationError.setText(
                R.string.bml_player_info_episode_authentication_error, language
            )
        }

        fun onBind(content: EpisodeInfo) {
            item = content

            // Check if item is playing now and should have the correct icon and color
            if (content.nowPlaying && nowPlayingEpisodeIndex == -1) {
                nowPlayingContentId = content.id
                // Binding records the row that is already playing when none is recorded yet, so
                // clicking that row later won't ask for it again.
                nowPlayingEpisodeIndex = this.adapterPosition
            }

            // Icon visibility can be set to gone if the episode is unlocked AND not playing, in any
            // other case the icon should be visible
            nowPlayingIcon.visibility =
                if (!content.isLocked && !content.nowPlaying) View.GONE else View.VISIBLE
            // The play icon wins over the lock icon when a locked episode is playing. Otherwise a
            // visible icon here is always the lock.
            nowPlayingIcon.setImageResource(
                if (content.nowPlaying)
                    R.drawable.bml_player_control_play
                else
                    R.drawable.bml_player_control_info_episode_lock
            )

            // Text color should also be set based on if the episode is currently playing
            episodeName.apply {
                setTextColor(
                    resources.getColor(
                        if (content.nowPlaying)
                            R.color.title_text
                        else
                            R.color.bml_color_info_light_white
                    )
                )
                text =
                    resources.getString(
                        R.string.bml_player_loe_episode_title,
                        content.number,
                        content.name
                    )
            }

            // Set visibility of the authentication error text field if the last selected locked
            // item is the same with the item that is being bound to this view holder
            authenticationError.visibility =
                if (lastSelectedLockedItem == this.adapterPosition) View.VISIBLE else View.GONE
        }

        override fun onClick(v: View) {
            // In case a locked item is selected then set the authentication error message
            // to be visible for that item and notify that the adapter's data have been updated
            if (item.isLocked) {
                authenticationError.visibility = View.VISIBLE
                lastSelectedLockedItem = this.adapterPosition
                // Rebinding every row hides the error on the previously selected locked row. Only
                // the row matching lastSelectedLockedItem keeps it visible.
                notifyDataSetChanged()
            } else {
                // Clicking the row that is already playing does nothing, so the same episode is
                // never requested twice.
                if (nowPlayingEpisodeIndex != this.adapterPosition) {
                    nowPlayingContentId = item.id
                    nowPlayingEpisodeIndex = this.adapterPosition

                    // Request that a new item has been selected by the user to be played
                    episodeClickListener.onEpisodeSelect(nowPlayingContentId)
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * [DiffUtil.ItemCallback] that identifies whether an item has been inserted, removed or changed
     * in the presented data.
     */
    class SeasonDiffCallback : DiffUtil.ItemCallback<EpisodeInfo>() {
        override fun areItemsTheSame(oldItem: EpisodeInfo, newItem: EpisodeInfo) =
            oldItem.id == newItem.id

        /**
         * These are exactly the fields onBind shows. A change to any other field won't rebind the
         * row.
         */
        override fun areContentsTheSame(oldItem: EpisodeInfo, newItem: EpisodeInfo) =
            oldItem.nowPlaying == newItem.nowPlaying
                    && oldItem.name == newItem.name
                    && oldItem.number == newItem.number
                    && oldItem.isLocked == newItem.isLocked
    }
}
