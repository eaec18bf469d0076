/*
 * Fetches the brand configuration and hands it to the delegate so the caller can build either a
 * video player or a preview player. The use case is built from the bootstrap repository, the
 * override and the brand and environment in playerConfig, and its fetch is wrapped in a Promise.
 * Any failure, whether thrown while setting up or reported by the promise, ends in
 * createVideoPlayer with the unavailable configuration and the error. If the delegate is null,
 * none of these outcomes calls anything.
 */
package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.JasperBootstrap
import ca.zenvazo.jasper.api.config.impl.JasperConfigurationUseCaseImpl
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.player.models.JasperAutoPlayStrategy
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.promise.Promise

public object JasperKorePlayerEntryPoint {
    public fun preparePlayer(
        playerConfig: JasperPlayerConfiguration,
        entryPointDelegate: JasperKorePlayerEntryPointDelegate?,
        brandConfigurationOverride: JasperBrandConfiguration =
            JasperBrandConfiguration.notConfigured,
        isOffline: Boolean = false,
        cancellableManager: CancellableManager? = null
    ) {
        // Setup errors are caught here so that they reach the same fallback as asynchronous fetch
        // errors.
        try {
            val brandConfigurationRepository =
                JasperBootstrap.brandConfigurationRepository
            val jasperConfigurationUseCase =
                JasperConfigurationUseCaseImpl(
                    brandConfigurationRepository = brandConfigurationRepository,
                    configurationOverride = brandConfigurationOverride,
                    brand = playerConfig.brand,
                    brandConfigurationEnvironment = playerConfig.brandConfigurationEnvironment
                )
            Promise.from(jasperConfigurationUseCase.fetchConfiguration(), cancellableManager)
                .onSuccess { brandConfiguration ->
                    val autoPlayEnabled =
                        JasperAutoPlayStrategy.fromConfigValue(
                                brandConfiguration.playerConfiguration?.autoPlayStrategy
                            )
                            .isAutoPlayEnabled
                    // Offline playback always gets the full video player; online with autoplay
                    // disabled gets the preview, e.g. isOffline=false and autoplay off leads to
                    // createPreviewPlayer.
                    if (isOffline || autoPlayEnabled) {
                        // A null Throwable marks the success path, unlike the two error paths.
                        entryPointDelegate?.createVideoPlayer?.invoke(brandConfiguration, null)
                    } else {
                        entryPointDelegate?.createPreviewPlayer?.invoke(brandConfiguration)
                    }
                }
                .onError { error ->
                    entryPointDelegate?.createVideoPlayer?.invoke(
                        JasperBrandConfiguration.unavailable,
                        error
                    )
                }
        } catch (error: Throwable) {
            entryPointDelegate?.createVideoPlayer?.invoke(
                JasperBrandConfiguration.unavailable,
                error
            )
        }
    }
}
