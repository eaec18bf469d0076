/*
 * Exposes the device override settings through one object by forwarding each read to the injected
 * DeviceProperties.
 */
package evdanix.mpp.core.config

class RuntimeConfiguration(
    private val devicePropertiesDelegate: DeviceProperties
) {

    /**
     * Custom getters rather than stored values, so every read queries the delegate again and
     * nothing is cached.
     */
    val activationExpiryOverride: Int?
        get() {
            return devicePropertiesDelegate.activationExpiryOverride
        }

    val hasSeenOnboardingOverride: Boolean?
        get() {
            return devicePropertiesDelegate.hasSeenOnboardingOverride
        }

    val vidiAdsDisabled: Boolean?
        get() {
            return devicePropertiesDelegate.vidiAdsDisabled
        }

    val authState:Boolean?
        get() {
            return devicePropertiesDelegate.authState
        }
}
