/*
 * Implements the registration contract on top of Precious and reports to a DeviceManagerCallback.
 * isDeviceRegistered confirms a known id. It falls back to registerDevice when the answer is not
 * true, or when the error is neither a network failure nor a 5xx code. registerDevice sends a
 * default-constructed UserMgmtDevice and reports the returned id.
 */
package awl.application.device

import bond.precious.Precious
import bond.precious.callback.device.IsDeviceRegisterCallback
import bond.precious.callback.device.RegisterDeviceCallback
import bond.precious.model.ErrorCodes
import bond.usermgmt.model.UserMgmtDevice

class DeviceRegistrationNetworkManager (
        private val precious: Precious,
        private val callback: DeviceManagerCallback
) : DeviceRegistrationNetworkContract {

    override fun isDeviceRegistered(deviceId: String) {
        precious.isDeviceRegistered(deviceId, object : IsDeviceRegisterCallback {
            override fun onRequestSuccess(response: Boolean?) {
                // A null response counts as not registered, so a new device is registered.
                if (response == true) {
                    callback.onRegistrationSuccess(deviceId)
                } else {
                    registerDevice()
                }
            }

            override fun onRequestError(code: Int, message: String, throwable: Throwable?) {
                // Worked case: code 503 gives 503 / 100 == 5 and fails open, while 404 gives 4 and
                // falls through to a new registration.
                if (code == ErrorCodes.NETWORK_FAIL) {
                    callback.onRegistrationFail(code)
                } else if (code / 100 == 5) {
                    // Server-side (5xx) errors let the user through
                    callback.onRegistrationFailOpen(code)
                } else {
                    registerDevice()
                }
            }
        })
    }

    override fun registerDevice() {
        precious.registerDevice(UserMgmtDevice(), object : RegisterDeviceCallback {
            override fun onRequestSuccess(response: UserMgmtDevice) {
                callback.onRegistrationSuccess(response.id)
            }

            override fun onRequestError(code: Int, message: String, throwable: Throwable?) {
                if (code == ErrorCodes.NETWORK_FAIL) {
                    callback.onRegistrationFail(code)
                } else {
                    callback.onRegistrationError()
                }
            }
        })
    }
}
