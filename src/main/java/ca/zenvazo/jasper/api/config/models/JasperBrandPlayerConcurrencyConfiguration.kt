/*
 * Serializable player concurrency settings with nullable fields, so unset values can be layered;
 * the companion holds an all-null instance and default constants.
 */
package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

@Serializable
data class JasperBrandPlayerConcurrencyConfiguration(
    val enabled: Boolean? = null,
    val pulseIntervalInSeconds: Int? = null,
) {
    companion object {
        val DEFAULT = JasperBrandPlayerConcurrencyConfiguration()
        const val CONCURRENCY_ENABLED_DEFAULT = false
        const val CONCURRENCY_PULSE_INTERVAL_DEFAULT = 30
    }
}
