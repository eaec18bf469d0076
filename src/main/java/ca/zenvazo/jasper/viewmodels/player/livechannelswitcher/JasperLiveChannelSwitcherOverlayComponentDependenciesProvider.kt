/*
 * Declares everything the live channel switcher overlay component needs: text, the platform, a
 * fallback thumbnail, and DataState streams, with Throwable errors, for related live items,
 * current metadata and the playback request. It also holds the callbacks to switch content, report
 * user interactions and dismiss controls.
 */
package ca.zenvazo.jasper.viewmodels.player.livechannelswitcher

import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlaybackSessionContext
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.ImageFlow
import org.reactivestreams.Publisher

interface JasperLiveChannelSwitcherOverlayComponentDependenciesProvider {
    val i18n: I18N
    val platform: JasperPlatform
    val fallbackThumbnail: ImageFlow
    val liveRelatedContentItems: Publisher<DataState<List<JasperContentMetadata>, Throwable>>
    val contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>>
    val playbackRequest: Publisher<DataState<JasperPlaybackRequest, Throwable>>
    /**
     * The component calls this only when the chosen content id differs from the one currently
     * playing.
     */
    val updateCurrentPlaybackRequestWithContentId: (String, JasperPlaybackSessionContext) -> Unit
    val onUserInteraction: (event: JasperUserInteraction) -> Unit
    val dismissControls: () -> Unit
}
