/*
 * Hands out JasperConfiguration's shared token subject on each access and stores nothing itself.
 */
package ca.zenvazo.jasper.authentication

import ca.zenvazo.jasper.JasperConfiguration

internal class JasperAuthenticationRepositoryImpl : JasperAuthenticationRepository {

    override val authToken get() = JasperConfiguration.authToken
}
