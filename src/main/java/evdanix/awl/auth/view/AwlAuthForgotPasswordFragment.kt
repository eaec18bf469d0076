/*
 * Drives a forgot-password screen. The user types an e-mail address, and a text watcher checks its
 * format and turns the continue button on or off. Pressing continue asks the view model whether
 * the address exists. The fragment observes the view model's userInfo result: an existing account
 * starts the reset confirmation, a missing account sets a field error, and a failure shows a
 * network or generic message. Forgot-password values are cleared both when the view is created and
 * when it is destroyed. The watcher is attached in onViewCreated and detached in onDestroyView.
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

import androidx.core.view.isVisible

import evdanix.awl.auth.R
import evdanix.awl.auth.analytics.AnalyticsEventTag
import evdanix.awl.auth.analytics.AnalyticsHelper
import evdanix.awl.auth.analytics.AnalyticsScreenTag
import evdanix.awl.auth.databinding.AwlAuthFragmentForgotPasswordBinding
import evdanix.awl.auth.repository.AuthRepositoryResponse
import evdanix.awl.auth.viewmodel.AwlAuthViewModel

class AwlAuthForgotPasswordFragment : BaseAwlAuthFragment() {

    private lateinit var binding: AwlAuthFragmentForgotPasswordBinding
    /**
     * Holds the same listener instance so onDestroyView can remove exactly what was added.
     */
    private var textWatcher: TextWatcher? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = AwlAuthFragmentForgotPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts disabled because the field starts empty, and only an edit can enable it.
        enableContinueButton(false)
        navigationViewModel.clearValuesOfForgotPassword()
        (navigationViewModel as AwlAuthViewModel).userInfo.observe(viewLifecycleOwner) {
            when (it) {
                is AuthRepositoryResponse.UserInfo -> {
                    if (it.emailExist)
                        // Sends the field text as it is when the result arrives, not the text
                        // captured when continue was pressed.
                        navigationViewModel.doForgotPasswordConfirmation(binding.editTextEmail.text.toString())
                    else
                        binding.emailLayout.error = resources.getString(R.string.awl_auth_signin_account_doesnot_exist)
                }
                is AuthRepositoryResponse.Error -> {
                    // Connectivity is checked when the error arrives: offline shows the network
                    // message, and any other failure shows the generic one.
                    if (!connectionUtils.isNetworkConnected())
                        setErrorMessage(resources.getString(R.string.awl_auth_signin_network_error))
                    else setErrorMessage(resources.getString(R.string.awl_auth_signin_something_went_wrong))
                }
                else -> {}
            }
        }
        this.textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                enableContinueButton(!(s.isNullOrEmpty()))
                // Any edit hides the banner message left by an earlier failed request.
                removeErrorMessage()
            }

            override fun afterTextChanged(s: Editable?) {
                // Non-empty input that is not a valid e-mail address shows an error and disables continue
                if (!Patterns.EMAIL_ADDRESS.matcher(s).matches() && !(s.isNullOrEmpty())) {
                    binding.emailLayout.error =
                        resources.getString(R.string.awl_auth_signin_invalid_email_format)
                    enableContinueButton(false)
                } else
                    binding.emailLayout.error = null
            }

        }
        textWatcher?.let { binding.editTextEmail.addTextChangedListener(it) }
        binding.btnContinue.setOnClickListener {
            // Passes the raw field text; the outcome comes back through the userInfo observer
            // above.
            navigationViewModel.doEmailExistCheck(binding.editTextEmail.text.toString())
        }
        logAnalytics(AnalyticsEventTag.SCREEN_LOAD)
    }

    /**
     * Sets isEnabled and isClickable together and tints the background gray with SRC_ATOP when
     * disabled; clearing the filter restores the normal look.
     */
    private fun enableContinueButton(isEnabled: Boolean) {
        binding.btnContinue.isEnabled = isEnabled
        if (!isEnabled) {
            binding.btnContinue.background.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP)
            binding.btnContinue.isClickable = false
        } else {
            binding.btnContinue.background.clearColorFilter()
            binding.btnContinue.isClickable = true
        }
    }

    private fun setErrorMessage(errorMessage: String) {
        binding.txtErrorMessage.isVisible = true
        binding.txtErrorMessage.text = errorMessage
    }

    private fun removeErrorMessage() {
        // INVISIBLE, unlike GONE, keeps the message's space in the layout, so the views below
        // don't shift.
        binding.txtErrorMessage.visibility = View.INVISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        navigationViewModel.clearValuesOfForgotPassword()
        // Detaches the watcher from this view's field so it no longer fires after the view is torn
        // down.
        textWatcher?.let { binding.editTextEmail.removeTextChangedListener(it) }
    }

    private fun logAnalytics(eventName: String) {
        // The screen name joins the brand's screen tag, ":login:" and the password helper tag.
        AnalyticsHelper.AnalyticsBuilder(eventName)
            .addScreenName(_brandConfig.productScreenTag + ":login:" + AnalyticsScreenTag.PASSWORD_HELPER)
            .addScreenType(AnalyticsScreenTag.PASSWORD_HELPER)
            .addUserAuthMethod(AnalyticsScreenTag.LOGIN_DTC)
            .addUserAuthLocation("header")
            .addDisplayLanguage(_displayLanguage.value.toString())
            .addPlaybackLanguage(_playbackLanguage.value.toString())
            .build()
            .pushEvent()
    }

}
