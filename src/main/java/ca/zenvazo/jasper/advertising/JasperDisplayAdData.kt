/*
 * Groups the parameters, size and optional publisher-provided identifier of one display ad.
 */
package ca.zenvazo.jasper.advertising

data class JasperDisplayAdData(
    val adParameters: JasperDisplayAdParameters,
    val adSize: JasperDisplayAdSize,
    val publisherProvidedIdentifier: String?
)
