/*
 * Internal access point to the auth token, exposed as a BehaviorSubject stream rather than a plain
 * value.
 */
package ca.zenvazo.jasper.authentication

import ca.zenvazo.jasper.player.models.JasperAuthToken

import com.dralanor.trikot.streams.reactive.BehaviorSubject

internal interface JasperAuthenticationRepository {
    val authToken: BehaviorSubject<JasperAuthToken>
}
