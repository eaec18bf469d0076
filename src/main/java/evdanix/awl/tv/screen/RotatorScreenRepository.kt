/*
 * Turns one Precious screen request into a cold Flow of mixed messages: an ad unit, a preload list
 * of rows, rotators, secondary nav data, and a completion or error marker. loadScreen opens a
 * callbackFlow, starts the request with a callback bound to that producer, and cancels the
 * request's future when collection stops. The inner callback turns each Precious event into one or
 * more messages through trySend. Live rows are split into per-channel rotators plus one channels
 * rotator, and other rows go through RotatorFactory. No shown code closes the channel, so the flow
 * stays open until the collector cancels it.
 */
package evdanix.awl.tv.screen

import zenvazo.capi.affiliates.CapiChannelAffiliateSchedule
import zenvazo.util.AspectRatio
import bond.precious.Precious
import bond.precious.callback.screen.ScreenContentCallback
import bond.precious.model.SimpleScreenContentRow
import bond.precious.model.live.LiveScheduleContentRowItem
import bond.raace.model.MobileLink
import bond.raace.model.MobileScreen
import evdanix.alexandria.core.session.SessionManager
import evdanix.alexandria.core.session.VideoEntitlementsManager
import evdanix.awl.tv.dependency.CapiDateUtil
import evdanix.awl.tv.shared.SharedUtils
import evdanix.awl.tv.widget.rotator.RotatorFactory
import evdanix.mpp.core.log.MrBob
import java.util.Date
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * A repository to load and push rotator data from Precious.
 */
