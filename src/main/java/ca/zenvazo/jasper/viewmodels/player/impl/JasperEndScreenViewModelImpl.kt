/*
 * Builds the player's end-screen view model from reactive playback, related-content, up-next and
 * content-metadata streams, and from the brand player configuration. Each new playback request
 * re-derives the related-content strip items, while up-next metadata yields at most one leading
 * item. The two lists are merged into one deduplicated strip. The watch-again button, the tooltip,
 * the title and subtitle labels and the back button are built from the same constructor inputs.
 * Tapping a strip item calls back into the owner through updateCurrentPlaybackRequestWithContentId
 * rather than changing playback here.
 */
package ca.zenvazo.jasper.viewmodels.player.impl

import ca.zenvazo.jasper.JasperColors
import ca.zenvazo.jasper.api.capi.models.JasperContentItem
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerConfiguration
import ca.zenvazo.jasper.api.config.models.isBackArrowEnabled
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlaybackSessionContext
import ca.zenvazo.jasper.player.JasperPlaybackSessionContextComingFrom
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import ca.zenvazo.jasper.player.models.JasperUpNextDisplayType
import ca.zenvazo.jasper.player.models.JasperUpNextMetadata
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.viewmodels.button
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.JasperEndScreenViewModel
import ca.zenvazo.jasper.viewmodels.player.WatchAgainButtonViewModel
import ca.zenvazo.jasper.viewmodels.player.strip.JasperContentStripItemViewModel
import ca.zenvazo.jasper.viewmodels.player.strip.impl.JasperContentStripItemViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.strip.impl.JasperContentStripViewModelImpl
import ca.zenvazo.jasper.viewmodels.presenters.JasperContentMetadataPresenter
import ca.zenvazo.jasper.viewmodels.presenters.impl.JasperContentMetadataPresenterImpl

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import org.reactivestreams.Publisher

/**
 * Properties are initialized top to bottom, so each stream or child view model must be declared
 * before any later property that reads it.
 */
