package awl.application.device

/**
 * Told how checking or registering this device ended.
 */
interface DeviceManagerCallback {

    fun onRegistrationSuccess(deviceId: String)

    fun onRegistrationError()

    /**
     * The check failed in a way that lets the user go on.
     */
    fun onRegistrationFailOpen(code: Int)

    fun onRegistrationFail(code: Int)
}
