/*
 * Builds the library screen's three rows (continue watching, watch list and watch history) as
 * Kotlin flows. getPreloadRows emits a single batch of placeholder titles keyed by the CMS ids and
 * then stays open. getRowData then emits one Rotator per row, tagged with the same id, as each
 * source answers. Continue-watching rows come from WatchedContentManager's stream, while the other
 * two rows come from Precious callbacks. A failed or null result becomes an empty row, so each id
 * still receives a value. Both flows stay open until the collector cancels them.
 */
package evdanix.awl.tv.library

import zenvazo.util.AspectRatio
import bond.precious.Precious
import bond.precious.callback.screen.WatchListCallback
import bond.precious.callback.watchhistory.GetProfileWatchHistoryCallback
import bond.precious.model.content.ContentRowItem
import bond.precious.model.content.WatchHistoryItem
import bond.raace.model.MobileAxisContent
import bond.raace.model.MobileAxisMedia
import evdanix.awl.tv.dependency.WatchedContentManager
import evdanix.awl.tv.widget.rotator.RotatorFactory
import evdanix.mpp.core.log.MrBob
import evdanix.mpp.core.log.MrBobEvent
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class MyLibraryModel @Inject constructor(
    private val precious: Precious,
    private val watchedContentManager: WatchedContentManager,
    private val mrBob: MrBob,
) {
    /**
     * Each id keys both a preload placeholder and the matching Rotator emitted by getRowData, so a
     * row's data is paired with its placeholder by id and not by the order of emission.
     */
    companion object {
        const val CMS_ID_CONTINUE_WATCHING = "continue_watching"
        const val CMS_ID_WATCH_LIST = "watch_list"
        const val CMS_ID_WATCH_HISTORY = "watch_history"
    }

    /**
     * Emits exactly one Preload holding the three placeholders in display order, then suspends
     * until the collector cancels and logs when that happens.
     */
    suspend fun getPreloadRows() = callbackFlow {
        val preloadRows = listOf(
            RotatorFactory.RotatorResponse.Preload.Data(
                CMS_ID_CONTINUE_WATCHING,
                "Reprendre le visionnement",
                null
            ),
            RotatorFactory.RotatorResponse.Preload.Data(
                CMS_ID_WATCH_LIST,
                "Ma liste",
                null
            ),
            RotatorFactory.RotatorResponse.Preload.Data(
                CMS_ID_WATCH_HISTORY,
                "Historique",
                null
            )
        )

        MrBobEvent.Verbose(
            message = "${this@MyLibraryModel}.getPreloadRows(): sending $preloadRows"
        ).sendTo(mrBob)

        // The result of trySend is ignored, so a send to an already closed flow is dropped
        // silently.
        trySend(RotatorFactory.RotatorResponse.Preload(preloadRows))

        // callbackFlow requires the block to end in awaitClose, and returning without it makes the
        // flow fail with an IllegalStateException.
        awaitClose {
        MrBobEvent.Verbose(
            message = "${this@MyLibraryModel}.getPreloadRows(): closed"
        ).sendTo(mrBob)

         }
    }

    /**
     * Exposes the manager's stream unchanged, and getRowData collects it to build the
     * continue-watching row.
     */
    fun getContinueWatching() =
        watchedContentManager.getAll()

    suspend fun getRowData(): Flow<RotatorFactory.Rotator> {
        return callbackFlow {

            // Flow.collect suspends until the source completes, so the watch list and history
            // requests below are issued only after this stream finishes. Each emission from it
            // sends a fresh continue-watching row.
            getContinueWatching().collect { continueWatchingItems ->

                if (continueWatchingItems != null) {
                    MrBobEvent.Info(
                        message = "${this@MyLibraryModel}.getRowData(): ${continueWatchingItems.size} Continue watching items"
                    ).sendTo(mrBob)

                    val rotatorItems = buildList {
                        continueWatchingItems.forEach { continueWatchingItem ->

                            MrBobEvent.Debug(
                                message = "${this@MyLibraryModel}.getRowData(): Continue watching item $continueWatchingItem"
                            ).sendTo(mrBob)

                            // If the preload data is absent, contentId falls back to 0 and the
                            // title is null.
                            val preloadData =
                                continueWatchingItem.getPreloadData(MobileAxisContent::class.java)

                            add(
                                RotatorFactory.RotatorItem.Episode(
                                    contentId = preloadData?.axisId ?: 0,
                                    imageUrl = continueWatchingItem.getPrimaryImageUrl(
                                        AspectRatio.AR_16_9
                                    ),
                                    isLocked = false,
                                    title = preloadData?.axisMediaTitle,
                                    subTitle = continueWatchingItem.secondaryText,
                                    null,
                                    progress = continueWatchingItem.progress,
                                )
                            )
                        }
                    }
                    trySend(RotatorFactory.Rotator(CMS_ID_CONTINUE_WATCHING, rotatorItems))
                } else {
                    // A null emission is sent as an empty continue-watching row, which is the same
                    // result an empty list would produce.
                    MrBobEvent.Info(
                        message = "${this@MyLibraryModel}.getRowData(): Continue watching is empty"
                    ).sendTo(mrBob)
                    trySend(RotatorFactory.Rotator(CMS_ID_CONTINUE_WATCHING, listOf()))
                }
            }

            // The watch list is fetched with the arguments 0 and 50, the same pair used for watch
            // history below. Its result arrives through the callback and not as a return value.
            precious.getWatchListContent(
                0,
                50,
                object : WatchListCallback {
                    override fun onRequestSuccess(watchListResponse: List<ContentRowItem>) {
                        MrBobEvent.Verbose(
                            message = "${this@MyLibraryModel}.getRowData(): ${watchListResponse.size} Watchlist items"
                        ).sendTo(mrBob)

                        val rotatorItems = buildList {
                            watchListResponse.forEach { watchListContentRowItem ->
                                val preloadData =
                                    watchListContentRowItem.getPreloadData(
                                        MobileAxisMedia::class.java
                                    )
                                // The badge prefers the preload's badgeTitle and falls back to
                                // footerText. For example, a null badgeTitle with a footerText of
                                // "New" gives the badge "New".
                                val footer = preloadData?.badgeTitle ?: watchListContentRowItem.footerText

                                add(
                                    RotatorFactory.RotatorItem.Poster(
                                        cmsId = "contentid/${watchListContentRowItem.alias}",
                                        imageUrl = watchListContentRowItem.getPrimaryImageUrl(
                                            AspectRatio.AR_2_3
                                        ),
                                        contentDescription = "${footer ?: ""} ${watchListContentRowItem.primaryText}",
                                        badge = footer
                                    )
                                )
                            }
                        }

                        trySend(RotatorFactory.Rotator(CMS_ID_WATCH_LIST, rotatorItems))
                    }

                    // Every error, whatever its code, sends an empty watch-list row so that the
                    // row still receives a value. The log message reports it as empty.
                    override fun onRequestError(
                        code: Int,
                        message: String?,
                        t: Throwable?
                    ) {
                        MrBobEvent.Verbose(
                            message = "${this@MyLibraryModel}.getRowData(): Watchlist is empty"
                        ).sendTo(mrBob)
                        trySend(RotatorFactory.Rotator(CMS_ID_WATCH_LIST, listOf()))
                    }
                }
            )

            // History items already carry display fields, so they map directly: the show title
            // becomes the row title and the item title becomes the subtitle.
            precious.getWatchHistory(
                0,
                50,
                object : GetProfileWatchHistoryCallback {
                    override fun onRequestSuccess(watchHistoryResponse: List<WatchHistoryItem>) {
                        MrBobEvent.Verbose(
                            message = "${this@MyLibraryModel}.getRowData(): ${watchHistoryResponse.size} Watch history items"
                        ).sendTo(mrBob)

                        val rotatorItems = buildList {
                            watchHistoryResponse.forEach { watchHistoryItem ->
                                add(
                                    RotatorFactory.RotatorItem.Episode(
                                        contentId = watchHistoryItem.contentId,
                                        imageUrl = watchHistoryItem.imageUrl,
                                        isLocked = false,
                                        title = watchHistoryItem.showTitle,
                                        subTitle = watchHistoryItem.title,
                                        null,
                                        progress = watchHistoryItem.progress,
                                    )
                                )
                            }
                        }

                        trySend(RotatorFactory.Rotator(CMS_ID_WATCH_HISTORY, rotatorItems))
                    }

                    override fun onRequestError(
                        code: Int,
                        message: String?,
                        t: Throwable?
                    ) {
                        MrBobEvent.Verbose(
                            message = "${this@MyLibraryModel}.getRowData(): Watch history is empty"
                        ).sendTo(mrBob)
                        // As with the watch list, any failure is reported as an empty history row
                        // and not passed on as an error.
                        trySend(RotatorFactory.Rotator(CMS_ID_WATCH_HISTORY, listOf()))
                    }
                }
            )

            // Keeps the producer open so that callbacks which arrive later can still send their
            // rows. After the collector cancels, those sends are dropped.
            awaitClose { }
        }
    }
}
