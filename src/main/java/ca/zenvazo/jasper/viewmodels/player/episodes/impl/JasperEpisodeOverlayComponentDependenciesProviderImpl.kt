/*
 * Gathers everything the episode overlay component needs behind one provider. Services and panel
 * state passed to the constructor are exposed as they are, and the rest is read from the given
 * player once, during construction. Plain values such as the destination code, platform and brand
 * configuration are copied at that moment, so later changes on the player do not reach them. The
 * stream properties hold the player's own publishers, so subscribers still see its live updates.
 */
package ca.zenvazo.jasper.viewmodels.player.episodes.impl

import ca.zenvazo.jasper.api.capi.usecase.JasperSeriesUseCase
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.authentication.JasperAuthenticationUseCase
import ca.zenvazo.jasper.cast.usecase.JasperCastRequestUseCase
import ca.zenvazo.jasper.cast.usecase.JasperWebCastEpisodeSelectorUseCase
import ca.zenvazo.jasper.player.JasperKorePlayer
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.viewmodels.player.JasperOverlayActions
import ca.zenvazo.jasper.viewmodels.player.JasperPanel
import ca.zenvazo.jasper.viewmodels.player.episodes.JasperEpisodeOverlayComponentDependenciesProvider
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import kotlin.reflect.KFunction
import org.reactivestreams.Publisher

class JasperEpisodeOverlayComponentDependenciesProviderImpl(
    player: JasperKorePlayer,
    override val i18n: I18N,
    override val currentlyOpenedPanel: Publisher<JasperPanel>,
    override val overlayActions: JasperOverlayActions,
    override val authenticationUseCase: JasperAuthenticationUseCase,
    override val webCastEpisodeSelectorUseCase: JasperWebCastEpisodeSelectorUseCase,
    override val castRequestUseCase: JasperCastRequestUseCase,
    override val seriesUseCase: JasperSeriesUseCase
) : JasperEpisodeOverlayComponentDependenciesProvider {
    /**
     * Same publisher instance as the player's, so every subscriber here observes the player's
     * metadata stream directly.
     */
    override val currentContentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>> =
        player.contentMetadata
    override val destinationCode: String = player.destinationCode
    override val platform: JasperPlatform = player.platformInformation.platform
    override val isCasting: Publisher<Boolean> = player.isCasting
    override val isFullscreen: Publisher<Boolean> = player.isFullscreen
    /**
     * Exposed as the player's own BehaviorSubject rather than a plain Publisher, so any value
     * pushed into it here changes the player's floating state too.
     */
    override val isFloating: BehaviorSubject<Boolean> = player.isFloating

    override val isPictureInPictureActive: Publisher<Boolean> = player.isPictureInPictureActive
    /**
     * Bound method references capture this specific player, so invoking them always acts on the
     * player given at construction.
     */
    override val updateCurrentPlaybackRequestWithContentId =
        player::updateCurrentPlaybackRequestWithContentId
    override val onUserInteraction = player::onUserInteraction
    override val brandConfiguration: JasperBrandConfiguration = player.brandConfiguration
}
