/*
 * Holds the state and navigation for an authentication flow: an email existence check, primary
 * login, provider (BDU) selection and login, password change and password recovery. Each
 * repository call runs in viewModelScope and writes its AuthRepositoryResponse to a
 * MutableLiveData, which screens observe through a read-only LiveData getter. Moves between
 * screens go through doNavigation with To or PopUpTo commands, and iapFlowEnabled sends three of
 * those moves to IAP destinations instead. Because LiveData hands its last value to each new
 * observer, screens call the clear methods to null out old responses before a screen is reused.
 */
package evdanix.awl.auth.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import awl.core.navigation.AwlNavigationCommand
import awl.core.navigation.AwlNavigationViewModel

import evdanix.awl.core.session.SimpleProfile

import evdanix.awl.auth.R
import evdanix.awl.auth.analytics.AnalyticsHelper
import evdanix.awl.auth.analytics.AnalyticsScreenTag
import evdanix.awl.auth.repository.AuthRepositoryResponse
import evdanix.awl.auth.repository.AwlAuthRepository
import evdanix.hagrid.model.BduProviderInfo
import evdanix.hagrid.model.UserSubscription

import kotlinx.coroutines.launch

open class AwlAuthViewModel(
    private val repository: AwlAuthRepository
) : AwlNavigationViewModel() {


    /**
     * Unlike the other backing fields, _userInfo and _loginInfo are public, so code outside this
     * class can also post to them.
     */
    val _userInfo = MutableLiveData<AuthRepositoryResponse>()
    val userInfo: LiveData<AuthRepositoryResponse> get() = _userInfo


    val _loginInfo = MutableLiveData<AuthRepositoryResponse>()
    val loginInfo: LiveData<AuthRepositoryResponse> get() = _loginInfo

    private val _bduInfoData = MutableLiveData<AuthRepositoryResponse>()
    val bduInfoData: LiveData<AuthRepositoryResponse> get() = _bduInfoData

    private val _selectedBduInfo = MutableLiveData<BduProviderInfo.Bdu>()
    val selectedBduInfo: LiveData<BduProviderInfo.Bdu> get() = _selectedBduInfo

    private val _bduLoginResponse = MutableLiveData<AuthRepositoryResponse>()
    val bduLoginResponse: LiveData<AuthRepositoryResponse> get() = _bduLoginResponse


    private val _changePasswordData = MutableLiveData<AuthRepositoryResponse>()
    val changePasswordData: LiveData<AuthRepositoryResponse> get() = _changePasswordData


    private val _recoveryEmailResponse = MutableLiveData<AuthRepositoryResponse>()
    val recoveryEmailResponse: LiveData<AuthRepositoryResponse> get() = _recoveryEmailResponse

    private val _recoveryEmail = MutableLiveData<String>()
    val recoveryEmail: LiveData<String> get() = _recoveryEmail

    /**
     * These plain fields carry values from one screen to the next; they are not observable, so
     * screens read them directly when needed.
     */
    var userSubscription: UserSubscription? = null

    var profiles: List<SimpleProfile> = arrayListOf()

    /**
     * Set only by doEmailExistCheck and doChangePasswordConfirmation; reading it before either has
     * run throws UninitializedPropertyAccessException.
     */
    lateinit var emailAddress: String

    /**
     * Set only by doChangePasswordConfirmation, so it is readable only after that call.
     */
    lateinit var newPassword: String

    var oldPassword: String? = null

    /**
     * Read by doChangePasswordConfirmation, doForgotPasswordConfirmation and doForgotPassword to
     * pick the IAP route over the regular one.
     */
    var iapFlowEnabled: Boolean = false


    /**
     * Both are assigned only in setBduUrls and must be set through it before they are read.
     */
    lateinit var bduSuccessUrl: String
    lateinit var bduFailUrl: String

    fun onBDUSelectionViewCreated(brandName: String) {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so assigning value directly after the
            // suspending call returns is allowed.
            _bduInfoData.value = repository.getBduProviderInfo(brandName)
        }
    }

    fun setBduUrls(successUrl: String, failureUrl: String) {
        this.bduSuccessUrl = successUrl
        this.bduFailUrl = failureUrl
    }

    fun doBduLogin() {
        viewModelScope.launch {
            _bduLoginResponse.value = repository.doBduLogin()
        }
    }


    open fun doEmailExistCheck(emailAddress: String) {
        // Stored before the coroutine starts, so the address is kept even if the check is
        // cancelled with the ViewModel.
        this.emailAddress = emailAddress
        viewModelScope.launch {
            _userInfo.value = repository.doEmailExistsCheck(emailAddress)
        }
    }

    fun doDTCPrimaryLogin(emailAddress: String, password: String) {
        viewModelScope.launch {
            _loginInfo.value = repository.doDTCPrimaryLogin(emailAddress, password)
            // The event is logged after every login attempt that returns, whatever the response
            // contains.
            logAnalytics("signed in")
        }
    }

    fun doSendRecoveryEmail(emailAddress: String) {
        viewModelScope.launch {
            _recoveryEmailResponse.value = repository.sendRecoveryEmail(emailAddress)
        }
    }

    /**
     * This method, clearValuesOfForgotPassword and clearData all reset the same two values.
     */
    fun clearValuesOfSignInFragment() {
        _userInfo.value = null
        _loginInfo.value = null
    }

    fun clearValuesOfForgotPassword() {
        _userInfo.value = null
        _loginInfo.value = null
    }

    fun clearValuesForChangePassword() {
        _changePasswordData.value = null
    }

    fun clearValuesForAccountUpdated() {
        _loginInfo.value = null
    }

    fun clearValuesForForgotPassword() {
        _recoveryEmailResponse.value = null
    }

    fun doChangePassword(newPassword: String, oldPassword: String) {
        viewModelScope.launch {
            _changePasswordData.value =
                repository.getChangePasswordInfo(newPassword, oldPassword)
        }
    }

    fun doChangePasswordConfirmation(emailAddress: String, newPassword: String) {
        this.newPassword = newPassword
        this.emailAddress = emailAddress

        // Nulling these before navigating keeps observers on the next screen from acting on
        // results of the earlier login or password change.
        _loginInfo.value = null
        _changePasswordData.value = null

        if (iapFlowEnabled) {
            doIapSimplifySignInToAccountUpdated()
        } else {
            doNavigation(
                AwlNavigationCommand.PopUpTo(
                    R.id.awlSimplifySignInFragment,
                    R.id.action_awlSimplifySignInFragment_to_awlAuthAccountUpdatedFragment,
                    true
                )
            )
        }
    }

    fun doSignInChooseProvider() {
        doNavigation(
            AwlNavigationCommand.To(
                R.id.action_awlAuthSignInFragment_to_awlAuthBduSelectionFragment
            )
        )
    }

    fun doSignInForgotPassword() {
        doNavigation(
            AwlNavigationCommand.PopUpTo(
                R.id.awlAuthSignInFragment,
                R.id.action_awlAuthSignInFragment_to_awlAuthForgotPasswordFragment,
                false
            )
        )
    }

    fun doForgotPasswordConfirmation(emailAddress: String) {
        // Posted before navigating so the confirmation screen finds the address as soon as it
        // observes recoveryEmail.
        _recoveryEmail.value = emailAddress
        if (iapFlowEnabled) {
            doIapForgotPasswordToForgotPasswordConfirmation()
        } else {
            doNavigation(
                AwlNavigationCommand.PopUpTo(
                    R.id.awlAuthForgotPasswordFragment,
                    R.id.action_awlAuthForgotPasswordFragment_to_awlAuthForgotPasswordConfirmationFragment,
                    true
                )
            )
        }
    }


    fun doForgotPassword() {
        if (iapFlowEnabled) {
            doIapForgotPasswordConfirmationToForgotPassword()
        } else {
            doNavigation(
                AwlNavigationCommand.PopUpTo(
                    R.id.awlAuthForgotPasswordConfirmationFragment,
                    R.id.action_awlAuthForgotPasswordConfirmationFragment_to_awlAuthForgotPasswordFragment,
                    true
                )
            )
        }
    }

    fun doBDUSelectItem(bduInfo: BduProviderInfo.Bdu) {
        // The chosen provider is posted before the move to the web view screen, which reads it
        // from selectedBduInfo.
        _selectedBduInfo.value = bduInfo
        doNavigation(
            AwlNavigationCommand.PopUpTo(
                R.id.awlAuthBduSelectionFragment,
                R.id.action_awlAuthBduSelectionFragment_to_awlAuthBDUWebViewFragment,
                false
            )
        )
    }

    /**
     * Clears the login result and the chosen provider so that returning to provider selection does
     * not replay them.
     */
    fun doClearBDUValues() {
        _bduLoginResponse.value = null
        _selectedBduInfo.value = null
    }


    fun doSignInSimplifyUserSignIn(oldPassword: String) {
        // Kept on the ViewModel so the simplified sign-in screen can read the password after this
        // navigation.
        this.oldPassword = oldPassword
        doNavigation(
            AwlNavigationCommand.PopUpTo(
                R.id.awlAuthSignInFragment,
                R.id.action_awlAuthSignInFragment_to_awlSimplifySignInFragment,
                true
            )
        )
    }

    fun clearData() {
        _userInfo.value = null
        _loginInfo.value = null
    }


    fun doIapAccountUpdatedToPurchaseSummary() {
        doNavigation(
            AwlNavigationCommand.To(
                R.id.action_awlAuthIapAccountUpdatedFragment_to_awlAuthIapPurchaseFragment
            )
        )
    }

    /**
     * Also called from doChangePasswordConfirmation when iapFlowEnabled is true, in place of its
     * PopUpTo move.
     */
    fun doIapSimplifySignInToAccountUpdated() {
        doNavigation(
            AwlNavigationCommand.To(
                R.id.action_awlAuthIapSimplifySignInFragment_to_awlAuthIapAccountUpdatedFragment
            )
        )
    }

    /**
     * Also the IAP branch of doForgotPasswordConfirmation, which has posted recoveryEmail before
     * calling it.
     */
    fun doIapForgotPasswordToForgotPasswordConfirmation() {
        doNavigation(
            AwlNavigationCommand.To(
                R.id.action_awlAuthIapForgotPasswordFragment_to_awlAuthIapForgotPasswordConfirmationFragment
            )
        )
    }

    /**
     * The IAP counterpart of doForgotPassword's regular branch; both use PopUpTo with true from
     * their confirmation screen.
     */
    fun doIapForgotPasswordConfirmationToForgotPassword() {
        doNavigation(
            AwlNavigationCommand.PopUpTo(
                R.id.awlAuthIapForgotPasswordConfirmationFragment,
                R.id.action_awlAuthIapForgotPasswordConfirmationFragment_to_awlAuthIapForgotPasswordFragment,
                true
            )
        )
    }


    /**
     * Builds one event with the given name, tags it with the LOGIN_DTC auth method, and pushes it
     * through AnalyticsHelper.
     */
    private fun logAnalytics(eventName: String) {
        AnalyticsHelper.AnalyticsBuilder(eventName)
            .addUserAuthMethod(AnalyticsScreenTag.LOGIN_DTC)
            .build()
            .pushEvent()
    }
}
