/*
 * Nullable override settings a device can supply; null carries no override.
 */
package evdanix.mpp.core.config

interface DeviceProperties {

    val activationExpiryOverride:Int?
    val hasSeenOnboardingOverride: Boolean?
    val vidiAdsDisabled: Boolean?
    val authState: Boolean?
}
