/*
 * Covers bookmarking of playback position. startBookmarking follows the player, application,
 * offset and duration streams, getBookmarkOffset answers once with an offset for a content id, and
 * addBookmark records one offset and duration directly.
 */
package ca.zenvazo.jasper.api.capi.usecase

import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperContentMetadata

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.viewmodels.lifecycle.ApplicationState

import org.reactivestreams.Publisher

interface BookmarkUseCase {
    /**
     * All inputs after contentMetadata are streams, and the caller passes in a CancellableManager
     * for the work started here.
     */
    fun startBookmarking(
        playerState: Publisher<JasperPlayerState>,
        contentMetadata: JasperContentMetadata,
        applicationState: Publisher<ApplicationState>,
        offset: Publisher<Long>,
        duration: Publisher<Long>,
        cancellableManager: CancellableManager
    )

    fun getBookmarkOffset(contentId: String): Promise<Long>

    fun addBookmark(contentMetadata: JasperContentMetadata, offset: Long, duration: Long)
}
