/*
 * Starts up-next playback by passing the loaded metadata's content id to the playback-update
 * callback. A session context marks the request as coming from up next.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

import ca.zenvazo.jasper.player.JasperPlaybackSessionContext
import ca.zenvazo.jasper.player.JasperPlaybackSessionContextComingFrom
import ca.zenvazo.jasper.player.models.JasperUpNextMetadata

import com.dralanor.trikot.datasources.DataState

internal class UpNextPlaybackStarter(
    private val updateCurrentPlaybackRequestWithContentId: (
        contentId: String,
        sessionContext: JasperPlaybackSessionContext,
    ) -> Unit,
) : (DataState.Data<JasperUpNextMetadata, Throwable>) -> Unit {
    override fun invoke(dataState: DataState.Data<JasperUpNextMetadata, Throwable>) {
        // The callback receives a newly built session context on each call, tagged UP_NEXT.
        updateCurrentPlaybackRequestWithContentId(
            dataState.value.contentId,
            JasperPlaybackSessionContext(
                JasperPlaybackSessionContextComingFrom.UP_NEXT,
            ),
        )
    }
}
