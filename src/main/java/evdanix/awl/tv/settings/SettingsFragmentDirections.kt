/*
 * Provides typed NavDirections for the three actions leaving the settings screen. Only the
 * external-link action carries arguments, a title and a URL.
 */
package evdanix.awl.tv.settings

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ca.zenvazo.awl.tv.R

public class SettingsFragmentDirections private constructor() {
  public companion object {
    public fun actionSettingsFragmentToLogOutConfirmationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_logOutConfirmationFragment)

    public fun actionSettingsFragmentToExternalLinkFragment(title: String, url: String): NavDirections =
        ActionSettingsFragmentToExternalLinkFragment(title, url)

    public fun actionSettingsFragmentToFragmentChannelAccess(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_fragmentChannelAccess)
  }

  /**
   * Bundles title and url under the same keys that SettingsFragment's click handler puts directly,
   * so either route supplies the same arguments.
   */
  private data class ActionSettingsFragmentToExternalLinkFragment(
    public val title: String,
    public val url: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_settingsFragment_to_externalLinkFragment

    /**
     * A fresh Bundle is built on each read.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("url", this.url)
        return result
      }
  }
}
