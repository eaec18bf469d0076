/*
 * Runs device registration for an activity and shows the dialogs tied to it. checkRegistration
 * skips the network when no account id is stored. Otherwise it marks the activity busy with
 * onPreNetwork and passes the stored device id to a DeviceManager. That manager's callback maps
 * each outcome back: success saves the id and reports it, fail-open forwards the code, a failure
 * shows an error dialog, and a registration error opens the registration dialog. That dialog can
 * request a magic link and open the devices page in the browser. Each of the four callback
 * outcomes calls onPostNetwork to end the busy state started before the request.
 */
package awl.application.device

import android.text.TextUtils

import awl.application.AbstractCastActivity
import awl.application.AwlApplication
import awl.application.R
import awl.application.network.error.AlertDialogMessage
import awl.application.util.ConnectionUtils
import awl.application.v4.session.AuthManager
import awl.application.widget.dialog.AlertDialogAction
import awl.application.widget.dialog.AlertDialogActionCode
import awl.application.widget.dialog.AlertDialogFragment

import bond.precious.Precious
import bond.precious.callback.magiclink.MagicLinkCallback
import bond.precious.model.ErrorCodes

import kotlin.jvm.JvmStatic

object DeviceRegistrationHelper {

    @JvmStatic
    fun checkRegistration(activity: AbstractCastActivity, precious: Precious, callback: RegistrationCallback) {
        val authManager: AuthManager = AwlApplication.bondComponent.authManager
        // With no account id, the callback receives null and no request is made, so neither
        // onPreNetwork nor onPostNetwork is called on this path.
        if (!TextUtils.isEmpty(authManager.accountId)) {
            val deviceManager: DeviceManager = getDeviceManager(activity, precious, callback)

            activity.onPreNetwork()
            deviceManager.checkRegistration(authManager.deviceId)
        } else {
            callback.onResult(null)
        }
    }

    @JvmStatic
    fun showDeviceRegistrationDialog(activity: AbstractCastActivity, precious: Precious) {
        val message = AlertDialogMessage(activity, R.string.maximum_limit_title,
                R.string.alert_dialog_registration_message_master,
                R.string.bmlib_common_ok,
                R.string.go_to_device_management,
                AlertDialogAction(AlertDialogActionCode.DISMISS_DIALOG, AlertDialogActionCode.NAVIGATE_TO_BROWSER))

        // The handler returns true for every action code, including codes that fall into the empty
        // else branch.
        activity.showInformationDialog(message) { dialog, actionCode ->
            when (actionCode) {
                AlertDialogActionCode.DISMISS_DIALOG -> dialog.dismiss()
                AlertDialogActionCode.NAVIGATE_TO_BROWSER -> {
                    // Both error dialogs below share this callback. It only dismisses the error
                    // dialog and reports the action as handled.
                    val callback = AlertDialogFragment.DialogCallback { dialog, _ ->
                        dialog.dismiss()
                        true
                    }

                    precious.getMagicLink(object : MagicLinkCallback {
                        override fun onRequestSuccess(response: String) {
                            val brandConfiguration = (activity.applicationContext as AwlApplication)
                                .provideAwlCoreComponent().brandConfiguration
                            // Fills the placeholders of MAGIC_LINK_URL: {token} gets the magic
                            // link response, {profileId} gets the current profile's id and {redir}
                            // gets the literal devices. The brand's account management service is
                            // then appended after &service=.
                            val selectDeviceUrl = AwlApplication.appConfig.MAGIC_LINK_URL.replace("{token}", response)
                                .replace("{profileId}", AwlApplication.bondComponent.authManager.currentProfile!!.id)
                                .replace("{redir}", "devices") + "&service=" +
                                brandConfiguration.accountManagementService

                            activity.browserNavigation.navigateTo(selectDeviceUrl)
                            // The registration dialog closes only after navigation has started,
                            // and on the error path only after the error dialog is shown.
                            dialog.dismiss()
                        }

                        override fun onRequestError(code: Int, message: String, throwable: Throwable) {
                            // A network failure while offline shows the retry message. Any other
                            // error, including a network failure while a connection is present,
                            // shows the generic message.
                            if (code == ErrorCodes.NETWORK_FAIL &&
                                ConnectionUtils.hasNoInternetConnection(activity)
                            ) {
                                val message = AlertDialogMessage(activity, R.string.generic_error_msg,
                                    R.string.retry_dialog_message, R.string.bmlib_common_ok,
                                    AlertDialogAction(AlertDialogActionCode.DISMISS_DIALOG))

                                activity.showInformationDialog(message, callback)
                            } else {
                                val message = AlertDialogMessage(activity, R.string.generic_error_msg,
                                    R.string.generic_error_msg, R.string.bmlib_common_ok,
                                    AlertDialogAction(AlertDialogActionCode.DISMISS_DIALOG))

                                activity.showInformationDialog(message, callback)
                            }
                            dialog.dismiss()
                        }
                    })
                }
                else -> {}
            }
            true
        }
    }

    private fun getDeviceManager(activity: AbstractCastActivity, precious: Precious,
                                 callback: RegistrationCallback): DeviceManager {

        return DeviceManager(precious, object : DeviceManagerCallback {
            override fun onRegistrationSuccess(deviceId: String) {
                // Storing the id means later checkRegistration calls pass it to isDeviceRegistered
                // instead of registering a new device.
                AwlApplication.bondComponent.authManager.deviceId = deviceId
                activity.onPostNetwork()
                callback.onResult(deviceId)
            }

            // No result reaches the RegistrationCallback here; the user is shown the registration
            // dialog instead.
            override fun onRegistrationError() {
                showDeviceRegistrationDialog(activity, precious)
                activity.onPostNetwork()
            }

            override fun onRegistrationFailOpen(code: Int) {
                activity.onPostNetwork()
                callback.onFailOpen(code)
            }

            override fun onRegistrationFail(code: Int) {
                val hasNoInternetConnection = ConnectionUtils.hasNoInternetConnection(activity)
                // Worked case: offline with code MAX_DEVICE_REACH gives the title
                // retry_dialog_title but the message alert_dialog_registration_message_limit_sub.
                // The code check overrides the connectivity-based message, while the title still
                // follows connectivity.
                val resId = if (hasNoInternetConnection) R.string.retry_dialog_message else {
                    R.string.generic_error_msg
                }

                var msgId = resId
                if (code == ErrorCodes.MAX_DEVICE_REACH) {
                    msgId = R.string.alert_dialog_registration_message_limit_sub
                }

                val message = AlertDialogMessage(
                    activity,
                    if (hasNoInternetConnection) {
                        R.string.retry_dialog_title
                    } else {
                        R.string.error
                    },
                    msgId,
                    R.string.ok,
                    AlertDialogAction(AlertDialogActionCode.DISMISS_DIALOG)
                )

                // Unlike fail-open, this path calls neither onResult nor onFailOpen, so the caller
                // gets no result, only the error dialog.
                activity.showErrorDialog(message)
                activity.onPostNetwork()
            }
        })
    }
}
