/*
 * Builds a player view model controller by joining per-call inputs (the player, the player and
 * brand configurations, the blackout subject and the thumbnail URL stream) with shared use cases
 * taken from the injected dependency provider. Each call creates a new controller and a new
 * error-message object. The factory keeps no state of its own besides the provider, so a single
 * instance can serve many players.
 */
package ca.zenvazo.jasper.player.factory

import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.i18n.JasperErrorMessagesImpl
import ca.zenvazo.jasper.player.JasperKorePlayer
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.player.models.JasperBlackout
import ca.zenvazo.jasper.player.provider.KorePlayerDependencyProvider
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.viewmodels.player.JasperPlayerViewModelController

import com.dralanor.trikot.streams.reactive.BehaviorSubject

import org.reactivestreams.Publisher

/**
 * Provider properties are read on each build call, not captured when the factory is constructed.
 */
class PlayerViewModelControllerFactory constructor(
    private val dependencyProvider: KorePlayerDependencyProvider
) {
    /**
     * The brand configuration is used only for its errors configuration, which feeds the
     * error-message object. The blackout subject and thumbnail stream are passed through
     * unchanged.
     */
    fun buildPlayerViewModelController(
        player: JasperKorePlayer,
        playerConfiguration: JasperPlayerConfiguration,
        brandConfiguration: JasperBrandConfiguration,
        currentBlackout: BehaviorSubject<JasperBlackout>,
        currentThumbnailImageUrl: Publisher<JasperOptional<String>>,
    ): JasperPlayerViewModelController {
        // Arguments are positional, so their order must match the controller constructor exactly.
        // Swapping two arguments of the same type would still compile.
        return JasperPlayerViewModelController(
            player,
            dependencyProvider.i18n,
            dependencyProvider.platformInformation.platform,
            dependencyProvider.deviceScreenSizeUseCase,
            dependencyProvider.platformConfigurationUseCase.versionName,
            dependencyProvider.accessibilityUseCase,
            dependencyProvider.authenticationUseCase,
            dependencyProvider.seriesUseCase,
            currentBlackout,
            currentThumbnailImageUrl,
            JasperErrorMessagesImpl(
                dependencyProvider.uiLanguage,
                brandConfiguration.errorsConfiguration,
                dependencyProvider.i18n,
                dependencyProvider.platformInformation.platform
            ),
            dependencyProvider.clipboardUseCase,
            dependencyProvider.adsUseCase,
            dependencyProvider.webCastDependenciesProvider,
            dependencyProvider.castRequestUseCase,
            dependencyProvider.userSettingsUseCase,
            dependencyProvider.toastUseCase,
            dependencyProvider.brandImageFlowResourceProvider,
            dependencyProvider.instanceSnapshotManagementUseCase,
            playerConfiguration,
            dependencyProvider.displayAdsUseCase,
            dependencyProvider.configurationExplorerUseCase
        )
    }
}
