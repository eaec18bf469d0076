/*
 * Declares a capability service that always reports ultimate streaming support.
 */
package ca.zenvazo.jasper.services

class JasperDefaultCapabilityService : JasperDeviceCapabilityService {
    override val supportsUltimateStreaming: Boolean = true
}
