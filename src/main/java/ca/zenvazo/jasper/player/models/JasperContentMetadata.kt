package ca.zenvazo.jasper.player.models

import ca.zenvazo.jasper.api.JasperLiveSchedule
import ca.zenvazo.jasper.api.capi.models.JasperBreak
import ca.zenvazo.jasper.api.capi.models.JasperCapiAuthentication
import ca.zenvazo.jasper.api.capi.models.JasperContentItem
import ca.zenvazo.jasper.api.capi.models.JasperCustomMetadata
import ca.zenvazo.jasper.api.capi.models.JasperKeyword
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.capi.models.JasperMedia
import ca.zenvazo.jasper.api.capi.models.JasperRevShare
import ca.zenvazo.jasper.utils.JasperDateFormatter
import ca.zenvazo.jasper.utils.JasperInstantSerializer
import ca.zenvazo.jasper.viewmodels.presenters.JasperContentMetadataPresenter
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * What the player knows of the content it plays: the content item with the package it plays
 * (asset id, duration, up next offset, language, breaks), and, laid over it, the live schedule now
 * on air and the host application's custom metadata.
 */
@Serializable
data class JasperContentMetadata(
    val contentItem: JasperContentItem,
    val assetId: String,
    val duration: Float,
    val upNextOffsetInSeconds: Float? = null,
    val language: String = "",
    val mediaBackInUi: Boolean = false,
    val manifestHost: String? = null,
    val breaks: List<JasperBreak> = emptyList(),
    val liveSchedule: JasperLiveSchedule? = null,
    val customMetadataOverride: JasperCustomMetadata? = null,
) {
    val contentId: String
        get() = contentItem.id

    val contentPackageId: String
        get() = assetId

    val durationInSeconds: Float
        get() = duration

    val contentLanguage: String
        get() = language

    /**
     * The language the content was made in: its package's language, null when blank.
     */
    val spokenLanguage: String?
        get() = language.takeIf { it.isNotBlank() }

    val isLive: Boolean
        get() = contentItem.isLive

    val isEpisodic: Boolean
        get() = contentItem.media?.isSeries ?: false

    val contentType: JasperContentItem.Type?
        get() = contentItem.type

    /**
     * A trailer or promotion of a content rather than the content itself.
     */
    val isPromotionalContent: Boolean
        get() = contentType == JasperContentItem.Type.TRAILER || contentType == JasperContentItem.Type.PROMO

    val mediaId: String?
        get() = contentItem.media?.id

    val mediaName: String?
        get() = contentItem.media?.name

    val mediaType: JasperMedia.Type?
        get() = contentItem.media?.mediaType

    val seasonNumber: Int?
        get() = contentItem.season?.number

    val episodeNumber: Int?
        get() = contentItem.episode

    /**
     * The custom title, else the schedule's title, else the series name for an episode and the
     * content's name otherwise.
     */
    val mainTitle: String?
        get() = customMetadataOverride?.title?.takeIf { it.isNotBlank() }
            ?: liveSchedule?.configurableTitleOrName
            ?: if (isEpisodic) mediaName else contentItem.name

    /**
     * The custom subtitle, else the content's own name.
     */
    val episodeTitle: String?
        get() = customMetadataOverride?.subtitle?.takeIf { it.isNotBlank() } ?: contentItem.name

    val contentDescription: String?
        get() = customMetadataOverride?.description?.takeIf { it.isNotBlank() }
            ?: liveSchedule?.configurableDescription
            ?: contentItem.description

    val titleWithSeasonAndEpisode: String
        get() = JasperContentMetadataPresenter.titleWithSeasonAndEpisode(
            customMetadataOverride,
            liveSchedule,
            contentItem,
            isEpisodic
        )

    /**
     * The genre names, comma-separated; null when there are none.
     */
    val genres: String?
        get() = contentItem.genres?.map { it.name }?.filter { it.isNotBlank() }?.takeIf { it.isNotEmpty() }?.joinToString(", ")

    val contentItemGenres: String?
        get() = genres

    val keywords: List<JasperKeyword>?
        get() = contentItem.keywords

    val ownerName: String?
        get() = contentItem.owner?.name

    val revShare: JasperRevShare?
        get() = contentItem.revShare

    val authenticationResources: JasperCapiAuthentication?
        get() = contentItem.authentication

    val thumbnailUrl: String?
        get() = contentItem.thumbnailImageUrl

    /**
     * The logo of the media (the channel of a live content), from its images of type "Logo".
     */
    val logoUrl: String?
        get() = contentItem.media?.images?.firstOrNull { it.type.equals("Logo", ignoreCase = true) }?.url

    /**
     * The channel affiliate code of a live content (its first tag).
     */
    val channelCode: String?
        get() = contentItem.tags?.firstOrNull()?.name?.takeIf { isLive }

    /**
     * The brand channel a live content streams: its affiliate code, else its media name.
     */
    val channel: String?
        get() = if (isLive) channelCode ?: mediaName else null

    val channelId: String?
        get() = if (isLive) mediaId else null

    val channelName: String?
        get() = if (isLive) mediaName else null

    val scheduleStartTime: Instant?
        get() = liveSchedule?.startTime

    val scheduleEndTime: Instant?
        get() = liveSchedule?.endTime

    /**
     * The custom broadcast date, else the content's.
     */
    val firstAirDate: Instant?
        get() = customMetadataOverride?.broadcastDateTime?.let { JasperInstantSerializer.deserialize(it) }
            ?: contentItem.broadcastDate

    val firstAirDateFormatted: String?
        get() = firstAirDate?.let { JasperDateFormatter().formatDate(it) }

    val agvotCode: String
        get() = contentItem.agvotCode

    val qfrCode: String
        get() = contentItem.qfrCode

    val maturityWarningsEn: String
        get() = maturityWarnings(JasperLanguage.EN)

    val maturityWarningsFr: String
        get() = maturityWarnings(JasperLanguage.FR)

    private fun maturityWarnings(language: JasperLanguage): String =
        contentItem.ratings.orEmpty()
            .filter { JasperLanguage.fromCode(it.language) == language }
            .mapNotNull { it.code ?: it.name }
            .joinToString(" ")

    fun withSchedule(liveSchedule: JasperLiveSchedule?): JasperContentMetadata = copy(liveSchedule = liveSchedule)

    fun withCustomMetadataOverride(customMetadata: JasperCustomMetadata?): JasperContentMetadata =
        copy(customMetadataOverride = customMetadata)
}