class JasperEndScreenViewModelImpl(
    i18n: I18N,
    platform: JasperPlatform,
    playerConfiguration: JasperBrandPlayerConfiguration?,
    playbackRequest: Publisher<DataState<JasperPlaybackRequest, Throwable>>,
    relatedContents: Publisher<DataState<List<JasperContentItem>, Throwable>>,
    upNextMetadata: Publisher<DataState<JasperUpNextMetadata, Throwable>>,
    watchAgainAction: () -> Unit,
    updateCurrentPlaybackRequestWithContentId: (String, JasperPlaybackSessionContext) -> Unit,
    isEndScreenOverlayHidden: Publisher<Boolean>,
    isUpNextOverlayHidden: Publisher<Boolean>,
    contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>>,
    isFloating: Publisher<Boolean>,
    isPictureInPictureActive: Publisher<Boolean>,
    isInvalidSeasonTrimEnabled: Boolean,
    navigateBack: () -> Unit,
    upNextDisplayType: Publisher<JasperUpNextDisplayType>,
    internal val contentMetadataPresenter: JasperContentMetadataPresenter = JasperContentMetadataPresenterImpl(i18n)
) : MutableViewModel(), JasperEndScreenViewModel {

    /**
     * A missing configuration counts as disabled; this flag gates both the related-content list
     * and the up-next item.
     */
    private val relatedContentEnabled = playerConfiguration?.relatedContentEnabled ?: false
    /**
     * Reduces the display type to a boolean so it can be combined with the up-next metadata below.
     */
    private val upNextEnabledWithUI = upNextDisplayType.map { it == JasperUpNextDisplayType.ENABLED_WITH_UI }

    // Take the response of the related content service and extract the content strip items viewmodels from it
    // Add the action to update the current playbackRequest accordingly.
    private val relatedContentStripItems =
        playbackRequest
            .filterValue()
            .switchMap {
                // switchMap drops the previous inner subscription on each new playback request, so
                // items built for an older request stop being emitted.
                when {
                    // With the feature off, the strip receives a single empty list and the related
                    // contents stream is never subscribed.
                    !relatedContentEnabled -> just(listOf())
                    else -> relatedContents.map {
                        // A state that carries no value gives an empty list. The thumbnail is
                        // taken from the first image and the duration from the first content
                        // package, so 90 seconds becomes a 1m 30s Duration.
                        it.value().orEmpty().map { contentItem ->
                            JasperContentStripItemViewModelImpl(
                                contentId = contentItem.id,
                                contentTitle = contentItem.name,
                                contentThumbnailUrl = contentItem.images?.firstOrNull()?.url,
                                contentDuration = contentItem.contentPackages?.firstOrNull()?.durationInSeconds?.toDouble()?.toDuration(DurationUnit.SECONDS)
                            ).apply {
                                // Each item captures its own content id, so tapping it asks the
                                // owner to switch playback to that id with a RELATED_CONTENT
                                // session context.
                                action = just(
                                    ViewModelAction {
                                        updateCurrentPlaybackRequestWithContentId(
                                            contentItem.id,
                                            JasperPlaybackSessionContext(comingFrom = JasperPlaybackSessionContextComingFrom.RELATED_CONTENT)
                                        )
                                    }
                                )
                            }
                        }
                    }
                }
            }
            .startWith(listOf())
            .distinctUntilChanged()

    // Take the response of the Up Next service and the status of the Up Next feature and extract the content strip items viewmodels from it
    // Add the action to update the current playbackRequest accordingly.
    private val upNextStripItems =
        safeCombine(upNextMetadata, upNextEnabledWithUI)
            .filter { (upNextMetadata, upNextEnabledWithUI) ->
                relatedContentEnabled && upNextEnabledWithUI && upNextMetadata !is DataState.Pending
            }
            .map { (upNextMetadata, _) ->
                when (upNextMetadata) {
                    is DataState.Data -> listOf(
                        JasperContentStripItemViewModelImpl(
                            contentId = upNextMetadata.value.contentId,
                            contentTitle = upNextMetadata.value.episodeTitle.orEmpty(),
                            contentThumbnailUrl = upNextMetadata.value.thumbnailUrl,
                            contentDuration = upNextMetadata.value.duration
                        ).apply {
                            // The upstream filter drops pending states and every emission while
                            // either flag is off, so the previously emitted list stays in place;
                            // only a non-pending, non-data state replaces it with an empty list.
                            action = just(
                                ViewModelAction {
                                    // When the up-next metadata has no content id, the action
                                    // returns without calling back, so tapping the item does
                                    // nothing.
                                    updateCurrentPlaybackRequestWithContentId(
                                        upNextMetadata.value.contentId ?: return@ViewModelAction,
                                        JasperPlaybackSessionContext(comingFrom = JasperPlaybackSessionContextComingFrom.RELATED_CONTENT)
                                    )
                                }
                            )
                        }
                    )

                    else -> listOf()
                }
            }
            .startWith(listOf())
            .shared()
            .distinctUntilChanged()

    // Show the Up Next item first (at the beginning of the strip) and drop related content items with the same id
    private val stripItems =
        safeCombine(relatedContentStripItems, upNextStripItems)
            .map<_, List<JasperContentStripItemViewModel>> { (relatedContentStripItems, upNextStripItems) ->
                (upNextStripItems + relatedContentStripItems).distinctBy { it.comparableId }
            }
            .shared()

    /**
     * The merged list puts the up-next item first and keeps the first occurrence per comparableId.
     * Up-next [A] with related [A, B] therefore yields [A from up next, B].
     */
    override val watchNextStrip: JasperContentStripViewModelImpl =
        JasperContentStripViewModelImpl(
            items = stripItems,
            isEndScreenOverlayHidden = isEndScreenOverlayHidden,
            isFloating = isFloating,
            isUpNextOverlayHidden = isUpNextOverlayHidden,
            platform = platform,
            isRelatedContentEnabled = relatedContentEnabled,
            i18n = i18n
        )

    /**
     * It must stay declared after watchNextStrip, because its hidden stream reads
     * watchNextStrip.hidden during construction.
     */
    override val watchAgainButton: WatchAgainButtonViewModel =
        WatchAgainButtonViewModel().apply {
            // The translation is resolved once at construction and wrapped in a single-value
            // stream.
            accessibilityLabel = just(i18n.get(JasperKWordTranslation.ACCESSIBILITY_END_SCREEN_WATCH_AGAIN_BUTTON))
            imageResource =
                just(
                    StateSelector(
                        defaultState = JasperImageResource.WATCH_AGAIN_BUTTON,
                        highlightedState = JasperImageResource.WATCH_AGAIN_BUTTON_HIGHLIGHTED
                    )
                )
            // The tint switches to the highlighted white alongside the highlighted image.
            tintColor =
                just(
                    StateSelector(
                        defaultState = JasperColors.white,
                        highlightedState = JasperColors.whiteHighlighted
                    )
                )
            // The callback is invoked on each tap.
            action = just(ViewModelAction { watchAgainAction() })
            // On web the button shows only when both the strip and the up-next overlay are hidden:
            // (true, true) gives false, i.e. visible, and any other pair hides it. Other platforms
            // always show it.
            hidden = when {
                platform.isWeb(false) -> safeCombine(watchNextStrip.hidden, isUpNextOverlayHidden)
                    .map { (watchNextStripHidden, upNextHidden) ->
                        !watchNextStripHidden || !upNextHidden
                    }

                else -> just(false)
            }
        }

    /**
     * The tooltip text is fixed at construction, like the accessibility label.
     */
    override val watchAgainButtonTooltip: MutableLabelViewModel = label {
        text = just(i18n.get((JasperKWordTranslation.TOOLTIP_WATCH_AGAIN)))
    }

    /**
     * It mirrors the end-screen overlay visibility directly and, being a var, can be replaced by
     * the owner after construction.
     */
    override var hidden: Publisher<Boolean> = isEndScreenOverlayHidden

    /**
     * Metadata without a value shows an empty title instead of hiding the label.
     */
    override val contentMainTitle: LabelViewModel = label {
        text = contentMetadata.map { content ->
            content.value()?.mainTitle.orEmpty()
        }
    }

    override val contentSeriesSubtitle: LabelViewModel = label {
        // The subtitle format, including season and episode, comes from the presenter; metadata
        // without a value yields an empty string.
        text = contentMetadata.map { content ->
            content.value()?.let {
                // The trim flag is passed through unchanged, so the presenter decides how invalid
                // seasons are handled.
                contentMetadataPresenter.subtitleWithSeasonAndEpisode(
                    contentMetadata = it,
                    isInvalidSeasonTrimEnabled = isInvalidSeasonTrimEnabled
                )
            } ?: ""
        }
    }

    override val backButton: MutableButtonViewModel = button {
        // The image uses the same default/highlighted pair pattern as the watch-again button.
        imageResource = just(
            StateSelector(
                defaultState = JasperImageResource.BACK_BUTTON,
                highlightedState = JasperImageResource.BACK_BUTTON_HIGHLIGHTED
            )
        )
        // Tapping delegates navigation to the owner through navigateBack.
        action = just(
            ViewModelAction { navigateBack() }
        )
        hidden = when {
            // With the back arrow enabled, the button is hidden exactly while picture-in-picture
            // is active; otherwise it is always hidden.
            playerConfiguration.isBackArrowEnabled() -> isPictureInPictureActive
            else -> just(true)
        }
    }
}
