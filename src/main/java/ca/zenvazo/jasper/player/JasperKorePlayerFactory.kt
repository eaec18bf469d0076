/*
 * Builds player objects from a player configuration, playback requests and a brand configuration,
 * drawing shared services from JasperBootstrap. The preview path runs a repository into a use
 * case, which yields a metadata publisher. That publisher feeds both a thumbnail promise and a
 * title view-model factory, and these are assembled into an overlay view model. The video paths
 * create a dependency provider first, because its uiLanguage is needed to build the platform
 * player before the JasperKorePlayer that wraps it. createVideoPlayer and createOfflineVideoPlayer
 * take an already resolved brand configuration, while createKorePlayer fetches one first and then
 * delegates to createVideoPlayer.
 */
package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.JasperBootstrap
import ca.zenvazo.jasper.analytics.JasperHostApplicationAnalyticsInformation
import ca.zenvazo.jasper.analytics.JasperPlatformAnalyticsProvider
import ca.zenvazo.jasper.api.capi.repositories.impl.CapiRepositoryImpl
import ca.zenvazo.jasper.api.capi.usecase.impl.PreviewPlayerUseCaseImpl
import ca.zenvazo.jasper.api.config.impl.JasperConfigurationUseCaseImpl
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.api.config.models.getCapiBaseUrlOrDefault
import ca.zenvazo.jasper.api.config.models.getMultiLanguageEnabledOrDefault
import ca.zenvazo.jasper.api.config.models.getShouldUsePlaybackEndpoint
import ca.zenvazo.jasper.api.config.models.getShowTitleOnPreviewOrDefault
import ca.zenvazo.jasper.api.config.models.getUseSegmentedTextTracksOrDefault
import ca.zenvazo.jasper.api.config.models.isDescribedVideoEnabled
import ca.zenvazo.jasper.api.config.models.isPictureInPictureEnabled
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import ca.zenvazo.jasper.player.models.JasperPlayerError
import ca.zenvazo.jasper.player.models.JasperPreviewContentMetadata
import ca.zenvazo.jasper.player.provider.impl.DefaultKorePlayerDependencyProvider
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.utils.mapToDataState
import ca.zenvazo.jasper.viewmodels.player.factory.impl.JasperOverlayTitleViewModelFactoryImpl
import ca.zenvazo.jasper.viewmodels.player.preview.JasperPreviewOverlayViewModel
import ca.zenvazo.jasper.viewmodels.player.preview.impl.JasperPreviewOverlayViewModelImpl

import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.viewmodels.lifecycle.ApplicationStatePublisher

import org.reactivestreams.Publisher

/**
 * Holds no state of its own, so each call builds a new object graph and reads the current
 * JasperBootstrap values at that moment.
 */
@Suppress("TooManyFunctions", "LongParameterList")
object JasperKorePlayerFactory {
    /**
     * The returned overlay only shows a thumbnail, an optional title and a play button, and
     * starting playback is left to playButtonAction.
     */
    fun createPreviewPlayer(
        playerConfig: JasperPlayerConfiguration,
        playbackRequests: List<JasperPlaybackRequest>,
        brandConfiguration: JasperBrandConfiguration,
        playButtonAction: (JasperBrandConfiguration) -> Unit,
        isFullscreen: Publisher<Boolean>
    ): JasperPreviewOverlayViewModel {
        // Settings come from the brand configuration's api and player sections, and device data
        // comes from JasperBootstrap. closedCaptions and httpBackoffPolicy are read through a safe
        // call, so a null playerConfiguration passes null to them.
        val capiRepository = CapiRepositoryImpl(
            httpRequestFactory = JasperBootstrap.httpRequestFactory,
            platformInformation = JasperBootstrap.platformInformation,
            deviceId = JasperBootstrap.deviceId,
            baseUrl = brandConfiguration.apiConfiguration.getCapiBaseUrlOrDefault(),
            shouldUsePlaybackEndpoint = brandConfiguration.apiConfiguration.getShouldUsePlaybackEndpoint(),
            describedVideoEnabled = brandConfiguration.playerConfiguration.isDescribedVideoEnabled(),
            useSegmentedTextTracks = brandConfiguration.playerConfiguration?.closedCaptions.getUseSegmentedTextTracksOrDefault(),
            multiLanguageEnabled = brandConfiguration.apiConfiguration.getMultiLanguageEnabledOrDefault(),
            httpBackoffPolicy = brandConfiguration.playerConfiguration?.httpBackoffPolicy
        )
        val useCase = PreviewPlayerUseCaseImpl(
            capiRepository = capiRepository,
            playerConfiguration = playerConfig,
            brandConfiguration = brandConfiguration
        )
        // Only the first playback request is previewed, and an empty list passes null to the use
        // case.
        val previewContentMetadata = useCase.fetchPreviewContentMetadata(playbackRequests.firstOrNull())

        // The thumbnail and the title factory both derive from the same previewContentMetadata
        // publisher.
        val thumbnailUrl = getThumbnailUrl(previewContentMetadata)
        // Title metadata is taken from the preview metadata's contentMetadata field and converted
        // to a data state for the factory.
        val titleViewModelFactory = JasperOverlayTitleViewModelFactoryImpl(
            i18n = JasperBootstrap.i18n,
            contentMetadata = previewContentMetadata
                .map { it.contentMetadata }
                .mapToDataState(),
            displayTitle = if (brandConfiguration.playerConfiguration.getShowTitleOnPreviewOrDefault()) {
                // With show-title enabled, the title's visibility tracks fullscreen: a false
                // emission hides it and a true emission shows it.
                isFullscreen
            } else {
                // With show-title disabled, the title is given a constant false, whatever the
                // fullscreen state.
                just(false)
            },
            playerConfiguration = brandConfiguration.playerConfiguration,
            controlsShouldBeAccessible = just(true)
        )
        // playerState is fixed at NOT_SET because no platform player exists for a preview.
        return JasperPreviewOverlayViewModelImpl(
            i18n = JasperBootstrap.i18n,
            playerState = just(JasperPlayerState.NOT_SET),
            thumbnailUrl = thumbnailUrl,
            brandImageFlowProvider = JasperBootstrap.brandImageFlowResourceProvider,
            playButtonAction = {
                playButtonAction(brandConfiguration)
            },
            overlayTitleViewModelFactory = titleViewModelFactory
        )
    }

