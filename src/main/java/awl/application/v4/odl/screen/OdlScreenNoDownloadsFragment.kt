/*
 * Shows a fixed layout as one of the downloads screens; it reads nothing and binds nothing.
 */
package awl.application.v4.odl.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import awl.application.databinding.OdlScreenFragmentNoDownloadsBinding

/**
 * The downloads screen when downloading is allowed but nothing is saved.
 */
class OdlScreenNoDownloadsFragment : Fragment(), OdlFragmentProvider.OdlScreen {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        OdlScreenFragmentNoDownloadsBinding.inflate(inflater, container, false).root

    /**
     * The view model is ignored, so this screen never changes after it is inflated.
     */
    override fun setViewModel(viewModel: OdlScreenViewModel) {
    }
}
