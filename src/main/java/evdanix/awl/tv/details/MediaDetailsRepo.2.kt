package evdanix.awl.tv.details

import android.content.Context
import bond.precious.Precious
import bond.precious.model.details.SimpleMediaDetails
import bond.raace.model.AdUnit
import bond.raace.model.MobileSimpleAxisSeason
import dagger.hilt.android.qualifiers.ApplicationContext
import evdanix.alexandria.core.session.SessionManager
import evdanix.alexandria.core.session.VideoEntitlementsManager
import evdanix.awl.tv.dependency.WatchListManager
import evdanix.awl.tv.widget.rotator.CardContract
import evdanix.awl.tv.widget.rotator.RotatorFactory
import evdanix.mpp.core.log.MrBob
import evdanix.mpp.core.log.MrBobEvent
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Repository containing the logic for the media details screen.
 *
 */
class MediaDetailsRepo @Inject constructor(
    private val precious: Precious,
    private val mrBob: MrBob,
    private val rotatorFactory: RotatorFactory,
    private val watchListManager: WatchListManager,
    private val entitlementsManager: VideoEntitlementsManager,
    @ApplicationContext private val context: Context,
    private val sessionManager: SessionManager
) {

    /**
     * Items a getMediaMetadata flow can emit. On success they arrive in the order overview,
     * producers, writers, directors, cast, creator, latest season.
     */
    sealed class MediaMetadata {
        data class MediaOverview(
            val imageUrl: String?,
            val title: String?,
            val description: String?,
            val qfrCode: String?,
            val heroBrandLogoId: String?,
            val originatingNetworkLogoId: String?,
            val seasons: Int,
            val playContentId: Int,
            val isPlayAuthorized: Boolean,
            val mediaAxisId: Int,
            val primaryCtaLabel: String,
            val subscriptionUpsellMessage: String,
            val adUnit: AdUnit
        ) : MediaMetadata()

        data class Producers(val data: List<Data>) : MediaMetadata() {
            data class Data(val name: String?)
        }

        data class Writers(val data: List<Data>) : MediaMetadata() {
            data class Data(val name: String?)
        }

        data class Directors(val data: List<Data>) : MediaMetadata() {
            data class Data(val name: String?)
        }

        data class Cast(val data: List<Data>) : MediaMetadata() {
            data class Data(val name: String?)
        }

        data class Creator(val data: List<Data>) : MediaMetadata() {
            data class Data(val name: String?)
        }

        data class LatestSeason(val seasonNumber: Int) : MediaMetadata()

        data class RelatedContent(val data: List<Data>) : MediaMetadata() {
            data class Data(
                override val imageUrl: String?,
                override val contentDescription: String?,
                override val cmsId: String?,
                override val badge: String?
            ) : CardContract.PosterData
        }

        data class PromoExtrasContent(val data: List<Data>) : MediaMetadata() {
            data class Data(
                override val contentId: Int,
                override val imageUrl: String?,
                override val isLocked: Boolean,
                override val title: String?,
                override val subTitle: String?,
                override val banner: String?,
                override val progress: Int
            ) : CardContract.EpisodeData
        }

        object Complete : MediaMetadata()

        data class Error(
            override val code: Int,
            override val message: String
        ) : MediaMetadata(), evdanix.mpp.core.response.Error
    }

    sealed class MediaSeason {
        data class Preload(val data: List<Data>) : MediaSeason() {
            data class Data(val seasonNumber: Int, val cmsId: String)
        }

        data class Season(
            val seasonNumber: Int,
            val episodes: List<RotatorFactory.RotatorItem.Episode>
        ) : MediaSeason() {
            data class Episode(
                override val contentId: Int,
                override val imageUrl: String?,
                override val isLocked: Boolean,
                override val title: String?,
                override val subTitle: String?,
                override val banner: String?,
                override val progress: Int
            ) : CardContract.EpisodeData
        }

        data class Error(
            override val code: Int,
            override val message: String
        ) : MediaSeason(), evdanix.mpp.core.response.Error
    }

    /**
     * Both hold the result of the last successful getMediaMetadata call, and each later success
     * replaces them. getAllSeasonsPreload and getSeason read them, so they return errors until a
     * metadata load has succeeded.
     */
    private var simpleMediaDetails: SimpleMediaDetails? = null
    private var seasonDetails: List<MobileSimpleAxisSeason>? = null

    /**
     * The flow stays open after the sections are sent. It ends only through close() on failure or
     * when the collector cancels.
     */
    suspend fun getMediaMetadata(cmsId: String) = callbackFlow {
        var mediaOverview: MediaMetadata.MediaOverview? = null
        var producers: MediaMetadata.Producers? = null
        var writers: MediaMetadata.Writers? = null
        var directors: MediaMetadata.Directors? = null
        var cast: MediaMetadata.Cast? = null
        var creator: MediaMetadata.Creator? = null
        var latestSeason: MediaMetadata.LatestSeason? = null
        // Set only after every section has been sent, so the loading and error callbacks do not
        // add an error item after a full result.
        var complete = false
        precious.getSimpleMediaDetails(cmsId) { simpleMediaDetailsState ->
            simpleMediaDetailsState.success {
                try {
                    simpleMediaDetails = it
                    // If axisMedia or avi is missing, nothing is sent, the channel is not closed
                    // and the cached season list is not updated.
                    val axisMedia = simpleMediaDetails?.axisMedia ?: return@success
                    val avi = simpleMediaDetails?.avi ?: return@success

                    // Get media overview
                    mediaOverview = MediaMetadata.MediaOverview(
                        imageUrl = avi.awl?.posterHorizontalUrl,
                        title = axisMedia.title,
                        description = axisMedia.fullDescription,
                        qfrCode = axisMedia.qfrCode,
                        heroBrandLogoId = simpleMediaDetails?.heroBrand?.logoId,
                        originatingNetworkLogoId = simpleMediaDetails?.networkByProducingNetworkId?.logoId,
                        seasons = axisMedia.seasons.size,
                        playContentId = avi.id,
                        isPlayAuthorized = sessionManager.withPlayAccess(axisMedia),
                        mediaAxisId = axisMedia.id,
                        primaryCtaLabel = simpleMediaDetails?.avi?.awl?.contentAdvisorLabels?.playbutton
                            ?.firstOrNull()?.label
                            ?: simpleMediaDetails?.avi?.awl?.contentAdvisorLabels?.trailerButton
                                ?.firstOrNull()?.label
                            ?: context.getString(R.string.magnetized_details_play),
                        subscriptionUpsellMessage = simpleMediaDetails?.avi?.awl?.contentAdvisorLabels?.subscriptionUpsellMessage
                            ?.getOrNull(0)?.message
                            ?: context.getString(R.string.stark_media_details_tile_upsell),
                        adUnit = AdUnit(
                            consentRequired = simpleMediaDetails?.adUnit?.consentRequired ?: false,
                            appODID = simpleMediaDetails?.adUnit?.appOdid,
                            channelName = simpleMediaDetails?.adUnit?.channelName
                        )
                    )

                    if (mediaOverview != null) {
                        trySendBlocking(mediaOverview as MediaMetadata)
                    } else {
                        close()
                        MrBobEvent.Error(message = "$this: mediaOverview data is null").sendTo(mrBob)
                    }

                    // Get producers
                    val producerList = mutableListOf<MediaMetadata.Producers.Data>()
                    // Names keep the source order. A null name is kept as a null entry, not
                    // dropped.
                    axisMedia.producers.forEach { react ->
                        producerList.add(MediaMetadata.Producers.Data(react.name))
                    }

                    producers = MediaMetadata.Producers(data = producerList)
                    if (producers != null) {
                        trySendBlocking(producers as MediaMetadata)
                    } else {
                        close()
                        MrBobEvent.Error(message = "$this: producers data is null").sendTo(mrBob)
                    }

                    // Get writers
                    val writerList = mutableListOf<MediaMetadata.Writers.Data>()
                    axisMedia.writers.forEach { react ->
                        writerList.add(MediaMetadata.Writers.Data(react.name))
                    }

                    writers = MediaMetadata.Writers(data = writerList)
                    if (writers != null) {
                        trySendBlocking(writers as MediaMetadata)
                    } else {
                        close()
                        MrBobEvent.Error(message = "$this: writers data is null").sendTo(mrBob)
                    }

                    // Get director
                    val directorList = mutableListOf<MediaMetadata.Directors.Data>()
                    axisMedia.directors.forEach { react ->
                        directorList.add(MediaMetadata.Directors.Data(react.name))
                    }

                    directors = MediaMetadata.Directors(data = directorList)
                    if (directors != null) {
                        trySendBlocking(directors as MediaMetadata)
                    } else {
                        close()
                        MrBobEvent.Error(message = "$this: directors data is null").sendTo(mrBob)
                    }

                    // Get cast
                    val castList = mutableListOf<MediaMetadata.Cast.Data>()
                    axisMedia.cast.forEach { react ->
                        castList.add(MediaMetadata.Cast.Data(react.name))
                    }

                    cast = MediaMetadata.Cast(data = castList)
                    if (cast != null) {
                        trySendBlocking(cast as MediaMetadata)
                    } else {
                        close()
                        MrBobEvent.Error(message = "$this: cast data is null").sendTo(mrBob)
                    }

                    // Get creator
                    val creatorList = mutableListOf<MediaMetadata.Creator.Data>()
                    axisMedia.creators.forEach { react ->
                        creatorList.add(MediaMetadata.Creator.Data(react.name))
                    }

                    creator = MediaMetadata.Creator(data = creatorList)
                    if (creator != null) {
                        trySendBlocking(creator as MediaMetadata)
                    } else {
                        close()
                        MrBobEvent.Error(message = "$this: creator data is null").sendTo(mrBob)
                    }

                    // The season list is cached here, before the latest season is sent. A
                    // collector that reacts to LatestSeason can then call getAllSeasonsPreload or
                    // getSeason.
                    seasonDetails = axisMedia.seasons

                    // Add latest season
                    latestSeason = MediaMetadata.LatestSeason(
                        seasonNumber = axisMedia.seasons.size
                    )

                    if (latestSeason != null) {
                        trySendBlocking(latestSeason as MediaMetadata)
                    } else {
                        close()
                        MrBobEvent.Error(message = "$this: latestSeason data is null").sendTo(mrBob)
                    }

                    complete = true
                } catch (t: Throwable) {
                    // Sections sent before the failure stay delivered. The error item is the last
                    // thing sent before the flow is closed.
                    MrBobEvent.Error(message = "MediaDetailsRepo:getMediaMetadata -> ${t.localizedMessage}").sendTo(mrBob)
                    trySendBlocking(
                        MediaMetadata.Error(
                            code = sessionManager.triageCodeRedirectValue,
                            message = "Issue with media details"
                        )
                    )
                    close()
                }
            }.loading {
                // A loading callback before success has finished sends an error item but does not
                // close the flow.
                if (!complete) trySendBlocking(MediaMetadata.Error(code = sessionManager.triageCodeRedirectValue, message = "Issue with media details"))
            }.error { error, message ->
                if (!complete) trySendBlocking(MediaMetadata.Error(code = sessionManager.triageCodeRedirectValue, message = "Issue with media details"))
                // The flow is closed on any request error, even when complete is true.
                close()
                MrBobEvent.Error(
                    message = "$this: details.mediaMetadata -> error -> $error -> $message"
                ).sendTo(mrBob)
            }
        }
        // The empty block means closing the flow does not cancel the details request.
        awaitClose {
        }
    }

    suspend fun isInWatchList(mediaId: Int) = watchListManager.isMediaInWatchList(mediaAxisId = mediaId)

    suspend fun addToWatchlist(mediaId: Int) = watchListManager.addMedia(id = mediaId)

    suspend fun deleteFromWatchList(mediaId: Int) = watchListManager.removeMedia(id = mediaId)

    /**
     * Seasons are sorted newest first. Each cmsId is built as "namespace/alias" from the season's
     * alias.
     */
    fun getAllSeasonsPreload(): MediaSeason {
        seasonDetails?.let { seasons ->
            return MediaSeason.Preload(
                data = seasons.map { seasonData ->
                    MediaSeason.Preload.Data(
                        seasonNumber = seasonData.number,
                        cmsId = "${seasonData.alias.namespace}/${seasonData.alias.alias}"
                    )
                }.sortedByDescending { it.seasonNumber }
            )
        } ?: run {
            MrBobEvent.Error(message = "$this:getAllSeasons() getMediaMetadata() must be called first.").sendTo(mrBob)
            // This same code is used for a missing prerequisite in getSeason.
            return MediaSeason.Error(code = 1234567, message = "getMediaMetadata() must be called first.")
        }
    }

    suspend fun getSeason(seasonNumber: Int) = callbackFlow {
        // The season is looked up by its number in the cached list, not by its position. A number
        // that is not in the list ends with an error.
        val seasonData = seasonDetails?.firstOrNull { it.number == seasonNumber }
        if (seasonData == null) {
            MrBobEvent.Error(message = "${this@MediaDetailsRepo}:getSeason() Can not find season $seasonNumber").sendTo(mrBob)
            trySendBlocking(MediaSeason.Error(code = 1234567, message = "Can not find season $seasonNumber"))
            // callbackFlow throws if its block returns without awaitClose while the channel is
            // still open. Closing before each early return avoids that.
            close()
            return@callbackFlow
        } else {
            // The show alias comes from the cached details, so this also depends on an earlier
            // successful getMediaMetadata.
            var id = simpleMediaDetails?.axisMedia?.alias?.alias
            if (id != null) {
                precious.getSeason(
                    avi = seasonData.alias.namespace,
                    show = id,
                    season = seasonData.alias.alias,
                    seasonId = seasonNumber,
                    null
                ) { seasonState ->
                    seasonState.success {
                        try {
                            // Success does not close the flow, so the collector decides when it
                            // ends. Cancelling it reaches awaitClose and cancels the season
                            // request.
                            trySendBlocking(
                                MediaSeason.Season(
                                    seasonNumber = it.axisSeason.number,
                                    episodes = it.axisSeason.episodes.mapNotNull { episode ->
                                        val isEpisodeEntitled = episode.avi?.awl
                                            ?.seasonTabEntitlements?.entitlement
                                            ?.let { entitlement -> entitlementsManager.isMediaEntitled(entitlement, false) } ?: false

                                        // An episode without an avi id is dropped by mapNotNull,
                                        // so the episode list can be shorter than the season.
                                        episode.avi?.id?.let { contentId ->
                                            RotatorFactory.RotatorItem.Episode(
                                                MediaSeason.Season.Episode(
                                                    contentId = contentId,
                                                    imageUrl = episode.avi?.awl?.posterHorizontalUrl,
                                                    isLocked = !isEpisodeEntitled,
                                                    title = episode.axisEpisode?.shortTitle,
                                                    subTitle = episode.axisEpisode?.shortDescription,
                                                    banner = episode.avi?.awl?.contentAdvisorLabels?.titleLabelText?.firstOrNull(),
                                                    progress = rotatorFactory.determineProgress(
                                                        progressWrapper = episode.progressInfo
                                                    )
                                                )
                                            )
                                        }
                                    }
                                )
                            )
                        } catch (t: Throwable) {
                            MrBobEvent.Error(message = "MediaDetailsRepo:getSeason -> ${t.localizedMessage}").sendTo(mrBob)
                            trySendBlocking(
                                MediaSeason.Error(
                                    code = sessionManager.triageCodeRedirectValue,
                                    message = "Issue loading seasons"
                                )
                            )
                            close()
                        }
                    }.loading {
                    }.error { error, message ->
                        MrBobEvent.Error(message = "$this:getSeason -> error -> $error -> $message").sendTo(mrBob)
                        trySendBlocking(
                            MediaSeason.Error(
                                code = sessionManager.triageCodeRedirectValue,
                                message = "Issue loading seasons"
                            )
                        )
                        close()
                    }
                }
            } else {
                MrBobEvent.Error(message = "${this@MediaDetailsRepo}:getSeason() getMediaMetadata() must be called first.").sendTo(mrBob)
                trySendBlocking(MediaSeason.Error(code = 1234567, message = "getMediaMetadata() must be called first."))
                close()
                return@callbackFlow
            }
        }
        awaitClose {
            // This cancels the pending season request when the collector stops or after close().
            precious.cancelSeasonRequest()
        }
    }
}
