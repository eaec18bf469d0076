/*
 * Shows a vertical list of profiles, each with an avatar, a nickname and a delete icon, and
 * reports delete taps to an OnProfileClick listener. A RemoveProfileAdapter must be attached
 * before setProfiles is called, because setProfiles hands the list to that adapter. ListAdapter
 * then diffs the new list against the current one with ProfileDiffCallback and updates only the
 * rows that changed.
 */
package awl.application.profile.manage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import awl.application.R
import awl.application.profile.login.chooser.ProfileChooserFragment
import awl.application.widget.AvatarView
import evdanix.awl.core.session.SimpleProfile

class RemoveProfileRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    /**
     * Rows are laid out vertically by default, with the same spacing that the profile chooser's
     * decoration applies between items.
     */
    init {
        layoutManager = LinearLayoutManager(context)
        addItemDecoration(
            ProfileChooserFragment.VerticalSpaceItemDecoration(
                resources.getDimensionPixelSize(
                    R.dimen.profile_recycler_item_vertical_spacing
                )
            )
        )
    }

    /**
     * The cast fails if no adapter has been set, or if the adapter is of a different type.
     */
    fun setProfiles(profiles: List<SimpleProfile>) {
        (adapter as RemoveProfileAdapter).submitList(profiles)
    }



    class ProfileViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private val avatarView: AvatarView = view.findViewById(R.id.avatar_drawable)
        private val nameTextView: TextView = view.findViewById(R.id.name_text_field)
        private val deleteIcon: AppCompatImageView = view.findViewById(R.id.icon_delete)


        /**
         * The click listener is replaced on each bind, so a recycled row reports the profile it
         * shows now, not one it showed earlier.
         */
        fun bind(
            profile: SimpleProfile,
            absoluteIndex: Int,
            profileClickListener: OnProfileClick
        ) {
            nameTextView.text = profile.nickname
            avatarView.setAvatar(absoluteIndex)
            deleteIcon.setOnClickListener {
                profileClickListener.profileClicked(profile)
            }

        }

    }
    class RemoveProfileAdapter(private val profileClickListener: OnProfileClick) :
        ListAdapter<SimpleProfile, ProfileViewHolder>(ProfileDiffCallback()) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.deletable_avatar_menu_item, parent, false)
            return ProfileViewHolder(view)
        }

        override fun getItemCount(): Int = currentList.size

        override fun onBindViewHolder(holder: ProfileViewHolder, position: Int) {
            // The avatar index is one-based: the row at position 0 gets avatar 1, and the row at
            // position 2 gets avatar 3.
            holder.bind(currentList[position], position + 1, profileClickListener)
        }

    }

    /**
     * Two items count as the same only when the profiles are equal. Their contents are then
     * compared on id, nickname and maturity alone.
     */
    class ProfileDiffCallback : DiffUtil.ItemCallback<SimpleProfile>() {
        override fun areItemsTheSame(
            oldProfile: SimpleProfile,
            newProfile: SimpleProfile
        ): Boolean {
            return oldProfile == newProfile
        }

        override fun areContentsTheSame(
            oldProfile: SimpleProfile,
            newProfile: SimpleProfile
        ): Boolean {
            return oldProfile.id == newProfile.id &&
                    oldProfile.nickname == newProfile.nickname &&
                    oldProfile.maturity == newProfile.maturity

        }
    }



}
