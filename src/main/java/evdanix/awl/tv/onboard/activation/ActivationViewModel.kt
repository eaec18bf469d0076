/*
 * Runs the short-code device activation screen. onViewCreated fetches the activation URL, collects
 * activationModel.activationState on a private single-thread dispatcher, and starts the
 * activation. Each state becomes a LiveData update or a navigation step. An Info state stores the
 * expiry time, which later Heartbeat states divide by to get the remaining percentage. onCleared
 * stops the collector and releases its thread.
 */
package evdanix.awl.tv.onboard.activation

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController

import ca.zenvazo.awl.tv.R

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import evdanix.alexandria.core.session.SessionManager
import evdanix.alexandria.extension.auth.ProfileResponse
import evdanix.awl.tv.analytics.AnalyticsHelper
import evdanix.awl.tv.shared.error.ErrorActivity

import java.util.concurrent.Executors

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

@HiltViewModel
class ActivationViewModel @Inject constructor(
    private val activationModel: ActivationModel,
    private val sessionManager: SessionManager,
    @ApplicationContext private val context: Context,
) : ViewModel() {
    /**
     * Set from outside. Every navigate call goes through a safe call, so activation success or
     * timeout navigates nowhere while this is null.
     */
    var navController: NavController? = null
    /**
     * Written only by Info states. A Heartbeat that arrives before any Info leaves the percentage
     * unchanged.
     */
    private var expiryTime: Int? = null
    // Code to be displayed in UI
    private val _shortCode = MutableLiveData<String>()
    private val _activationUrl = MutableLiveData<String>()
    private val _timeLeftPercentage = MutableLiveData<Int>()

    val shortCode: LiveData<String> = _shortCode
    val activationUrl: LiveData<String> = _activationUrl
    val timeLeftPercentage: LiveData<Int> = _timeLeftPercentage

    /**
     * A single thread, so states are handled one at a time in emission order. It is closed in
     * onCleared.
     */
    private val dispatcher: ExecutorCoroutineDispatcher = Executors.newFixedThreadPool(1).asCoroutineDispatcher()
    private var stateJob: Job? = null

    fun onViewCreated() {
        // Stops a second collector, URL fetch and activation from starting when the view is
        // recreated while collection is still running.
        if (stateJob?.isActive == true) return
        viewModelScope.launch {
            val url = activationModel.getActivationUrl()
            if (url == null) {
                // Shows the placeholder "ND" when the model returns no URL.
                _activationUrl.postValue("ND")
            } else {
                _activationUrl.postValue(url)
            }
        }
        stateJob = CoroutineScope(dispatcher).launch {
            activationModel.activationState.collect { state ->
                when (state) {
                    is ActivationRepo.State.Info -> {
                        _shortCode.postValue(state.shortCode)
                        // Falls back to 600 when the state has no timeout.
                        expiryTime = state.timeout ?: 600 // Default timeout
                        // First cycle will be 100% div by itself = 100%
                        _timeLeftPercentage.postValue(100)
                    }

                    is ActivationRepo.State.Heartbeat -> {
                        // calculate percentage of the time left based on totalTimeout
                        val timeoutValue = expiryTime
                        if (timeoutValue != null) {
                            // Multiplies as a float before dividing so small ratios are not cut to
                            // zero. For example, timeLeft 150 with expiryTime 600 gives 15000 /
                            // 600 = 25.
                            _timeLeftPercentage.postValue((state.timeLeft * 100f / timeoutValue).toInt())
                        }
                    }

                    is ActivationRepo.State.Activated -> {
                        // Runs the profile call off the collector thread. A null jwt or refresh
                        // token is passed as an empty string.
                        CoroutineScope(Dispatchers.IO).launch {
                            // Profile API Call
                            val profileResponse = activationModel.getProfiles(
                                state.jwt ?: "",
                                state.refresh ?: "",
                            )
                            // Any response other than Success leaves the user on this screen.
                            if (profileResponse is ProfileResponse.Success) {
                                // Switches to the main thread for analytics and NavController
                                // navigation.
                                CoroutineScope(Dispatchers.Main).launch {
                                    logAnalytics(
                                        actionName = "signed in",
                                        context = context,
                                        title = "login",
                                    )
                                    // Goes to profile selection only when the decoded JWT exists
                                    // and has no bdu_provider. A missing JWT or a set provider
                                    // goes to channel access.
                                    sessionManager.getJwtDecoded()?.takeIf { it.bdu_provider == null }?.let {
                                        navController?.navigate(R.id.action_shortCodeActivationFragment_to_selectProfileFragment)
                                    } ?: navController?.navigate(R.id.action_shortCodeActivationFragment_to_channelAccessFragment)
                                }
                            }
                        }
                    }

                    is ActivationRepo.State.Error -> {
                        // Shows the literal text "Error" in place of the code.
                        _shortCode.postValue("Error")
                    }

                    ActivationRepo.State.Idle -> {
                        // Clears the displayed code.
                        _shortCode.postValue(null)
                    }

                    // On expiry, clears the code, opens ErrorActivity with the expiry message,
                    // then navigates back to onboarding.
                    ActivationRepo.State.Timeout -> {
                        _shortCode.postValue(null)
                        // Show alert and navigate back
                        CoroutineScope(Dispatchers.Main).launch {
                            val intent = ErrorActivity.newIntent(
                                context,
                                "Erreur d'activation",
                                "Le code d'activation est expir\u00e9.",
                            )
                            context.startActivity(intent)
                            navController?.navigate(R.id.action_shortCodeActivationFragment_to_onBoardFragment)
                        }
                    }
                }
            }
        }

        // Starts the activation flow in viewModelScope, so it is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            // Start Activation
            activationModel.doActivation()
        }
    }

    override fun onCleared() {
        // Cancels the collector before its dispatcher's thread is closed.
        stateJob?.cancel()
        dispatcher.close()
        super.onCleared()
    }

    internal fun logAnalytics(
        actionName: String,
        context: Context,
        title: String?,
        sectionLevel2: String? = null,
    ) {
        // Pushes a login-page event with a fixed screen type and first section. The referring
        // screen and the second and third section levels are always null.
        AnalyticsHelper.Builder(actionName, context)
            .addTitle(title)
            .addScreenType("loginpage")
            .addReferringScreen(null)
            .addSectionLevel1("login")
            .addSectionLevel2(null)
            .addSectionLevel3(null)
            .build()
            .pushEvent()
    }
}
