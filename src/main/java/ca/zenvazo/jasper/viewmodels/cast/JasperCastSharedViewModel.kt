/*
 * Builds the title, subtitle, thumbnail and background image view models for a cast screen by
 * combining content metadata states with the brand configuration and the item reported by the cast
 * receiver. Each output switches on the metadata DataState: pending shows empty text or
 * placeholder images, data uses metadata fields, and an error or a missing field falls back to the
 * receiver item's own fields. Image flows that load a URL carry the brand's content placeholder
 * flow as a child image flow. All streams are wired once at construction and then follow their
 * publishers.
 */
package ca.zenvazo.jasper.viewmodels.cast

import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.api.config.models.isInvalidSeasonTrimEnabled
import ca.zenvazo.jasper.cast.JasperCastContentItem
import ca.zenvazo.jasper.common.resource.JasperImageFlowProvider
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.presenters.JasperContentMetadataPresenter
import ca.zenvazo.jasper.viewmodels.presenters.impl.JasperContentMetadataPresenterImpl
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.properties.SimpleImageFlow
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource
import org.reactivestreams.Publisher

class JasperCastSharedViewModel(
        i18N: I18N,
        contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>>,
        currentConfiguration: Publisher<JasperBrandConfiguration>,
        castReceiverContentItem: Publisher<JasperCastContentItem>,
        brandImageFlowProvider: JasperImageFlowProvider,
        contentMetadataPresenter: JasperContentMetadataPresenter = JasperContentMetadataPresenterImpl(i18N)
) {
    /**
     * Stored as a property so the subtitle stream can reach it through the class's qualified this
     * from inside the label builder's scope.
     */
    internal val contentMetadataPresenter = contentMetadataPresenter
    internal val isInvalidSeasonTrimEnabled = currentConfiguration.map { it.playerConfiguration.isInvalidSeasonTrimEnabled }
    /**
     * The none item maps to empty text; otherwise the series title is preferred and the item title
     * is used only when it is null, so an episode of a series shows the series name.
     */
    internal val contentTitleFallbackFromReceiver = castReceiverContentItem.map { if (it == JasperCastContentItem.none) "" else it.seriesTitle ?: it.title }
    /**
     * Uses the same none check; the season text itself is formatted by the receiver item.
     */
    internal val contentSubtitleFallbackFromReceiver = castReceiverContentItem.map { if (it == JasperCastContentItem.none) "" else it.formattedSeasonInfo() }

    val contentTitleLabel = label {
        // Because switchMap drops the previous inner stream on each new DataState, a receiver
        // fallback stops feeding the label once metadata with a main title arrives.
        text = contentMetadata.switchMap {
            when (it) {
                is DataState.Pending -> just("")
                is DataState.Data -> it.value.mainTitle?.let { title -> just(title) } ?: contentTitleFallbackFromReceiver
                is DataState.Error -> contentTitleFallbackFromReceiver
            }
        }
    }

    val contentSubtitleLabel = label {
        // safeCombine pairs the latest metadata state with the trim flag, so the subtitle is
        // recomputed when either changes, though only the Data branch reads the flag.
        text = contentMetadata.safeCombine(isInvalidSeasonTrimEnabled).switchMap { (dataState, isInvalidSeasonTrimCombineEnabled) ->
            when (dataState) {
                is DataState.Pending -> just("")
                is DataState.Data -> just(this@JasperCastSharedViewModel.contentMetadataPresenter.subtitleWithSeasonAndEpisode(dataState.value, isInvalidSeasonTrimCombineEnabled))
                is DataState.Error -> contentSubtitleFallbackFromReceiver
            }
        }
    }

    /**
     * Resolved once at construction: the brand flow's image resource first, then its placeholder,
     * then the fixed cast placeholder.
     */
    internal val placeholderImageResource: TrikotImageResource =
            brandImageFlowProvider.contentPlaceholderImageFlow().let {
                it.imageResource ?: it.placeholderImageResource ?: JasperImageResource.CAST_CONTENT_IMAGE_PLACEHOLDER
            }

    /**
     * Wrapping the URL in JasperOptional before distinctUntilChanged compares consecutive receiver
     * items by image URL rather than by the whole item.
     */
    internal val fallbackContentImageFromReceiver =
            castReceiverContentItem
                    .map { JasperOptional(it.imageUrl) }
                    .distinctUntilChanged()
                    .map {
                        when (val imageUrl = it.value) {
                            // With no receiver URL, the brand placeholder flow is shown directly.
                            null -> brandImageFlowProvider.contentPlaceholderImageFlow()
                            else -> SimpleImageFlow(
                                    placeholderImageResource = placeholderImageResource,
                                    imageUrl = imageUrl,
                                    childImageFlow = just(brandImageFlowProvider.contentPlaceholderImageFlow())
                            )
                        }
                    }

    /**
     * Both lambda parameters are ignored, so the image depends only on the metadata state and the
     * receiver item.
     */
    val contentImage = MutableImageViewModel { _, _ ->
        contentMetadata.switchMap {
            // A metadata thumbnail wins; a Data state without a thumbnail and an Error state both
            // fall back to the receiver image.
            when (it) {
                is DataState.Pending -> just(brandImageFlowProvider.contentPlaceholderImageFlow())
                is DataState.Data -> it.value.thumbnailUrl?.let { thumbnailUrl ->
                    just(
                            SimpleImageFlow(placeholderImageResource = placeholderImageResource,
                                    imageUrl = thumbnailUrl,
                                    childImageFlow = just(brandImageFlowProvider.contentPlaceholderImageFlow())))
                } ?: fallbackContentImageFromReceiver
                is DataState.Error -> fallbackContentImageFromReceiver
            }
        }
    }

    /**
     * Unlike the thumbnail fallback, this has no distinctUntilChanged and no placeholder resource,
     * so each receiver emission yields a new flow.
     */
    internal val fallbackContentBackgroundImageFromReceiver =
            castReceiverContentItem.map { currentContentItem ->
                when (val receiverContentImageUrl = currentContentItem.imageUrl) {
                    null -> brandImageFlowProvider.contentPlaceholderImageFlow()
                    else -> SimpleImageFlow(
                            imageUrl = receiverContentImageUrl,
                            childImageFlow = just(brandImageFlowProvider.contentPlaceholderImageFlow())
                    )
                }
            }

    val contentBackgroundImage = MutableImageViewModel { _, _ ->
        contentMetadata.switchMap {
            // Pending shows the fixed cast placeholder resource rather than the brand flow that
            // contentImage uses, and the Data branch keeps that fixed resource as its placeholder
            // while loading.
            when (it) {
                is DataState.Pending -> just(
                        SimpleImageFlow(imageResource = JasperImageResource.CAST_CONTENT_IMAGE_PLACEHOLDER)
                )
                is DataState.Data -> it.value.thumbnailUrl?.let { thumbnailUrl ->
                    just(
                            SimpleImageFlow(
                                    placeholderImageResource = JasperImageResource.CAST_CONTENT_IMAGE_PLACEHOLDER,
                                    imageUrl = thumbnailUrl,
                                    childImageFlow = just(brandImageFlowProvider.contentPlaceholderImageFlow()))
                    )
                } ?: fallbackContentBackgroundImageFromReceiver
                is DataState.Error -> fallbackContentBackgroundImageFromReceiver
            }
        }
    }
}
