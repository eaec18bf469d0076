package ca.zenvazo.jasper.security

/**
 * Tells whether the device is rooted, through the configured detection service.
 */
interface JasperRootedDeviceDetectionUseCase {
    fun isRooted(): Boolean
}
