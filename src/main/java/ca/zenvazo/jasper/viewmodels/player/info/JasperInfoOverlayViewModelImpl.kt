/*
 * Builds the player's info overlay view model by turning one stream of content metadata state into
 * labels, an image and buttons. Most children map that same metadata publisher and fall back to an
 * empty string, and then to hidden, whenever the state is not Data. Several children come from a
 * factory built from the presenter, time zone and platform. Section titles reuse the hidden
 * streams of the labels they head, so those labels must be initialized first. The platform decides
 * the overlay's combined accessibility label, whether single labels are accessibility elements,
 * and what tapping the overlay does.
 */
package ca.zenvazo.jasper.viewmodels.player.info

import ca.zenvazo.jasper.common.resource.JasperImageFlowProvider
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.utils.JasperDateFormatter
import ca.zenvazo.jasper.utils.JasperDateFormatterFormat
import ca.zenvazo.jasper.utils.secondsToFormattedTime
import ca.zenvazo.jasper.utils.toAccessibilityTime
import ca.zenvazo.jasper.viewmodels.button
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.info.factory.JasperInfoOverlayViewModelFactoryImpl
import ca.zenvazo.jasper.viewmodels.presenters.JasperContentMetadataPresenter
import ca.zenvazo.jasper.viewmodels.presenters.impl.JasperContentMetadataPresenterImpl

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModelAccessibilityHint
import com.dralanor.trikot.viewmodels.factory.PropertyFactory
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.SimpleImageFlow
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

import kotlin.time.Duration.Companion.seconds

import kotlinx.datetime.TimeZone

import org.reactivestreams.Publisher

