/*
 * Saves and restores playback positions for non-live content through the reco repository, but only
 * when the feature flag is on, content override is off and an access token exists.
 * startBookmarking sets up two write paths: a repeating timer whose period comes from
 * getBookmarkInterval, and a listener that saves when the app moves to the background. Both paths
 * combine the offset, duration and player-state streams and then call addBookmark.
 * getBookmarkOffset returns 0 whenever the saved position should not be used. The subscriptions
 * live until the caller's CancellableManager is cancelled.
 */
package ca.zenvazo.jasper.api.capi.usecase.impl

import ca.zenvazo.jasper.JasperConfiguration
import ca.zenvazo.jasper.api.capi.repositories.RecoRepository
import ca.zenvazo.jasper.api.capi.usecase.BookmarkUseCase
import ca.zenvazo.jasper.authentication.JasperAuthenticationUseCase
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import ca.zenvazo.jasper.utils.RepeatableTimerPublisher
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.viewmodels.lifecycle.ApplicationState
import kotlin.time.Duration.Companion.seconds
import org.reactivestreams.Publisher

/**
 * destination is sent unchanged with every add request, and isEnabled is one of the checks in
 * shouldPerformBookmarking.
 */
internal class BookmarkUseCaseImpl(
    private val recoRepository: RecoRepository,
    private val authenticationUseCase: JasperAuthenticationUseCase,
    private val isEnabled: Boolean,
    private val destination: String,
) : BookmarkUseCase {

    /**
     * Read once when the instance is built, so later configuration changes do not affect this
     * instance.
     */
    private val contentOverrideEnabled = JasperConfiguration.customContentOverride.enabled

    override fun addBookmark(contentMetadata: JasperContentMetadata, offset: Long, duration: Long) {
        // The checks run on every call, including each timer tick, so bookmarking stops once the
        // token disappears or the flags change.
        if (!shouldPerformBookmarking(contentMetadata)) return

        // A null token skips the save without logging anything beyond the criteria message.
        authenticationUseCase.accessToken?.let {
            // The result is not returned, so callers never learn whether the save worked.
            recoRepository.addBookmark(
                contentId = contentMetadata.contentId,
                contentPackageId = contentMetadata.contentPackageId,
                destination = destination,
                language = contentMetadata.contentLanguage,
                mediaId = contentMetadata.mediaId.orEmpty(),
                title = contentMetadata.episodeTitle ?: contentMetadata.mainTitle.orEmpty(),
                token = it,
                offset = offset,
                duration = duration,
                seasonNumber = contentMetadata.seasonNumber?.toString(),
                episodeNumber = contentMetadata.episodeNumber?.toString(),
                contentType = contentMetadata.contentType?.value,
            )
                .onSuccess {
                    JasperLogger.getInstance().d(
                        "JasperBookmark",
                        "Add bookmark for contentId: ${contentMetadata.contentId}, offset: $offset",
                    )
                }
                .onError {
                    // Failures are only logged and are not retried, so the next timer tick or
                    // background event is the next chance to save.
                    JasperLogger.getInstance().d("JasperBookmark", "Unable to add bookmark, error: ${it.message}")
                }
        }
    }

    override fun getBookmarkOffset(contentId: String): Promise<Long> {
        // No metadata is passed here, so the live-content check is skipped and only the flag, the
        // override and the token are checked.
        if (!shouldPerformBookmarking()) return Promise.resolve(0L)

        return authenticationUseCase.accessToken?.let {
            recoRepository.getBookmark(contentId = contentId, token = it)
                .onSuccessReturn { bookmark ->
                    JasperLogger.getInstance()
                        .d(
                            "JasperBookmark",
                            "Successfully get bookmark for contentId: ${bookmark.contentId}, " +
                                "offset: ${bookmark.offset}, completed: ${bookmark.completed}",
                        )
                    // A completed bookmark resumes from the start. For example, completed=true
                    // with offset=1200 gives 0, while completed=false with offset=1200 gives 1200.
                    Promise.resolve(
                        if (bookmark.completed == true) {
                            0L
                        } else {
                            // A missing offset on a bookmark that is not completed also gives 0.
                            bookmark.offset ?: 0L
                        },
                    )
                }
                .onErrorReturn {
                    JasperLogger.getInstance().d("JasperBookmark", "No bookmark found for contentId: $contentId")
                    // Every error, including a network failure, is treated as "no bookmark" and
                    // resolves to 0 instead of failing the promise.
                    Promise.resolve(0L)
                }
        } ?: Promise.resolve(0L)
    }

    internal fun getBookmarkInterval(): Promise<Int> {
        return recoRepository
            .getBookmarkInterval()
            .onSuccessReturn {
                // Null, zero or negative intervals fall back to the default. For example, 45 gives
                // 45, and 0 or -5 gives 30.
                val interval = it.globalInterval?.takeIf { interval -> interval > 0 } ?: JASPER_DEFAULT_BOOKMARK_INTERVAL
                JasperLogger.getInstance().d("JasperBookmarkInterval", "Successfully set bookmark interval: $interval")
                Promise.resolve(interval)
            }
            .onErrorReturn {
                JasperLogger.getInstance()
                    .e("JasperBookmarkInterval", "No bookmark interval found, using jasper default: $JASPER_DEFAULT_BOOKMARK_INTERVAL")
                // Because errors resolve to the default, callers of this promise always get an
                // interval.
                Promise.resolve(JASPER_DEFAULT_BOOKMARK_INTERVAL)
            }
    }

    override fun startBookmarking(
        playerState: Publisher<JasperPlayerState>,
        contentMetadata: JasperContentMetadata,
        applicationState: Publisher<ApplicationState>,
        offset: Publisher<Long>,
        duration: Publisher<Long>,
        cancellableManager: CancellableManager,
    ) {
        // If the checks fail here, no subscriptions are created at all.
        if (!shouldPerformBookmarking(contentMetadata)) return

        // The background listener is set up before the interval request, so saves on backgrounding
        // work while the interval is still pending.
        handleBookmarkingOnBackground(cancellableManager, applicationState, offset, duration, playerState, contentMetadata)
        // The interval is in seconds, so the default gives a save every 30 seconds.
        getBookmarkInterval().onSuccess { jasperBookmarkDefaultInterval ->
            val bookmarkTimer = RepeatableTimerPublisher(jasperBookmarkDefaultInterval.seconds)
            // Each tick combines the three streams into one promise and saves only in the states
            // listed below.
            bookmarkTimer.subscribe(cancellableManager) {
                Promise.from(offset.safeCombine(duration, playerState))
                    .onSuccess { (offset, duration, state) ->
                        if (listOf(JasperPlayerState.PLAYING, JasperPlayerState.PAUSED).contains(state)) {
                            addBookmark(contentMetadata, offset, duration)
                        }
                    }
            }
        }
    }

    private fun handleBookmarkingOnBackground(
        cancellableManager: CancellableManager,
        applicationState: Publisher<ApplicationState>,
        offset: Publisher<Long>,
        duration: Publisher<Long>,
        playerState: Publisher<JasperPlayerState>,
        contentMetadata: JasperContentMetadata,
    ) {
        // Uses its own manager. When the caller cancels, cancelling this manager is dispatched on
        // the UI thread queue instead of running inline.
        val applicationStateCancellableManager = CancellableManager()

        cancellableManager.add {
            UIThreadDispatchQueue().dispatch {
                applicationStateCancellableManager.cancel()
            }
        }

        // distinctUntilChanged stops repeated identical states from saving more than once. Any
        // state that is not an ad, such as paused, is saved on entering the background.
        applicationState.distinctUntilChanged().subscribe(applicationStateCancellableManager) { applicationState ->
            Promise.from(offset.safeCombine(duration, playerState), cancellableManager)
                .onSuccess { (offset, duration, playerState) ->
                    if (!playerState.isPlayingAd() && applicationState == ApplicationState.BACKGROUND) {
                        addBookmark(contentMetadata, offset, duration)
                    }
                }
        }
    }

    private fun shouldPerformBookmarking(contentMetadata: JasperContentMetadata? = null): Boolean {
        // Every failing check is collected instead of stopping at the first one, so the log names
        // every reason at once.
        val reasons = mutableListOf<String>()

        if (!isEnabled) {
            reasons.add(" - Feature is not enabled.")
        }
        if (contentOverrideEnabled) {
            reasons.add(" - Content override is enabled.")
        }
        if (contentMetadata?.isLive == true) {
            reasons.add(" - Content is live.")
        }
        if (authenticationUseCase.accessToken == null) {
            reasons.add(" - User is not authenticated.")
        }

        // Bookmarking is allowed only when no check added a reason.
        val result = reasons.isEmpty()
        if (result) {
            JasperLogger.getInstance().d(
                "JasperBookmarkInterval",
                "Bookmarking criteria met:" +
                    "\n - Feature enabled." +
                    "\n - Content override disabled." +
                    "\n - Content not live." +
                    "\n - User authenticated.",
            )
        } else {
            JasperLogger.getInstance().d(
                "JasperBookmarkInterval",
                "Bookmarking criteria not met:\n${reasons.joinToString("\n")}",
            )
        }

        return result
    }

    companion object {
        /**
         * The fallback bookmark interval in seconds, used when the repository returns no positive
         * interval or fails.
         */
        private const val JASPER_DEFAULT_BOOKMARK_INTERVAL = 30
    }
}
