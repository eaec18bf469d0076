/*
 * Runs a change-password screen with two password fields, a live checklist of four rules (8 to 128
 * characters, a digit, an uppercase letter, and one of @#$%^&+=) and a create button. A shared
 * text watcher runs each rule validator on the edited text, combines their results into
 * allValidationRulesFollowed, and enables the button once both fields hold text. The click handler
 * checks the rules and that both fields match, then asks the view model to change the password.
 * The observer on changePasswordData reacts to the result by requesting confirmation or showing an
 * error. onDestroyView detaches the watcher and clears the view model's change-password values.
 */
package evdanix.awl.auth.view

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import evdanix.awl.auth.R
import evdanix.awl.auth.analytics.AnalyticsEventTag
import evdanix.awl.auth.analytics.AnalyticsHelper
import evdanix.awl.auth.analytics.AnalyticsScreenTag
import evdanix.awl.auth.databinding.AwlAuthFragmentSimplifySignInBinding
import evdanix.awl.auth.repository.AuthRepositoryResponse
import evdanix.awl.auth.viewmodel.AwlAuthViewModel

import kotlin.text.Regex

class AwlSimplifySignInFragment : BaseAwlAuthFragment() {

    /**
     * Assigned in onCreateView, so any access before that, including from the validators, throws
     * because it is lateinit.
     */
    private lateinit var binding: AwlAuthFragmentSimplifySignInBinding

    /**
     * Copied from the view model in onViewCreated and passed as the second argument to
     * doChangePassword on a valid click.
     */
    private var oldPassword: String? = null

    /**
     * Each validator overwrites this flag with its own result, so it means "all rules pass" only
     * after afterTextChanged has combined the four results.
     */
    private var allValidationRulesFollowed = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = AwlAuthFragmentSimplifySignInBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enableContinueButton(false)
        logAnalytics(AnalyticsEventTag.SCREEN_LOAD)
        // Read here once, so later changes to the view model's oldPassword are not seen by this
        // screen.
        oldPassword = navigationViewModel.oldPassword

        (navigationViewModel as AwlAuthViewModel).changePasswordData
            .observe(viewLifecycleOwner) { response ->
                when (response) {
                    is AuthRepositoryResponse.ChangePasswordInfo -> {
                        // A null info gives a null length, which is not equal to 0, so only an
                        // empty string leads to the confirmation call. The retyped text is sent
                        // there, and the click handler has already ensured it equals the new
                        // password.
                        if (response.changePasswordInfo?.length == 0) {
                            navigationViewModel.doChangePasswordConfirmation(
                                navigationViewModel.emailAddress,
                                binding.passwordRulesLayout?.editRetypePassword?.text.toString()
                            )
                        }
                    }
                    is AuthRepositoryResponse.Error -> {
                        // Connectivity is checked first, so while offline the network message is
                        // shown even if the response carries its own message.
                        if (!connectionUtils.isNetworkConnected()) {
                            setErrorMessage(resources.getString(R.string.awl_auth_signin_network_error))
                        } else {
                            if (response.message.isNullOrEmpty()) {
                                setErrorMessage(resources.getString(R.string.awl_auth_signin_something_went_wrong))
                                binding.scrollView.smoothScrollTo(0, 0)
                            } else {
                                setErrorMessage(response.message.toString())
                                binding.scrollView.smoothScrollTo(0, 0)
                            }
                        }
                    }
                    else -> {}
                }
            }

        binding.passwordRulesLayout?.editNewPassword?.addTextChangedListener(passwordWatcher)
        binding.passwordRulesLayout?.editRetypePassword?.addTextChangedListener(passwordWatcher)

