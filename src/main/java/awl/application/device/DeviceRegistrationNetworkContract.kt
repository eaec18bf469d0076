package awl.application.device

/**
 * The device registration requests.
 */
interface DeviceRegistrationNetworkContract {

    fun isDeviceRegistered(deviceId: String)

    fun registerDevice()
}
