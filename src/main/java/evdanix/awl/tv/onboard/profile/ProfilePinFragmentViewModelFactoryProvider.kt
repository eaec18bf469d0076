/*
 * Supplies the hosting activity's default view-model factory; the fragment must be attached when
 * this is invoked.
 */
package evdanix.awl.tv.onboard.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ProfilePinFragmentViewModelFactoryProvider(
  private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory =
    fragment.requireActivity().defaultViewModelProviderFactory
}
