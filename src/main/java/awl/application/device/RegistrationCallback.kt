package awl.application.device

/**
 * Told how [DeviceRegistrationHelper.checkRegistration] ended for the caller.
 */
interface RegistrationCallback {

    /**
     * The device is registered under [deviceId]; null when there is no account to register with.
     */
    fun onResult(deviceId: String?)

    /**
     * The check failed in a way that lets the user go on.
     */
    fun onFailOpen(code: Int)
}
