/*
 * Builds the player's live channel switcher by combining related live content with the id of the
 * content now playing, and rebuilds the whole list of item view models on each emission. Each item
 * is flagged as playing when its id matches the current id. Selecting an item asks the playback
 * callback to switch to that id with a related-content session context.
 */
package ca.zenvazo.jasper.viewmodels.player.livechannelswitcher

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlaybackSessionContext
import ca.zenvazo.jasper.player.JasperPlaybackSessionContextComingFrom
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.viewmodels.label

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.viewmodels.ImageFlow
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

import org.reactivestreams.Publisher

class JasperLiveChannelSwitcherViewModelImpl(
    i18n: I18N,
    liveRelatedContentItems: Publisher<DataState<List<JasperContentMetadata>, Throwable>>,
    updateCurrentPlaybackRequestWithContentId: (String, JasperPlaybackSessionContext) -> Unit,
    currentContentId: Publisher<String>,
    fallbackThumbnail: ImageFlow
) : MutableViewModel(), JasperLiveChannelSwitcherViewModel {
    /**
     * The header is a fixed localized string and is kept out of accessibility elements.
     */
    override val title = label {
        text = i18n[JasperKWordTranslation.LIVE_CHANNEL_SWITCHER_ON_AIR_NOW].just()
        accessibilityElement = false.just()
    }

    /**
     * When the data state yields no value, the list falls back to empty. shared() lets the hidden
     * mapping and the UI use one mapped stream instead of each rebuilding its own item view
     * models.
     */
    override val elements: Publisher<List<JasperLiveChannelSwitcherListItemViewModel>> =
        liveRelatedContentItems
            .safeCombine(currentContentId)
            .map { (relatedItems, contentId) ->
                relatedItems.value().orEmpty()
                    .map<JasperContentMetadata, JasperLiveChannelSwitcherListItemViewModel> {
                        // With current id "B" and items A, B and C, only B gets isCurrentlyPlaying
                        // true. A missing mainTitle becomes an empty title. The selection action
                        // captures this item's contentId.
                        JasperLiveChannelSwitcherListItemViewModelImpl(
                            i18N = i18n,
                            contentId = it.contentId,
                            contentTitle = it.mainTitle.orEmpty(),
                            contentThumbnailUrl = it.thumbnailUrl,
                            channelLogoUrl = it.logoUrl,
                            channelName = it.channelName,
                            scheduleStartTime = it.scheduleStartTime,
                            scheduleEndTime = it.scheduleEndTime,
                            isCurrentlyPlaying = it.contentId == contentId,
                            fallbackThumbnail = fallbackThumbnail,
                            onSelectionAction = ViewModelAction { _ ->
                                updateCurrentPlaybackRequestWithContentId(
                                    it.contentId,
                                    JasperPlaybackSessionContext(JasperPlaybackSessionContextComingFrom.RELATED_CONTENT)
                                )
                            }
                        )
                    }
            }.shared()

    /**
     * The panel is hidden whenever the built list is empty.
     */
    override var hidden: Publisher<Boolean> = elements.map { it.isEmpty() }
}
