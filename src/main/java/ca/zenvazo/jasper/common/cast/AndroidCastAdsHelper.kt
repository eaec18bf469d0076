/*
 * Exposes the ad state of the current Cast session as reactive publishers: whether an ad is
 * playing, the list of ad breaks, and the current break's clip index, clip count and remaining
 * clip time. Each base publisher is built per remote media client or Cast session. On the UI
 * thread it registers a client callback, progress listener or IMA message callback, seeds a
 * private behavior subject with the client's current value, and returns that subject. Cancelling
 * the subscription removes the registration. Derived publishers combine these shared streams, so
 * those streams must be initialized before them.
 */
package ca.zenvazo.jasper.common.cast

import android.content.Context
import ca.zenvazo.jasper.common.cast.utils.SessionListener
import ca.zenvazo.jasper.common.cast.utils.getCastContext
import ca.zenvazo.jasper.player.models.ad.JasperAdBreak
import com.google.android.gms.cast.AdBreakInfo
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.streams.reactive.ColdPublisher
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filterNotNull
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.processors.safeCombine

/**
 * The context is used only to look up the CastContext again on each call, so every lookup reflects
 * whichever session is current.
 */
class AndroidCastAdsHelper(
    private val context: Context,
    sessionListener: SessionListener,
) {

    /**
     * These behavior subjects keep the last value written by callbacks, and the publishers below
     * return them, so a new subscriber gets the latest value at once.
     */
    private val internalIsAdSessionActive = Publishers.behaviorSubject<Boolean>()
    private val internalAdBreaks = Publishers.behaviorSubject<List<JasperAdBreak>>()

    private val internalCurrentAdBreak = Publishers.behaviorSubject<AdBreakInfo>()

    private val internalCurrentAdBreakClipId = Publishers.behaviorSubject<String>()

    private val internalCurrentAdBreakClipPositionInMs = Publishers.behaviorSubject<Long>()

    /**
     * Emits the ad break whose clip list contains the client's current break clip id. Calling
     * updateCurrentAdBreak right after registering seeds the subject instead of waiting for the
     * next status change. filterNotNull keeps subscribers from seeing an empty subject before the
     * first break is found.
     */
    private val currentAdBreak = sessionListener.wrapRemoteMediaClient(
        onRemoteMediaClientCreated = { currentRemoteMediaClient ->
            ColdPublisher { cancellableManager ->
                UIThreadDispatchQueue().dispatch {
                    val callback = object : RemoteMediaClient.Callback() {
                        override fun onAdBreakStatusUpdated() {
                            updateCurrentAdBreak()
                        }
                    }
                    currentRemoteMediaClient.registerCallback(callback)
                    cancellableManager.add {
                        // Unregisters from the client the callback was registered on.
                        currentRemoteMediaClient.unregisterCallback(callback)
                    }
                    updateCurrentAdBreak()
                }
                internalCurrentAdBreak.filterNotNull { it }
            }
        },
        onNoRemoteMediaClient = { Publishers.never() }
    ).shared()

    private val currentAdBreakClipId = sessionListener.wrapRemoteMediaClient(
        onRemoteMediaClientCreated = { currentRemoteMediaClient ->
            ColdPublisher { cancellableManager ->
                UIThreadDispatchQueue().dispatch {
                    val callback = object : RemoteMediaClient.Callback() {
                        override fun onAdBreakStatusUpdated() {
                            // Reads the client from the current session when the callback fires,
                            // not the captured client. A missing status or clip id becomes
                            // NO_BREAK_CLIP_ID, so the index and duration lookups always receive a
                            // string.
                            internalCurrentAdBreakClipId.setValue(getRemoteMediaClient()?.mediaStatus?.adBreakStatus?.breakClipId ?: NO_BREAK_CLIP_ID)
                        }
                    }
                    currentRemoteMediaClient.registerCallback(callback)
                    cancellableManager.add {
                        currentRemoteMediaClient.unregisterCallback(callback)
                    }
                    internalCurrentAdBreakClipId.setValue(
                        currentRemoteMediaClient.mediaStatus?.adBreakStatus?.breakClipId
                            ?: NO_BREAK_CLIP_ID
                    )
                }
                // Repeated callbacks that report the same clip are suppressed, so the duration
                // lookup below runs again only when the clip changes.
                internalCurrentAdBreakClipId.distinctUntilChanged()
            }
        },
        onNoRemoteMediaClient = { just(NO_BREAK_CLIP_ID) }
    ).shared()

    val currentAdBreakClipPositionInMs = sessionListener.wrapRemoteMediaClient(
        onRemoteMediaClientCreated = { currentRemoteMediaClient ->
            ColdPublisher { cancellableManager ->
                UIThreadDispatchQueue().dispatch {
                    // Fires every UPDATE_INTERVAL_MS (100 ms). The progress value passed in is
                    // ignored, and the approximate ad break clip position is read from the client
                    // instead.
                    val listener =
                        RemoteMediaClient.ProgressListener { progressMs: Long, _: Long ->
                            getRemoteMediaClient()?.let {
                                internalCurrentAdBreakClipPositionInMs.setValue(it.approximateAdBreakClipPositionMs)
                            }
                        }
                    currentRemoteMediaClient.addProgressListener(listener, UPDATE_INTERVAL_MS)
                    cancellableManager.add {
                        currentRemoteMediaClient.removeProgressListener(listener)
                    }
                    internalCurrentAdBreakClipPositionInMs.setValue(
                        currentRemoteMediaClient.approximateAdBreakClipPositionMs
                    )
                }
                internalCurrentAdBreakClipPositionInMs.distinctUntilChanged()
            }
        },
        onNoRemoteMediaClient = { just(INITIAL_STREAM_POSITION_VALUE) }
    ).shared()

    /**
     * Finds the clip with the emitted id in the current media info and takes its duration. With no
     * client, no media info, or an id that matches no clip (such as NO_BREAK_CLIP_ID), the result
     * is 0.
     */
    private val currentAdBreakClipDuration = currentAdBreakClipId.map {
        val remoteMediaClient = getRemoteMediaClient()?.mediaInfo

        val remoteMediaAdBreakClip =
            remoteMediaClient?.adBreakClips?.firstOrNull { adBreak -> adBreak.id == it }
        remoteMediaAdBreakClip?.durationInMs ?: 0L
    }

    /**
     * startMonitoringIMAMessageCallback is called directly but does its work on the UI thread. The
     * subject is first seeded from isPlayingAd and is later overwritten by IMA pause and resume
     * messages.
     */
    val isAdSessionActive = sessionListener.wrapCastSession(
        onCastSessionCreated = { currentCastSession ->
            ColdPublisher { cancellableManager ->
                startMonitoringIMAMessageCallback(currentCastSession)
                cancellableManager.add { stopMonitoringIMAMessageCallback() }
                UIThreadDispatchQueue().dispatch {
                    internalIsAdSessionActive.setValue(
                        currentCastSession.remoteMediaClient?.isPlayingAd ?: false
                    )
                }
                internalIsAdSessionActive
            }
        },
        onNoCastSession = { just(INITIAL_AD_SESSION_STATE) }
    ).shared()

    /**
     * Uses the same register, seed and unregister steps as currentAdBreak, but rebuilds the whole
     * ad break list on every status update.
     */
    val adBreakList = sessionListener.wrapRemoteMediaClient(
        onRemoteMediaClientCreated = { currentRemoteMediaClient ->
            ColdPublisher { cancellableManager ->
                UIThreadDispatchQueue().dispatch {
                    val callback = object : RemoteMediaClient.Callback() {
                        override fun onAdBreakStatusUpdated() {
                            updateAdBreakList()
                        }
                    }
                    currentRemoteMediaClient.registerCallback(callback)
                    cancellableManager.add {
                        currentRemoteMediaClient.unregisterCallback(callback)
                    }
                    updateAdBreakList()
                }
                internalAdBreaks
            }
        },
        onNoRemoteMediaClient = { just(emptyList<JasperAdBreak>()) }
    ).shared()

    internal fun getCastContext(): CastContext? {
        return context.getCastContext()
    }

    internal fun getRemoteMediaClient(): RemoteMediaClient? =
        getCastContext()?.sessionManager?.currentCastSession?.remoteMediaClient

    /**
     * When there is no client, media info or break list, nothing is written and the subject keeps
     * its previous list rather than being cleared. For example, a break at 30000 ms with id b1
     * becomes JasperAdBreak(30000, b1).
     */
    internal fun updateAdBreakList() {
        UIThreadDispatchQueue().dispatch {
            getRemoteMediaClient()?.mediaInfo?.adBreaks?.let { breakList ->
                internalAdBreaks.setValue(breakList.map {
                    JasperAdBreak(
                        timestampInMilliseconds = it.playbackPositionInMs,
                        type = it.id
                    )
                })
            }
        }
    }

    /**
     * If no break lists the current clip id, including when there is no id at all, nothing is
     * written and the previously emitted break stays current.
     */
    internal fun updateCurrentAdBreak() {
        UIThreadDispatchQueue().dispatch {
            val breakClipId = getRemoteMediaClient()?.mediaStatus?.adBreakStatus?.breakClipId
            val adBreak = getRemoteMediaClient()?.mediaInfo?.adBreaks?.firstOrNull {
                it.breakClipIds.contains(
                    breakClipId
                )
            }
            adBreak?.let { internalCurrentAdBreak.setValue(it) }
        }
    }

    /**
     * The callback is set on the session passed in, but the status request goes to the session the
     * CastContext currently holds. The reply arrives through this callback and sets the initial ad
     * state.
     */
    internal fun startMonitoringIMAMessageCallback(castSession: CastSession) {
        UIThreadDispatchQueue().dispatch {
            // The IMA receiver signals ad start and end through content pause/resume messages
            castSession.setMessageReceivedCallbacks(IMA_NAMESPACE) { _, _, message ->
                if (message.startsWith(AD_START_MESSAGE)) {
                    internalIsAdSessionActive.setValue(true)
                } else if (message.startsWith(AD_COMPLETE_MESSAGE)) {
                    internalIsAdSessionActive.setValue(false)
                }
            }
            getCastContext()?.sessionManager?.currentCastSession?.sendMessage(
                IMA_NAMESPACE,
                AD_PLAYBACK_STATUS_REQUEST
            )
        }
    }

    /**
     * Removes the IMA callbacks from whichever session is current when the dispatched block runs.
     */
    internal fun stopMonitoringIMAMessageCallback() {
        UIThreadDispatchQueue().dispatch {
            getCastContext()?.sessionManager?.currentCastSession?.removeMessageReceivedCallbacks(
                IMA_NAMESPACE
            )
        }
    }

    /**
     * Declared after currentAdBreak and currentAdBreakClipId because Kotlin initializes properties
     * in textual order. The index comes from indexOf: clips [c1, c2, c3] with id c2 give 1, and an
     * id not in the list, such as NO_BREAK_CLIP_ID, gives -1.
     */
    val currentAdBreakClipIndex = safeCombine(
        currentAdBreak,
        currentAdBreakClipId
    ).map { (adBreak, adBreakId) -> adBreak.breakClipIds.indexOf(adBreakId) }

    /**
     * Counts the clip ids of the current break, so it emits only after a break has been found.
     */
    val currentAdBreakTotalNumberOfClips = currentAdBreak.map { it.breakClipIds.size }

    /**
     * For example, a duration of 30000 and a position of 12000 give 18000. A position of 31000, or
     * a duration of 0 from an unmatched clip, gives 0 through the maxOf floor.
     */
    val currentAdBreakClipRemainingTimeInMs = safeCombine(
        currentAdBreakClipPositionInMs,
        currentAdBreakClipDuration
    ).map { (position, duration) -> maxOf(duration - position, 0L) }

    /**
     * Holds the IMA channel strings plus the default values emitted when there is no session or
     * client.
     */
    private companion object {
        private const val INITIAL_AD_SESSION_STATE = false
        private const val IMA_NAMESPACE = "urn:x-cast:com.google.ads.ima.cast"
        private const val AD_PLAYBACK_STATUS_REQUEST = "adPlaybackStatusRequest"
        private const val AD_START_MESSAGE = "onContentPauseRequested"
        private const val AD_COMPLETE_MESSAGE = "onContentResumeRequested"
        private const val NO_BREAK_CLIP_ID = "no_break_clip_id"
        private const val INITIAL_STREAM_POSITION_VALUE = 0L
        private const val UPDATE_INTERVAL_MS = 100L
    }
}
