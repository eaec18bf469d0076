/*
 * Reads debug overrides from system properties by key, parsing each value as an integer.
 */
package evdanix.mpp.core.config

import evdanix.mpp.core.system.SystemProperties

class SimpleDeviceProperties(
    private val systemProperties: SystemProperties
) : DeviceProperties {

    /**
     * A missing property yields null; a non-numeric value makes toInt throw NumberFormatException.
     */
    override val activationExpiryOverride: Int? get() = systemProperties.getProperty("debug.awltv.activation_expiry")?.toInt()
    /**
     * Only the integer 1 gives true, so "0" or "2" give false and an absent key gives null.
     */
    override val hasSeenOnboardingOverride: Boolean? get() = systemProperties.getProperty("debug.awltv.has_seen_onboarding")?.toInt()?.equals(1)
    override val vidiAdsDisabled: Boolean? get() = systemProperties.getProperty("debug.awltv.vidi_disable_ads")?.toInt()?.equals(1)
    override val authState: Boolean? get() = systemProperties.getProperty("debug.evdanix.authstate")?.toInt()?.equals(1)
}
