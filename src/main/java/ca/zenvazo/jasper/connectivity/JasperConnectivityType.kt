/*
 * Closed set of connectivity states; only CELLULAR carries data, its cellular generation.
 */
package ca.zenvazo.jasper.connectivity

sealed class JasperConnectivityType {
    object NONE : JasperConnectivityType()
    object WIFI : JasperConnectivityType()
    data class CELLULAR(val type: JasperCellularConnectivityType) : JasperConnectivityType()
}