    /**
     * Turns the metadata stream into a promise that resolves with the thumbnailUrl of the metadata
     * it receives, wrapped in JasperOptional.
     */
    private fun getThumbnailUrl(previewContentMetadata: Publisher<JasperPreviewContentMetadata>): Promise<JasperOptional<String>> {
        return Promise.from(previewContentMetadata)
            .onSuccessReturn { contentMetadata ->
                Promise.resolve(JasperOptional(contentMetadata.thumbnailUrl))
            }
    }

    /**
     * The replacement asks callers to resolve the brand configuration themselves and call
     * createVideoPlayer with it.
     */
    @Deprecated(
        message = "Use prefetchBrandConfiguration() prior to using createPreviewPlayer() and createVideoPlayer().",
        replaceWith = ReplaceWith("createVideoPlayer()")
    )
    /**
     * Returns a promise rather than a player because the brand configuration must be loaded before
     * createVideoPlayer can run.
     */
    fun createKorePlayer(
        platformPlayerFactory: JasperPlatformPlayerFactory,
        playerConfiguration: JasperPlayerConfiguration,
        playbackRequests: List<JasperPlaybackRequest>,
        platformAnalyticsProvider: JasperPlatformAnalyticsProvider,
        hostApplicationAnalyticsInformation: JasperHostApplicationAnalyticsInformation? = null,
        brandConfigurationOverride: JasperBrandConfiguration = JasperBrandConfiguration.notConfigured,
        initializationError: JasperPlayerError? = null
    ): Promise<JasperKorePlayer> {
        // The use case is keyed by the brand and environment in playerConfiguration.
        // brandConfigurationOverride is passed here and also passed on to the player.
        val jasperConfigurationUseCase = JasperConfigurationUseCaseImpl(
            brandConfigurationRepository = JasperBootstrap.brandConfigurationRepository,
            configurationOverride = brandConfigurationOverride,
            brand = playerConfiguration.brand,
            brandConfigurationEnvironment = playerConfiguration.brandConfigurationEnvironment
        )

        // When the configuration arrives, it is passed to createVideoPlayer and the new player is
        // resolved. The reject callback is not used.
        return Promise.from(jasperConfigurationUseCase.configuration)
            .onSuccessReturn { brandConfiguration ->

                Promise.create<JasperKorePlayer> { resolve, _ ->

                    resolve(
                        createVideoPlayer(
                            platformPlayerFactory = platformPlayerFactory,
                            playerConfig = playerConfiguration,
                            playbackRequests = playbackRequests,
                            platformAnalyticsProvider = platformAnalyticsProvider,
                            brandConfiguration = brandConfiguration,
                            hostApplicationAnalyticsInformation = hostApplicationAnalyticsInformation,
                            brandConfigurationOverride = brandConfigurationOverride,
                            initializationError = initializationError
                        )
                    )
                }
            }
    }

