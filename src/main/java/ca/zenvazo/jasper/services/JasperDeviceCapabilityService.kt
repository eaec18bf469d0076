package ca.zenvazo.jasper.services

/**
 * What the device can play; the manifest quality filter reads it.
 */
interface JasperDeviceCapabilityService {
    val supportsUltimateStreaming: Boolean
}
