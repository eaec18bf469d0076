/*
 * Serializable Braze analytics flags; each stays null unless the source supplies it.
 */
package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

@Serializable
data class JasperBrandBrazeAnalyticsConfiguration(
    val enabled: Boolean? = null,
    val activeForLive: Boolean? = null,
)