    /**
     * The caller must supply a resolved brand configuration, and the player is built and
     * registered synchronously.
     */
    fun createVideoPlayer(
        platformPlayerFactory: JasperPlatformPlayerFactory,
        playerConfig: JasperPlayerConfiguration,
        playbackRequests: List<JasperPlaybackRequest>,
        platformAnalyticsProvider: JasperPlatformAnalyticsProvider,
        brandConfiguration: JasperBrandConfiguration,
        hostApplicationAnalyticsInformation: JasperHostApplicationAnalyticsInformation? = null,
        brandConfigurationOverride: JasperBrandConfiguration = JasperBrandConfiguration.notConfigured,
        initializationError: JasperPlayerError? = null
    ): JasperKorePlayer {
        // The provider is built first because its uiLanguage is needed to create the platform
        // player below.
        val dependencyProvider = DefaultKorePlayerDependencyProvider(
            playerConfiguration = playerConfig,
            brandConfiguration = brandConfiguration
        )
        // The picture-in-picture flag comes from the brand's player configuration.
        return JasperKorePlayer(
            platformPlayer = platformPlayerFactory.createPlayer(
                uiLanguage = dependencyProvider.uiLanguage,
                isPictureInPictureFeatureEnabled = brandConfiguration.playerConfiguration.isPictureInPictureEnabled()
            ),
            playbackRequests = playbackRequests,
            playerConfig = playerConfig,
            brandConfiguration = brandConfiguration,
            brandConfigurationOverride = brandConfigurationOverride,
            applicationStatePublisher = ApplicationStatePublisher(),
            platformAnalyticsProvider = platformAnalyticsProvider,
            hostApplicationAnalyticsInformation = hostApplicationAnalyticsInformation,
            dependencyProvider = dependencyProvider,
            initializationError = initializationError
        ).apply {
            // The safe calls skip registration when there is no listener or no koreInstance
            // holder. Otherwise the new player replaces any previously stored instance.
            JasperBootstrap.korePlayerInstanceListener?.koreInstance?.value = this
            // The CREATED state is set inside apply, after registration and once the player is
            // fully constructed.
            platformPlayer.setPlayerState(JasperPlayerState.CREATED)
        }
    }

    /**
     * Builds a player like createVideoPlayer, but with the brand configuration merged with an
     * offline override.
     */
    fun createOfflineVideoPlayer(
        platformPlayerFactory: JasperPlatformPlayerFactory,
        playerConfig: JasperPlayerConfiguration,
        playbackRequests: List<JasperPlaybackRequest>,
        platformAnalyticsProvider: JasperPlatformAnalyticsProvider,
        brandConfiguration: JasperBrandConfiguration,
        hostApplicationAnalyticsInformation: JasperHostApplicationAnalyticsInformation? = null,
        brandConfigurationOverride: JasperBrandConfiguration = JasperBrandConfiguration.notConfigured
    ): JasperKorePlayer {
        // The override is derived from the current upNext displayType (null if playerConfiguration
        // or upNext is null). The merged result then replaces brandConfiguration everywhere below.
        val offlineBrandConfiguration = brandConfiguration.mergeWith(
            JasperBrandConfiguration.offlineFeaturesOverride(brandConfiguration.playerConfiguration?.upNext?.displayType)
        )
        // The provider receives the merged configuration, so its uiLanguage and other dependencies
        // reflect the offline settings.
        val dependencyProvider = DefaultKorePlayerDependencyProvider(
            playerConfiguration = playerConfig,
            brandConfiguration = offlineBrandConfiguration
        )
        // The picture-in-picture flag is read from the merged offline configuration, not the
        // original one.
        return JasperKorePlayer(
            platformPlayer = platformPlayerFactory.createPlayer(
                uiLanguage = dependencyProvider.uiLanguage,
                isPictureInPictureFeatureEnabled = offlineBrandConfiguration.playerConfiguration.isPictureInPictureEnabled()
            ),
            playbackRequests = playbackRequests,
            playerConfig = playerConfig,
            brandConfiguration = offlineBrandConfiguration,
            brandConfigurationOverride = brandConfigurationOverride,
            applicationStatePublisher = ApplicationStatePublisher(),
            platformAnalyticsProvider = platformAnalyticsProvider,
            hostApplicationAnalyticsInformation = hostApplicationAnalyticsInformation,
            dependencyProvider = dependencyProvider
        ).apply {
            // Registers the offline player with the bootstrap listener in the same way as
            // createVideoPlayer.
            JasperBootstrap.korePlayerInstanceListener?.koreInstance?.value = this
        }
    }
}
