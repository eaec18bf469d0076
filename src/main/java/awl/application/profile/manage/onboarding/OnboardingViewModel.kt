/*
 * Holds the OnboardingModel given at construction and exposes it as LiveData. Every read of
 * onboardingMetadata launches a postValue of that same model in viewModelScope, so observers
 * receive it asynchronously on the main thread after each access.
 */
package awl.application.profile.manage.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bond.raace.model.OnboardingModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class OnboardingViewModel @Inject constructor(
    private val onboardingModel: OnboardingModel
) : ViewModel() {

    private var _onboardingMetadata = MutableLiveData<OnboardingModel>()

    val onboardingMetadata: LiveData<OnboardingModel>
        get() {
            setOnboardingMetaData()
            return _onboardingMetadata
        }

    fun setOnboardingMetaData() {
        viewModelScope.launch {
            _onboardingMetadata.postValue(onboardingModel)
        }
    }
}
