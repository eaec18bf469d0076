/*
 * Hosts the offline downloads screen. On creation it asks an OdlFragmentProvider, built from the
 * API auth manager, for a fragment. When that fragment is an OdlScreen, it gets a view model
 * started with a screen model from the bond component and is attached. The view model's reload
 * signal can later swap in the no-downloads fragment once. As the download error listener, the
 * activity answers every download error with the same retry information dialog.
 */
package awl.application.v4.odl

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import awl.application.AbstractCastActivity
import awl.application.AwlApplication
import awl.application.R
import awl.application.network.error.AlertDialogMessage
import awl.application.v4.odl.action.OdlActionModel
import awl.application.v4.odl.screen.OdlFragmentProvider
import awl.application.v4.odl.screen.OdlScreenModule
import awl.application.v4.odl.screen.OdlScreenNoDownloadsFragment
import awl.application.v4.odl.screen.OdlScreenViewModel
import awl.application.widget.dialog.AlertDialogAction
import awl.application.widget.dialog.AlertDialogActionCode
import bond.core.dagger.BondCoreComponentProvider
import ca.zenvazo.lib.bond.offline.OfflineDownloadError

class OdlOfflineActivity : AbstractCastActivity(), OdlActionModel.OnDownloadErrorListener {

    override fun onDownloadError(
        odlActionModel: OdlActionModel,
        odlMetadata: OdlMetadataDto,
        error: OfflineDownloadError
    ) {
        showInformationDialog(R.string.retry_dialog_message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.offline_dowload_activity)
        setHomeAsUpEnabled(true)

        val authProvider = (application as BondCoreComponentProvider).provideBondCoreComponent().getBondApiAuthManager()
        val odlFragmentProvider = OdlFragmentProvider(authProvider)

        val fragment = odlFragmentProvider.newFragment()
        // A fragment that is not an OdlScreen is never added, which leaves the container empty.
        if (fragment is OdlFragmentProvider.OdlScreen) {
            // The fragment is the lifecycle owner for the reload observer, so observation stops
            // when the fragment's lifecycle ends, not the activity's.
            val fragmentOwner = fragment as LifecycleOwner

            val odlScreenModule = OdlScreenModule(fragmentOwner)
            val component = AwlApplication.bondComponent
            val odlScreenModel = component.withModule(odlScreenModule).getOdlScreenModel()
            // The view model is scoped to the activity, so it outlives the fragment and survives
            // configuration changes.
            val viewModel: OdlScreenViewModel = ViewModelProviders.of(this).get(OdlScreenViewModel::class.java)
            viewModel.onReloadScreen.observe(fragmentOwner, object : Observer<Unit?> {
                override fun onChanged(value: Unit?) {
                    val replaceFragment = odlFragmentProvider.newFragment()
                    // The provider is asked again on each emission. The swap happens only for a
                    // non-null value when the provider now returns the no-downloads fragment, and
                    // the observer then removes itself, so the replacement occurs at most once.
                    if (value != null && replaceFragment is OdlScreenNoDownloadsFragment) {
                        supportFragmentManager.beginTransaction()
                            .replace(R.id.offline_download_fragment_container, replaceFragment)
                            .commit()
                        viewModel.onReloadScreen.removeObserver(this)
                    }
                }
            })
            // The view model is started before the fragment receives it and before the fragment is
            // added, so the screen never sees an unstarted model.
            viewModel.start(odlScreenModel, fragmentOwner)
            fragment.setViewModel(viewModel)
            supportFragmentManager.beginTransaction()
                .replace(R.id.offline_download_fragment_container, fragment)
                .commit()
        }
    }

    private fun showInformationDialog(@StringRes messageId: Int) {
        val messageDialog =
            AlertDialogMessage(
                this, R.string.information, messageId, R.string.bmlib_common_ok,
                AlertDialogAction(AlertDialogActionCode.DISMISS_DIALOG)
            )
        // The click handler dismisses the dialog and returns true to the dialog helper.
        showInformationDialog(messageDialog) { dialog, _ ->
            dialog.dismiss()
            true
        }
    }

    /**
     * This is the same container that both fragment transactions above replace into.
     */
    override fun getFragmentContainerResId(): Int {
        return R.id.offline_download_fragment_container
    }
}
