/*
 * Holds nullable platform, brand and environment strings as one value.
 */
package ca.zenvazo.jasper.analytics.welredor

data class JasperWelredorProductInformation(
    val platform: String?,
    val brand: String?,
    val environment: String?
)
