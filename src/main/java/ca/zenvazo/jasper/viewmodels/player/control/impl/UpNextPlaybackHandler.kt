/*
 * Handles a next-content tap by waiting for the up-next metadata stream to emit a loaded value,
 * then passing it to UpNextPlaybackStarter, which switches playback. The tap argument is ignored.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

import ca.zenvazo.jasper.player.JasperPlaybackSessionContext
import ca.zenvazo.jasper.player.models.JasperUpNextMetadata

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterIsData
import com.dralanor.trikot.streams.reactive.promise.Promise

import org.reactivestreams.Publisher

internal class UpNextPlaybackHandler(
    private val upNextMetadata: Publisher<DataState<JasperUpNextMetadata, Throwable>>,
    private val updateCurrentPlaybackRequestWithContentId: (
        contentId: String,
        sessionContext: JasperPlaybackSessionContext,
    ) -> Unit,
) : (Any?) -> Unit {
    override fun invoke(ignored: Any?) {
        // filterIsData skips non-data states, so the promise resolves with loaded metadata rather
        // than a non-data state.
        Promise.from(upNextMetadata.filterIsData())
            .onSuccess(
                UpNextPlaybackStarter(updateCurrentPlaybackRequestWithContentId),
            )
    }
}
