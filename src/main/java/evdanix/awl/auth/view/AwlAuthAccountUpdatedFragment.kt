/*
 * Confirms an account update, and its one button leads to the next step. In the in-app purchase
 * flow the button continues to the purchase summary. Otherwise it calls doDTCPrimaryLogin with the
 * email and new password kept in the shared view model, and watches loginInfo for the result. A
 * success passes the returned profiles to ProfileHelper. An error shows a message in the error
 * text view. The view model's account-updated values are cleared when the view is torn down.
 */
package evdanix.awl.auth.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import bond.precious.model.ErrorCodes
import evdanix.awl.core.session.SimpleProfile

import evdanix.awl.auth.R
import evdanix.awl.auth.repository.AuthRepositoryResponse
import evdanix.awl.auth.util.ProfileHelper
import evdanix.awl.auth.viewmodel.AwlAuthViewModel

import java.util.ArrayList

class AwlAuthAccountUpdatedFragment : BaseAwlAuthFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.awl_auth_fragment_account_updated, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.btnStartWatching).apply {
            setOnClickListener {
                // emailAddress and newPassword are read when the button is clicked, so they must
                // be set before the user can click.
                if (navigationViewModel.iapFlowEnabled) {
                    navigationViewModel.doIapAccountUpdatedToPurchaseSummary()
                } else {
                    navigationViewModel.doDTCPrimaryLogin(
                        navigationViewModel.emailAddress,
                        navigationViewModel.newPassword
                    );
                }
            }

            // The same flag that picks the click action also sets the label. The loginInfo
            // observer is registered only when the flag is off, so login results are watched only
            // in that mode.
            if (navigationViewModel.iapFlowEnabled) {
                text = "Continue Purchase"
            } else {
                (navigationViewModel as AwlAuthViewModel).loginInfo.observe(viewLifecycleOwner) { response ->
                    if (response is AuthRepositoryResponse.UserLoginInfo) {
                        // processProfiles takes an ArrayList, so the profiles are copied into one
                        // here.
                        ProfileHelper.processProfiles(
                            ArrayList<SimpleProfile>(response.profiles),
                            requireActivity() as Activity,
                            _brandConfig.uriScheme
                        )
                    } else if (response is AuthRepositoryResponse.Error) {
                        // Connectivity is checked first. An offline failure therefore shows the
                        // network message even when its code is BAD_CREDENTIALS. Only a connected
                        // failure with that code shows the credentials message.
                        val errorString = if (!connectionUtils.isNetworkConnected()) {
                            R.string.awl_auth_signin_network_error
                        } else if ((response).code == ErrorCodes.BAD_CREDENTIALS) {
                            R.string.awl_auth_signin_incorrect_credentials
                        } else {
                            R.string.awl_auth_signin_something_went_wrong
                        }
                        setErrorMessage(
                            view.findViewById(
                                R.id.txtErrorMessage
                            ),
                            this@AwlAuthAccountUpdatedFragment.resources.getString(errorString)
                        )
                    }
                }
            }
        }
    }

    private fun setErrorMessage(
        errorTextView: TextView?,
        s: String
    ): TextView? {
        // If the view has no error text view this returns null, and no message is shown.
        return errorTextView?.apply {
            visibility = View.VISIBLE
            text = s
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onDestroyView also runs when the view is recreated, such as on a configuration change,
        // not only when the fragment is removed.
        navigationViewModel.clearValuesForAccountUpdated()
    }
}
