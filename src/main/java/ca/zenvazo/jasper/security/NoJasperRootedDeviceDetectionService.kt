package ca.zenvazo.jasper.security

/**
 * The detection service used when the host application gives none: no device is reported rooted.
 */
internal class NoJasperRootedDeviceDetectionService : JasperRootedDeviceDetectionService {
    override fun isRooted(): Boolean = false
}
