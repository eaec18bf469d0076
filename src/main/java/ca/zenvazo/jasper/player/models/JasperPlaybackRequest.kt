package ca.zenvazo.jasper.player.models

import ca.zenvazo.jasper.api.capi.models.JasperLocation
import ca.zenvazo.jasper.player.request.JasperOfflineData
import kotlinx.serialization.Serializable
import kotlin.time.DurationUnit
import kotlin.time.toDuration

sealed class JasperPlaybackRequest() {
    abstract val contentId: String
    /**
     * Null means no start position; in Streaming, 90 gives startPositionInMilliseconds 90000.
     */
    abstract val startPositionInSeconds: Long?

    fun isOffline(): Boolean = this is Offline

    /**
     * Null for Offline requests.
     */
    fun asStreamingRequest(): Streaming? = this as? Streaming

    /**
     * when starting streaming playback, its possible to start at a specific [startPositionInMilliseconds]
     * or [startPositionInSeconds] of content base they both mean the same thing
     * prefer [startPositionInMilliseconds] as it has a more precise [Duration]
     */
    @Serializable
    data class Streaming(
        override val contentId: String,
        val location: JasperLocation? = null,
        override val startPositionInSeconds: Long? = null,
        val shareUrl: String? = null,
        val startMuted: Boolean = false,
        val thumbnailUrl: String? = null
    ) : JasperPlaybackRequest(){
        // Derived from startPositionInSeconds, but still serialized
        val startPositionInMilliseconds: Long? = startPositionInSeconds?.toDuration(DurationUnit.SECONDS)?.inWholeMilliseconds

        fun forceStartMuted(): Streaming {
            // Every constructor parameter has to be passed here, because one left out silently
            // falls back to its default; startPositionInMilliseconds is recomputed from
            // startPositionInSeconds.
            return Streaming(
                contentId = contentId,
                location = location,
                startPositionInSeconds = startPositionInSeconds,
                shareUrl = shareUrl,
                startMuted = true,
                thumbnailUrl = thumbnailUrl
            )
        }
    }

    /**
     * when starting offline playback, its possible to start at a specific [startPositionInSeconds]
     * of content.
     */
    data class Offline(
        override val contentId: String,
        override val startPositionInSeconds: Long? = null,
        val data: JasperOfflineData,
        val metadata: JasperOfflineContentMetadata? = null
    ) : JasperPlaybackRequest()

    companion object {
        /**
         * none is a Streaming request, so isOffline() is false for it and asStreamingRequest()
         * returns it rather than null.
         */
        val none = Streaming("")
    }
}
