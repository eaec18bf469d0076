/*
 * Confirms that a password recovery email was sent and lets the user resend it or go back to
 * correct the address. It shows the recovery email held in the view model, and observes the send
 * result: a "success" result reveals an alert, and an Error result shows a message in the error
 * text view. Send reads the address back from the displayed text, and the incorrect-email link
 * calls doForgotPassword. The view model's forgot-password values are cleared when the view is
 * destroyed.
 */
package evdanix.awl.auth.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import evdanix.awl.auth.R
import evdanix.awl.auth.repository.AuthRepositoryResponse
import evdanix.awl.auth.viewmodel.AwlAuthViewModel

/**
 * AwlAuthForgotPasswordConfirmationFragment Class extends the [BaseAwlAuthFragment]. it is for confirming the recovery Email
 */
class AwlAuthForgotPasswordConfirmationFragment : BaseAwlAuthFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_awl_auth_forgot_password_confirmation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val emailEntryTextView = view.findViewById<TextView>(R.id.txtEmailAddress)
        val errorTextView = view.findViewById<TextView>(R.id.txtErrorMessage)

        (navigationViewModel as AwlAuthViewModel).recoveryEmail.observe(viewLifecycleOwner, Observer {
            // A null or empty email becomes null, so the address text view keeps its previous
            // text.
            val email = it.let { emailEntry ->
                if (emailEntry.isNullOrEmpty()) {
                    return@let null
                }
                emailEntry

            }

            // Display email entered from previous screen
            email?.let { emailText ->
                emailEntryTextView?.text = emailText
            }
        })

        (navigationViewModel as AwlAuthViewModel).recoveryEmailResponse.observe(viewLifecycleOwner, Observer {
            when (it) {
                is AuthRepositoryResponse.RecoveryEmailInfo -> {
                    
                    // The alert appears only for the text "success" in any letter case; any other
                    // value changes nothing.
                    if(it.recoveryEmailInfo.equals("success", ignoreCase = true)) {
                        val alertMessageTextView = view.findViewById<TextView>(R.id.txtAlertMessage)
                        alertMessageTextView?.visibility = View.VISIBLE
                    }

                }
                is AuthRepositoryResponse.Error -> {
                    val message = when {
                        // Online, the server's error message is shown; offline, the fixed network
                        // error text is used instead.
                        connectionUtils.isNetworkConnected() -> {
                            it.message.toString()
                        }
                        else -> {
                            resources.getString(R.string.awl_auth_signin_network_error)
                        }
                    }
                    errorTextView.setErrorMessage(message)
                }
                else -> {}
            }
        })

        view.findViewById<Button>(R.id.btnSendEmail)?.setOnClickListener {
            // Hides the previous error before each new attempt.
            errorTextView?.visibility = View.INVISIBLE
            val email = emailEntryTextView?.text
            // Resends to the address shown on screen; when that text is empty no request is made.
            if (!email.isNullOrEmpty()) {
                navigationViewModel.doSendRecoveryEmail(email.toString())
            }
        }

        view.findViewById<TextView>(R.id.incorrectEmail).setOnClickListener { 
            navigationViewModel.doForgotPassword()
        }
    }

    /**
     * Works on a nullable TextView: with a null receiver nothing is set and null is returned;
     * otherwise the view is made visible with the message.
     */
    private fun TextView?.setErrorMessage(message: String): TextView? {
        return this.let {
            it?.visibility = View.VISIBLE
            it?.text = message
            this
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on every view teardown, including when leaving through the incorrect-email link.
        navigationViewModel.clearValuesForForgotPassword()
    }

}
