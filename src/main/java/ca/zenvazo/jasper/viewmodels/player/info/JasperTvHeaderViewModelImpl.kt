/*
 * Builds the TV header view model from the content metadata stream and the season-trim flag. Its
 * labels and logo come from JasperInfoOverlayViewModelFactoryImpl, so the header formats titles,
 * subtitles and schedule the same way as the info overlay. The accessibility label is assembled
 * here from the same metadata, and the header acts as a button that runs onClickAction.
 */
package ca.zenvazo.jasper.viewmodels.player.info

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.base.AndroidTvViewModelAccessibilityHint
import ca.zenvazo.jasper.viewmodels.player.info.factory.JasperInfoOverlayViewModelFactoryImpl
import ca.zenvazo.jasper.viewmodels.presenters.JasperContentMetadataPresenter
import ca.zenvazo.jasper.viewmodels.presenters.impl.JasperContentMetadataPresenterImpl

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModelAccessibilityHint
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone

import org.reactivestreams.Publisher

/**
 * The default presenter can use i18n because i18n is declared before it in the parameter list.
 * timeZone defaults to the system zone.
 */
public class JasperTvHeaderViewModelImpl(
    metadata: Publisher<DataState<JasperContentMetadata, Throwable>>,
    isInvalidSeasonTrimEnabled: Publisher<Boolean>,
    onClickAction: () -> Unit,
    private val timeZone: TimeZone = TimeZone.currentSystemDefault(),
    private val i18n: I18N,
    private val contentMetadataPresenter: JasperContentMetadataPresenter =
        JasperContentMetadataPresenterImpl(i18n),
    platform: JasperPlatform
) : MutableViewModel(), JasperTvHeaderViewModel {

    /**
     * The factory shares the presenter and time zone with buildAccessibilityLabel. As a result,
     * the shown schedule and the spoken schedule use the same zone.
     */
    private val infoOverlayViewModelFactory: JasperInfoOverlayViewModelFactoryImpl = JasperInfoOverlayViewModelFactoryImpl(contentMetadataPresenter, timeZone, platform)

    /**
     * filterValue keeps only states that carry metadata. The label is rebuilt from the latest
     * metadata and trim flag whenever either one changes.
     */
    override var accessibilityLabel: Publisher<String> =
        metadata.filterValue().safeCombine(isInvalidSeasonTrimEnabled).map { (contentMetadata, isInvalidSeasonTrimEnabled) ->
            buildAccessibilityLabel(contentMetadata, isInvalidSeasonTrimEnabled)
        }

    override var accessibilityHint: Publisher<ViewModelAccessibilityHint> =
        just(ViewModelAccessibilityHint(i18n.get(JasperKWordTranslation.ACCESSIBILITY_TV_HEADER_HINT)))

    override val androidTvAccessibilityHint: Publisher<AndroidTvViewModelAccessibilityHint> =
        just(
            AndroidTvViewModelAccessibilityHint(
                ViewModelAccessibilityHint(
                    i18n.get(
                        JasperKWordTranslation.ACCESSIBILITY_TV_HEADER_ANDROID_TV_HINT
                    )
                ),
                i18n.get(
                    JasperKWordTranslation.ACCESSIBILITY_TV_FIRE_TV_HINT_PREFIX
                )
            )
        )

    override val contentTitle: LabelViewModel =
        infoOverlayViewModelFactory.createContentTitle(metadata, isInvalidSeasonTrimEnabled)
    override val liveChannelLogo: ImageViewModel =
        infoOverlayViewModelFactory.createLiveChannelLogo(metadata)

    // The channel name is only shown when the logo is hidden and the name is not blank
    override val liveChannelName: LabelViewModel =
        infoOverlayViewModelFactory.createLiveChannelName(metadata).apply {
            // This must be declared after liveChannelLogo, which it reads. reverse turns the
            // logo's hidden flag into a visible flag. For example, with the logo hidden and text
            // "" the result is hidden = true; with text "CH1" the result is hidden = false.
            hidden = this@JasperTvHeaderViewModelImpl.liveChannelLogo.hidden.reverse().safeCombine(this.text).map { (isLogoVisible, channelName) ->
                isLogoVisible || channelName.isBlank()
            }
        }
    override val contentMainTitle: LabelViewModel =
        infoOverlayViewModelFactory.createContentMainTitle(metadata)
    override val contentSeriesSubtitle: LabelViewModel =
        infoOverlayViewModelFactory.createContentSeriesSubtitle(metadata, isInvalidSeasonTrimEnabled)
    override val schedule: LabelViewModel =
        infoOverlayViewModelFactory.createSchedule(metadata)

    /**
     * Each trigger of the action calls onClickAction again. The header keeps no state of its own
     * about clicks.
     */
    override var action: Publisher<ViewModelAction> = just(ViewModelAction {
        onClickAction.invoke()
    })

    override val accessibilityRole: Publisher<String> = just(i18n.get(JasperKWordTranslation.ACCESSIBILITY_ROLE_BUTTON))
    /**
     * A fixed translated tooltip that does not depend on metadata.
     */
    override val tooltip: LabelViewModel = label {
        text = just(i18n.get(JasperKWordTranslation.TOOLTIP_INFO))
    }

    private fun buildAccessibilityLabel(contentMetadata: JasperContentMetadata, isInvalidSeasonTrimEnabled: Boolean): String {
        val start: Instant? = contentMetadata.scheduleStartTime
        val end: Instant? = contentMetadata.scheduleEndTime
        val channelName: String? = contentMetadata.channelName

        // The time of day is only spoken for live content that has both a start and an end time.
        // Otherwise it is an empty string.
        val timeOfDay: String = if (start != null && end != null && contentMetadata.isLive) {
            JasperContentMetadataPresenter.getTimeOfDayAccessibilityString(i18n, start, end, timeZone)
        } else ""

        // The broadcast phrase needs live content and a non-blank channel name. It joins two
        // translated strings with a space.
        val broadcastOn: String = if (channelName.isNullOrBlank() || !contentMetadata.isLive) "" else (
                i18n.get(JasperKWordTranslation.ACCESSIBILITY_BROADCAST) + " " +
                        i18n.t(JasperKWordTranslation.ACCESSIBILITY_BROADCAST_CHANNEL_NAME, "channelName" to channelName)
                )

        val subtitleWithSeasonAndEpisode: String = contentMetadataPresenter.subtitleWithSeasonAndEpisodeForAccessibility(
            contentMetadata, isInvalidSeasonTrimEnabled
        )

        // Only the outer whitespace is trimmed. With main title "News" and all other parts empty,
        // the result is "News,". With subtitle "S1", no channel and time "Evening", the result is
        // "News, S1  Evening", keeping the double space inside.
        return "${contentMetadata.mainTitle}, $subtitleWithSeasonAndEpisode $broadcastOn $timeOfDay".trim()
    }
}
