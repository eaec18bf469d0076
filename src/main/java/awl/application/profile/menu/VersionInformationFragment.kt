/*
 * Fills two text views once the view is created: the version name with its code in parentheses
 * (name 2.3 and code 45 show as "2.3 (45)"), and the version code from the remote config.
 */
package awl.application.profile.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import awl.application.AbstractWindowFragment
import awl.application.AwlApplication
import awl.application.databinding.VersionInformationFragmentBinding

/**
 * Shows the app's version name and code, and the version the remote config asks for.
 */
class VersionInformationFragment : AbstractWindowFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = VersionInformationFragmentBinding.inflate(inflater, container, false)
        binding.versionInfo.text = "${AwlApplication.VERSION_NAME} (${AwlApplication.VERSION_CODE})"
        // The text is empty when the remote config, its app section or its version code is null.
        binding.updateInfo.text = AwlApplication.remoteConfig?.app?.appVersionCode?.toString() ?: ""
        return binding.root
    }

    override fun getAnalyticsScreenName(): String = "version information"

    override fun getAnalyticsScreenType(): String = "settings"
}
