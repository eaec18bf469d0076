/*
 * Contract for checking whether the device is rooted, with `none` as a shared default
 * implementation.
 */
package ca.zenvazo.jasper.security

interface JasperRootedDeviceDetectionService {

    fun isRooted(): Boolean

    companion object {
        val none: JasperRootedDeviceDetectionService = NoJasperRootedDeviceDetectionService()
    }
}
