/*
 * Drives the episode-picker overlay shown while content is being cast. It derives the destination
 * code, playback language, playing id, media id and season from the cast use case's content items
 * and feeds them to an inline episodes selector, whose view model this controller exposes. Picking
 * an episode waits for the brand configuration, destination code, UI language and playback
 * language together. It then builds a cast request URL, sends it to the receiver and closes the
 * overlay. Turning the device to landscape also closes the overlay.
 */
package ca.zenvazo.jasper.viewmodels.cast

import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.capi.usecase.JasperSeriesUseCase
import ca.zenvazo.jasper.api.config.JasperCastConfigurationUseCase
import ca.zenvazo.jasper.authentication.JasperAuthenticationUseCase
import ca.zenvazo.jasper.cast.usecase.JasperCastRemoteUseCase
import ca.zenvazo.jasper.cast.usecase.JasperCastRequestUseCase
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.utils.mapToDataState
import ca.zenvazo.jasper.viewmodels.base.JasperBaseViewModelController
import ca.zenvazo.jasper.viewmodels.player.episodes.JasperBaseEpisodesSelector
import ca.zenvazo.jasper.viewmodels.player.episodes.JasperEpisodeOverlayViewModel

import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filterNotNull
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise

import org.reactivestreams.Publisher

class JasperCastEpisodesViewModelController(
    i18N: I18N,
    private val uiLanguage: Publisher<JasperLanguage>,
    private val castRemoteUseCase: JasperCastRemoteUseCase,
    private val seriesUseCase: JasperSeriesUseCase,
    private val authenticationUseCase: JasperAuthenticationUseCase,
    private val castRequestUseCase: JasperCastRequestUseCase,
    configurationUseCase: JasperCastConfigurationUseCase
) : JasperBaseViewModelController<JasperCastEpisodeNavigationDelegate, JasperEpisodeOverlayViewModel>() {

    private val brandConfiguration = configurationUseCase.configuration
    /**
     * Each receiver-derived stream reads one property of the cast receiver's content item and
     * passes only non-null values on.
     */
    private val destinationCode: Publisher<String> = castRemoteUseCase.castReceiverContentItem.filterNotNull { it.destinationCode }
    private val playbackLanguage: Publisher<JasperLanguage> = castRemoteUseCase.castReceiverContentItem.filterNotNull { it.playbackLanguage }
    /**
     * distinctUntilChanged keeps the selector from reacting again when the receiver reports the
     * same id twice in a row.
     */
    private val currentlyPlayingContentId = castRemoteUseCase.castReceiverContentItem.filterNotNull { it.id }.distinctUntilChanged()
    /**
     * shared so that the media-id and season streams below use one upstream subscription rather
     * than one each.
     */
    private val currentCapiContentItem = castRemoteUseCase.capiContentItem.shared()
    /**
     * The value is wrapped in JasperOptional so content with no media still emits an empty value
     * instead of dropping out of the stream.
     */
    private val currentContentMediaId = currentCapiContentItem
        .filterValue()
        .map { JasperOptional(it.media?.id) }
    private val currentContentSeason = currentCapiContentItem
        .filterValue()
        .map { JasperOptional(it.season) }

    /**
     * Overrides of the shared selector decide what picking an episode or closing does in the cast
     * context.
     */
    private val baseEpisodesSelector = object : JasperBaseEpisodesSelector(
        i18n = i18N,
        destinationCode = destinationCode,
        seriesUseCase = seriesUseCase,
        authenticationUseCase = authenticationUseCase,
        currentlyPlayingContentId = currentlyPlayingContentId.mapToDataState(),
        currentContentMediaId = currentContentMediaId,
        currentContentSeason = currentContentSeason,
        isFloating = false.just()
    ) {
        override fun onEpisodeSelection(episodeId: String) {
            // The promise is tied to cancellableManager, and the combine only completes once all
            // four streams have a value. A selection made before then therefore waits.
            Promise.from(
                brandConfiguration
                    .safeCombine(
                        destinationCode,
                        uiLanguage,
                        playbackLanguage
                    ),
                cancellableManager
            ).onSuccess { (
                              brandConfiguration,
                              destinationCode,
                              uiLanguage,
                              playbackLanguage
                          ) ->
                val castRequestUrl = castRequestUseCase.buildCastRequest(
                    playbackRequest = JasperPlaybackRequest.Streaming(episodeId),
                    brandConfiguration = brandConfiguration,
                    isLive = false,
                    destinationCode = destinationCode,
                    uiLanguage = uiLanguage,
                    playbackLanguage = playbackLanguage,
                    authToken = authenticationUseCase.authToken
                ) ?: return@onSuccess

                castRemoteUseCase.castContent(castRequestUrl = castRequestUrl)
                // The overlay closes only after the content has been handed to the receiver.
                navigationDelegate?.close()
            }
        }

        override fun closeOverlayAction() {
            navigationDelegate?.close()
        }
    }

    /**
     * Exposes the selector's view model, so all overlay state comes from the selector.
     */
    override val viewModel: JasperEpisodeOverlayViewModel = baseEpisodesSelector.viewModel

    fun onOrientationChanged(isLandscape: Boolean) {
        // Portrait changes do nothing, and a null navigationDelegate makes the close a no-op.
        if (isLandscape) {
            navigationDelegate?.close()
        }
    }
}
