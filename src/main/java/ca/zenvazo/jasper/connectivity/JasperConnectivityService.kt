/*
 * Supplies the current cellular generation; none is a fixed NA fallback.
 */
package ca.zenvazo.jasper.connectivity

interface JasperConnectivityService {
    companion object {
        val none = NoJasperConnectivityService()
    }

    val cellularConnectionType: JasperCellularConnectivityType
}
