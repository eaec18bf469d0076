/*
 * Offers a typed NavDirections for the one action from the log-out confirmation back to settings;
 * it carries no arguments and the holder cannot be instantiated.
 */
package evdanix.awl.tv.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ca.zenvazo.awl.tv.R

public class LogOutConfirmationFragmentDirections private constructor() {
  public companion object {
    public fun actionLogOutConfirmationFragmentToSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_logOutConfirmationFragment_to_settingsFragment)
  }
}
