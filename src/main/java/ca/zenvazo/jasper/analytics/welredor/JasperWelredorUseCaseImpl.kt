/*
 * Answers the publisher-provided identifier with the service's current user id hash, passing null
 * through unchanged.
 */
package ca.zenvazo.jasper.analytics.welredor

internal class JasperWelredorUseCaseImpl(
    private val jasperWelredorService: JasperWelredorService
) : JasperWelredorUseCase {
    override fun publisherProvidedIdentifier(): String? {
        return jasperWelredorService.getCurrentUserIdHash()
    }
}
