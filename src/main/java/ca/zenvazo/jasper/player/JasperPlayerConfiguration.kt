/*
 * Holds the destination, brand, playback language and brand environment; only destination and
 * brand must be given, since language defaults to EN and environment to PRODUCTION.
 */
package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.config.JasperBrand
import ca.zenvazo.jasper.api.config.JasperBrandConfigurationEnvironment

import kotlinx.serialization.Serializable

/**
 * The two defaulted properties may be omitted from serialized input.
 */
@Serializable
data class JasperPlayerConfiguration(
    val destinationCode: String,
    val brand: JasperBrand,
    val playbackLanguage: JasperLanguage = JasperLanguage.EN,
    val brandConfigurationEnvironment: JasperBrandConfigurationEnvironment = JasperBrandConfigurationEnvironment.PRODUCTION
)