class RotatorScreenRepository(
    private val precious: Precious,
    private val mrBob: MrBob,
    private val sessionManager: SessionManager,
    private val vem : VideoEntitlementsManager,
    private val rotatorFactory: RotatorFactory,
) {
    /**
     * cmsId must hold a slash: "ns/home" splits into namespace "ns" and alias "home", and any
     * later segments are ignored. Without a slash, cmsType[1] throws inside the flow. The two
     * dates from getLiveScheduleRange are passed as the schedule's start and end.
     */
    fun loadScreen(cmsId: String, brandName: String, gridMode : Boolean = false): Flow<Any> {
        return callbackFlow {
            val cmsType = cmsId.split("/")

            val dates = CapiDateUtil().getLiveScheduleRange()

            val future = precious.getAppScreenContents(
                cmsType[0],
                cmsType[1],
                brandName,
                0,
                gridMode,
                dates[0],
                dates[1],
                ScreenContentCallbackImpl(this),
                sessionManager.isLoggedIn(),
                true
            )

            // Keeps the producer alive until the collector cancels, then cancels the pending
            // request. The safe call covers a null future.
            awaitClose {
                future?.cancel(true)
            }
        }
    }

    /**
     * Every result goes out through trySend with its result ignored, so a message is dropped
     * without notice if the channel cannot take it.
     */
    private inner class ScreenContentCallbackImpl(
        private val callbackFlow: ProducerScope<Any>
    ): ScreenContentCallback {

        override fun onRequestSuccess(response: MutableList<SimpleScreenContentRow>?) {
            // The rows in response are not used here, because they arrive through the preload and
            // row callbacks.
            callbackFlow.trySend(ScreenResponse.Complete)
        }

        override fun onRequestError(code: Int, message: String?, t: Throwable?) {
            // The error code and throwable are not passed on; the error always carries 0, and a
            // null message becomes "Inconnu".
            callbackFlow.trySend(RotatorFactory.RotatorResponse.Error(0, message ?: "Inconnu"))
        }

        /**
         * The ad unit, when present, is sent before the preload list.
         */
        override fun onScreenPreload(screenRows: MutableList<SimpleScreenContentRow>, mobileScreen: MobileScreen<*>?) {
            val adUnit = mobileScreen?.adUnit
            if (adUnit != null)
                callbackFlow.trySend(adUnit)

            callbackFlow.trySend(
                RotatorFactory.RotatorResponse.Preload(
                    screenRows.mapNotNull { r ->
                        val cmsId = r.alias?.let { a -> "${a.namespace}/${a.alias}" }
                        // Rows without an alias are skipped; the id is rebuilt as namespace/alias,
                        // the same form loadScreen splits.
                        if (cmsId != null) {
                            // The title is dropped only when displayTitle is exactly false; null
                            // keeps it.
                            val displayLabel = r.title.takeIf { r.displayTitle != false }
                            RotatorFactory.RotatorResponse.Preload.Data(cmsId, displayLabel, r.style)
                        } else null
                    }
                )
            )
        }

        override fun onScreenRowContentLoaded(content: SimpleScreenContentRow) {
            // Special treatment for live. We want to output a rotator of all channels.
            if (content.style == "live") {
                // Collects the first episode of each non-empty live row into the single channels
                // rotator. Row index i also indexes videoStreams, so each live row needs a
                // matching stream.
                val channels = mutableListOf<RotatorFactory.RotatorItem.LiveEpisode>()

                // Convert live shows to rotator items.
                content.liveCollectionContentRows?.forEachIndexed { i, row ->
                    val episodes = row.items.map { item ->
                        val isPremiere = (item as? LiveScheduleContentRowItem)?.isPremiere ?: false
                        // Locked is false when the stream needs no auth, otherwise true when the
                        // subscriptions lack its resourceCode. Missing start or end times fall
                        // back to the current time.
                        RotatorFactory.RotatorItem.LiveEpisode(
                            content.videoStreams[i].axisId,
                            row.channelLogoUrl,
                            item.getPrimaryImageUrl(AspectRatio.AR_16_9),
                            if (!content.videoStreams[i].authRequired) false else
                                !SharedUtils.hasRequiredSubscription(vem.getAllSubscriptions().orEmpty(), listOf(content.videoStreams[i].resourceCode)),
                            isPremiere,
                            item.primaryText,
                            0,
                            0,
                            item.secondaryText,
                            item.getPreloadData(CapiChannelAffiliateSchedule::class.java)?.startTime?.let { CapiDateUtil().capiResponseToDate(it) } ?: Date(),
                            item.getPreloadData(CapiChannelAffiliateSchedule::class.java)?.endTime?.let { CapiDateUtil().capiResponseToDate(it) } ?: Date(),
                        )
                    }.toMutableList()

                    if (episodes.isNotEmpty()) {
                        // Removing the first episode leaves n-1 items, so a one-item row still
                        // sends an empty rotator under its destination.
                        channels.add(episodes.removeAt(0))

                        callbackFlow.trySend(
                            RotatorFactory.Rotator(row.destination, episodes)
                        )
                    }
                }

                // The channels rotator.
                callbackFlow.trySend(
                    RotatorFactory.Rotator(
                        "live_channels",
                        listOf(RotatorFactory.RotatorItem.LiveChannel(null, channels))
                    )
                )

                // Live rows stop here and never reach rotatorFactory.
                return
            }

            // Rotator from template.
            val rotator = rotatorFactory.createRotator(content) ?: return

            // Only sent when the factory returns a rotator; a null result sends nothing.
            callbackFlow.trySend(rotator)
        }

        /**
         * A link counts as text when renderAs is "link" in any case or is missing. A null list
         * becomes null links.
         */
        override fun onSecondaryNavLinks(secondaryNavLinks: List<MobileLink>?) {
            callbackFlow.trySend(
                ScreenResponse.SecondaryNavLinks(
                    secondaryNavLinks?.map { link ->
                        ScreenResponse.SecondaryNavLinks.Link(
                            isText = link.renderAs?.equals("link", true) ?: true,
                            imageUrl = link.imageLink,
                            title = link.title
                        )
                    }
                )
            )
        }

        override fun onSecondaryNavTitle(renderAs: ScreenContentCallback.RenderAs?, secondaryNavValue: String?) {
            callbackFlow.trySend(
                ScreenResponse.SecondaryNavTitle(
                    value = secondaryNavValue,
                    renderAs = when (renderAs) {
                        // Only LOGO maps across; every other value, null included, becomes NONE,
                        // so IMAGE and LABEL are never produced here.
                        ScreenContentCallback.RenderAs.LOGO -> ScreenResponse.SecondaryNavTitle.RenderAs.LOGO
                        else -> ScreenResponse.SecondaryNavTitle.RenderAs.NONE
                    }
                )
            )
        }
    }

    /**
     * Messages that are not rotators, sent on the same flow as the rotators.
     */
    sealed class ScreenResponse {

        data class SecondaryNavTitle(
            val value: String? = null,
            val renderAs: RenderAs
        ): ScreenResponse() {
            enum class RenderAs {
                IMAGE,
                LABEL,
                LOGO,
                NONE
            }
        }

        data class SecondaryNavLinks(
            val links: List<Link>? = null
        ): ScreenResponse() {
            data class Link(
                val isText: Boolean,
                val imageUrl: String? = null,
                val title: String? = null
            )
        }

        object Complete: ScreenResponse()
    }
}
