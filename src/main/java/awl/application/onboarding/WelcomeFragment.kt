/*
 * Shows the welcome splash, and a tap on continue marks the welcome as seen and asks the shared
 * home page view model to load the navigation tabs. The view model comes from the activity's
 * provider, so other fragments of that activity use the same instance and state.
 */
package awl.application.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import awl.application.AbstractWindowFragment
import awl.application.R
import awl.application.constant.BundleExtraKey
import awl.application.viewmodel.HomePageViewModel

class WelcomeFragment : AbstractWindowFragment(), BundleExtraKey {

    private var homePageViewModel: HomePageViewModel? = null
    private var continueButton: TextView? = null
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(
            R.layout.welcome_splash,
            container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        homePageViewModel = ViewModelProvider(requireActivity()).get(HomePageViewModel::class.java)
        continueButton = view.findViewById<TextView>(R.id.continue_button)
        continueButton?.setOnClickListener {
            // The flag is set before the tab load is requested. If appData is null, the flag is
            // skipped but getNavTabs still runs.
            homePageViewModel?.appData?.welcomeSeen = true
            homePageViewModel?.getNavTabs()
        }

    }

}
