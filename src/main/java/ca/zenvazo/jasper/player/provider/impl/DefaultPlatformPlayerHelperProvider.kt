/*
 * Builds the four player helpers once, at construction, and exposes them through the provider
 * interface. The tracks, user settings and cast helpers are each created from the platform player,
 * the configurations and the settings use case. The playback helper is built last because it takes
 * those three helpers as inputs.
 */
package ca.zenvazo.jasper.player.provider.impl

import ca.zenvazo.jasper.api.capi.usecase.JasperUserSettingsUseCase
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.JasperPlatformPlayer
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.player.helper.PlatformPlayerPlaybackHelper
import ca.zenvazo.jasper.player.helper.impl.PlatformPlayerCastHelperImpl
import ca.zenvazo.jasper.player.helper.impl.PlatformPlayerTracksHelperImpl
import ca.zenvazo.jasper.player.helper.impl.PlatformPlayerUserSettingsHelperImpl
import ca.zenvazo.jasper.player.provider.PlatformPlayerHelperProvider

import com.dralanor.trikot.streams.cancellable.CancellableManager

import org.reactivestreams.Publisher

internal class DefaultPlatformPlayerHelperProvider(
    platformPlayer: JasperPlatformPlayer,
    nativePlayer: Publisher<Any?>,
    playerConfiguration: JasperPlayerConfiguration,
    platformInformation: JasperPlatformInformation,
    brandConfiguration: JasperBrandConfiguration,
    userSettingsUseCase: JasperUserSettingsUseCase,
    cancellableManager: CancellableManager,
) : PlatformPlayerHelperProvider {

    override val tracksHelper: PlatformPlayerTracksHelperImpl
    override val userSettingsHelper: PlatformPlayerUserSettingsHelperImpl
    override val castHelper: PlatformPlayerCastHelperImpl
    /**
     * Typed as PlatformPlayerPlaybackHelper itself, while the other three fields use their Impl
     * types.
     */
    override val playbackHelper: PlatformPlayerPlaybackHelper

    /**
     * All four helpers receive the same cancellableManager instance. The playbackHelper must stay
     * last: it reads the three vals assigned above, and Kotlin rejects reading a val before it is
     * assigned.
     */
    init {
        // Receives both the player configuration and the brand's nested player configuration.
        tracksHelper = PlatformPlayerTracksHelperImpl(
            playerConfiguration,
            brandConfiguration.playerConfiguration,
            platformPlayer,
            userSettingsUseCase,
            cancellableManager
        )

        // The only helper here given the native player publisher.
        userSettingsHelper = PlatformPlayerUserSettingsHelperImpl(
            brandConfiguration.playerConfiguration,
            platformPlayer,
            userSettingsUseCase,
            nativePlayer,
            cancellableManager
        )

        // Gets the whole brand configuration, as the playback helper does, rather than its
        // playerConfiguration part.
        castHelper = PlatformPlayerCastHelperImpl(
            platformPlayer,
            playerConfiguration,
            brandConfiguration,
            cancellableManager
        )

        playbackHelper = PlatformPlayerPlaybackHelper(
            platformPlayer = platformPlayer,
            castHelper = castHelper,
            tracksHelper = tracksHelper,
            userSettingsHelper = userSettingsHelper,
            playerConfiguration = playerConfiguration,
            brandConfiguration = brandConfiguration,
            userSettingsUseCase = userSettingsUseCase,
            platformInformation = platformInformation,
            cancellableManager = cancellableManager
        )
    }
}
