/*
 * Resolves playback metadata for one content item without a running player. It waits for the brand
 * configuration, builds a dependency provider from it, builds the content metadata, then verifies
 * the manifest. Each stage runs inside the previous promise's onSuccessReturn callback. The
 * returned promise resolves with the metadata only when the manifest check reports the success
 * status code.
 */
package ca.zenvazo.jasper.offline

import ca.zenvazo.jasper.JasperBootstrap
import ca.zenvazo.jasper.api.config.impl.JasperConfigurationUseCaseImpl
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.player.models.JasperCapiContentMetadata
import ca.zenvazo.jasper.player.provider.impl.DefaultKorePlayerDependencyProvider

import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.http.HttpStatusCode
import com.dralanor.trikot.streams.reactive.promise.Promise

public object JasperOfflineContentHelper {
    public fun fetchContentMetadata(
        playerConfig: JasperPlayerConfiguration,
        contentId: String,
        brandConfigurationOverride: JasperBrandConfiguration = JasperBrandConfiguration.notConfigured
    ): Promise<JasperCapiContentMetadata> {
        // The override defaults to notConfigured and is passed to the configuration use case
        // together with the player's brand and environment.
        val configurationUseCase = JasperConfigurationUseCaseImpl(
            brandConfigurationRepository = JasperBootstrap.brandConfigurationRepository,
            configurationOverride = brandConfigurationOverride,
            brand = playerConfig.brand,
            brandConfigurationEnvironment = playerConfig.brandConfigurationEnvironment
        )

        // The configuration publisher is wrapped in a Promise, which settles once, so later
        // configuration changes do not rerun this chain.
        return Promise.from(configurationUseCase.configuration)
            .onSuccessReturn { configuration ->
                val dependencyProvider = DefaultKorePlayerDependencyProvider(playerConfig, configuration)

                // The flags are fixed here: multi-language is off, no location is sent and
                // forOfflineDownload is false. The access token is read once, when this call runs.
                val contentMetadata = dependencyProvider.metadataUseCase.buildMetadata(
                    contentId = contentId,
                    playbackLanguage = playerConfig.playbackLanguage,
                    multiLanguageEnabled = false,
                    location = null,
                    accessToken = dependencyProvider.authenticationUseCase.accessToken,
                    brandPlayerConfiguration = configuration.playerConfiguration,
                    forOfflineDownload = false
                ).filterValue()
                    .let {
                        Promise.from(it)
                    }

                // The nested verification promise becomes the outcome of the whole chain.
                contentMetadata.onSuccessReturn { contentMetadata ->
                    dependencyProvider.metadataUseCase.verifyManifest(contentMetadata.manifestMetadata).onSuccessReturn { manifestVerificationResponse ->
                        if (manifestVerificationResponse.code == HttpStatusCode.SUCCESS.statusCode.toString()) {
                            Promise.resolve(contentMetadata)
                        } else {
                            // The message joins the server message and code, for example "Not
                            // found (404)".
                            Promise.reject(Throwable("${manifestVerificationResponse.message} (${manifestVerificationResponse.code})"))
                        }
                    }
                }
            }
    }
}
