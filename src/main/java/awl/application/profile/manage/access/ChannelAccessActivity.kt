/*
 * Hosts the channel access screen. On create it gets the entitlements manager and the brand
 * configuration from the application's component providers. It then builds a
 * ChannelAccessViewModel over an AccessRepo fed by the brand's subscription codes, and sets the
 * layout and the toolbar title. On each resume it puts a fresh ChannelAccessFragment into the
 * access container.
 */
package awl.application.profile.manage.access

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import awl.application.AbstractWindowActivity
import awl.application.R
import awl.application.databinding.ChannelAccessActivityLayoutBinding
import awl.core.dagger.AwlCoreComponentProvider
import bond.core.auth.VideoEntitlementsManager
import bond.core.dagger.BondCoreComponentProvider

class ChannelAccessActivity : AbstractWindowActivity() {
    lateinit var channelAccessFragment: ChannelAccessFragment
    lateinit var channelAccessLayoutBinding: ChannelAccessActivityLayoutBinding
    var channelAccessViewModel: ChannelAccessViewModel? = null
    lateinit var entitlementsManager: VideoEntitlementsManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        entitlementsManager=(application as BondCoreComponentProvider).provideBondCoreComponent().getVideoEntitlementsManager()

        val brandConfiguration = (application as AwlCoreComponentProvider).provideAwlCoreComponent().brandConfiguration

        // The factory ignores modelClass and always builds a ChannelAccessViewModel.
        // ViewModelProvider calls it only when no instance is retained for this activity, so the
        // repo is built once across configuration changes.
        channelAccessViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory{
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ChannelAccessViewModel(AccessRepo(entitlementsManager, brandConfiguration.subscriptionMap().keys)) as T
        }).get(ChannelAccessViewModel::class.java)

        channelAccessLayoutBinding = ChannelAccessActivityLayoutBinding.inflate(layoutInflater)

        setContentView(R.layout.channel_access_activity_layout)
        layoutCraveTvToolbar.setTitle(resources.getString(R.string.channel_access))
    }

    override fun onResume() {
        super.onResume()
        // Each resume replaces whatever fragment the container held with a new one, passing the
        // SHOW_BUTTON flag read from the current navigation entry.
        channelAccessFragment = ChannelAccessFragment.newInstance(activityNavigation.current().getBoolean(ChannelAccessFragment.SHOW_BUTTON))
        supportFragmentManager.beginTransaction().replace(R.id.access_container, channelAccessFragment).commit()


    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun getFragmentContainerResId(): Int =
        0
}
