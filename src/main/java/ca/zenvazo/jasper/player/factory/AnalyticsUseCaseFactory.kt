/*
 * Builds one analytics use case for a player session by turning each analytics SDK that is both
 * present on the platform and enabled in the brand configuration into a telemetry listener.
 * createAnalyticsUseCase checks six providers in a fixed sequence: Braze, Moat, Comscore,
 * Welredor, mParticle and New Relic. A provider whose platform instance is null, or whose brand
 * section is missing or not enabled, yields a null listener and is dropped. Configuration failures
 * are passed to handleAnalyticsException, which raises a player error only for unsupported SDK
 * versions. New Relic is configured later, once the native player publisher resolves.
 */
package ca.zenvazo.jasper.player.factory

import ca.zenvazo.jasper.analytics.JasperHostApplicationAnalyticsInformation
import ca.zenvazo.jasper.analytics.JasperPlatformAnalyticsProvider
import ca.zenvazo.jasper.analytics.braze.JasperPlatformBrazeAnalyticsConfiguration
import ca.zenvazo.jasper.analytics.comscore.JasperPlatformComscoreAnalyticsConfiguration
import ca.zenvazo.jasper.analytics.mparticle.JasperPlatformMParticleAnalyticsConfiguration
import ca.zenvazo.jasper.analytics.newrelic.JasperPlatformNewRelicAnalyticsConfiguration
import ca.zenvazo.jasper.analytics.welredor.JasperPlatformWelredorAnalyticsConfiguration
import ca.zenvazo.jasper.analytics.usecase.AnalyticsUseCase
import ca.zenvazo.jasper.analytics.usecase.AnalyticsUseCaseImpl
import ca.zenvazo.jasper.analytics.versions.UnavailableAnalyticsSDK
import ca.zenvazo.jasper.analytics.versions.UnsupportedAnalyticsVersion
import ca.zenvazo.jasper.api.config.models.JasperBrandAdvertisingVideoAdConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.api.config.models.versionEnforcementEnabledOrDefault
import ca.zenvazo.jasper.api.config.models.JasperMParticleAnalyticsPulseConfiguration
import ca.zenvazo.jasper.player.JasperManifestWebVTTValidationState
import ca.zenvazo.jasper.player.JasperPlatformPlayer
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.player.JasperPlayerProperties
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperAutoPlayStrategy
import ca.zenvazo.jasper.player.models.JasperPlayerError
import ca.zenvazo.jasper.player.models.JasperPlayerErrorType
import ca.zenvazo.jasper.player.models.JasperPlayerViewSize
import ca.zenvazo.jasper.player.provider.KorePlayerDependencyProvider
import ca.zenvazo.jasper.telemetry.JasperTelemetryEventPublisher
import ca.zenvazo.jasper.telemetry.listeners.BrazeAnalyticsTelemetryListener
import ca.zenvazo.jasper.telemetry.listeners.ComscoreAnalyticsTelemetryListener
import ca.zenvazo.jasper.telemetry.listeners.MParticleAnalyticsTelemetryListener
import ca.zenvazo.jasper.telemetry.listeners.MoatAnalyticsTelemetryListener
import ca.zenvazo.jasper.telemetry.listeners.NewRelicAnalyticsTelemetryListener
import ca.zenvazo.jasper.telemetry.listeners.WelredorAnalyticsTelemetryListener
import ca.zenvazo.jasper.utils.JasperOptional

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.viewmodels.lifecycle.ApplicationState

import kotlin.time.Duration

import org.reactivestreams.Publisher

/**
 * JasperPlayerProperties is delegated to platformPlayer. The unqualified names used below
 * (adBreakCurrentTime, effectiveManifestType, isCasting, isPictureInPictureActive,
 * isPlayerAllowedToStartPlaying, nativePlayer) are therefore read from that player.
 */
