/*
 * Connects the player's episode overlay to a shared episode selector and routes each chosen
 * episode to the right place. The anonymous JasperBaseEpisodesSelector subclass sends a picked
 * episode to the cast session (non-TV web while casting) or to the local playback request, and
 * reports selections, season changes and closing as user interactions. viewModel is taken straight
 * from that selector. On first presentation, subscriptions tied to the given CancellableManager
 * close the episodes panel when fullscreen is exited (outside WEB) or picture-in-picture starts.
 */
package ca.zenvazo.jasper.viewmodels.player.episodes

import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.capi.models.JasperSeason
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlaybackSessionContext
import ca.zenvazo.jasper.player.JasperPlaybackSessionContextComingFrom
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import ca.zenvazo.jasper.player.userinteraction.UserInteractionFactory
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.viewmodels.player.JasperLifecycleAwareComponent
import ca.zenvazo.jasper.viewmodels.player.JasperPanel

import com.dralanor.trikot.datasources.extensions.filterIsData
import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.filterNotNull
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.streams.reactive.subscribe

class JasperEpisodeOverlayComponent(
    private val episodeOverlayDependencies: JasperEpisodeOverlayComponentDependenciesProvider
) : JasperLifecycleAwareComponent {

    /**
     * Only cast content items with a non-null playback language pass through, so the cast branch
     * never builds a request with a missing language.
     */
    private val playbackLanguage = episodeOverlayDependencies
        .webCastEpisodeSelectorUseCase
        .castContentItem
        .filterNotNull { it.playbackLanguage }

    private val uiLanguage = episodeOverlayDependencies
        .webCastEpisodeSelectorUseCase
        .castContentItem
        .filterNotNull { it.uiLanguage }

    /**
     * The base selector gets the current content id, media id and season from the same metadata
     * source, and this subclass overrides its episode, season and close actions.
     */
    private val baseEpisodesSelector =
        object : JasperBaseEpisodesSelector(
            i18n = episodeOverlayDependencies.i18n,
            destinationCode = just(episodeOverlayDependencies.destinationCode),
            seriesUseCase = episodeOverlayDependencies.seriesUseCase,
            authenticationUseCase = episodeOverlayDependencies.authenticationUseCase,
            currentlyPlayingContentId = episodeOverlayDependencies.currentContentMetadata.mapData { it.contentId },
            currentContentMediaId = episodeOverlayDependencies.currentContentMetadata.filterValue().map { JasperOptional(it.mediaId) },
            currentContentSeason = episodeOverlayDependencies.currentContentMetadata.filterValue().map { JasperOptional(it.contentItem.season) },
            isFloating = episodeOverlayDependencies.isFloating
        ) {
            // Routing happens first and the start-episode interaction second; both paths go
            // through Promise callbacks, so neither waits on the other.
            override fun onEpisodeSelection(episodeId: String) {
                // On TV web, and on any other platform, the episode always updates the local
                // playback request directly.
                if (episodeOverlayDependencies.platform.isWeb(includingTV = false)) {
                    // While casting on web, the episode is sent to the cast session instead of the local player
                    Promise.from(episodeOverlayDependencies.isCasting)
                        .onSuccess { withCast ->
                            if (withCast) {
                                // The cast content is only updated once both the playback and UI
                                // languages have produced a value from the cast item.
                                Promise.from(playbackLanguage.safeCombine(uiLanguage))
                                    .onSuccess { (playbackLanguage, uiLanguage) ->
                                        updateWebCastContent(uiLanguage, playbackLanguage, episodeId)
                                    }
                            } else {
                                episodeOverlayDependencies.updateCurrentPlaybackRequestWithContentId(
                                    episodeId,
                                    JasperPlaybackSessionContext(JasperPlaybackSessionContextComingFrom.EPISODE_SELECTOR)
                                )
                            }
                        }
                } else {
                    episodeOverlayDependencies.updateCurrentPlaybackRequestWithContentId(
                        episodeId,
                        JasperPlaybackSessionContext(JasperPlaybackSessionContextComingFrom.EPISODE_SELECTOR)
                    )
                }
                // Logged for every route, using the id of the content playing when the selection
                // was made as currentContentId.
                Promise.from(episodeOverlayDependencies.currentContentMetadata.filterIsData()).onSuccess {
                    episodeOverlayDependencies.onUserInteraction(
                        UserInteractionFactory.EpisodeSelector.startEpisode(
                            currentContentId = it.value.contentId,
                            nextContentId = episodeId
                        )
                    )
                }
            }

            override fun onSeasonSelection(season: JasperSeason) {
                // Calling super keeps the base selector's own season handling before the
                // interaction is reported.
                super.onSeasonSelection(season)
                episodeOverlayDependencies.onUserInteraction(
                    UserInteractionFactory.EpisodeSelector.selectSeason(season = season)
                )
            }

            override fun closeOverlayAction() {
                // The callback resets seasonSelectionOverride to None, so a season picked earlier
                // is not carried into the next opening of the panel.
                episodeOverlayDependencies
                    .overlayActions
                    .closeEpisodePanel { seasonSelectionOverride.value = SeasonOverride.None }
                episodeOverlayDependencies
                    .onUserInteraction(
                        JasperUserInteractionType
                            .CLOSE_EPISODE_SELECTOR
                            .toUserInteraction()
                    )
            }
        }

    val viewModel: JasperEpisodeOverlayViewModel = baseEpisodesSelector.viewModel

    override fun onPresented(
        cancellableManager: CancellableManager,
        isFirstPresentation: Boolean
    ) {
        // Subscribing only on the first presentation stops repeat presentations from stacking
        // duplicate subscriptions on the same manager.
        if (isFirstPresentation) {
            cancellableManager.startMonitoringFullscreenState()
            cancellableManager.startMonitoringPictureInPictureState()
        }
    }

    private fun CancellableManager.startMonitoringFullscreenState() {
        // Leaving fullscreen closes the panel on every platform except WEB. Note this is an
        // equality check, unlike the isWeb(includingTV = false) check used when selecting
        // episodes.
        episodeOverlayDependencies.isFullscreen.subscribe(this) { isFullscreen ->
            if (
                !isFullscreen &&
                episodeOverlayDependencies.platform != JasperPlatform.WEB
            ) {
                closeEpisodePanelIfPresent()
            }
        }
    }

    private fun CancellableManager.startMonitoringPictureInPictureState() {
        episodeOverlayDependencies.isPictureInPictureActive.subscribe(this) { isInPictureInPicture ->
            if (isInPictureInPicture) closeEpisodePanelIfPresent()
        }
    }

    private fun closeEpisodePanelIfPresent() {
        // Reads the open panel once and closes only the episodes panel, so other panels are left
        // alone. Closing through closeOverlayAction also resets the season override and reports
        // the close interaction.
        Promise.from(episodeOverlayDependencies.currentlyOpenedPanel).onSuccess { panel ->
            if (panel == JasperPanel.EPISODES) {
                baseEpisodesSelector.closeOverlayAction()
            }
        }
    }

    private fun updateWebCastContent(
        uiLanguage: JasperLanguage,
        playbackLanguage: JasperLanguage,
        episodeId: String
    ) {
        // The episode is sent as a non-live streaming request with the current auth token. If
        // buildCastRequest returns null, nothing is sent to the cast session and the selection has
        // no effect.
        val castRequest = episodeOverlayDependencies.castRequestUseCase.buildCastRequest(
            playbackRequest = JasperPlaybackRequest.Streaming(episodeId),
            brandConfiguration = episodeOverlayDependencies.brandConfiguration,
            isLive = false,
            destinationCode = episodeOverlayDependencies.destinationCode,
            uiLanguage = uiLanguage,
            playbackLanguage = playbackLanguage,
            authToken = episodeOverlayDependencies.authenticationUseCase.authToken
        ) ?: return

        episodeOverlayDependencies.webCastEpisodeSelectorUseCase.updateCastContent(castRequest)
    }
}
