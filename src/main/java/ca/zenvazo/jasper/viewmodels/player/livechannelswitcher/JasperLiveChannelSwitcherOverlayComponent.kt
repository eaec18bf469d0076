/*
 * Builds the live channel switcher's view model from the dependencies provider and handles what
 * happens when the user picks a channel. The current content id comes from the playback request
 * stream. On a pick, the chosen id is compared with that current id: the same id only dismisses
 * the controls, while a different id asks the provider to switch and then reports a
 * related-content interaction.
 */
package ca.zenvazo.jasper.viewmodels.player.livechannelswitcher

import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlaybackSessionContext
import ca.zenvazo.jasper.player.userinteraction.UserInteractionFactory
import com.dralanor.trikot.datasources.extensions.filterIsData
import com.dralanor.trikot.foundation.ref.weakAtomicReference
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.promise.Promise

class JasperLiveChannelSwitcherOverlayComponent(private val dependenciesProvider: JasperLiveChannelSwitcherOverlayComponentDependenciesProvider) {

    /**
     * Only data states pass through, so loading and error states never yield an id. Repeated
     * emissions of the same content id are dropped.
     */
    private val currentContentId = dependenciesProvider.playbackRequest
        .filterIsData()
        .map { requestDataState ->
            requestDataState.value.contentId
        }.distinctUntilChanged()

    val viewModel =
        JasperLiveChannelSwitcherViewModelImpl(
            dependenciesProvider.i18n,
            dependenciesProvider.liveRelatedContentItems,
            updateCurrentPlaybackRequestWithContentId = ::updateCurrentPlaybackRequest,
            currentContentId = currentContentId,
            fallbackThumbnail = dependenciesProvider.fallbackThumbnail,
        )

    /**
     * Held weakly, so this component does not keep the delegate alive. Once the delegate is gone,
     * the tvOS dismissal does nothing.
     */
    var tvOSNavigationDelegate: JasperLiveChannelSwitcherTvOSNavigationDelegate? by weakAtomicReference()

    private fun updateCurrentPlaybackRequest(contentId: String, playbackSessionContext: JasperPlaybackSessionContext) {
        // Checks the chosen id against the id resolved from the current-id stream. For example,
        // picking "A" while "A" is playing only dismisses the controls and starts no new request.
        Promise.from(currentContentId).onSuccess { currentContentId ->
            if (currentContentId == contentId) {
                onSelectingContentCurrentlyPlaying()
            } else {
                dependenciesProvider.updateCurrentPlaybackRequestWithContentId(contentId, playbackSessionContext)
                // The interaction is sent only once metadata resolves as data, after the switch
                // request. It carries the metadata's content id first and the chosen id second.
                Promise.from(dependenciesProvider.contentMetadata.filterIsData()).onSuccess { contentMetadata ->
                    dependenciesProvider.onUserInteraction(UserInteractionFactory.relatedContentEpisodeStart(contentMetadata.value.contentId, contentId))
                }
            }
        }
    }

    private fun onSelectingContentCurrentlyPlaying() {
        // tvOS closes its native controls through the delegate. Every other platform uses the
        // provider's dismiss callback.
        if (dependenciesProvider.platform == JasperPlatform.TVOS) {
            tvOSNavigationDelegate?.dismissNativeControls()
        } else {
            dependenciesProvider.dismissControls()
        }
    }
}
