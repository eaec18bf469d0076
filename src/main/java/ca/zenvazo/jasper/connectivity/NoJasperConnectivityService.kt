/*
 * Fallback service that always reports CELLULAR_NA as the cellular generation.
 */
package ca.zenvazo.jasper.connectivity

class NoJasperConnectivityService : JasperConnectivityService {
    override val cellularConnectionType: JasperCellularConnectivityType = JasperCellularConnectivityType.CELLULAR_NA
}
