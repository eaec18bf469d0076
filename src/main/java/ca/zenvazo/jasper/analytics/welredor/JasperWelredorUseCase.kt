/*
 * Exposes a single nullable publisher-provided identifier.
 */
package ca.zenvazo.jasper.analytics.welredor

interface JasperWelredorUseCase {
    fun publisherProvidedIdentifier(): String?
}
