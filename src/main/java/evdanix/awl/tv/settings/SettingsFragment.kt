/*
 * Builds the main settings menu as a guided step whose entries depend on login state and on
 * corporate links fetched for the app's brand, then routes each click by action id. Fixed actions
 * use ids 1 to 5. Link entries use 10 plus their list index, and corporateLinks keeps the list so
 * a click can be mapped back to its link. A click opens a deep link, navigates within the nav
 * graph, or hands off to the host activity through INavigationBridge.
 */
package evdanix.awl.tv.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import ca.zenvazo.awl.tv.R
import dagger.hilt.android.AndroidEntryPoint
import evdanix.alexandria.core.session.SessionManager
import evdanix.awl.tv.shared.config.ConfigurationRepository
import java.util.Locale
import javax.inject.Inject

/**
 * Settings main page start
 */
@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {

  companion object {
    private const val ACTION_SIGN_IN = 1L
    private const val ACTION_CHANGE_PROFILE = 2L
    private const val ACTION_CHANNEL_ACCESS = 3L
    private const val ACTION_LOG_OUT = 4L
    private const val ACTION_DEVELOPERS_OPTIONS = 5L
  }

  @Inject
  lateinit var sessionManager: SessionManager

  @Inject
  lateinit var configurationRepository: ConfigurationRepository

  interface INavigationBridge {
    fun doOnDevOptionClicked()
  }

  /**
   * Set in onAttach, which throws an exception if the host activity does not implement the
   * interface.
   */
  private lateinit var activityBridge: INavigationBridge

  override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance =
    GuidanceStylist.Guidance("Réglages", null, null, null)

  override fun onAttach(context: Context) {
    super.onAttach(context)
    activityBridge =
      (requireActivity() as? INavigationBridge) ?: throw Exception("FAILED: INavigationBridge is supposed to be implemented by Activity: ${requireActivity()}")
  }

  /**
   * Stays null until the coroutine in onCreateActions has loaded it; link clicks while it is null
   * do nothing.
   */
  private var corporateLinks: List<ConfigurationRepository.CorporateLinkItem>? = null

  override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
    // Actions are added from a coroutine after the link lookup returns, so the list is filled
    // asynchronously rather than before onCreateActions returns.
    lifecycleScope.launchWhenCreated {
      corporateLinks = configurationRepository
        .getCorporateLinks(resources.getString(R.string.applicationScreensBrandId))

      val actionList = if (sessionManager.isLoggedIn()) {
        mutableListOf(
          ACTION_CHANGE_PROFILE to "Changer de profil",
          ACTION_CHANNEL_ACCESS to "Accès aux chaînes"
        )
      } else {
        mutableListOf(
          ACTION_SIGN_IN to "Connexion"
        )
      }

      // Link ids start at 10, so the third link (index 2) gets id 12.
      corporateLinks?.forEachIndexed { index, link ->
        actionList.add(10L + index to link.title)
      }

      // Log out is added last, after the links, and only when logged in.
      if (sessionManager.isLoggedIn()) {
        actionList.add(
          ACTION_LOG_OUT to "Déconnexion"
        )
      }

      actionList.forEach { (id, title) ->
        actions.add(
          GuidedAction.Builder(requireActivity())
            .id(id).title(title.uppercase(Locale.getDefault()))
            .build()
        )
      }
    }
  }

  override fun onGuidedActionClicked(action: GuidedAction) {
    // Any id of 10 or more is a link; id 12 maps back to index 2 of corporateLinks.
    if (action.id >= 10L) {
      corporateLinks?.get((action.id - 10L).toInt())?.let {
        findNavController().navigate(
          R.id.action_settingsFragment_to_externalLinkFragment,
          Bundle().apply {
            putString("title", it.title)
            putString("url", it.url)
          }
        )
      }
    } else {
      when (action.id) {
        ACTION_SIGN_IN -> requireActivity().startActivity(
          Intent(Intent.ACTION_VIEW, Uri.parse("noovo://onboard/activate"))
        )
        ACTION_CHANGE_PROFILE -> requireActivity().startActivity(
          Intent(Intent.ACTION_VIEW, Uri.parse("noovo://onboard/profile"))
        )
        ACTION_CHANNEL_ACCESS -> {
          findNavController().navigate(
            SettingsFragmentDirections.actionSettingsFragmentToFragmentChannelAccess()
          )
        }
        ACTION_LOG_OUT -> findNavController().navigate(R.id.action_settingsFragment_to_logOutConfirmationFragment)
        ACTION_DEVELOPERS_OPTIONS -> activityBridge.doOnDevOptionClicked()
      }
    }
  }
}
