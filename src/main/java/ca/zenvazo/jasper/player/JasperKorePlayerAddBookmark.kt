/*
 * Saves a bookmark from a triple of content metadata state, playback position and optional content
 * duration. Nothing is saved unless the metadata state holds a value.
 */
package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.utils.JasperOptional
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import kotlin.time.Duration

internal class JasperKorePlayerAddBookmark(
    private val markAsCompleted: Boolean,
    private val player: JasperKorePlayer
) : (Triple<DataState<JasperContentMetadata, Throwable>, Duration, JasperOptional<Duration>>) -> Unit {

    override fun invoke(
        triple: Triple<DataState<JasperContentMetadata, Throwable>, Duration, JasperOptional<Duration>>
    ) {
        val (contentMetadata, position, contentDuration) = triple
        contentMetadata.value()?.let {
            // When completing, the offset is the up-next offset, else the known duration, else 0;
            // e.g. no up-next offset and a 3600 s duration gives 3600. Otherwise it is the
            // position in whole seconds.
            val seconds: Long =
                if (markAsCompleted) it.upNextOffsetInSeconds?.toLong()
                    ?: (contentDuration.value?.inWholeSeconds ?: 0) else position.inWholeSeconds
            // An unknown content duration is sent as 0.
            player.dependencyProvider.bookmarkUseCase.addBookmark(
                it,
                seconds,
                contentDuration.value?.inWholeSeconds ?: 0
            )
        }
    }
}
