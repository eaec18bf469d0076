/*
 * Builds the configuration explorer address from a player configuration, the platform and the
 * player version, and hands it to the browser service to open.
 */
package ca.zenvazo.jasper.configexplorer

import ca.zenvazo.jasper.browser.JasperBrowserService
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlayerConfiguration

import com.dralanor.trikot.streams.reactive.promise.Promise

internal class JasperConfigurationExplorerUseCaseImpl(
    private val browserService: JasperBrowserService,
    private val platform: JasperPlatform,
    private val playerVersion: String
) : JasperConfigurationExplorerUseCase {
    companion object {
        private const val BASE_CONFIGURATION_EXPLORER_URL ="https://cms.videoconfig.example/"
    }

    /**
     * The query carries the brand's remote config name, the environment value, the platform config
     * value and the version, inserted as they are. The Promise from openUrl is returned unchanged.
     */
    override fun navigateTo(playerConfiguration: JasperPlayerConfiguration): Promise<Unit> {
        return browserService.openUrl(
            "${BASE_CONFIGURATION_EXPLORER_URL}configuration" +
                    "?brand=${playerConfiguration.brand.remoteConfigName}" +
                    "&environment=${playerConfiguration.brandConfigurationEnvironment.value}" +
                    "&platform=${platform.configValue}" +
                    "&version=$playerVersion"
        )
    }
}
