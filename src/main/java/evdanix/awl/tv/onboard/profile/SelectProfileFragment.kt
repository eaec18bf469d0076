/*
 * Shows a list of profiles as a horizontal row of cards and passes the chosen profile to a view
 * model shared with the host activity. On view creation it gives the view model the navigation
 * controller and observes the profile list. Each non-null list rebuilds the card adapter and
 * resizes the row to fit its cards. Clicking a card reports that profile's id, and each resume
 * logs a screen view.
 */
package evdanix.awl.tv.onboard.profile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.leanback.widget.ListRowView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import ca.zenvazo.awl.tv.R
import dagger.hilt.android.AndroidEntryPoint
import evdanix.awl.tv.analytics.AnalyticsHelper

@AndroidEntryPoint
class SelectProfileFragment: Hilt_SelectProfileFragment() {

    /**
     * Scoped to the activity, so the same instance and its state outlive this fragment's view.
     */
    private val viewModel: SelectProfileViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_select_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Handed over before viewModel.onViewCreated() runs below.
        viewModel.navController = findNavController()

        viewModel.profiles.observe(viewLifecycleOwner) { profiles ->
            if (profiles == null) { return@observe }

            val models = profiles.map { ProfileCardView.Model(it.id, it.iconDrawableId, it.name, it.hasPin) }

            // A new adapter is built for every emitted list rather than updating the old one.
            val adapter = ProfileCardAdapter(models, requireActivity())
            val listRow = view.findViewById<ListRowView>(R.id.profileListRow)
            val listRowGridView = listRow.gridView
            // calculate the needed width for the items
            val totalWidth = listRowGridView.run {
                // Start and end padding, plus one item spacing and one card width per card, less
                // one pixel: with 3 cards this is padStart + padEnd + 3 × spacing + 3 × cardWidth
                // − 1.
                resources.getDimensionPixelSize(androidx.leanback.R.dimen.lb_browse_padding_start) +
                resources.getDimensionPixelSize(androidx.leanback.R.dimen.lb_browse_padding_end) +
                resources.getDimensionPixelSize(androidx.leanback.R.dimen.lb_browse_item_horizontal_spacing) * adapter.itemCount +
                resources.getDimensionPixelSize(R.dimen.awl_tv_profileCard_width) * adapter.itemCount - 1
            }
            // set the needed width
            val layoutParams = listRowGridView.layoutParams
            // The grid is sized to its content instead of keeping its own width.
            layoutParams.width = totalWidth
            listRowGridView.layoutParams = layoutParams

            listRowGridView.adapter = adapter
        }

        // Runs after the observer is in place.
        viewModel.onViewCreated()
    }

    override fun onResume() {
        super.onResume()
        // context is null once the fragment is detached, and then nothing is logged.
        context?.let { logAnalytics("screen_viewed", it, "choose profile") }
    }


    /**
     * Inner class, so binding can reach the fragment's viewModel; the activity context is used to
     * create each card view.
     */
    private inner class ProfileCardAdapter(
        private val models: List<ProfileCardView.Model>,
        private val context: Context
    ): RecyclerView.Adapter<ProfileCardView.ViewHolder>() {

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): ProfileCardView.ViewHolder {
            return ProfileCardView.ViewHolder(ProfileCardView(context))
        }

        override fun onBindViewHolder(holder: ProfileCardView.ViewHolder, position: Int) {
            val model = models[position]

            // Each bind replaces the listener, so a recycled card reports the id of the model it
            // now shows.
            holder.itemView.setOnClickListener {
                viewModel.onProfileSelected(model.id)
            }

            holder.name.text = model.name
            holder.image.setImageResource(model.image)

            // INVISIBLE rather than GONE keeps the lock's space, so cards with and without a PIN
            // are laid out the same way.
            holder.lock.visibility = if (model.hasPin) View.VISIBLE else View.INVISIBLE
        }

        override fun getItemCount(): Int = models.size

    }

    /**
     * Only actionName and title vary; the screen type and the first two section levels are fixed,
     * and the referring screen and third level are null.
     */
    private fun logAnalytics(actionName: String, context: Context, title: String) {
        AnalyticsHelper.Builder(actionName, context)
            .addTitle(title)
            .addScreenType("user_settings")
            .addReferringScreen(null)
            .addSectionLevel1("profile")
            .addSectionLevel2("choose profile")
            .addSectionLevel3(null)
            .build().pushEvent()
    }
}
