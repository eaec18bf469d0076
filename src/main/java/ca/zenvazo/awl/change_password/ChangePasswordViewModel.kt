/*
 * Backs a change-password screen. Each password edit reruns the rules and publishes every rule
 * result, plus whether all of them passed. The confirm field is checked for equality with the new
 * password. A MediatorLiveData recomputes the continue button whenever either of those two flags
 * changes. The change request reports loading, then an error or data, through dataState.
 */
package ca.zenvazo.awl.change_password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import awl.core.DataState
import bond.precious.callback.login.ChangePasswordCallback
import bond.precious.callback.login.LogInDtcCallback
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ChangePasswordViewModel
@Inject constructor(private val repo: ChangePasswordRepo) : ViewModel() {

    // Reset at the start of each evaluation, it ends as passes minus failures, so three passes and
    // one failure give 2.
    private var rulesSatisfied = 0

    private val _passwordEvaluator: MutableLiveData<Pair<Rules, Boolean>> = MutableLiveData()

    private val _dataState = MutableLiveData<DataState<Unit>>()

    private val _continueButtonEnabled: MediatorLiveData<Boolean> = MediatorLiveData()

    private val _passwordConditionsSatisfiedObserver = MutableLiveData<Boolean>()

    private val _confirmPasswordConditionSatisfiedObserver = MutableLiveData<Boolean>()

    val passwordEvaluator: LiveData<Pair<Rules, Boolean>>
        get() = _passwordEvaluator

    val dataState: MutableLiveData<DataState<Unit>>
        get() = _dataState

    val continueButtonEnabled: LiveData<Boolean> get() = _continueButtonEnabled

    init {
        // Both sources run the same combination, so the button follows whichever flag changed last
        // and stays false until both have been set.
        _continueButtonEnabled.addSource(_passwordConditionsSatisfiedObserver) {
            _continueButtonEnabled.value =
                combineLatestData(
                    _passwordConditionsSatisfiedObserver,
                    _confirmPasswordConditionSatisfiedObserver
                )
        }

        _continueButtonEnabled.addSource(_confirmPasswordConditionSatisfiedObserver) {
            _continueButtonEnabled.value =
                combineLatestData(
                    _passwordConditionsSatisfiedObserver,
                    _confirmPasswordConditionSatisfiedObserver
                )
        }
    }

    private fun combineLatestData(
        data: LiveData<Boolean>,
        combinePassword: LiveData<Boolean>
    ): Boolean {
        // A flag that has never been set counts as unsatisfied, so a valid password typed before
        // the confirm field is touched still leaves the button off.
        val doesDataPassCondition = data.value ?: return false

        val doesConfirmPasswordPassCondition = combinePassword.value ?: return false

        return doesDataPassCondition && doesConfirmPasswordPassCondition
    }

    fun evaluateConfirmPassword(newPassword: String, confirmPassword: String) {
        _confirmPasswordConditionSatisfiedObserver.value = newPassword == confirmPassword
    }

    fun evaluatePassword(password: CharSequence) {
        CoroutineScope(Dispatchers.Main).launch {
            // The coroutine runs on the main dispatcher, so LiveData values can be set directly
            // rather than posted.
            rulesSatisfied = 0
            val flow = repo.evaluatePassword(password)
            flow.collect {
                // The count only reaches the number of rules when every rule passes
                if (it.second) {
                    rulesSatisfied++
                } else {
                    rulesSatisfied--
                }

                _passwordEvaluator.value = it
            }

            // Set once after every rule has run. For example, "Passw0rd#" passes all four rules,
            // giving 4 == 4 and so true.
            _passwordConditionsSatisfiedObserver.value = rulesSatisfied == repo.rules.size
        }
    }

    fun changePassword(newPassword: String, oldPassword: String) {
        // Loading is published before the request, so observers see it ahead of either callback.
        dataState.value = DataState.loading(true)

        repo.changePassword(newPassword, oldPassword, object : ChangePasswordCallback {
            override fun onRequestError(code: Int, message: String?, throwable: Throwable?) {
                // When no message is supplied, falls back to the throwable's message, then to an
                // empty string.
                dataState.value = DataState.error(message ?: throwable?.message.orEmpty())
            }

            override fun onRequestSuccess(response: String?) {
                dataState.value = DataState.data(data = Unit)
            }
        })
    }

    fun doLogin(email: String, password: String, callback: LogInDtcCallback) {
        repo.doLogin(email, password, callback)
    }
}
