package evdanix.awl.auth.view

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import awl.core.application.BrandConfiguration
import awl.core.dagger.AwlCoreComponentProvider
import awl.core.navigation.AwlNavigationFragment
import evdanix.awl.auth.repository.AwlAuthRepository
import evdanix.awl.auth.util.ConnectionUtils
import evdanix.awl.auth.viewmodel.AwlAuthViewModel
import evdanix.hagrid.HagridMigrationBridgeProvider

/**
 * Base of the sign-in screens: they share the activity's [AwlAuthViewModel], the brand
 * configuration and the connection state.
 */
abstract class BaseAwlAuthFragment : AwlNavigationFragment<AwlAuthViewModel>(AwlAuthViewModel::class.java) {

    protected lateinit var _brandConfig: BrandConfiguration

    protected lateinit var connectionUtils: ConnectionUtils

    /** The profile's display and playback languages, sent with the analytics events. */
    protected lateinit var _displayLanguage: LiveData<String>
    protected lateinit var _playbackLanguage: LiveData<String>

    /** The activity this fragment is attached to, or null. */
    val lifecycleActivity: FragmentActivity?
        get() = activity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val coreComponent = (context.applicationContext as AwlCoreComponentProvider).provideAwlCoreComponent()
        _brandConfig = coreComponent.brandConfiguration
        _displayLanguage = coreComponent.languageManager.displayLanguage
        _playbackLanguage = coreComponent.languageManager.playbackLanguage
        connectionUtils = ConnectionUtils(context.applicationContext)
        connectionUtils.registerNetworkCallback()
    }

    /** Shows an error as a dialog with a single dismiss button. */
    protected fun showAlertDialog(title: String, message: String) {
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Builds the view model on the sign-in repository of the application's Hagrid bridge.
     */
    @Suppress("OVERRIDE_DEPRECATION", "UNCHECKED_CAST")
    override fun getViewModelFactory(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val bridge = (requireContext().applicationContext as HagridMigrationBridgeProvider).provideHagridMigrationBridge()
            return AwlAuthViewModel(AwlAuthRepository(bridge)) as T
        }
    }
}
