package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.utils.JasperOptional

import kotlin.time.Duration

/**
 * Provides a fallback for content duration in seconds.
 *
 * @param contentMetadata Metadata about the content
 */
internal class ContentDurationFallbackSeconds(private val contentMetadata: JasperContentMetadata) : (JasperOptional<Duration>) -> Long {
    override fun invoke(durationInMilliseconds: JasperOptional<Duration>) =
        durationInMilliseconds.value?.inWholeSeconds ?: contentMetadata.durationInSeconds.toLong()
}
