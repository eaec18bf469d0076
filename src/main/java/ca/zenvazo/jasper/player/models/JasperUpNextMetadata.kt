/*
 * Wraps a content item as read-only up-next metadata, computing every property on each access from
 * the wrapped item so nothing is cached.
 */
package ca.zenvazo.jasper.player.models

import ca.zenvazo.jasper.api.capi.models.JasperContentItem
import ca.zenvazo.jasper.localization.JasperKWordTranslation

import com.dralanor.trikot.kword.I18N

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

data class JasperUpNextMetadata(private val contentItem: JasperContentItem) {

    val contentId: String
        get() = contentItem.id

    /**
     * Episodic items take the title from the media name, and other items use their own name.
     */
    val title: String?
        get() = if (isEpisodic) contentItem.media?.name else contentItem.name

    val isEpisodic: Boolean
        get() = contentItem.media?.isSeries ?: false

    val requiresAuthentication: Boolean
        get() = contentItem.requiresAuthentication

    /**
     * Returns null for non-episodic items. With both season and episode numbers it fills the
     * translated series subtitle, passing a missing episode title as empty; otherwise it falls
     * back to the bare episode title.
     */
    fun formattedSubtitle(i18n: I18N): String? {
        return if (!isEpisodic) null
        else if (seasonNumber != null && episodeNumber != null) {
            i18n.t(
                JasperKWordTranslation.CONTENT_METADATA_SERIES_SUBTITLE,
                "seasonNumber" to seasonNumber.toString(),
                "episodeNumber" to episodeNumber.toString(),
                "episodeTitle" to episodeTitle.orEmpty()
            )
        } else {
            episodeTitle
        }
    }

    val seasonNumber: Int?
        get() = contentItem.season?.number

    val episodeNumber: Int?
        get() = contentItem.episode

    /**
     * For non-episodic items this is the same value as title.
     */
    val episodeTitle: String?
        get() = contentItem.name

    val thumbnailUrl: String?
        get() = contentItem.images?.firstOrNull { it.isThumbnail }?.url

    val duration: Duration?
        get() {
            // Only the first content package is read, so 1500 seconds there becomes 25 minutes.
            val durationInSeconds = contentItem.contentPackages?.firstOrNull()?.durationInSeconds
            return durationInSeconds?.toDouble()?.toDuration(DurationUnit.SECONDS)
        }
}
