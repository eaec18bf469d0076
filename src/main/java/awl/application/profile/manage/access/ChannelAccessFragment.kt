/*
 * Lists the channels the user can and cannot watch as brand icons, with an optional start browsing
 * button. newInstance stores the button flag in the arguments. onCreateView registers the fragment
 * as the channels completion handler on the activity-scoped HomePageViewModel and requests the
 * channels. gotChannelsCompletionHandler later fills the accessible and inaccessible groups from
 * the returned map.
 */
package awl.application.profile.manage.access

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import awl.application.AbstractWindowFragment
import awl.application.R
import awl.application.databinding.ChannelAccessFragmentLayoutBinding
import awl.application.session.Subscription
import awl.application.util.MenuUtil
import awl.application.viewmodel.ChannelAccessCompletionHandler
import awl.application.viewmodel.HomePageViewModel

class ChannelAccessFragment :
    AbstractWindowFragment(), ChannelAccessCompletionHandler {
    lateinit var channelAccessLayoutBinding: ChannelAccessFragmentLayoutBinding
    private var channelAccessViewModel: HomePageViewModel? = null

    companion object {
        const val SHOW_BUTTON = "SHOW_BUTTON"

        /**
         * Arguments survive fragment re-creation, so the flag is read from them in onViewCreated
         * rather than kept in a field.
         */
        fun newInstance(showButton: Boolean): ChannelAccessFragment {
            val channelAccessFragment = ChannelAccessFragment()
            channelAccessFragment.arguments = Bundle().apply {
                putBoolean(SHOW_BUTTON, showButton)
            }
            return channelAccessFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        channelAccessLayoutBinding =
            ChannelAccessFragmentLayoutBinding.inflate(inflater, container, false)

        channelAccessViewModel = ViewModelProvider(requireActivity()).get(HomePageViewModel::class.java)
        // The handler is set before getChannels is called, so the result has a receiver when it
        // arrives.
        channelAccessViewModel?.channelsCompletionHandler = this
        channelAccessViewModel?.getChannels()

        return channelAccessLayoutBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        layoutCraveTvToolbar?.setTitle(resources.getString(R.string.channel_access))

        // A missing argument counts as false, which leaves the button at its layout visibility.
        if (arguments?.getBoolean(SHOW_BUTTON, false) == true) {
            channelAccessLayoutBinding.startBrowsingButton.visibility = View.VISIBLE
            channelAccessLayoutBinding.startBrowsingButton.setOnClickListener{
                // Tapping the button asks the shared view model for the nav tabs.
                channelAccessViewModel?.getNavTabs()
            }
        }

        channelAccessViewModel = ViewModelProvider(requireActivity()).get(HomePageViewModel::class.java)

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Hides every menu item while this screen is showing.
        MenuUtil.setAllIsVisible(menu, false)
        super.onPrepareOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Puts the brand logo back on the toolbar when the fragment goes away.
        layoutCraveTvToolbar?.setImage(R.drawable.ic_brand_logo)
    }

    /**
     * A null map changes nothing. Entries mapped to true become enabled icons in the accessible
     * group, and entries mapped to false become disabled icons in the inaccessible group, so each
     * channel lands in at most one group.
     */
    override fun gotChannelsCompletionHandler(channels: Map<Subscription, Boolean>?) {

        channels?.let { channels ->
            if (channels.isNotEmpty() && channels.any { it.value == true }) {
                channelAccessLayoutBinding.accessibleGroup.visibility = View.VISIBLE
                channels
                    .filter { it.value == true }
                    .forEach { (channel, _) ->
                        val imageView = ImageView(context)
                        imageView.setImageDrawable(
                            AppCompatResources.getDrawable(
                                imageView.context, channel.brandIcon
                            )
                        )
                        // Each icon gets a freshly generated view id, since views built in code
                        // have none.
                        imageView.id = View.generateViewId()
                        // The enabled state sets accessible icons apart from the disabled ones
                        // added below.
                        imageView.isEnabled = true
                        channelAccessLayoutBinding.accessContainer.addView(imageView)
                        channelAccessLayoutBinding.accessibleChannels.addView(imageView)
                    }
            } else {
                channelAccessLayoutBinding.noAccessExcerpt.text =
                    resources.getString(R.string.access_no_subscription)
            }

            // The inaccessible group is shown only when some channel maps to false; otherwise it
            // stays as the layout set it.
            if (channels.isNotEmpty() && channels.any { it.value == false }) {
                channelAccessLayoutBinding.inaccessibleGroup.visibility = View.VISIBLE

                channels
                    .filter { it.value == false }
                    .forEach { (channel, _) ->
                        val imageView = ImageView(context)
                        imageView.setImageDrawable(
                            AppCompatResources.getDrawable(
                                imageView.context, channel.brandIcon
                            )
                        )
                        imageView.id = View.generateViewId()
                        imageView.isEnabled = false
                        channelAccessLayoutBinding.accessContainer.addView(imageView)
                        channelAccessLayoutBinding.inaccessibleChannels.addView(imageView)
                    }
            }
        }

    }
}
