/*
 * Serializable SSAI settings in which every field defaults to null, so a partial configuration can
 * be layered over another; the companion holds two boolean constants.
 */
package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class JasperBrandVideoAdSSAIConfiguration(
    @SerialName("enabledForVOD")
    val enabled: Boolean? = null,
    val sessionInitUrl: String? = null,
    val sessionUrl: String? = null,
    val useClientSideReporting: Boolean? = null
) {
    companion object {
        const val SSAI_ENABLED_DEFAULT = false
        const val SSAI_CLIENT_SIDE_REPORTING_ENABLED = true
    }
}
