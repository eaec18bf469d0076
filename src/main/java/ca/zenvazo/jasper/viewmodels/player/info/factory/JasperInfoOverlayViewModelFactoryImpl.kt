/*
 * Builds the player's info-overlay view models (content title, live channel name and logo, main
 * title, series subtitle and schedule) from one stream of content-metadata states. Each label maps
 * the latest metadata, sometimes paired with the season-trim flag, to a string and falls back to
 * "" when no metadata value is present. Visibility is always derived from that text, so an empty
 * result hides the label instead of showing it blank. Text formatting is delegated to the
 * presenter, and the time zone is used only for the schedule.
 */
package ca.zenvazo.jasper.viewmodels.player.info.factory

import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.presenters.JasperContentMetadataPresenter
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.properties.ImageState
import com.dralanor.trikot.viewmodels.properties.SimpleImageFlow
import kotlinx.datetime.TimeZone
import org.reactivestreams.Publisher

class JasperInfoOverlayViewModelFactoryImpl(
    val contentMetadataPresenter: JasperContentMetadataPresenter,
    val timeZone: TimeZone,
    private val platform: JasperPlatform
) : JasperInfoOverlayViewModelFactory {

    override fun createContentTitle(
        metadata: Publisher<DataState<JasperContentMetadata, Throwable>>,
        isInvalidSeasonTrimEnabled: Publisher<Boolean>
    ): LabelViewModel = label {
        // Constant flag: false only on ANDROID_TV, true on every other platform.
        accessibilityElement = just(platform != JasperPlatform.ANDROID_TV)

        // safeCombine pairs the latest metadata state with the trim flag, so the title is
        // recomputed whenever either stream emits.
        text = metadata.safeCombine(isInvalidSeasonTrimEnabled).map { (data, isTrimEnabled) ->
            data.value()?.let { contentMetadataPresenter.contentTitle(it, isTrimEnabled) }
                ?: ""
        }

        // Any title that comes back blank, including the "" fallback, hides the label.
        hidden = text.map { it.isBlank() }
    }

    override fun createLiveChannelName(
        metadata: Publisher<DataState<JasperContentMetadata, Throwable>>
    ): MutableLabelViewModel = label {
        accessibilityElement = just(platform != JasperPlatform.ANDROID_TV)

        text = metadata.map { data ->
            val contentMetadata = data.value()
            // Non-live content gives "" even when a channel name is set, which hides the label.
            return@map (contentMetadata?.takeIf { it.isLive }?.channelName) ?: ""
        }

        hidden = text.map { it.isBlank() }
    }

    override fun createLiveChannelLogo(
        metadata: Publisher<DataState<JasperContentMetadata, Throwable>>
    ): ImageViewModel = MutableImageViewModel { _, _ ->
        metadata.map { data ->
            val contentMetadata = data.value()
            // A blank URL becomes null, so only live content with a non-blank logo URL requests an
            // image.
            val logoUrl = (contentMetadata?.takeIf { it.isLive }?.logoUrl)?.takeIf { it.isNotBlank() }
            SimpleImageFlow(url = logoUrl)
        }
    }.apply {
        // Visibility follows the load result: the logo stays hidden while loading or after a
        // failure and shows only on SUCCESS.
        hidden = imageState.map { it != ImageState.SUCCESS }
    }

    override fun createContentMainTitle(
        metadata: Publisher<DataState<JasperContentMetadata, Throwable>>
    ): LabelViewModel = label {
        accessibilityElement = just(platform != JasperPlatform.ANDROID_TV)

        text = metadata.map { data ->
            val contentMetadata = data.value()
            // A null main title maps to "" and hides the label.
            return@map contentMetadata?.mainTitle ?: ""
        }

        hidden = text.map { it.isBlank() }
    }

    override fun createContentSeriesSubtitle(
        metadata: Publisher<DataState<JasperContentMetadata, Throwable>>,
        isInvalidSeasonTrimEnabled: Publisher<Boolean>
    ): LabelViewModel = label {
        accessibilityElement = just(platform != JasperPlatform.ANDROID_TV)

        text = metadata.safeCombine(isInvalidSeasonTrimEnabled).map { (data, isTrimEnabled) ->
            data.value()?.let {
                // Season and episode formatting is left to the presenter, which receives the trim
                // flag unchanged.
                contentMetadataPresenter.subtitleWithSeasonAndEpisode(it, isTrimEnabled)
            }
                ?: ""
        }

        hidden = text.map { it.isBlank() }
    }

    override fun createSchedule(
        metadata: Publisher<DataState<JasperContentMetadata, Throwable>>
    ): LabelViewModel = label {
        // Unlike the other labels, the schedule is never an accessibility element on any platform.
        accessibilityElement = just(false)

        // Pending, Error and non-live Data all yield "", so only live content shows a schedule.
        text = metadata.map { contentMetadata ->
            return@map when (contentMetadata) {
                is DataState.Pending -> ""
                is DataState.Data ->
                    if (contentMetadata.value.isLive) {
                        // Start and end times are formatted in the injected time zone.
                        JasperContentMetadataPresenter.getScheduleText(
                            contentMetadata.value.scheduleStartTime,
                            contentMetadata.value.scheduleEndTime,
                            timeZone
                        )
                    } else {
                        ""
                    }
                is DataState.Error -> ""
            }
        }

        hidden = text.map { it.isBlank() }
    }
}
