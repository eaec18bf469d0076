/*
 * Shows which channels the user is subscribed to and which are not, using data from
 * ChannelAccessViewModel. The view model is started in onCreate, and its uiData LiveData drives
 * rendering. Each emission turns the two channel lists into logo views through ChannelAdapter, and
 * those views are added straight into LinearLayouts rather than into a RecyclerView. The
 * close-button argument decides whether the close button is shown, and the TalkBack state decides
 * which view takes focus on resume.
 */
package evdanix.awl.tv.channel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import ca.zenvazo.awl.tv.R
import dagger.hilt.android.AndroidEntryPoint
import evdanix.awl.tv.shared.SharedUtils

@AndroidEntryPoint
class ChannelAccessFragment : Hilt_ChannelAccessFragment() {
    /**
     * Scoped to this fragment, so the view model outlives configuration changes for as long as the
     * fragment lives.
     */
    private val viewModel: ChannelAccessViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called in onCreate rather than onViewCreated, so the view model is started once per
        // fragment instance and not each time the view is recreated.
        viewModel.onCreate()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_channel_access, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val closeButton = view.findViewById<View>(R.id.action_close)

        // Read directly from the arguments: getBoolean yields false when the key is absent, and
        // the elvis yields false when there are no arguments, so in both cases the button is
        // hidden.
        val showCloseButton = arguments?.getBoolean("showCloseButton") ?: false

        // Manage visbility and set click listeners depending on the close button toggle
        if (showCloseButton) {
            closeButton.visibility = View.VISIBLE

            closeButton.setOnClickListener {
                // Navigates by the same action id that ChannelAccessFragmentDirections wraps,
                // leading to profile selection.
                closeButton.findNavController().navigate(R.id.action_channelAccessFragment_to_selectProfileFragment)
            }
        } else {
            // Hide close button
            closeButton.visibility = View.INVISIBLE
        }

        // Observed with the view lifecycle owner, so updates stop once the view is destroyed; each
        // emission adds new item views to the containers.
        viewModel.uiData.observe(viewLifecycleOwner) { data ->
            data.subscribed.let {
                // Find the container for subscribed channels
                val subscribedContainer = view.findViewById<LinearLayout>(R.id.channel_access_subscribed)

                // Use the adapter to render the channels into the container
                subscribedContainer?.let {
                    // Passing true creates the subscribed item views enabled.
                    val adapter = ChannelAdapter(data.subscribed, true)

                    // The adapter is driven by hand: for each position one holder is created and
                    // bound, and its item view is appended to the LinearLayout, so every channel
                    // is laid out at once with no recycling.
                    for (i in 0 until adapter.itemCount) {
                        val holder = adapter.onCreateViewHolder(subscribedContainer, 0)
                        adapter.onBindViewHolder(holder, i)
                        subscribedContainer.addView(holder.itemView)
                    }
                }

                // The description is set on the outer container so that accessibility services can
                // read it for the whole group.
                view.findViewById<View>(R.id.channel_access_subscribed_container)?.contentDescription = data.subscribedContentDescription

                // With no unsubscribed channels the whole section is made invisible; INVISIBLE
                // keeps its space in the layout, unlike GONE.
                if (data.unSubscribed.isEmpty()) {
                    view.findViewById<View>(R.id.channel_access_unsubscribed_container).visibility = View.INVISIBLE
                } else {
                    // Find the container for unsubscribed channels
                    val unSubscribedContainer = view.findViewById<LinearLayout>(R.id.channel_access_unsubscribed)

                    // Use the adapter to render the channels into the container
                    unSubscribedContainer?.let {
                        // Passing false makes each unsubscribed item view disabled.
                        val adapter = ChannelAdapter(data.unSubscribed, false)

                        for (i in 0 until adapter.itemCount) {
                            val holder = adapter.onCreateViewHolder(unSubscribedContainer, 0)
                            adapter.onBindViewHolder(holder, i)
                            unSubscribedContainer.addView(holder.itemView)
                        }
                    }

                    view.findViewById<View>(R.id.channel_access_unsubscribed_container)?.contentDescription = data.unSubscribedContentDescription
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on each resume, so turning TalkBack on or off while away takes effect when the
        // screen comes back.
        val isTalkBackEnabled = SharedUtils.isTalkBackEnabled(context)

        if (isTalkBackEnabled) {
            // With TalkBack on, both sections and the title become focusable so they can be
            // reached and read, and focus starts on the title.
            view?.findViewById<ConstraintLayout>(R.id.channel_access_subscribed_container)?.isFocusable = true
            view?.findViewById<ConstraintLayout>(R.id.channel_access_unsubscribed_container)?.isFocusable = true
            view?.findViewById<TextView>(R.id.channel_access_title)?.isFocusable = true

            view?.findViewById<TextView>(R.id.channel_access_title)?.requestFocus()

        } else {
            val closeButton = view?.findViewById<View>(R.id.action_close)

            // Without TalkBack, focus moves to the close button only when it is shown; otherwise
            // the default focus is kept.
            if (closeButton?.visibility == View.VISIBLE) {
                closeButton.requestFocus()
            }
        }
    }

    // Define a custom adapter to manage the rendering of channels
    private inner class ChannelAdapter(
        private val drawableResIds: List<Int>,
        private val isSubscribed: Boolean
    ) :
        RecyclerView.Adapter<ChannelAdapter.ViewHolder>() {

        /**
         * A plain holder, because binding works directly on itemView.
         */
        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

        /**
         * viewType is ignored because every item uses the same layout; the view is inflated
         * unattached so that the caller adds it.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_channel_access_channel, parent, false)

            // Make the container not enabled if not subscribed
            view.isEnabled = isSubscribed

            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // The root of the item layout must be an AppCompatImageView, or this cast throws
            // ClassCastException.
            val imageView = holder.itemView as AppCompatImageView

            imageView.setImageResource(R.drawable.ic_channel_access_logo)
            // Despite the list's name, each value is used as an image level on one shared logo
            // drawable: a value of 3 sets level 3, and the drawable picks the image for that
            // level.
            val levelChannelLogo = drawableResIds[position]
            imageView.setImageLevel(levelChannelLogo)
        }

        override fun getItemCount(): Int = drawableResIds.size
    }
}
