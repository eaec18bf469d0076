/*
 * Builds the localized title and subtitle lines for player and cast content through the injected
 * I18N instance, which is its only state. Each method walks an ordered when, so earlier cases
 * shadow later ones. The isInvalidSeasonTrimEnabled flag makes season 0 count as no season. The
 * visual and accessibility metadata subtitles use identical conditions and differ only in
 * translation key, so a change to one must be mirrored in the other.
 */
package ca.zenvazo.jasper.viewmodels.presenters.impl

import ca.zenvazo.jasper.cast.JasperCastContentItem
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.viewmodels.presenters.JasperContentMetadataPresenter

import com.dralanor.trikot.kword.I18N

internal class JasperContentMetadataPresenterImpl(
    private val i18n: I18N,
) : JasperContentMetadataPresenter {
    override fun contentTitle(
        contentMetadata: JasperContentMetadata,
        isInvalidSeasonTrimEnabled: Boolean,
    ): String {
        // Without a main title the result is empty, even when an override subtitle or a channel is
        // set.
        val mainTitle = contentMetadata.mainTitle ?: return ""
        return when {
            !contentMetadata.customMetadataOverride?.subtitle.isNullOrBlank() -> i18n.t(
                JasperKWordTranslation.CONTENT_METADATA_CONTENT_TITLE_CUSTOM_METADATA_OVERRIDE,
                "title" to mainTitle,
                "subtitle" to (contentMetadata.customMetadataOverride?.subtitle ?: ""),
            )
            // Live content with a channel shows the channel and main title, never season or
            // episode.
            contentMetadata.isLive && contentMetadata.channelName != null -> i18n.t(
                JasperKWordTranslation.LIVE_CONTENT_METADATA_TITLE,
                "channel" to "${contentMetadata.channelName}",
                "mainTitle" to mainTitle,
            )
            // Season and episode appear only for episodic content with both numbers known.
            !contentMetadata.isEpisodic || contentMetadata.seasonNumber == null || contentMetadata.episodeNumber == null -> mainTitle
            // With trimming on, season 2 episode 3 is still formatted, but season 0 episode 3
            // yields just the main title.
            isInvalidSeasonTrimEnabled && contentMetadata.seasonNumber == 0 -> mainTitle
            else -> i18n.t(
                JasperKWordTranslation.CONTENT_METADATA_TITLE,
                "mainTitle" to mainTitle,
                "seasonNumber" to "${contentMetadata.seasonNumber}",
                "episodeNumber" to "${contentMetadata.episodeNumber}",
                "episodeTitle" to (contentMetadata.episodeTitle ?: ""),
            )
        }
    }

    override fun subtitleWithSeasonAndEpisode(
        contentMetadata: JasperContentMetadata,
        isInvalidSeasonTrimEnabled: Boolean
    ): String {
        return when {
            // No live check happens here, so live episodic content still gets the series form.
            contentMetadata.isEpisodic && contentMetadata.seasonNumber != null && contentMetadata.episodeNumber != null &&
                    !(isInvalidSeasonTrimEnabled && contentMetadata.seasonNumber == 0) && contentMetadata.customMetadataOverride?.subtitle.isNullOrBlank() ->
                i18n.t(
                    JasperKWordTranslation.CONTENT_METADATA_SERIES_SUBTITLE,
                    "seasonNumber" to "${contentMetadata.seasonNumber}",
                    "episodeNumber" to "${contentMetadata.episodeNumber}",
                    "episodeTitle" to (contentMetadata.episodeTitle ?: ""),
                )
            // The episode title is shown only if it differs from the main title ignoring case. For
            // example, "Pilot" under "PILOT" gives an empty subtitle.
            !contentMetadata.mainTitle.equals(contentMetadata.episodeTitle, true) ->
                contentMetadata.episodeTitle ?: ""
            else -> ""
        }
    }

    override fun subtitleWithSeasonAndEpisodeForAccessibility(
        contentMetadata: JasperContentMetadata,
        isInvalidSeasonTrimEnabled: Boolean
    ): String {
        return when {
            contentMetadata.isEpisodic && contentMetadata.seasonNumber != null && contentMetadata.episodeNumber != null &&
                    !(isInvalidSeasonTrimEnabled && contentMetadata.seasonNumber == 0) && contentMetadata.customMetadataOverride?.subtitle.isNullOrBlank() ->
                i18n.t(
                    JasperKWordTranslation.ACCESSIBILITY_CONTENT_METADATA_SERIES_SUBTITLE,
                    "seasonNumber" to "${contentMetadata.seasonNumber}",
                    "episodeNumber" to "${contentMetadata.episodeNumber}",
                    "episodeTitle" to (contentMetadata.episodeTitle ?: ""),
                )
            !contentMetadata.mainTitle.equals(contentMetadata.episodeTitle, true) ->
                contentMetadata.episodeTitle ?: ""
            else -> ""
        }
    }

    override fun subtitleWithSeasonAndEpisode(
        contentItem: JasperCastContentItem,
        isInvalidSeasonTrimEnabled: Boolean
    ): String {
        return when {
            // A cast item has no episodic flag or override, so only missing numbers or a trimmed
            // season 0 fall back to the bare title.
            contentItem.season == null || contentItem.episode == null ||
                    (isInvalidSeasonTrimEnabled && contentItem.season == 0) ->
                contentItem.title
            else -> {
                // This reuses the visual series key from the metadata overload, so both sources
                // render season and episode alike.
                i18n.t(
                    JasperKWordTranslation.CONTENT_METADATA_SERIES_SUBTITLE,
                    "seasonNumber" to "${contentItem.season}",
                    "episodeNumber" to "${contentItem.episode}",
                    "episodeTitle" to contentItem.title,
                )
            }
        }
    }
}