class JasperInfoOverlayViewModelImpl(
    private val i18n: I18N,
    platform: JasperPlatform,
    metadata: Publisher<DataState<JasperContentMetadata, Throwable>>,
    isInvalidSeasonTrimEnabled: Publisher<Boolean>,
    closeAction: () -> Unit,
    brandImageFlowProvider: JasperImageFlowProvider,
    contentMetadataPresenter: JasperContentMetadataPresenter = JasperContentMetadataPresenterImpl(i18n),
    timeZone: TimeZone = TimeZone.currentSystemDefault(),
) : MutableViewModel(), JasperInfoOverlayViewModel {

    /**
     * Kotlin runs property initializers in declaration order, so this factory must stay above
     * every property that calls it.
     */
    private val infoOverlayViewModelFactory =
        JasperInfoOverlayViewModelFactoryImpl(contentMetadataPresenter, timeZone, platform)

    /**
     * On Android TV and web TV the whole panel is read as one label built from the metadata, and
     * it is empty until a Data state arrives.
     */
    override var accessibilityLabel: Publisher<String> =
        if (listOf(JasperPlatform.ANDROID_TV, JasperPlatform.WEB_TV).contains(platform)) {
            metadata.map {
                if (it is DataState.Data) buildTvAccessibilityLabel(it.value) else ""
            }
        } else {
            // On other platforms no panel-level label is ever emitted, so each label speaks for
            // itself.
            Publishers.never()
        }

    override var accessibilityHint: Publisher<ViewModelAccessibilityHint> = just(
        ViewModelAccessibilityHint(
            i18n[JasperKWordTranslation.ACCESSIBILITY_TV_INFO_PANEL_HINT]
        )
    )

    override val overlayTitle: LabelViewModel = label {
        text = just(i18n[JasperKWordTranslation.INFO_PANEL_TITLE])
    }

    override val contentTitle =
        infoOverlayViewModelFactory.createContentTitle(metadata, isInvalidSeasonTrimEnabled)

    /**
     * Declared before liveChannelName because that label combines this logo's hidden stream.
     */
    override val liveChannelLogo = infoOverlayViewModelFactory.createLiveChannelLogo(metadata)

    // Hidden when the channel logo is shown or when there is no channel name
    override val liveChannelName: LabelViewModel =
        infoOverlayViewModelFactory.createLiveChannelName(metadata).also { labelViewModel ->
            labelViewModel.hidden =
                liveChannelLogo.hidden.reverse().safeCombine(labelViewModel.text).map {
                    // hasLogo is the reversed hidden flag of the logo. For example, if the logo is
                    // not hidden (false), hasLogo becomes true and the name is hidden even when
                    // its text is set.
                    val (hasLogo, labelText) = it
                    hasLogo || labelText.isBlank()
                }
        }

    override val contentMainTitle =
        infoOverlayViewModelFactory.createContentMainTitle(metadata)

    override val contentSeriesSubtitle =
        infoOverlayViewModelFactory.createContentSeriesSubtitle(metadata, isInvalidSeasonTrimEnabled)

    override val contentDuration: LabelViewModel = label {
        // On Android TV the single labels are not separate accessibility elements; every other
        // platform, including web TV, keeps them as elements.
        accessibilityElement = just(platform != JasperPlatform.ANDROID_TV)
        // The text is formatted only for a positive duration. A duration of 0 gives an empty
        // string, which in turn hides the label.
        text = metadata.map { metadataState ->
            metadataState.value()?.durationInSeconds
                ?.let { duration -> duration.secondsToFormattedTime(i18n).takeIf { duration > 0 } } ?: ""
        }

        // No positive check is made here, so a zero duration still goes through
        // toAccessibilityTime. An absent value or a non-Data state gives an empty string.
        accessibilityLabel = metadata.map { metadataState ->
            metadataState.value()?.durationInSeconds?.toDouble()?.seconds?.toAccessibilityTime(i18n) ?: ""
        }

        // Visibility follows the visible text only, not the accessibility label.
        hidden = text.map { duration -> duration.isBlank() }
    }

    override val firstAirDate: LabelViewModel = label {
        accessibilityElement = just(platform != JasperPlatform.ANDROID_TV)
        text = metadata.map { metadataState ->
            metadataState.value()?.firstAirDateFormatted ?: ""
        }
        hidden = text.map { output -> output.isBlank() }
    }

    override val contentDescription: LabelViewModel = label {
        accessibilityElement = just(platform != JasperPlatform.ANDROID_TV)
        text = metadata.map { metadataState ->
            metadataState.value()?.contentDescription ?: ""
        }
        hidden = text.map { output -> output.isBlank() }
    }

    override val qfrCode: LabelViewModel = label {
        accessibilityElement = just(platform != JasperPlatform.ANDROID_TV)
        text = metadata.map { metadataState ->
            when (metadataState) {
                is DataState.Data -> {
                    // The visible text uses the plain French maturity prefix, while the
                    // accessibility label below uses the accessibility prefix, so the two strings
                    // can differ.
                    getFormattedQfrClassification(
                        prefix = i18n[JasperKWordTranslation.MATURITY_FR_PREFIX],
                        contentMetadata = metadataState.value
                    )
                }

                else -> null
            } ?: ""
        }
        accessibilityLabel = metadata.map { metadataState ->
            when (metadataState) {
                is DataState.Data -> {
                    getFormattedQfrClassification(
                        prefix = i18n[JasperKWordTranslation.ACCESSIBILITY_MATURITY_FR_PREFIX],
                        contentMetadata = metadataState.value
                    )
                }

                else -> null
            } ?: ""
        }

        hidden = text.map { output -> output.isBlank() }
    }

    override val agvotCode: LabelViewModel = label {
        accessibilityElement = just(platform != JasperPlatform.ANDROID_TV)
        // The accessibility label and the text are built by the same call, so both always carry
        // the same string.
        accessibilityLabel = metadata.map { metadataState ->
            when (metadataState) {
                is DataState.Data -> getFormattedAgvotClassification(metadataState.value)
                else -> null
            } ?: ""
        }

        text = metadata.map { metadataState ->
            when (metadataState) {
                is DataState.Data -> getFormattedAgvotClassification(metadataState.value)
                else -> null
            } ?: ""
        }
        hidden = text.map { output -> output.isBlank() }
    }

    /**
     * Resolved once at construction: the provider's imageResource is used first, then its
     * placeholderImageResource, and finally the brand default.
     */
    private val placeholderImageResource = brandImageFlowProvider.contentPlaceholderImageFlow().let {
        it.imageResource ?: it.placeholderImageResource
        ?: JasperImageResource.BRAND_CONTENT_IMAGE_PLACEHOLDER
    }

    /**
     * The two imageFlow parameters are ignored. Through switchMap, each new metadata state
     * replaces the previous image flow. Data loads the thumbnail URL over the placeholder and
     * falls back to the provider's flow on error, while Pending and Error show the provider's flow
     * directly.
     */
    override val thumbnailImage = MutableImageViewModel(
        imageFlow = { _, _ ->
            metadata.switchMap { metadataState ->
                when (metadataState) {
                    is DataState.Data -> {
                        just(
                            SimpleImageFlow(
                                imageResource = placeholderImageResource,
                                onError = just(brandImageFlowProvider.contentPlaceholderImageFlow()),
                                url = metadataState.value.thumbnailUrl,
                            )
                        )
                    }

                    is DataState.Pending -> just(brandImageFlowProvider.contentPlaceholderImageFlow())
                    is DataState.Error -> just(brandImageFlowProvider.contentPlaceholderImageFlow())
                }
            }
        }
    )

    override val closeButton: ButtonViewModel = button {
        accessibilityLabel = just(i18n[JasperKWordTranslation.ACCESSIBILITY_CLOSE_INFO_BUTTON])
        imageResource = just(
            StateSelector(
                JasperImageResource.CLOSE_BUTTON,
                JasperImageResource.CLOSE_BUTTON_HIGHLIGHTED,
            )
        )
        // The callback runs on each trigger; it is not limited to one call.
        action = just(ViewModelAction { closeAction() })
    }

    override val releaseDateTitle: LabelViewModel = label {
        accessibilityElement = just(platform != JasperPlatform.ANDROID_TV)
        text = just(i18n[JasperKWordTranslation.INFO_OVERLAY_RELEASE_DATE_TITLE])
        // Shares firstAirDate's hidden stream, so the title and its date always show or hide
        // together.
        hidden = firstAirDate.hidden
    }

    override val descriptionTitle: LabelViewModel = label {
        accessibilityElement = just(platform != JasperPlatform.ANDROID_TV)
        text = just(i18n[JasperKWordTranslation.INFO_OVERLAY_DESCRIPTION_TITLE])
        // Hidden together with the description it heads.
        hidden = contentDescription.hidden
    }

    override val schedule = infoOverlayViewModelFactory.createSchedule(metadata)

    override val ratingsTitle: LabelViewModel = label {
        accessibilityElement = just(platform != JasperPlatform.ANDROID_TV)
        text = just(i18n[JasperKWordTranslation.INFO_OVERLAY_RATINGS_TITLE])
        // The pair holds two hidden flags despite its name, and the title hides only when both
        // ratings are hidden. For example, with agvot hidden (true) and qfr shown (false), the
        // result is false and the title stays visible.
        hidden = agvotCode.hidden.safeCombine(qfrCode.hidden).map { visible ->
            visible.first && visible.second
        }
    }

    /**
     * On Android TV and web TV the overlay itself starts with ViewModelAction.none as a settable
     * property; on other platforms tapping the overlay closes it.
     */
    override var action: Publisher<ViewModelAction> =
        if (listOf(JasperPlatform.ANDROID_TV, JasperPlatform.WEB_TV).contains(platform)) {
            PropertyFactory.create(ViewModelAction.none)
        } else {
            just(ViewModelAction { closeAction() })
        }

    /**
     * Joins six parts with ", " in a fixed order: panel label, date, duration, English rating,
     * French rating and description. Empty parts are kept, so a missing date yields something like
     * "label, , 1 hour, ...". The date is formatted in the LONG format by a new formatter on each
     * call, and the duration is included only when it is positive.
     */
    private fun buildTvAccessibilityLabel(contentMetadata: JasperContentMetadata): String {
        val elements = mutableListOf<String>()
        val formattedDate = contentMetadata.firstAirDate
            ?.let { JasperDateFormatter().formatDate(it, JasperDateFormatterFormat.LONG) } ?: ""
        val formattedContentDuration = contentMetadata.durationInSeconds
            .takeIf { it > 0 }
            ?.toDouble()
            ?.seconds
            ?.toAccessibilityTime(i18n) ?: ""

        val agvotCode = getFormattedAgvotClassification(contentMetadata)

        val frCode = getFormattedQfrClassification(
            prefix = i18n[JasperKWordTranslation.ACCESSIBILITY_MATURITY_FR_PREFIX],
            contentMetadata = contentMetadata
        )

        elements.add(i18n[JasperKWordTranslation.ACCESSIBILITY_TV_INFO_PANEL_LABEL])
        elements.add(formattedDate)
        elements.add(formattedContentDuration)
        elements.add(agvotCode)
        elements.add(frCode)
        elements.add(contentMetadata.contentDescription ?: "")

        return elements.joinToString(", ")
    }

    /**
     * A non-blank override rating is returned as is, without the prefix. Otherwise the code and
     * the French warnings are joined and trimmed, and the prefix is added only when something
     * remains; for example, code "13+" with blank warnings becomes "prefix 13+".
     */
    private fun getFormattedQfrClassification(prefix: String, contentMetadata: JasperContentMetadata): String {
        val rating = contentMetadata.customMetadataOverride?.maturityRatings?.qfrClassificationRating

        return if (rating.isNullOrBlank()) {
            "${contentMetadata.qfrCode} ${contentMetadata.maturityWarningsFr}".trim()
                .ifBlank {
                    ""
                }.let {
                    if (it.isBlank()) it else "$prefix $it"
                }
        } else {
            rating
        }
    }

    /**
     * Works like the French version but never adds a prefix. It returns an empty string when the
     * code and the English warnings trim to nothing, which hides agvotCode.
     */
    private fun getFormattedAgvotClassification(contentMetadata: JasperContentMetadata): String {
        val rating = contentMetadata.customMetadataOverride?.maturityRatings?.agvotClassificationRating

        return if (rating.isNullOrBlank()) {
            "${contentMetadata.agvotCode} ${contentMetadata.maturityWarningsEn}".trim()
        } else {
            rating
        }
    }
}
