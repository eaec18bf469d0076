/*
 * Exposes root detection as a use case by sending each isRooted call to the injected service and
 * returning its answer unchanged.
 */
package ca.zenvazo.jasper.security.impl

import ca.zenvazo.jasper.security.JasperRootedDeviceDetectionService
import ca.zenvazo.jasper.security.JasperRootedDeviceDetectionUseCase

class JasperRootedDeviceDetectionUseCaseImpl(
    private val rootedDeviceDetectionService: JasperRootedDeviceDetectionService
) : JasperRootedDeviceDetectionUseCase {

    override fun isRooted(): Boolean {
        return rootedDeviceDetectionService.isRooted()
    }
}
