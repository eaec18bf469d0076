/*
 * Shows a PIN field titled with the selected profile's name. On Done, or on Enter released, it
 * sends the profile id and a non-empty PIN to the shared view model.
 */
package evdanix.awl.tv.onboard.profile

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import ca.zenvazo.awl.tv.R
import ca.zenvazo.awl.tv.databinding.FragmentProfilePinBinding

/**
 * Asks for the PIN of the profile chosen in [SelectProfileFragment]; shares its activity-scoped
 * [SelectProfileViewModel], which authorizes the profile with the PIN entered.
 */
class ProfilePinFragment : Fragment() {

    private val viewModel: SelectProfileViewModel by createViewModelLazy(
        SelectProfileViewModel::class,
        ProfilePinFragmentViewModelStoreProvider(this),
        ProfilePinFragmentCreationExtrasProvider(null, this),
        ProfilePinFragmentViewModelFactoryProvider(this),
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentProfilePinBinding.inflate(inflater, container, false)
        // Read once when the view is built, so later changes to the selection do not update the
        // title or the PIN handler.
        val profile = viewModel.selectedProfile.value
        binding.profilePinTitle.text = getString(R.string.awl_tv_profile_pin_title, profile?.name ?: "")
        // Returns done, so Done and Enter-up are consumed even when nothing is sent, such as an
        // empty PIN or no selected profile; Enter-down is not consumed.
        binding.profilePinPin.setOnEditorActionListener { view, actionId, event ->
            val done = actionId == EditorInfo.IME_ACTION_DONE ||
                (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP)
            val pin = view.text?.toString().orEmpty()
            if (done && profile != null && pin.isNotEmpty()) {
                viewModel.onProfileSelected(profile.id, pin)
            }
            done
        }
        // Focuses the field so typing starts at once.
        binding.profilePinPin.requestFocus()
        return binding.root
    }
}
