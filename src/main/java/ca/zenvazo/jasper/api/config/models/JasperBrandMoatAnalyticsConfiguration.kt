/*
 * Holds optional analytics settings for kotlinx.serialization; each field defaults to null, so
 * absent keys still decode.
 */
package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

@Serializable
public data class JasperBrandMoatAnalyticsConfiguration(
    val enabled: Boolean? = null,
    val htmlPartnerCode: String? = null,
    val sdkUrlEndpoint: String? = null,
)
