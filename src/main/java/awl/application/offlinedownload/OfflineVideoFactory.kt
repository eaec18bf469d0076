/*
 * Builds OfflineVideo records, either by looking one up in OfflineDownload by content id or by
 * creating a new one from ODL metadata. The metadata's season and episode numbers decide whether a
 * movie or a show is built, and fields that both types share are then set on whichever was made.
 */
package awl.application.offlinedownload

import awl.application.v4.odl.OdlMetadataDto
import awl.core.application.BrandConfiguration

import ca.zenvazo.lib.bond.offline.OfflineDownload
import ca.zenvazo.lib.bond.offline.model.OfflineMovie
import ca.zenvazo.lib.bond.offline.model.OfflineShow
import ca.zenvazo.lib.bond.offline.model.OfflineVideo

import javax.inject.Inject

class OfflineVideoFactory @Inject constructor(
        private val brandConfiguration: BrandConfiguration) {

    /**
     * Returns whatever OfflineDownload holds for this id, which may be null.
     */
    fun createOfflineVideo(contentId: Int): OfflineVideo? {
        return OfflineDownload.getOfflineVideo(contentId)
    }

    fun createOfflineVideo(odlModelDto: OdlMetadataDto,
                           contentPackageId: Int,
                           destinationCode: String): OfflineVideo {
        return when {
            // A movie only when season and episode are both 0; any non-zero value, such as season
            // 0 with episode 3, gives a show.
            odlModelDto.season == 0 && odlModelDto.episode == 0 -> {
                val offlineMovie = OfflineMovie(odlModelDto.contentId,
                        contentPackageId,
                        destinationCode)
                offlineMovie.title = odlModelDto.title
                offlineMovie.description = odlModelDto.description

                offlineMovie
            } else -> {
                val offlineShow = OfflineShow(odlModelDto.contentId,
                        contentPackageId,
                        destinationCode)
                offlineShow.title = odlModelDto.title
                offlineShow.description = odlModelDto.description
                offlineShow.episodeName = odlModelDto.episodeName
                offlineShow.episode = odlModelDto.episode
                offlineShow.season = odlModelDto.season
                offlineShow.broadcastDate = odlModelDto.broadcastDate

                offlineShow
            }
        }.also {
            it.agvot = odlModelDto.agvot
            it.qfr = odlModelDto.qfrCode
            it.imageUri = odlModelDto.imageUrl
            it.duration = odlModelDto.duration
            it.setRatingComponents(odlModelDto.ratingCodes)
            it.state = null
        }
    }
}
