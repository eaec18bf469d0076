/*
 * Builds the view model for one row of a live channel switcher list, showing a thumbnail, title,
 * channel logo or name, schedule text and a now-playing badge. Most values are wrapped once at
 * construction with just(), so the row does not change after it is built. The exceptions are the
 * logo's hidden state, which follows the image's load state, and the channel label's hidden state,
 * which is derived from it. Child labels opt out of accessibility so the row reads as one element
 * through the combined accessibility label. haveTheSameContent lets list diffing decide whether a
 * row with the same id must be redrawn.
 */
package ca.zenvazo.jasper.viewmodels.player.livechannelswitcher

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.viewmodels.presenters.JasperContentMetadataPresenter

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.ImageFlow
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import com.dralanor.trikot.viewmodels.properties.SimpleImageFlow
import com.dralanor.trikot.viewmodels.properties.ImageState

import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone

import org.reactivestreams.Publisher

class JasperLiveChannelSwitcherListItemViewModelImpl(
    private val i18N: I18N,
    private val contentId: String,
    private val contentTitle: String,
    contentThumbnailUrl: String?,
    channelLogoUrl: String?,
    channelName: String?,
    private val scheduleStartTime: Instant?,
    private val scheduleEndTime: Instant?,
    onSelectionAction: ViewModelAction,
    fallbackThumbnail: ImageFlow,
    private val isCurrentlyPlaying: Boolean,
    private val timeZone: TimeZone = TimeZone.currentSystemDefault(),
) : MutableListItemViewModel(), JasperLiveChannelSwitcherListItemViewModel {

    /**
     * Rows are identified by contentId, so two rows with the same id are treated as the same item.
     */
    override var comparableId: String = contentId
    override var isAccessibilityElement: Publisher<Boolean> = true.just()
    /**
     * This runs during initialization and reads i18N and timeZone; both are constructor
     * properties, so they are already set.
     */
    override var accessibilityLabel: Publisher<String> = buildAccessibilityLabel(
        contentTitle, channelName, scheduleStartTime, scheduleEndTime, isCurrentlyPlaying
    ).just()
    override var action: Publisher<ViewModelAction> = onSelectionAction.just()

    /**
     * If the thumbnail URL fails to load, the fallbackThumbnail flow is emitted instead.
     */
    override val thumbnailImage: ImageViewModel = MutableImageViewModel({ _, _ ->
        SimpleImageFlow(url = contentThumbnailUrl, onError = fallbackThumbnail.just()).just()
    })
    override val titleLabel: LabelViewModel = MutableLabelViewModel().apply {
        isAccessibilityElement = false.just()
        text = contentTitle.just()
    }

    /**
     * A null or blank logo URL is passed as null. The logo stays hidden until its state is
     * SUCCESS, so a missing or failed logo is never shown.
     */
    override val channelLogoImage: ImageViewModel = MutableImageViewModel({ _, _ ->
        SimpleImageFlow(url = channelLogoUrl.takeIf { !it.isNullOrBlank() }).just()
    }).also { model ->
        model.hidden = model.imageState.map { it != ImageState.SUCCESS }
    }

    // The channel name is only shown when no channel logo is displayed
    override val channelLabel: LabelViewModel = MutableLabelViewModel().apply {
        isAccessibilityElement = false.just()
        text = (channelName ?: "").just()
        // Reversing the logo's hidden flag gives its visibility. For example, if the logo fails
        // and the name is "News 1", the result is false || false, so the name is shown. If the
        // name is blank, it stays hidden either way.
        hidden = channelLogoImage.hidden.reverse().safeCombine(text).map { (isLogoVisible, channelText) ->
            isLogoVisible || channelText.isBlank()
        }
    }

    override val scheduleLabel: LabelViewModel = MutableLabelViewModel().apply {
        isAccessibilityElement = false.just()
        text = JasperContentMetadataPresenter.getScheduleText(
            scheduleStartTime = scheduleStartTime,
            scheduleEndTime = scheduleEndTime,
            timeZone = timeZone,
        ).just()
        // The label is hidden whenever the presenter returns blank schedule text.
        hidden = text.map { it.isBlank() }
    }

    override val nowPlayingLabel: LabelViewModel = MutableLabelViewModel().apply {
        isAccessibilityElement = false.just()
        text = i18N[JasperKWordTranslation.LIVE_CHANNEL_SWITCHER_NOW_PLAYING].just()
        // The badge is visible only on the row marked as currently playing.
        hidden = (!isCurrentlyPlaying).just()
    }

    /**
     * Only id, title, schedule times and the playing flag count as content. Changes to the
     * thumbnail, logo or channel name alone do not mark the row as changed.
     */
    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        return if (other is JasperLiveChannelSwitcherListItemViewModelImpl) {
            contentId == other.contentId &&
                contentTitle == other.contentTitle &&
                scheduleStartTime == other.scheduleStartTime &&
                scheduleEndTime == other.scheduleEndTime &&
                isCurrentlyPlaying == other.isCurrentlyPlaying
        } else {
            super.haveTheSameContent(other)
        }
    }

    private fun buildAccessibilityLabel(
        contentTitle: String,
        channelName: String?,
        scheduleStartTime: Instant?,
        scheduleEndTime: Instant?,
        isCurrentlyPlaying: Boolean,
    ): String {
        // The trailing ", " separates the badge text from the title that follows it.
        val nowPlayingText = if (isCurrentlyPlaying) "${i18N[JasperKWordTranslation.LIVE_CHANNEL_SWITCHER_NOW_PLAYING]}, " else ""
        // The time-of-day text is added only when both start and end times are known.
        val timeOfDayAccessibilityString = if (scheduleStartTime != null && scheduleEndTime != null) {
            JasperContentMetadataPresenter.getTimeOfDayAccessibilityString(i18N, scheduleStartTime, scheduleEndTime, timeZone)
        } else {
            ""
        }
        val channelNameText = channelName?.let {
            i18N.t(JasperKWordTranslation.ACCESSIBILITY_BROADCAST_CHANNEL_NAME, "channelName" to it)
        } ?: ""

        // For example, a playing "Evening News" row reads: now-playing text, ", Evening News, ",
        // the broadcast word, the channel phrase, then the time of day.
        return nowPlayingText +
            contentTitle + ", " +
            i18N[JasperKWordTranslation.ACCESSIBILITY_BROADCAST] + " " +
            channelNameText +
            " " + timeOfDayAccessibilityString
    }
}
