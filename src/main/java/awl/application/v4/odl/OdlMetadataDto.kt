/*
 * Flattens three sources into one read-only record of display and download fields: an episode item
 * with a caller-supplied title, a media details record, and a stored offline video. The two online
 * constructors carry the list of available downloads but leave expiry, state and progress empty.
 * The offline constructor carries state, progress and expiry but no available downloads. Missing
 * numbers become 0 and missing text stays null.
 */
package awl.application.v4.odl

import zenvazo.util.AspectRatio
import bond.precious.model.content.SimpleEpisodeItem
import bond.precious.model.details.SimpleMediaDetails
import bond.raace.model.MobileOfflineDownload
import ca.zenvazo.lib.bond.offline.OfflineDownloadState
import ca.zenvazo.lib.bond.offline.model.OfflineMovie
import ca.zenvazo.lib.bond.offline.model.OfflineShow
import ca.zenvazo.lib.bond.offline.model.OfflineVideo
import java.util.Date

class OdlMetadataDto {
    val title: String?
    val originalPlaybackLanguage: String?
    val imageUrl: String?
    val expiry: Date?
    val playbackPosition: Int
    val downloadedBytes: Long
    /**
     * Null means no download state is known; only the OfflineVideo constructor sets a state.
     */
    val state: OdlState?

    val contentId: Int
    /**
     * This is filled only from online content, as a copy made by toList; it stays null for offline
     * videos.
     */
    val availableDownloads: List<MobileOfflineDownload>?
    val duration: Int
    val description: String?
    val agvot: String?
    val qfrCode: String?
    val episodeName: String?
    val season: Int
    val episode: Int
    val broadcastDate: String?
    val ratingCodes: List<String>?

    constructor(mediaTitle: String?, simpleEpisodeItem: SimpleEpisodeItem, originalPlaybackLanguage: String?) {
        title = mediaTitle
        this.originalPlaybackLanguage = originalPlaybackLanguage
        imageUrl = simpleEpisodeItem.getPrimaryImageUrl(AspectRatio.AR_16_9)
        expiry = null
        playbackPosition = 0
        downloadedBytes = 0L
        state = null
        contentId = simpleEpisodeItem.episode?.axisId ?: 0
        availableDownloads = simpleEpisodeItem.episode?.offlineDownloads?.toList()
        duration = simpleEpisodeItem.episode?.durationSecs ?: 0
        description = simpleEpisodeItem.episode?.description
        agvot = simpleEpisodeItem.episode?.agvotCode
        qfrCode = simpleEpisodeItem.episode?.qfrCode
        episodeName = simpleEpisodeItem.episode?.title
        season = simpleEpisodeItem.episode?.seasonNumber ?: 0
        episode = simpleEpisodeItem.episode?.episodeNumber ?: 0
        broadcastDate = simpleEpisodeItem.episode?.broadcastDate
        ratingCodes = simpleEpisodeItem.episode?.ratingCodes?.toList()
    }

    /**
     * Treats the details as standalone content: season and episode are 0, and episodeName and
     * broadcastDate are null.
     */
    constructor(simpleMediaDetails: SimpleMediaDetails) {
        title = simpleMediaDetails.title
        originalPlaybackLanguage = simpleMediaDetails.originalSpokenLanguage
        imageUrl = simpleMediaDetails.getMediaImageUrl()
        expiry = null
        playbackPosition = 0
        downloadedBytes = 0L
        state = null
        contentId = simpleMediaDetails.axisContent?.axisId ?: 0
        availableDownloads = simpleMediaDetails.axisContent?.offlineDownloads?.toList()
        duration = simpleMediaDetails.axisContent?.durationSecs ?: 0
        description = simpleMediaDetails.description
        agvot = simpleMediaDetails.agvot
        qfrCode = simpleMediaDetails.qfrCode
        episodeName = null
        season = 0
        episode = 0
        broadcastDate = null
        // Unlike the other constructors, this keeps the details' rating list itself rather than a
        // copy.
        ratingCodes = simpleMediaDetails.ratingCodes
    }

    constructor(offlineVideo: OfflineVideo) {
        originalPlaybackLanguage = null
        contentId = offlineVideo.contentId
        duration = offlineVideo.duration
        imageUrl = offlineVideo.imageUri
        agvot = offlineVideo.agvot
        qfrCode = offlineVideo.qfrCode
        broadcastDate = offlineVideo.broadcastDate
        availableDownloads = null
        ratingCodes = offlineVideo.ratingComponents.toList()
        expiry = offlineVideo.expiry
        playbackPosition = offlineVideo.playbackPosition
        // The source byte count is widened to Long so it matches the field the online constructors
        // set to 0L.
        downloadedBytes = offlineVideo.downloadedBytes.toLong()
        // DOWNLOADING and PAUSED keep downloadProgress, and UNAVAILABLE becomes OdlStateRenew. Any
        // state not listed here falls back to OdlStateDownload.
        state = when (offlineVideo.state) {
            OfflineDownloadState.PROCESSING -> OdlStateProcessing
            OfflineDownloadState.QUEUED -> OdlStateQueued
            OfflineDownloadState.DOWNLOADING -> OdlStateDownloading(offlineVideo.downloadProgress)
            OfflineDownloadState.PAUSED -> OdlStatePaused(offlineVideo.downloadProgress)
            OfflineDownloadState.DOWNLOADED -> OdlStateDownloaded
            OfflineDownloadState.UNAVAILABLE -> OdlStateRenew
            OfflineDownloadState.ERROR -> OdlStateError
            else -> OdlStateDownload
        }
        // Title, episode fields and description come from the concrete subclass. Any OfflineVideo
        // that is neither an OfflineShow nor an OfflineMovie makes the constructor throw
        // UnsupportedOperationException.
        when (offlineVideo) {
            is OfflineShow -> {
                this.title = offlineVideo.title
                this.episodeName = offlineVideo.episodeName
                this.season = offlineVideo.season
                this.episode = offlineVideo.episode
                this.description = offlineVideo.description
            }
            is OfflineMovie -> {
                this.title = offlineVideo.title
                this.episodeName = null
                this.season = 0
                this.episode = 0
                this.description = offlineVideo.description
            }
            else -> throw UnsupportedOperationException("${offlineVideo::class} not supported.")
        }
    }

}
