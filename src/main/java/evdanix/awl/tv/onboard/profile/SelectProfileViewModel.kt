/*
 * Drives profile selection during onboarding. A fragment first calls onViewCreated to publish the
 * model's profiles, then calls onProfileSelected with the chosen id and an optional PIN. A
 * PIN-protected profile chosen without a PIN is published in selectedProfile, and the user is sent
 * to the PIN screen. Otherwise authorization runs in viewModelScope and ends on either the error
 * screen or the main activity. The host must assign navController before any selection, because
 * every navigation is skipped while it is null.
 */
package evdanix.awl.tv.onboard.profile

import android.content.Intent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavController

import ca.zenvazo.awl.tv.OnboardGraphDirections
import ca.zenvazo.awl.tv.R

import evdanix.awl.tv.shared.config.ConfigurationRepository
import evdanix.mpp.core.log.MrBob
import evdanix.mpp.core.log.MrBobEvent

import javax.inject.Inject

import kotlinx.coroutines.launch

class SelectProfileViewModel @Inject constructor(
    private val model : SelectProfileModel,
    private val mrBob: MrBob,
    private val configurationRepository: ConfigurationRepository
) : ViewModel()
{
    private val _profiles = MutableLiveData<List<Profile>>()
    val profiles : MutableLiveData<List<Profile>> = _profiles

    private val _selectedProfile = MutableLiveData<Profile>(null)
    val selectedProfile : LiveData<Profile>
        get() = _selectedProfile

    var navController : NavController? = null

    fun onViewCreated() {
        _profiles.value = model.profiles
    }

    fun onProfileSelected(id: String, pin : String? = null) {
        // A null profile list and an unknown id are treated the same way: a warning is logged and
        // nothing navigates.
        val profile = model.profiles?.find { it.id == id }
            ?: run {
                MrBobEvent.Warn("$this.onProfileSelected(id=$id) profile not found").sendTo(mrBob)
                return
            }

        // A non-null pin means the PIN screen has already run, so only the first selection of a
        // protected profile takes this branch.
        if (profile.hasPin && pin == null) {
            _selectedProfile.postValue(profile)
            navController?.navigate(R.id.action_selectProfileFragment_to_profilePinFragment)
        } else {
            viewModelScope.launch {
                when (val response = model.doAuthorization(id, pin?.toInt())) {
                    is SelectProfileResponse.Error -> {
                        MrBobEvent.Warn("${this@SelectProfileViewModel}.onProfileSelected(): $response").sendTo(mrBob)
                        val errorScreenDirections = OnboardGraphDirections.showErrorScreen(
                            null,
                            "Mauvais code d'accès (NIP)"
                        )
                        navController?.navigate(errorScreenDirections)
                    }
                    is SelectProfileResponse.Success -> {
                        configurationRepository.setHasSeenOnBoarding()

                        // The action has to start from the fragment that is currently on screen.
                        // pin is null only when authorization comes straight from the selection
                        // screen; a PIN-entered call starts from the PIN screen.
                        val destination = if (pin == null) {
                            SelectProfileFragmentDirections.actionSelectProfileFragmentToMainActivity()
                        } else {
                            ProfilePinFragmentDirections.actionProfilePinFragmentToMainActivity()
                        }

                        // Clearing the task removes the onboarding activity from the back stack,
                        // so Back cannot return to profile selection after login.
                        val extras = ActivityNavigator.Extras.Builder().run {
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            build()
                        }

                        navController?.navigate(destination, extras)
                    }
                }
            }
        }
    }
}
