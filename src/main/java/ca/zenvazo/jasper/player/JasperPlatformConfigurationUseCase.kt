/*
 * Exposes the client version name to its callers.
 */
package ca.zenvazo.jasper.player

interface JasperPlatformConfigurationUseCase {
    val versionName: String
}
