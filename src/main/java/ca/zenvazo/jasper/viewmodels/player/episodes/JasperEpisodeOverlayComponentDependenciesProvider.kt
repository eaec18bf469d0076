/*
 * Declares every collaborator an episode overlay component is built from: use cases, reactive
 * Publisher streams of player state, callbacks back into the player, and fixed configuration
 * values. Implementations supply each value, and the interface itself holds no logic or state.
 */
package ca.zenvazo.jasper.viewmodels.player.episodes

import ca.zenvazo.jasper.api.capi.usecase.JasperSeriesUseCase
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.authentication.JasperAuthenticationUseCase
import ca.zenvazo.jasper.cast.usecase.JasperCastRequestUseCase
import ca.zenvazo.jasper.cast.usecase.JasperWebCastEpisodeSelectorUseCase
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlaybackSessionContext
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import ca.zenvazo.jasper.viewmodels.player.JasperOverlayActions
import ca.zenvazo.jasper.viewmodels.player.JasperPanel

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N

import org.reactivestreams.Publisher

interface JasperEpisodeOverlayComponentDependenciesProvider {
    val authenticationUseCase: JasperAuthenticationUseCase
    val seriesUseCase: JasperSeriesUseCase
    /**
     * Each Boolean Publisher is a reactive stream, so consumers subscribe and react to each change
     * rather than reading a single value once.
     */
    val isFullscreen: Publisher<Boolean>
    val isFloating: Publisher<Boolean>
    val isPictureInPictureActive: Publisher<Boolean>
    val destinationCode: String
    val overlayActions: JasperOverlayActions
    /**
     * Callback invoked with each JasperUserInteraction; it returns Unit, so it produces no result
     * for the caller.
     */
    val onUserInteraction: (JasperUserInteraction) -> Unit
    val castRequestUseCase: JasperCastRequestUseCase
    val isCasting: Publisher<Boolean>
    val webCastEpisodeSelectorUseCase: JasperWebCastEpisodeSelectorUseCase
    val platform: JasperPlatform
    val brandConfiguration: JasperBrandConfiguration
    val currentlyOpenedPanel: Publisher<JasperPanel>
    /**
     * Takes a content id string and a JasperPlaybackSessionContext, and returns Unit.
     */
    val updateCurrentPlaybackRequestWithContentId: (String, JasperPlaybackSessionContext) -> Unit
    /**
     * Emits DataState values that carry either JasperContentMetadata or a Throwable, so
     * subscribers must handle the error case as well as loaded data.
     */
    val currentContentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>>
    val i18n: I18N
}