class AnalyticsUseCaseFactory(
    private val platformPlayer: JasperPlatformPlayer,
    private val playerConfiguration: JasperPlayerConfiguration,
    private val brandConfiguration: JasperBrandConfiguration,
    private val dependencyProvider: KorePlayerDependencyProvider
) : JasperPlayerProperties by platformPlayer {

    /**
     * These four values are read once, when the factory is constructed, and are then shared by
     * every listener built by later calls.
     */
    private val brand = playerConfiguration.brand
    private val destinationCode = playerConfiguration.destinationCode
    private val uiLanguage = dependencyProvider.uiLanguage
    private val playbackLanguage = playerConfiguration.playbackLanguage

    /**
     * Each call builds new listeners and calls configure on every enabled provider again.
     * cancellableManager is used only to scope the wait for the native player in the New Relic
     * branch, and jasperPlayerError receives any configuration errors raised by the providers.
     */
    fun createAnalyticsUseCase(
        telemetryEventPublisher: JasperTelemetryEventPublisher,
        platformAnalyticsProvider: JasperPlatformAnalyticsProvider,
        analyticsProgressiveCurrentTimestamp: Publisher<Duration>,
        mediaDuration: Publisher<JasperOptional<Duration>>,
        hostApplicationAnalyticsInformation: JasperHostApplicationAnalyticsInformation?,
        liveBufferEnabled: Publisher<Boolean>,
        applicationStatePublisher: Publisher<ApplicationState>,
        jasperPlayerError: BehaviorSubject<JasperPlayerError>,
        manifestWebVTTValidationState: Publisher<JasperManifestWebVTTValidationState>,
        playerViewSize: Publisher<JasperPlayerViewSize>,
        getPlayerStateBeforeBackground: () -> JasperPlayerState,
        cancellableManager: CancellableManager,
    ): AnalyticsUseCase {
        // When the brand has no analytics configuration, every branch below yields null and the
        // returned use case wraps an empty listener list.
        val analyticsConfiguration = brandConfiguration.analyticsConfiguration
        // appVersionName is passed as platformVersion to both the mParticle and New Relic
        // listeners.
        val appVersionName = dependencyProvider.platformConfigurationUseCase.versionName
        val platformInformation = dependencyProvider.platformInformation
        // platform is used by the Welredor and New Relic listeners, while the full
        // platformInformation goes only to mParticle.
        val platform = platformInformation.platform

        // A section counts as enabled only when enabled is exactly true; a null flag is treated
        // the same as false. Example: braze.enabled = null gives a null listener even when the
        // Braze provider exists.
        val brazeAnalyticsTelemetryListener = platformAnalyticsProvider.brazeAnalyticsProvider?.let { provider ->
            analyticsConfiguration
                ?.braze
                ?.takeIf { it.enabled == true }
                ?.let { analyticsBrazeConfiguration ->
                    val versionEnforcementEnabled = analyticsConfiguration.versionEnforcementEnabledOrDefault
                    // Configuration is started here, but the listener below is built without
                    // waiting for it to finish. Any error reported later goes through the handler
                    // and does not remove the listener.
                    provider
                        .configure(JasperPlatformBrazeAnalyticsConfiguration(analyticsBrazeConfiguration, versionEnforcementEnabled))
                        .onError { analyticsError -> handleAnalyticsException(jasperPlayerError, analyticsError) }

                    // The Braze listener receives the progressive playback timestamp and the media
                    // duration as publishers, so it reads their values as they change.
                    BrazeAnalyticsTelemetryListener(
                        telemetryEventPublisher = telemetryEventPublisher,
                        platformTelemetryProvider = provider,
                        configuration = analyticsBrazeConfiguration,
                        currentTimestamp = analyticsProgressiveCurrentTimestamp,
                        duration = mediaDuration
                    )
                }
        }

        // The Moat provider is configured with its brand section as is, without version
        // enforcement and without an error callback.
        val moatAnalyticsTelemetryListener = platformAnalyticsProvider.moatAnalyticsProvider?.let { provider ->
            analyticsConfiguration
                ?.moat
                ?.takeIf { it.enabled == true }
                ?.let { analyticsMoatConfiguration ->
                    provider.configure(analyticsMoatConfiguration)

                    // When the brand has no player configuration, fromConfigValue receives null,
                    // and its result alone decides autoPlayEnabled.
                    val autoPlayEnabled = JasperAutoPlayStrategy
                        .fromConfigValue(brandConfiguration.playerConfiguration?.autoPlayStrategy)
                        .isAutoPlayEnabled

                    // The Moat listener gets no timestamp publishers; autoPlayEnabled is a fixed
                    // Boolean computed once for this call.
                    MoatAnalyticsTelemetryListener(
                        telemetryEventPublisher = telemetryEventPublisher,
                        platformTelemetryProvider = provider,
                        configuration = analyticsMoatConfiguration,
                        autoPlayEnabled = autoPlayEnabled
                    )
                }
        }

        // This branch uses the same null and enabled checks as Braze.
        val comscoreAnalyticsTelemetryListener = platformAnalyticsProvider.comscoreAnalyticsProvider?.let { provider ->
            analyticsConfiguration
                ?.comscore
                ?.takeIf { it.enabled == true }
                ?.let { analyticsComscoreConfiguration ->

                    val versionEnforcementEnabled = analyticsConfiguration.versionEnforcementEnabledOrDefault
                    // Comscore configuration also carries the version enforcement flag, so an
                    // unsupported Comscore version can reach the player error subject.
                    provider
                        .configure(JasperPlatformComscoreAnalyticsConfiguration(analyticsComscoreConfiguration, versionEnforcementEnabled))
                        .onError { analyticsError -> handleAnalyticsException(jasperPlayerError, analyticsError) }

                    // The ad break time comes from the delegated player properties.
                    // defaultStationCode is converted to a String only when present and otherwise
                    // stays null.
                    ComscoreAnalyticsTelemetryListener(
                        telemetryEventPublisher = telemetryEventPublisher,
                        platformTelemetryProvider = provider,
                        brand = brand,
                        destination = destinationCode,
                        currentTimestamp = analyticsProgressiveCurrentTimestamp,
                        adCurrentTimestampInSeconds = adBreakCurrentTime,
                        defaultStationCode = analyticsComscoreConfiguration.defaultStationCode?.toString(),
                        liveBufferEnabled = liveBufferEnabled
                    )
                }
        }

        // This branch uses the same null and enabled checks as Braze.
        val welredorAnalyticsTelemetryListener = platformAnalyticsProvider.welredorAnalyticsProvider?.let { provider ->
            analyticsConfiguration
                ?.welredor
                ?.takeIf { it.enabled == true }
                ?.let { analyticsWelredorConfiguration ->

                    val versionEnforcementEnabled = analyticsConfiguration.versionEnforcementEnabledOrDefault
                    // Errors from Welredor configuration follow the same handler path as Braze and
                    // Comscore.
                    provider
                        .configure(JasperPlatformWelredorAnalyticsConfiguration(analyticsWelredorConfiguration, versionEnforcementEnabled))
                        .onError { analyticsError -> handleAnalyticsException(jasperPlayerError, analyticsError) }

                    // Welredor receives the UI language from the dependency provider and the
                    // playback language from the player configuration. The optional host
                    // application information is passed through unchanged, including null.
                    WelredorAnalyticsTelemetryListener(
                        telemetryEventPublisher = telemetryEventPublisher,
                        platformTelemetryProvider = provider,
                        platform = platform,
                        destinationCode = destinationCode,
                        playerViewSize = playerViewSize,
                        brand = brand,
                        uiLanguage = uiLanguage,
                        playbackLanguage = playbackLanguage,
                        hostApplicationAnalyticsInformation = hostApplicationAnalyticsInformation
                    )
                }
        }

        // This branch uses the same null and enabled checks as Braze.
        val mParticleAnalyticsTelemetryListener = platformAnalyticsProvider.mParticleAnalyticsProvider?.let { provider ->
            analyticsConfiguration
                ?.mParticle
                ?.takeIf { it.enabled == true }
                ?.let { analyticsMParticleConfiguration ->

                    val versionEnforcementEnabled = analyticsConfiguration.versionEnforcementEnabledOrDefault
                    // Errors from mParticle configuration follow the same handler path as Braze
                    // and Comscore.
                    provider
                        .configure(JasperPlatformMParticleAnalyticsConfiguration(analyticsMParticleConfiguration, versionEnforcementEnabled))
                        .onError { analyticsError -> handleAnalyticsException(jasperPlayerError, analyticsError) }

                    // Missing video ad settings and pulse settings fall back to their DEFAULT
                    // values. getPlayerState() is called once, here, and its result is handed to
                    // the listener. playbackLanguage is read from playerConfiguration at call time
                    // rather than from the field captured at construction.
                    MParticleAnalyticsTelemetryListener(
                        telemetryEventPublisher = telemetryEventPublisher,
                        platformAnalyticsProvider = provider,
                        currentTimestamp = analyticsProgressiveCurrentTimestamp,
                        playerViewSize = playerViewSize,
                        playbackLanguage = playerConfiguration.playbackLanguage,
                        destinationCode = destinationCode,
                        manifestType = effectiveManifestType,
                        applicationState = applicationStatePublisher,
                        videoAdConfiguration = brandConfiguration.advertisingConfiguration?.videoAd ?: JasperBrandAdvertisingVideoAdConfiguration.DEFAULT,
                        playerState = platformPlayer.getPlayerState(),
                        isPictureInPictureActive = isPictureInPictureActive,
                        isCasting = isCasting,
                        isPlayerAllowedToStartPlaying = isPlayerAllowedToStartPlaying,
                        pulseConfiguration = analyticsMParticleConfiguration.pulse ?: JasperMParticleAnalyticsPulseConfiguration.DEFAULT,
                        hostApplicationAnalyticsInformation = hostApplicationAnalyticsInformation,
                        platformInformation = platformInformation,
                        platformVersion = appVersionName
                    )
                }
        }

        // analyticsSDKInitialized starts at false. The listener is created immediately, so it can
        // observe that flag before the New Relic SDK has actually been configured.
        val newRelicAnalyticsTelemetryListener = platformAnalyticsProvider.newRelicAnalyticsProvider?.let { provider ->
            analyticsConfiguration?.newRelic?.takeIf { it.enabled == true }?.let { analyticsNewRelicConfiguration ->

                val analyticsSDKInitialized = Publishers.behaviorSubject(false)
                // The platform configuration object is built up front, so the asynchronous
                // callback below only has to supply the native player.
                val versionEnforcementEnabled = analyticsConfiguration.versionEnforcementEnabledOrDefault
                val newRelicAnalyticsConfiguration = JasperPlatformNewRelicAnalyticsConfiguration(analyticsNewRelicConfiguration, versionEnforcementEnabled)

                // New Relic needs the native player instance, so it is configured once that player is available
                Promise.from(nativePlayer, cancellableManager).onSuccess { nativePlayer ->
                    provider.configure(newRelicAnalyticsConfiguration, nativePlayer).onError { analyticsError ->
                        handleAnalyticsException(jasperPlayerError, analyticsError)
                    }
                    // The flag flips to true right after configure is invoked, without waiting for
                    // its outcome. It reaches the listener through newRelicTrackersConfigured.
                    analyticsSDKInitialized.value = true
                }

                // nativePlayer receives the publisher itself, not the instance
                // resolved in onSuccess above. jwtAisId is null when the authentication use case has
                // no JWT payload.
                NewRelicAnalyticsTelemetryListener(
                    telemetryEventPublisher = telemetryEventPublisher,
                    platformAnalyticsProvider = provider,
                    platform = platform,
                    platformVersion = appVersionName,
                    brand = brand,
                    playbackLanguage = playbackLanguage,
                    manifestType = effectiveManifestType,
                    applicationState = applicationStatePublisher,
                    connectivity = dependencyProvider.connectivityUseCase.connectivity,
                    playerError = jasperPlayerError,
                    manifestWebVTTValidationState = manifestWebVTTValidationState,
                    jwtAisId = dependencyProvider.authenticationUseCase.jwtPayload?.aisId,
                    deviceId = dependencyProvider.deviceId,
                    newRelicTrackersConfigured = analyticsSDKInitialized,
                    isCasting = isCasting,
                    nativePlayer = nativePlayer,
                    getPlayerStateBeforeBackground = getPlayerStateBeforeBackground
                )
            }
        }

        // listOfNotNull removes every provider that was absent or disabled. The listeners keep the
        // declaration sequence above, and the list is empty when no SDK qualifies.
        return AnalyticsUseCaseImpl(
            listOfNotNull(
                brazeAnalyticsTelemetryListener,
                moatAnalyticsTelemetryListener,
                comscoreAnalyticsTelemetryListener,
                welredorAnalyticsTelemetryListener,
                mParticleAnalyticsTelemetryListener,
                newRelicAnalyticsTelemetryListener
            )
        )
    }

    /**
     * Translates an analytics configuration failure into a player error where the type calls for
     * one. Every provider except Moat routes its errors through here.
     */
    private fun handleAnalyticsException(
        jasperPlayerError: BehaviorSubject<JasperPlayerError>,
        analyticsError: Throwable?,
    ) {
        // A null error and any unrecognized Throwable fall to else and have no effect.
        when (analyticsError) {
            is UnsupportedAnalyticsVersion -> {
                // This replaces the subject's current value, so observers of jasperPlayerError
                // receive the new error. The analytic reported by the exception is carried in
                // other.
                jasperPlayerError.value = JasperPlayerError(
                    type = JasperPlayerErrorType.UNSUPPORTED_ANALYTICS_VERSION,
                    other = analyticsError.analytic
                )
            }
            is UnavailableAnalyticsSDK -> {
                // Not reported as a player error
            }
            else -> {
                // Do nothing
            }
        }
    }
}
