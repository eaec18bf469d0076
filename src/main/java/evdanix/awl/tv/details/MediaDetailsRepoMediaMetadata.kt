/*
 * Requests a series' details and turns each callback from that request into MediaMetadata messages
 * sent into a coroutine producer channel. The details callback sends an overview, the latest
 * season number and each non-empty people group. It also stores the raw details and seasons on the
 * repo, where other code can read them. The promo and related-content callbacks send their own
 * lists. Success sends Complete and error sends Error, and both close the channel. The function
 * stays suspended in awaitClose until then.
 */
package evdanix.awl.tv.details

import bond.precious.callback.details.SeriesDetailsCallback
import bond.precious.model.details.SimpleMediaDetails
import bond.precious.model.details.SimplePromoContent
import bond.raace.model.MobileAceDynamicPaginatedObject

import evdanix.awl.tv.details.MediaDetailsRepo.MediaMetadata
import evdanix.awl.tv.details.MediaDetailsRepo.MediaMetadata.Cast
import evdanix.awl.tv.details.MediaDetailsRepo.MediaMetadata.Complete
import evdanix.awl.tv.details.MediaDetailsRepo.MediaMetadata.Creator
import evdanix.awl.tv.details.MediaDetailsRepo.MediaMetadata.Directors
import evdanix.awl.tv.details.MediaDetailsRepo.MediaMetadata.LatestSeason
import evdanix.awl.tv.details.MediaDetailsRepo.MediaMetadata.MediaOverview
import evdanix.awl.tv.details.MediaDetailsRepo.MediaMetadata.Producers
import evdanix.awl.tv.details.MediaDetailsRepo.MediaMetadata.PromoExtrasContent
import evdanix.awl.tv.details.MediaDetailsRepo.MediaMetadata.RelatedContent
import evdanix.awl.tv.details.MediaDetailsRepo.MediaMetadata.Writers
import evdanix.awl.tv.shared.SharedUtils
import evdanix.awl.tv.widget.rotator.RotatorFactory
import evdanix.mpp.core.log.MrBobEvent

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking

@ExperimentalCoroutinesApi
internal suspend fun sendMediaMetadata(
    scope: ProducerScope<MediaMetadata>,
    repo: MediaDetailsRepo,
    cmsId: String
) {
    // cmsId must hold at least one "/": "ns/show" gives namespace "ns" and alias "show". With no
    // slash, the second component throws. Parts after a second slash are ignored.
    val (namespace, alias) = cmsId.split("/")
    repo.precious.getSeriesDetails(namespace, alias, object : SeriesDetailsCallback {
        override fun onSeriesDetailsLoaded(simpleMediaDetails: SimpleMediaDetails) {
            MrBobEvent.Verbose("$repo:getMediaDetails().onSeriesDetailsLoaded()").sendTo(repo.mrBob)
            repo.simpleMediaDetails = simpleMediaDetails
            // The repo keeps the original order; the overview uses a newest-first copy
            repo.seasonDetails = arrayListOf(*simpleMediaDetails.seasons)
            // Sorting a copy leaves simpleMediaDetails.seasons in its loaded order. Seasons
            // numbered [1, 3, 2] become [3, 2, 1] here. Lists of zero or one item skip the sort.
            val sortedSeasons = simpleMediaDetails.seasons.copyOf().apply {
                if (size > 1) {
                    sortWith(MobileSimpleAxisSeasonDescendingComparator())
                }
            }

            val axis = simpleMediaDetails.axisMedia
            val authConstraintList = simpleMediaDetails.axisContent?.authConstraints
            // Subscriptions are only checked when no constraint waives authentication
            val isAuthRequired = authConstraintList?.all { it.authRequired } ?: true
            val isSubscriptionMatch =
                if (isAuthRequired) {
                    // A null subscription list is treated as empty, so the check then depends only
                    // on what hasRequiredSubscription does with no subscriptions.
                    val subscriptionList = repo.entitlementsManager.getAllSubscriptions() ?: listOf()
                    val axisSubs = simpleMediaDetails.axisContent?.resourceCodes?.toList() ?: listOf()

                    SharedUtils.hasRequiredSubscription(
                        subs = subscriptionList,
                        resCode = axisSubs
                    )
                } else {
                    true
                }

            with(scope) {
                // trySendBlocking blocks this callback thread while the channel buffer is full.
                // Its result is ignored, so a send to a closed channel is dropped without error.
                trySendBlocking(
                    MediaOverview(
                        imageUrl = axis.images?.ar_16_9?.get(0),
                        title = axis.title,
                        description = axis.description,
                        qfrCode = axis.qfrCode,
                        heroBrandLogoId = axis.heroBrandLogoId,
                        originatingNetworkLogoId = axis.originatingNetworkLogoId,
                        seasons = sortedSeasons.size,
                        playContentId = simpleMediaDetails.axisContent?.axisId ?: 0,
                        isPlayAuthorized = isSubscriptionMatch,
                        mediaAxisId = axis.axisId,
                        primaryCtaLabel = simpleMediaDetails.getPrimaryCtaText(repo.context),
                        subscriptionUpsellMessage = simpleMediaDetails.getSubscriptionUpsellMessage(
                            repo.context,
                            repo.sessionManager
                        ),
                        adUnit = axis.adUnit
                    )
                )
            }

            // After the descending sort, index 0 holds the highest season number. For seasons [3,
            // 2, 1] that is 3.
            if (sortedSeasons.isNotEmpty()) {
                scope.trySendBlocking(
                    LatestSeason(
                        seasonNumber = sortedSeasons[0].number
                    )
                )
            }

            // takeIf turns an empty list into null, so an empty group is skipped just like a
            // missing one.
            val castPeople = axis.people.cast?.takeIf { it.isNotEmpty() }
            val creators = axis.people.creator?.takeIf { it.isNotEmpty() }
            val producers = axis.people.producers?.takeIf { it.isNotEmpty() }
            val directors = axis.people.director?.takeIf { it.isNotEmpty() }
            val writers = axis.people.writer?.takeIf { it.isNotEmpty() }

            with(scope) {
                // Groups go out in a fixed order: cast, creators, producers, directors, writers.
                // Each person is wrapped in its group's Data.
                if (castPeople != null) {
                    trySendBlocking(
                        Cast(
                            data = castPeople.map { castList ->
                                Cast.Data(
                                    castList
                                )
                            }
                        ))
                }
                if (creators != null) {
                    trySendBlocking(
                        Creator(
                            data = creators.map { creatorList ->
                                Creator.Data(
                                    creatorList
                                )
                            }
                        ))
                }
                if (producers != null) {
                    trySendBlocking(
                        Producers(
                            data = producers.map { producerList ->
                                Producers.Data(
                                    producerList
                                )
                            }
                        )
                    )
                }
                if (directors != null) {
                    trySendBlocking(
                        Directors(
                            data = directors.map { directorList ->
                                Directors.Data(
                                    directorList
                                )
                            }
                        ))
                }
                if (writers != null) {
                    trySendBlocking(
                        Writers(
                            data = writers.map { writerList ->
                                Writers.Data(
                                    writerList
                                )
                            }
                        ))
                }
            }
        }

        override fun onSeriesPromoLoaded(promoList: List<SimplePromoContent>?) {
            MrBobEvent.Verbose("$repo:getMediaDetails().onSeriesPromoLoaded(itemsSize=${promoList?.size})")
                .sendTo(repo.mrBob)
            // A null promo list leaves promo null. Each rotator item is cast to Episode and then
            // copied field by field.
            val promo = promoList?.let {
                repo.rotatorFactory.createRotator(it).data?.map { data ->
                    data as RotatorFactory.RotatorItem.Episode
                    PromoExtrasContent.Data(
                        contentId = data.contentId,
                        imageUrl = data.imageUrl,
                        isLocked = data.isLocked,
                        title = data.title,
                        subTitle = data.subTitle,
                        banner = data.banner,
                        progress = data.progress
                    )
                }
            }
            // Always sent, with an empty list when there is no promo, so the collector always
            // receives this item.
            with(scope) {
                trySendBlocking(
                    PromoExtrasContent(
                        promo ?: listOf()
                    ))
            }
        }

        override fun onSeriesRelatedContentLoaded(relatedContent: MobileAceDynamicPaginatedObject?) {
            MrBobEvent.Verbose("$repo:getMediaDetails().onSeriesRelatedContentLoaded()")
                .sendTo(repo.mrBob)
            // Unlike promo, nothing is sent when related content is null or empty.
            relatedContent?.content?.takeIf { it.isNotEmpty() }?.map { relatedAxis ->
                val badge = relatedAxis.badgeTitle.takeIf { !it.isNullOrEmpty() && relatedAxis.badgeVisibility }
                RelatedContent.Data(
                    imageUrl = relatedAxis.images?.ar_2_3?.get(0),
                    contentDescription = "${badge.orEmpty()} ${relatedAxis.title}",
                    cmsId = "${relatedAxis.alias.namespace}/${relatedAxis.alias.alias}",
                    badge = badge
                )
            }?.also { scope.trySendBlocking(RelatedContent(it)) }
        }

        override fun onRequestSuccess(response: Void?) {
            MrBobEvent.Verbose("$repo:getMediaDetails().onRequestSuccess()").sendTo(repo.mrBob)
            // Complete is sent before closing, so the collector sees it as the last item. Closing
            // also releases awaitClose below.
            scope.trySendBlocking(Complete)
            scope.channel.close()
        }

        override fun onRequestError(code: Int, message: String?, throwable: Throwable?) {
            MrBobEvent.Error("$repo:getMediaDetails().onRequestError(code=$code, message=$message, throwable=$throwable)")
                .sendTo(repo.mrBob)
            // The message falls back first to the throwable's message and then to "Unknown Error".
            scope.trySendBlocking(MediaMetadata.Error(code, message ?: throwable?.message ?: "Unknown Error"))
            scope.channel.close()
        }

    })

    // Suspends until the channel is closed, whether by the success or error callback or by the
    // collector cancelling. The block only logs.
    scope.awaitClose {
        MrBobEvent.Verbose("$repo:getMediaDetails() Channel closed").sendTo(repo.mrBob)
    }
}
