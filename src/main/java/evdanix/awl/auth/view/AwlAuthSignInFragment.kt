/*
 * Runs the email-and-password sign-in screen: two text watchers keep the continue button disabled
 * until the username is a well-formed email and the password is non-empty. Sign-in takes two
 * view-model round trips. Pressing continue starts an email-existence check. The userInfo observer
 * then either starts the primary login or shows an error. The loginInfo observer either hands the
 * password to the simplified sign-in, passes the returned profiles to ProfileHelper, or shows an
 * error chosen by network state and error code. Watchers are attached in onViewCreated and
 * detached in onDestroyView, and clearValuesOfSignInFragment runs at both points.
 */
package evdanix.awl.auth.view

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import bond.precious.model.ErrorCodes

import evdanix.awl.auth.R
import evdanix.awl.auth.analytics.AnalyticsEventTag
import evdanix.awl.auth.analytics.AnalyticsHelper
import evdanix.awl.auth.analytics.AnalyticsScreenTag
import evdanix.awl.auth.databinding.AwlAuthFragmentSignInBinding
import evdanix.awl.auth.repository.AuthRepositoryResponse
import evdanix.awl.auth.util.ProfileHelper
import evdanix.awl.auth.viewmodel.AwlAuthViewModel
import evdanix.awl.auth.widget.CustomTextInputLayout

import java.util.ArrayList

/**
 * Implements View.OnClickListener so that the single onClick method handles the continue,
 * choose-provider and forgot-password buttons.
 */
class AwlAuthSignInFragment : BaseAwlAuthFragment(), View.OnClickListener {
    /**
     * Both watchers are kept in fields so that onDestroyView can remove the same instances that
     * were added.
     */
    private var usernameTextWatcher: TextWatcher? = null
    private var passwordTextWatcher: TextWatcher? = null
    /**
     * Assigned in onCreateView, so it must not be read before that call.
     */
    private lateinit var binding: AwlAuthFragmentSignInBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AwlAuthFragmentSignInBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The button stays disabled until one of the watchers below enables it.
        enableContinueButton(false)

        setClickListeners()

        logAnalytics(AnalyticsEventTag.SCREEN_LOAD)

        // Called again in onDestroyView, and here it runs before the observers below are attached.
        navigationViewModel.clearValuesOfSignInFragment()

        usernameTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Any non-empty text enables the button, even with an empty password. afterTextChanged
            // runs next and may override this. For example, typing "a" enables the button, but "a"
            // fails the email pattern, so validation disables it again.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null || s.isEmpty()) {
                    enableContinueButton(false)
                } else {
                    enableContinueButton(true)
                }
                removeErrorMessage()
            }

            override fun afterTextChanged(s: Editable) {
                validateTextForEmailPattern(s)
            }
        }

        passwordTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                removeErrorMessage()
                if (s == null || s.isEmpty() || binding.awlAuthSignInUsernameEditText.text.isNullOrEmpty() || view.findViewById<CustomTextInputLayout>(R.id.usernameLayout).error != null) {
                    enableContinueButton(false)
                } else {
                    enableContinueButton(true)
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        }

        usernameTextWatcher?.let {
            binding.awlAuthSignInUsernameEditText.addTextChangedListener(
                it
            )
        }
        passwordTextWatcher?.let {
            binding.awlAuthSignInPasswordEditText.addTextChangedListener(
                it
            )
        }

        (navigationViewModel as AwlAuthViewModel).userInfo.observe(
            viewLifecycleOwner,
        ) { response ->
            when (response) {
                is AuthRepositoryResponse.UserInfo -> {
                    // The field text is read when the response arrives, so any edits made after
                    // pressing continue are what get sent.
                    if (response.emailExist) {
                        navigationViewModel.doDTCPrimaryLogin(
                            binding.awlAuthSignInUsernameEditText.text.toString(),
                            binding.awlAuthSignInPasswordEditText.text.toString()
                        )
                    } else {
                        // This error also stops the password watcher from re-enabling the button
                        // while it is shown.
                        binding.usernameLayout.error =
                            resources.getString(R.string.awl_auth_signin_account_doesnot_exist)
                    }
                }
                is AuthRepositoryResponse.Error -> {
                    // Network state is checked when the error arrives, not when the request was
                    // made.
                    if (!connectionUtils.isNetworkConnected()) {
                        setErrorMessage(resources.getString(R.string.awl_auth_signin_network_error))
                    } else {
                        setErrorMessage(resources.getString(R.string.awl_auth_signin_something_went_wrong))
                    }
                }
                else -> {

                }
            }
        }

        (navigationViewModel as AwlAuthViewModel).loginInfo.observe(viewLifecycleOwner) { response ->
            when (response) {
                is AuthRepositoryResponse.UserLoginInfo -> {
                    // When a password change is flagged, only the password is passed on, and
                    // profiles are not processed.
                    if (response.doChangePassword) {
                        navigationViewModel.doSignInSimplifyUserSignIn(binding.awlAuthSignInPasswordEditText.text.toString())
                    } else {
                        // The response's profiles are copied into a new ArrayList before being
                        // handed over with the activity and the brand's URI scheme.
                        ProfileHelper.processProfiles(
                            ArrayList(response.profiles),
                            requireActivity(),
                            _brandConfig.uriScheme
                        )
                    }
                }
                is AuthRepositoryResponse.Error -> {
                    // The error is logged before any message is chosen, so every error response is
                    // recorded, including network failures.
                    logErrorAnalytics(
                        AnalyticsEventTag.AUTH_ERROR,
                        response.code.toString()
                    )
                    // Being offline takes precedence, so a BAD_CREDENTIALS code is reported as a
                    // network error when there is no connection.
                    if (!connectionUtils.isNetworkConnected()) {
                        setErrorMessage(resources.getString(R.string.awl_auth_signin_network_error))
                    } else if (response.code == ErrorCodes.BAD_CREDENTIALS) {
                        setErrorMessage(resources.getString(R.string.awl_auth_signin_incorrect_credentials))
                    } else {
                        setErrorMessage(resources.getString(R.string.awl_auth_signin_something_went_wrong))
                    }
                }
                else -> return@observe
            }
        }
    }

    /**
     * Builds a screen-load event with a fixed auth-start flag of "1", the location "header", and a
     * screen name built from the brand's product tag.
     */
    private fun logAnalytics(eventName: String) {
        val analyticsHelper: AnalyticsHelper = AnalyticsHelper.AnalyticsBuilder(eventName)
            .addAuthStart("1")
            .addScreenName("${_brandConfig.productScreenTag}:login:${AnalyticsScreenTag.LOGIN_CHOOSE}")
            .addScreenType(AnalyticsScreenTag.LOGIN)
            .addUserAuthLocation("header")
            .addDisplayLanguage(_displayLanguage.value.toString())
            .addPlaybackLanguage(_playbackLanguage.value.toString())
            .build()
        analyticsHelper.pushEvent()
    }

    /**
     * Tags both the auth method and the BDU as LOGIN_DTC, and records the error type as "error: "
     * followed by the code.
     */
    private fun logErrorAnalytics(eventName: String, errorCode: String) {
        val analyticsHelper: AnalyticsHelper = AnalyticsHelper.AnalyticsBuilder(eventName)
            .addUserAuthMethod(AnalyticsScreenTag.LOGIN_DTC)
            .addUserAuthBDU(AnalyticsScreenTag.LOGIN_DTC)
            .addAuthError("1")
            .addAuthErrorType("error: $errorCode")
            .addScreenName("${_brandConfig.productScreenTag}:login:${AnalyticsScreenTag.LOGIN_CHOOSE}")
            .addScreenType(AnalyticsScreenTag.LOGIN)
            .addUserAuthLocation("header")
            .addDisplayLanguage(_displayLanguage.value.toString())
            .addPlaybackLanguage(_playbackLanguage.value.toString())
            .build()
        analyticsHelper.pushEvent()
    }

    private fun validateTextForEmailPattern(s: Editable) {
        // Empty text never shows the format error. This branch handles only non-empty text that
        // fails the pattern.
        if (!Patterns.EMAIL_ADDRESS.matcher(s).matches() && s.isNotEmpty()) {
            binding.usernameLayout.error =
                resources.getString(R.string.awl_auth_signin_invalid_email_format)
            enableContinueButton(false)
        } else {
            binding.usernameLayout.error = null
            // The button is changed only when the password is empty, and then the argument is
            // always false. With a valid email and a non-empty password, the state set by
            // onTextChanged is kept.
            if (binding.awlAuthSignInPasswordEditText.text.isNullOrEmpty()) {
                enableContinueButton(!binding.awlAuthSignInPasswordEditText.text.isNullOrEmpty())
            }
        }
    }

    private fun setClickListeners() {
        binding.awlAuthSignInContinue.setOnClickListener(this)
        binding.awlAuthSignInChooseProvider.setOnClickListener(this)
        binding.awlAuthSignInForgotPassword.setOnClickListener(this)
    }

    private fun setErrorMessage(message: String) {
        // Shows the message in the shared error text view that sits below both fields.
        binding.txtErrorMessage.visibility = View.VISIBLE
        binding.txtErrorMessage.text = message
    }

    private fun removeErrorMessage() {
        // INVISIBLE keeps the view's layout space, and the old text stays until the next
        // setErrorMessage.
        binding.txtErrorMessage.visibility = View.INVISIBLE
    }

    /**
     * Public, so callers outside this class can also gate the button. Besides toggling isEnabled,
     * it tints a disabled button gray with an SRC_ATOP filter and clears that filter when
     * enabling.
     */
    fun enableContinueButton(isEnabled: Boolean) {
        binding.awlAuthSignInContinue.isEnabled = isEnabled
        if (!isEnabled) {
            binding.awlAuthSignInContinue.background.setColorFilter(
                Color.GRAY,
                PorterDuff.Mode.SRC_ATOP
            )
            binding.awlAuthSignInContinue.isClickable = false
        } else {
            binding.awlAuthSignInContinue.background.clearColorFilter()
            binding.awlAuthSignInContinue.isClickable = true
        }
    }

    /**
     * The watchers are detached from the edit texts of the view being destroyed, and the
     * view-model values are cleared again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        usernameTextWatcher?.let { binding.awlAuthSignInUsernameEditText.removeTextChangedListener(it) }
        passwordTextWatcher?.let { binding.awlAuthSignInPasswordEditText.removeTextChangedListener(it) }
        navigationViewModel.clearValuesOfSignInFragment()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Continue only starts the email check, and the login itself follows from the userInfo
            // observer.
            R.id.awlAuthSignIn_continue -> {
                removeErrorMessage()
                navigationViewModel.doEmailExistCheck(binding.awlAuthSignInUsernameEditText.text.toString())
            }
            R.id.awlAuthSignIn_chooseProvider -> {
                removeErrorMessage()
                navigationViewModel.doSignInChooseProvider()
            }
            // Unlike the other two buttons, this one leaves any shown error message in place.
            R.id.awlAuthSignIn_forgotPassword -> {
                navigationViewModel.doSignInForgotPassword()
            }
        }
    }
}
