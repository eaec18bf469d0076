/*
 * Supplies the hosting activity's view-model store, so view models are shared with that activity.
 */
package evdanix.awl.tv.onboard.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ProfilePinFragmentViewModelStoreProvider(
  private val fragment: Fragment,
) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore =
    fragment.requireActivity().viewModelStore
}
