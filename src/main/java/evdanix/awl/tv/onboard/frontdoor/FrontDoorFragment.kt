/*
 * Shows the first onboarding step as a guided screen with a title, a description and two choices,
 * activate or skip. Activate logs the choice and navigates to short-code activation. Skip records
 * that onboarding was seen, starts MainActivity and finishes the current activity.
 */
package evdanix.awl.tv.onboard.frontdoor

import android.content.Intent
import android.os.Bundle
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import androidx.navigation.fragment.findNavController
import ca.zenvazo.awl.tv.R
import dagger.hilt.android.AndroidEntryPoint
import evdanix.awl.tv.main.MainActivity
import evdanix.awl.tv.shared.config.ConfigurationRepository
import evdanix.mpp.core.log.MrBob
import evdanix.mpp.core.log.MrBobEvent
import javax.inject.Inject

@AndroidEntryPoint
class FrontDoorFragment : Hilt_FrontDoorFragment() {
  companion object {
    /**
     * These ids are matched in onGuidedActionClicked, so each must stay distinct for a click to
     * reach exactly one branch.
     */
    const val ACTION_ACTIVATE_ID = 0L
    const val ACTION_SKIP_ID = 1L
  }

  @Inject
  lateinit var configuration: ConfigurationRepository

  @Inject
  lateinit var mrBob: MrBob

  //region Guidance
  override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {
    val title = resources.getString(R.string.awl_tv_frontdoor_title)
    val description = resources.getString(R.string.awl_tv_frontdoor_description)

    return GuidanceStylist.Guidance(title, description, null, null)
  }
  //endregion

  //region Actions
  override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
    val resources = requireActivity().resources
    actions += GuidedAction.Builder(requireActivity())
      .id(ACTION_ACTIVATE_ID)
      .title(resources.getString(R.string.awl_tv_frontdoor_cta_activate))
      .build()

    actions += GuidedAction.Builder(requireActivity())
      .id(ACTION_SKIP_ID)
      .title(resources.getString(R.string.awl_tv_frontdoor_cta_skip))
      .build()
  }
  //endregion

  //region Events - Customer interaction
  override fun onGuidedActionClicked(action: GuidedAction?) {
    // A null action gives a null id, which matches no branch, so it is logged as an error like an
    // unknown id.
    when (action?.id) {
      ACTION_ACTIVATE_ID -> {
        MrBobEvent.Verbose("$this:onGuidedActionClicked() Activate")
          .sendTo(mrBob)
        findNavController().navigate(R.id.action_onBoardFragment_to_shortCodeActivationFragment)
      }

      ACTION_SKIP_ID -> {
        MrBobEvent.Verbose("$this:onGuidedActionClicked() Skip")
          .sendTo(mrBob)

        // The flag is saved before MainActivity starts, so the skip is remembered even though this
        // activity finishes right after.
        configuration.setHasSeenOnBoarding()
        requireActivity().also {
          it.startActivity(
            Intent(
              it,
              MainActivity::class.java
            )
          )
          // Finishing takes the onboarding activity off the back stack, so Back from MainActivity
          // does not return here.
          it.finish()
        }
      }

      else -> MrBobEvent.Error("$this:onGuidedActionClicked(action=$action) Invalid id")
        .sendTo(mrBob)
    }
  }
  //endregion
}
