/*
 * Opens the downloads screen, starting OdlOfflineActivity instead when there is no connection.
 * Otherwise, given a nonzero container id and an activity, it builds the downloads fragment from
 * OdlFragmentProvider using the auth manager from the application's Bond core component. It then
 * creates a screen model bound to that fragment as a LifecycleOwner and starts the activity-scoped
 * OdlScreenViewModel with it. The view model is attached to the fragment before the transaction
 * replaces the container's content.
 */
package awl.application.mydownloads

import android.content.Intent

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders

import awl.application.AwlApplication
import awl.application.app.navigation.FragmentNavigation
import awl.application.util.ConnectionUtils
import awl.application.v4.odl.OdlOfflineActivity
import awl.application.v4.odl.screen.OdlFragmentProvider
import awl.application.v4.odl.screen.OdlScreenModule
import awl.application.v4.odl.screen.OdlScreenViewModel

import bond.core.BondApiAuthManager
import bond.core.dagger.BondCoreComponentProvider

object NavigationToMyDownload {

    /**
     * Opens the downloads screen using the fragment navigation
     * */
    @JvmStatic
    fun gotoMyDownload(fragmentNavigation: FragmentNavigation, activity : FragmentActivity?) {
        // A null activity skips the connectivity check and the offline screen.
        activity?.let {
            if (ConnectionUtils.hasNoInternetConnection(it)) {
                it.startActivity(Intent(it, OdlOfflineActivity::class.java))
                return
            }
        }

        // A zero container id leaves nowhere to place the fragment, so nothing happens.
        if (fragmentNavigation.resIdContainer != 0) {
            activity?.also {

                // The cast requires the application to implement BondCoreComponentProvider;
                // otherwise it throws.
                val bondApiAuthManager: BondApiAuthManager =
                    (it.application as BondCoreComponentProvider).provideBondCoreComponent()
                        .getBondApiAuthManager()
                val fragment = OdlFragmentProvider(bondApiAuthManager).newFragment()
                // The fragment must implement both LifecycleOwner and OdlScreen, or these casts
                // throw.
                val childFragment = (fragment as LifecycleOwner)
                val viewModelScreenModel = AwlApplication.bondComponent.withModule(
                    OdlScreenModule(
                        childFragment
                    )
                ).getOdlScreenModel()
                // Scoped to the activity, so repeated calls reuse one view model, which is started
                // again each time.
                val viewModel = ViewModelProviders.of(it)
                    .get<OdlScreenViewModel>(OdlScreenViewModel::class.java)
                viewModel.start(viewModelScreenModel, childFragment)
                (fragment as OdlFragmentProvider.OdlScreen).setViewModel(viewModel)
                var fragmentTransaction: FragmentTransaction =
                    fragmentNavigation.fragmentManager.beginTransaction()
                fragmentTransaction =
                    fragmentTransaction.replace(fragmentNavigation.resIdContainer, fragment)
                // commit schedules the replacement rather than running it immediately.
                fragmentTransaction.commit()

            } ?: AwlApplication.LOGGER.wtf("Activity is null")
        }
    }
}
