/*
 * Shows the downloads screen's not-supported layout, with a subtext string resource observed from
 * the view model set through setViewModel.
 */
package awl.application.v4.odl.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import awl.application.databinding.OdlScreenFragmentNotSupportedBinding

/**
 * The downloads screen when this device or account may not download; the reason comes from the
 * view model.
 */
class OdlScreenNotSupportedFragment : Fragment(), OdlFragmentProvider.OdlScreen {

    private var viewModel: OdlScreenViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = OdlScreenFragmentNotSupportedBinding.inflate(inflater, container, false)
        // setViewModel must come before the view is created, or nothing is observed; a null
        // resource id leaves the layout's text, and viewLifecycleOwner ends observing with the
        // view.
        viewModel?.notSupportedResourceId?.observe(viewLifecycleOwner) { resId ->
            resId?.let { binding.odlNotSupportedSubtext.setText(it) }
        }
        return binding.root
    }

    override fun setViewModel(viewModel: OdlScreenViewModel) {
        this.viewModel = viewModel
    }
}