        // Rule failures and mismatches are reported here because the watcher enables the button
        // whenever both fields are non-empty, whether or not the rules pass.
        binding.passwordRulesLayout?.btnCreate?.setOnClickListener {
            setErrorMessage(null)
            if (allValidationRulesFollowed) {
                if (binding.passwordRulesLayout?.editNewPassword?.text.isNullOrEmpty() || (binding.passwordRulesLayout?.editRetypePassword?.text.isNullOrEmpty())
                    || (binding.passwordRulesLayout?.editNewPassword?.text.toString() != binding.passwordRulesLayout?.editRetypePassword?.text.toString())
                ) {
                    // A single space marks the first field as being in error without showing text
                    // of its own, while the mismatch message appears under the retype field.
                    binding.passwordRulesLayout?.editNewPasswordLayout?.error = " "
                    binding.passwordRulesLayout?.editRetypePasswordLayout?.error =
                        "These passwords do not match"

                    enableContinueButton(false)
                    return@setOnClickListener
                }

                // The result arrives asynchronously through the changePasswordData observer
                // registered above.
                navigationViewModel.doChangePassword(
                    binding.passwordRulesLayout?.editNewPassword?.text.toString(),
                    oldPassword!!
                )
            } else {
                // This branch also covers the case where the last-edited field breaks a rule,
                // because the flag reflects only the text passed to the watcher.
                setErrorMessage(resources.getString(R.string.awl_auth_register_invalid_password))
                binding.scrollView.smoothScrollTo(0, 0)
                enableContinueButton(false)
            }
        }
    }

    private val passwordWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        // The rules are checked against s, the text of whichever field was just edited, and not
        // against both fields.
        override fun afterTextChanged(s: Editable?) {
            // Every rule has to pass, not only the last one checked
            validatePasswordForLength(s)
            // For example, "abcdefgh" passes the length check (true) but fails the number check,
            // so rulesFollowed becomes false and stays false through the remaining checks even
            // though the later validators overwrite the flag.
            var rulesFollowed = allValidationRulesFollowed
            validatePasswordForNumber(s)
            rulesFollowed = rulesFollowed && allValidationRulesFollowed
            validatePasswordForUppercase(s)
            rulesFollowed = rulesFollowed && allValidationRulesFollowed
            validatePasswordForSpecialCharacter(s)
            allValidationRulesFollowed = rulesFollowed && allValidationRulesFollowed
            // Any edit clears the mismatch errors set by the click handler.
            binding.passwordRulesLayout?.editNewPasswordLayout?.error = null
            binding.passwordRulesLayout?.editRetypePasswordLayout?.error = null
            enableContinueButton(binding.passwordRulesLayout?.editNewPassword?.text?.isNotEmpty() == true && binding.passwordRulesLayout?.editRetypePassword?.text?.isNotEmpty() == true)
        }
    }

    /**
     * The range is inclusive: 7 characters fail, while 8 and 128 characters pass and 129 fail. The
     * null-or-empty check also keeps s non-null for the length call.
     */
    fun validatePasswordForLength(s: Editable?) {
        if (!s.isNullOrEmpty() && (8..128).contains(s.length)) {
            binding.passwordRulesLayout?.txtRule1?.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.awl_auth_ic_validation_checkmark,
                0,
                0,
                0
            )
            allValidationRulesFollowed = true
        } else {
            binding.passwordRulesLayout?.txtRule1?.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.awl_auth_ic_validation_empty,
                0,
                0,
                0
            )
            allValidationRulesFollowed = false
        }
    }

    fun validatePasswordForNumber(s: Editable?) {
        // The lookahead matches at any position where a digit follows somewhere later, so
        // containsMatchIn is true if the text contains a digit anywhere. For example, "Password1"
        // passes and "Password" fails.
        val pattern = Regex("(?=.*[0-9])")
        if (!s.isNullOrEmpty() && pattern.containsMatchIn(s)) {
            binding.passwordRulesLayout?.txtRule3?.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.awl_auth_ic_validation_checkmark,
                0,
                0,
                0
            )
            allValidationRulesFollowed = true
        } else {
            binding.passwordRulesLayout?.txtRule3?.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.awl_auth_ic_validation_empty,
                0,
                0,
                0
            )
            allValidationRulesFollowed = false
        }
    }

    /**
     * This check updates txtRule2, while the number check updates txtRule3.
     */
    fun validatePasswordForUppercase(s: Editable?) {
        val pattern = Regex("(?=.*[A-Z])")
        if (!s.isNullOrEmpty() && pattern.containsMatchIn(s)) {
            binding.passwordRulesLayout?.txtRule2?.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.awl_auth_ic_validation_checkmark,
                0,
                0,
                0
            )
            allValidationRulesFollowed = true
        } else {
            binding.passwordRulesLayout?.txtRule2?.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.awl_auth_ic_validation_empty,
                0,
                0,
                0
            )
            allValidationRulesFollowed = false
        }
    }

    fun validatePasswordForSpecialCharacter(s: Editable?) {
        // The escaped dollar sign is a literal $ in the character set. For example, "Abcdefg1@"
        // passes all four rules.
        val pattern = Regex("(?=.*[@#\$%^&+=])")
        if (!s.isNullOrEmpty() && pattern.containsMatchIn(s)) {
            binding.passwordRulesLayout?.txtRule4?.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.awl_auth_ic_validation_checkmark,
                0,
                0,
                0
            )
            allValidationRulesFollowed = true
        } else {
            binding.passwordRulesLayout?.txtRule4?.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.awl_auth_ic_validation_empty,
                0,
                0,
                0
            )
            allValidationRulesFollowed = false
        }
    }

    /**
     * Both isEnabled and isClickable are set. A disabled button gets a gray SRC_ATOP tint over its
     * background, and clearColorFilter removes the tint when the button is enabled again.
     */
    fun enableContinueButton(isButtonEnabled: Boolean) {
        binding.passwordRulesLayout?.btnCreate?.isEnabled = isButtonEnabled
        binding.passwordRulesLayout?.btnCreate?.isClickable = isButtonEnabled
        if (isButtonEnabled) {
            binding.passwordRulesLayout?.btnCreate?.background?.clearColorFilter()
        } else {
            binding.passwordRulesLayout?.btnCreate?.background?.setColorFilter(
                Color.GRAY,
                PorterDuff.Mode.SRC_ATOP
            )
        }
    }

    /**
     * passwordWatcher belongs to the fragment, which outlives its view, so it is removed here from
     * the old fields before the next onViewCreated adds it to new ones.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        navigationViewModel.clearValuesForChangePassword()
        binding.passwordRulesLayout?.editNewPassword?.removeTextChangedListener(passwordWatcher)
        binding.passwordRulesLayout?.editRetypePassword?.removeTextChangedListener(passwordWatcher)
    }

    /**
     * A null or empty error changes nothing, so a message already shown stays visible.
     */
    private fun setErrorMessage(error: String?) {
        if (!error.isNullOrEmpty()) {
            binding.txtErrorMessage.visibility = View.VISIBLE
            binding.txtErrorMessage.text = error
        }
    }

    /**
     * The screen name is the brand's product tag joined to the change-password screen tag with
     * ":login:" in between. The language values are read as strings when the event is built.
     */
    private fun logAnalytics(eventName: String) {
        AnalyticsHelper.AnalyticsBuilder(eventName)
            .addScreenName(_brandConfig.productScreenTag + ":login:" + AnalyticsScreenTag.CHANGE_PASSWORD)
            .addScreenType(AnalyticsScreenTag.LOGIN)
            .addUserAuthLocation("header")
            .addDisplayLanguage(_displayLanguage.value.toString())
            .addPlaybackLanguage(_playbackLanguage.value.toString())
            .build()
            .pushEvent()
    }
}
