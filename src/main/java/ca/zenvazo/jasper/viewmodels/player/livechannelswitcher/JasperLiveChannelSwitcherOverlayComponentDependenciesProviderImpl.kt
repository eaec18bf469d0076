/*
 * Provides the overlay component's dependencies mostly from a player. The platform, content
 * metadata and playback request stream are read from the player when this object is constructed.
 * The switch and interaction callbacks are bound references to the player's own methods. The
 * caller supplies the text, thumbnail, related live items and control dismissal.
 */
package ca.zenvazo.jasper.viewmodels.player.livechannelswitcher

import ca.zenvazo.jasper.player.JasperKorePlayer
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import ca.zenvazo.jasper.player.playbackRequest
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.ImageFlow
import org.reactivestreams.Publisher

class JasperLiveChannelSwitcherOverlayComponentDependenciesProviderImpl(
    player: JasperKorePlayer,
    override val i18n: I18N,
    override val fallbackThumbnail: ImageFlow,
    override val liveRelatedContentItems: Publisher<DataState<List<JasperContentMetadata>, Throwable>>,
    override val dismissControls: () -> Unit,
) : JasperLiveChannelSwitcherOverlayComponentDependenciesProvider {

    /**
     * Read once at construction and stored, so this value never reflects later reads of the
     * player's platform information.
     */
    override val platform: JasperPlatform = player.platformInformation.platform

    override val contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>> = player.contentMetadata

    override val playbackRequest: Publisher<DataState<JasperPlaybackRequest, Throwable>> = player.currentPlaybackSession.playbackRequest()
    /**
     * Bound method references keep this provider holding on to the player.
     */
    override val updateCurrentPlaybackRequestWithContentId = player::updateCurrentPlaybackRequestWithContentId
    override val onUserInteraction = player::onUserInteraction
}
