/*
 * Supplies view-model creation extras: the producer's result when the producer exists and returns
 * non-null, otherwise the hosting activity's defaults.
 */
package evdanix.awl.tv.onboard.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ProfilePinFragmentCreationExtrasProvider(
  private val extrasProducer: (() -> CreationExtras?)?,
  private val fragment: Fragment,
) : () -> CreationExtras {
  override fun invoke(): CreationExtras =
    extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
