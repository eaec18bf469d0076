/*
 * Holds optional media details as one value; any field may be null.
 */
package ca.zenvazo.jasper.analytics.welredor

data class JasperWelredorMediaInformation(
    val type: String?,
    val destinationCode: String?,
    val length: Int?,
    val name: String?
)
