/*
 * Holds optional player details, including a nullable multiplex flag.
 */
package ca.zenvazo.jasper.analytics.welredor

data class JasperWelredorPlayerInformation(
    val name: String?,
    val resolution: String?,
    val multiplex: Boolean?
)
