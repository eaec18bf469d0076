/*
 * Routes a device id to the network contract: a non-empty id is checked for registration, while a
 * null or empty one starts a new registration.
 */
package awl.application.device

import bond.precious.Precious

class DeviceManager(precious: Precious, callback: DeviceManagerCallback) {

    private val networkContract: DeviceRegistrationNetworkContract = DeviceRegistrationNetworkManager(precious, callback)

    fun checkRegistration(deviceId: String?) {
        if (!deviceId.isNullOrEmpty()) {
            networkContract.isDeviceRegistered(deviceId)
        } else {
            networkContract.registerDevice()
        }
    }

}
