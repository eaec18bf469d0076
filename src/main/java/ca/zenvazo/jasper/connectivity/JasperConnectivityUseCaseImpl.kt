/*
 * Turns each platform ConnectivityState from the injected publisher into a JasperConnectivityType,
 * and asks the service for the generation on every cellular emission.
 */
package ca.zenvazo.jasper.connectivity

import com.dralanor.trikot.http.connectivity.ConnectivityState
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import org.reactivestreams.Publisher

class JasperConnectivityUseCaseImpl(
    connectivityPublisher: Publisher<ConnectivityState>,
    jasperConnectivityService: JasperConnectivityService
) : JasperConnectivityUseCase {
    override val connectivity: Publisher<JasperConnectivityType>

    init {
        val publisher = connectivityPublisher.map { connectivityState ->
            when (connectivityState) {
                ConnectivityState.WIFI -> JasperConnectivityType.WIFI
                // The generation is read at mapping time, so each CELLULAR emission carries the
                // service's value at that moment.
                ConnectivityState.CELLULAR -> JasperConnectivityType.CELLULAR(jasperConnectivityService.cellularConnectionType)
                // UNDEFINED is folded into NONE.
                ConnectivityState.NONE,
                ConnectivityState.UNDEFINED -> JasperConnectivityType.NONE
            }
        }.shared()
        connectivity = publisher
    }
}
