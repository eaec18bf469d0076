/*
 * Exposes connectivity as a reactive-streams Publisher of JasperConnectivityType values.
 */
package ca.zenvazo.jasper.connectivity

import org.reactivestreams.Publisher

interface JasperConnectivityUseCase {
    val connectivity: Publisher<JasperConnectivityType>
}
