/*
 * Copies the version name from the platform configuration once, at construction.
 */
package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.JasperPlatformConfiguration

class JasperPlatformConfigurationUseCaseImpl(
    platformConfiguration: JasperPlatformConfiguration
) : JasperPlatformConfigurationUseCase {

    override val versionName: String = platformConfiguration.versionName
}
