/*
 * Shows a two-choice guided step asking whether to deactivate the device. Cancelling returns to
 * the settings screen. Confirming clears the stored auth info and profiles, empties a cache, and
 * restarts the app at MainActivity in a fresh task.
 */
package evdanix.awl.tv.settings

import android.content.Intent
import android.os.Bundle
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import androidx.navigation.fragment.findNavController
import ca.zenvazo.awl.tv.R
import dagger.hilt.android.AndroidEntryPoint
import evdanix.alexandria.core.session.SessionManager
import evdanix.awl.tv.main.MainActivity
import evdanix.awl.tv.shared.CoreUtils
import javax.inject.Inject

@AndroidEntryPoint
internal class LogOutConfirmationFragment : Hilt_LogOutConfirmationFragment() {
  @Inject
  lateinit var sessionManager: SessionManager

  override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance =
    GuidanceStylist.Guidance("Désactiver votre appareil", null, null, null)

  /**
   * Action ids 0 and 1 are the keys that onGuidedActionClicked switches on.
   */
  override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
    listOf(
      0L to "Annuler",
      1L to "OK",
    ).forEach { (id, title) ->
      actions.add(
        GuidedAction.Builder(requireActivity())
          .id(id)
          .title(title)
          .build()
      )
    }
  }

  override fun onGuidedActionClicked(action: GuidedAction) {
    when (action.id) {
      0L -> findNavController().navigate(R.id.action_logOutConfirmationFragment_to_settingsFragment)
      // The session is cleared before the relaunch, so the new task sees the emptied state.
      1L -> {
        sessionManager.setAuthInfo(null, null)
        sessionManager.setProfiles(null)
        CoreUtils.clearShoeQlCache()

        requireActivity().apply {
          finish()
          // NEW_TASK together with CLEAR_TASK drops any remaining activities in the task, so back
          // cannot return to settings.
          startActivity(
            Intent(this, MainActivity::class.java)
              .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
          )
        }
      }
    }
  }
}
