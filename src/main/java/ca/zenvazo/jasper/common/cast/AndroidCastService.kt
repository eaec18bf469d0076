/*
 * Exposes Google Cast state as reactive streams and turns player commands into Cast calls. Most
 * streams come from the session listener's wrappers: a publisher is built from the current cast
 * session or remote media client, and a fallback is used while there is none. The connection state
 * and content item streams hand out the shared behavior subjects below. The progress listener, the
 * message callbacks and reset write to those subjects. Commands are dispatched to the UI thread
 * and act on whatever client or session is current when they run; with none current they do
 * nothing.
 */
package ca.zenvazo.jasper.common.cast

import android.content.Context
import ca.zenvazo.jasper.JasperTrackState
import ca.zenvazo.jasper.cast.JasperCastContentItem
import ca.zenvazo.jasper.cast.JasperCastPlayerState
import ca.zenvazo.jasper.cast.JasperCastService
import ca.zenvazo.jasper.cast.JasperCastState
import ca.zenvazo.jasper.cast.usecase.CastRequest
import ca.zenvazo.jasper.common.cast.utils.AndroidSessionListener
import ca.zenvazo.jasper.common.cast.utils.SessionListener
import ca.zenvazo.jasper.common.cast.utils.getCastContext
import ca.zenvazo.jasper.player.models.JasperCastSkipItem
import ca.zenvazo.jasper.player.models.JasperCastUpNextItem
import ca.zenvazo.jasper.player.models.ad.JasperAdBreak
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import ca.zenvazo.jasper.viewmodels.player.language.getSubtitleTypeByRole
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.ColdPublisher
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadOptions
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.MediaTrack
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import org.json.JSONObject
import org.reactivestreams.Publisher

/**
 * The Google Cast implementation of [JasperCastService]. Every stream follows the current cast
 * session (or its remote media client) and falls back to a fixed value while there is none; the
 * receiver's custom messages travel on the up-next and skip namespaces.
 */
class AndroidCastService(
    private val context: Context,
    private val sessionListener: SessionListener = AndroidSessionListener(context),
) : JasperCastService, RemoteMediaClient.ProgressListener {

    internal val TAG = "AndroidCastService"

    /**
     * Ad breaks and the ad session flag come from this helper, which is built on the same session
     * listener.
     */
    private val castAdsHelper = AndroidCastAdsHelper(context, sessionListener)

    /**
     * This is read again on every access, so it always follows the context's current cast context.
     * When it is null, every caller below does nothing.
     */
    val castContext: CastContext?
        get() = context.getCastContext()

    /**
     * This is the client of the session that is current at the moment of the call. It is null when
     * there is no cast context, no current session or no client. Each command reads it again when
     * it runs on the UI thread.
     */
    val remoteMediaClient: RemoteMediaClient?
        get() = castContext?.sessionManager?.currentCastSession?.remoteMediaClient

    /**
     * Each subject keeps its latest value for new subscribers. The connection state starts as
     * DISCONNECTED. The content item and progress subjects have no initial value, so their
     * subscribers get nothing until something writes one.
     */
    internal val internalCastConnectionState = Publishers.behaviorSubject(JasperCastState.DISCONNECTED)
    internal val internalCastContentItem = Publishers.behaviorSubject<JasperCastContentItem>()
    internal val internalProgress = Publishers.behaviorSubject<Long>()
    internal val internalPlayerTracks = Publishers.behaviorSubject<List<JasperPlayerTrack>>(emptyList())
    /**
     * The audio state may hold null; audioTrackState maps null to None.
     */
    internal val internalAudioTrackState = Publishers.behaviorSubject<JasperTrackState?>(JasperTrackState.None)
    internal val internalTextTrackState = Publishers.behaviorSubject<JasperTrackState>(JasperTrackState.None)
    internal val internalUpNextItem = Publishers.behaviorSubject(JasperCastUpNextItem.inactive)
    internal val internalSkipItem = Publishers.behaviorSubject(JasperCastSkipItem.inactive)

    /**
     * These are the sessions the message callbacks were registered on. Keeping them lets the
     * matching stop remove the callback from that session even after the current session has
     * changed. They are null while no callback is registered.
     */
    private var upNextMessageSession: CastSession? = null
    private var skipMessageSession: CastSession? = null

    /**
     * Each subscription registers its own session manager listener and arranges for it to be
     * stopped when the subscription is cancelled. It then dispatches a refresh to the UI thread.
     * Repeated identical states are dropped before they reach subscribers.
     */
    override val castConnectionState: Publisher<JasperCastState> = ColdPublisher { cancellableManager ->
        val sessionManagerListener = CastSessionListener(this)
        startMonitoringSessionManager(sessionManagerListener)
        cancellableManager.add(StopSessionMonitoring(this, sessionManagerListener))
        UIThreadDispatchQueue().dispatch(RefreshCastConnectionState(this))
        internalCastConnectionState.distinctUntilChanged()
    }

    /**
     * Each subscription gets its own subject holding the raw CastState int. The listener
     * registration and the first read both happen on the UI thread. Example: NOT_CONNECTED and
     * CONNECTING both map to true, so distinctUntilChanged emits true only once;
     * NO_DEVICES_AVAILABLE maps to false.
     */
    override val devicesAreAvailable: Publisher<Boolean> = ColdPublisher<Int> { cancellableManager ->
        val castState = Publishers.behaviorSubject<Int>()
        val listener = CastStateListener { castState.value = it }
        UIThreadDispatchQueue().dispatch {
            castContext?.let { castContext ->
                castContext.addCastStateListener(listener)
                // Removal is registered only when a listener was actually added. Without a cast
                // context, the state is set to NO_DEVICES_AVAILABLE once, so the stream emits a
                // single false.
                cancellableManager.add { castContext.removeCastStateListener(listener) }
                castState.value = castContext.castState
            } ?: run { castState.value = CastState.NO_DEVICES_AVAILABLE }
        }
        castState
    }.map { it != CastState.NO_DEVICES_AVAILABLE }.distinctUntilChanged()

    /**
     * The raw player state is read on every status update; it is PLAYER_STATE_UNKNOWN when there
     * is no media status. toCastPlayerState then maps it, reading the idle reason and ad flag from
     * the current client at mapping time.
     */
    override val castPlayerState: Publisher<JasperCastPlayerState> = sessionListener.wrapRemoteMediaClient(
        onRemoteMediaClientCreated = { client -> remoteStatus(client) { it.mediaStatus?.playerState ?: MediaStatus.PLAYER_STATE_UNKNOWN } },
        onNoRemoteMediaClient = PlayerStateFallback
    ).map { toCastPlayerState(it) }.distinctUntilChanged()

    /**
     * For each client subscription, a metadata callback is registered on the UI thread and its
     * removal is scheduled for when the subscription is cancelled. Values reach subscribers
     * through internalCastContentItem. With no client, the stream emits nothing.
     */
    override val castContentItem: Publisher<JasperCastContentItem> = sessionListener.wrapRemoteMediaClient(
        onRemoteMediaClientCreated = { client ->
            ColdPublisher { cancellableManager ->
                val callback = ContentItemMetadataCallback(this)
                UIThreadDispatchQueue().dispatch(RegisterContentItemCallback(client, callback, this))
                cancellableManager.add(ScheduleCallbackRemoval(this, callback))
                internalCastContentItem
            }
        },
        onNoRemoteMediaClient = { Publishers.never() }
    )

    /**
     * The name is an empty string both when there is no session and when the session's device or
     * its name is missing.
     */
    override val castDeviceFriendlyName: Publisher<String> = sessionListener.wrapCastSession(
        onCastSessionCreated = { session -> just(session.castDevice?.friendlyName ?: "") },
        onNoCastSession = { just("") }
    )

    /**
     * Emits once the progress listener is attached to the current client; [progressInMs] switches
     * to [internalProgress] on it.
     */
    internal val progressListenerUpdates: Publisher<Unit> = sessionListener.wrapRemoteMediaClient(
        onRemoteMediaClientCreated = { client -> ColdPublisher(ProgressListenerUpdatesStream(client, this)) },
        onNoRemoteMediaClient = BehaviorUnitFallback
    )

    /**
     * onProgressUpdated below writes the progress values into internalProgress.
     */
    override val progressInMs: Publisher<Long> = sessionListener.wrapRemoteMediaClient(
        onRemoteMediaClientCreated = { client -> ColdPublisher(ProgressInMsStream(this, client)) },
        onNoRemoteMediaClient = NeverProgressFallback
    )

    /**
     * The duration is the client's stream duration in milliseconds, read again on each status
     * update. It is 0 while there is no client.
     */
    override val durationInMs: Publisher<Long> = sessionListener.wrapRemoteMediaClient(
        onRemoteMediaClientCreated = { client -> remoteStatus(client) { it.streamDuration } },
        onNoRemoteMediaClient = { just(0L) }
    )

    /**
     * Both this flag and isMuted are false when there is no client. isMuted is also false while
     * the client has no media status yet.
     */
    override val isLive: Publisher<Boolean> = sessionListener.wrapRemoteMediaClient(
        onRemoteMediaClientCreated = { client -> remoteStatus(client) { it.isLiveStream } },
        onNoRemoteMediaClient = { just(false) }
    )

    override val isMuted: Publisher<Boolean> = sessionListener.wrapRemoteMediaClient(
        onRemoteMediaClientCreated = { client -> remoteStatus(client) { it.mediaStatus?.isMute ?: false } },
        onNoRemoteMediaClient = { just(false) }
    )

    override val adBreaks: Publisher<List<JasperAdBreak>> = castAdsHelper.adBreakList

    override val isAdSessionActive: Publisher<Boolean> = castAdsHelper.isAdSessionActive

    /**
     * With no session, the inactive fallback is used. startMonitoringUpNextMessageCallback below
     * fills internalUpNextItem from messages on the up-next namespace.
     */
    override val upNextItem: Publisher<JasperCastUpNextItem> = sessionListener.wrapCastSession(
        onCastSessionCreated = { session -> ColdPublisher(UpNextItemStreamFactory(session, this)) },
        onNoCastSession = UpNextInactivePublisher
    )

    override val skipItem: Publisher<JasperCastSkipItem> = sessionListener.wrapCastSession(
        onCastSessionCreated = { session -> ColdPublisher(SkipItemStreamFactory(this, session)) },
        onNoCastSession = SkipItemInactivePublisher
    )

    override val playerTracks: Publisher<List<JasperPlayerTrack>> = sessionListener.wrapRemoteMediaClient(
        onRemoteMediaClientCreated = { client -> ColdPublisher(PlayerTracksStream(this, client)) },
        onNoRemoteMediaClient = PlayerTracksFallback
    )

    /**
     * Null from either the per-client stream or the fallback becomes None, so subscribers never
     * see null.
     */
    override val audioTrackState: Publisher<JasperTrackState> = sessionListener.wrapRemoteMediaClient(
        onRemoteMediaClientCreated = { client -> ColdPublisher(AudioTrackStateStream(this, client)) },
        onNoRemoteMediaClient = NoAudioTrackState
    ).map { it ?: JasperTrackState.None }

    override val textTrackState: Publisher<JasperTrackState> = sessionListener.wrapRemoteMediaClient(
        onRemoteMediaClientCreated = { client -> ColdPublisher(TextTrackStateStreamFactory(this, client)) },
        onNoRemoteMediaClient = TextTrackStateNonePublisher
    )

    /**
     * Loads the request on the receiver; the request travels as the load's custom data and the
     * receiver hands its content item back in the media info's custom data.
     */
    override fun castContent(castRequest: CastRequest, cancellableManager: CancellableManager): Promise<Unit> {
        // The promise fails at once, without contacting the receiver, when no client is current.
        // The error message names the content id.
        val client = remoteMediaClient
            ?: return Promise.reject(Throwable("No remote media client to cast ${castRequest.contentId}"))
        // The content id becomes the media id. The stream type is LIVE or BUFFERED depending on
        // the request.
        val mediaInfo = MediaInfo.Builder(castRequest.contentId)
            .setStreamType(if (castRequest.isLive) MediaInfo.STREAM_TYPE_LIVE else MediaInfo.STREAM_TYPE_BUFFERED)
            .build()
        // Example: a startPositionInSeconds of 90 gives a play position of 90000 ms, and null
        // starts at 0. JSONObject throws if toJson's text is not a JSON object; that exception
        // leaves castContent before any promise is made.
        val mediaLoadOptions = MediaLoadOptions.Builder()
            .setAutoplay(true)
            .setPlayPosition((castRequest.startPositionInSeconds ?: 0L) * 1000L)
            .setCustomData(JSONObject(castRequest.toJson()))
            .build()
        // The loader gets the client captured above, not one read again later.
        return Promise.create(CastContentLoader(client, mediaInfo, mediaLoadOptions, this))
    }

    override fun play() {
        // The client is read on the UI thread when the dispatch runs, so if the session ended in
        // between, this does nothing.
        UIThreadDispatchQueue().dispatch { remoteMediaClient?.play() }
    }

    override fun pause() {
        UIThreadDispatchQueue().dispatch { remoteMediaClient?.pause() }
    }

    override fun seekTo(positionInMilliseconds: Long, completion: () -> Unit) {
        UIThreadDispatchQueue().dispatch {
            // completion runs only when a client exists and the seek reports a result; without a
            // client it never runs.
            remoteMediaClient?.seek(positionInMilliseconds)?.setResultCallback { completion() }
        }
    }

    override fun setMuted(muted: Boolean) {
        UIThreadDispatchQueue().dispatch { remoteMediaClient?.setStreamMute(muted) }
    }

    override fun setActiveTracks(audioTrackId: String?, textTrackId: String?) {
        // Ids that are null or not numeric are dropped. Example: audio "3" with a null text id
        // gives [3]. The Cast list replaces the whole active set, so any text track not listed is
        // switched off.
        val activeTrackIds = listOfNotNull(audioTrackId?.toLongOrNull(), textTrackId?.toLongOrNull())
        UIThreadDispatchQueue().dispatch {
            remoteMediaClient?.setActiveMediaTracks(activeTrackIds.toLongArray())
        }
    }

    /**
     * Skip messages ("skipintro", "skiprecap") go on the skip namespace, the others (play or
     * cancel the next content) on the up-next namespace.
     */
    override fun sendMessage(message: String) {
        // Only the two skip messages go on the skip namespace. Every other text, including unknown
        // ones, goes on the up-next namespace.
        val namespace = when (message) {
            JasperCastSkipItem.skipIntroMessage, JasperCastSkipItem.skipRecapMessage -> SKIP_NAMESPACE
            else -> UP_NEXT_NAMESPACE
        }
        UIThreadDispatchQueue().dispatch {
            // The message is sent on the session that is current when the dispatch runs; nothing
            // is sent without one.
            castContext?.sessionManager?.currentCastSession?.sendMessage(namespace, message)
        }
    }

    override fun showCastReceiverSelector() {
        // The selector is the media route button's dialog, set up by JasperCaster.configureMediaRouteButton.
    }

    override fun endCurrentSession() {
        // Passing true also stops casting on the receiver, not just the local session.
        UIThreadDispatchQueue().dispatch { castContext?.sessionManager?.endCurrentSession(true) }
    }

    override fun configureReceiverApplicationId(applicationId: String) {
        UIThreadDispatchQueue().dispatch { castContext?.setReceiverApplicationId(applicationId) }
    }

    override fun onProgressUpdated(progressMs: Long, durationMs: Long) {
        // Only the position is kept here; durationInMs reads the duration from status updates
        // instead.
        internalProgress.value = progressMs
    }

    /**
     * Clears what the previous content left: its progress, tracks and up-next and skip items.
     */
    internal fun reset() {
        // Progress is set to 0 rather than left empty, so progress subscribers see 0 at once. The
        // connection state and the content item are left unchanged.
        internalProgress.value = 0L
        internalPlayerTracks.value = emptyList()
        internalAudioTrackState.value = JasperTrackState.None
        internalTextTrackState.value = JasperTrackState.None
        internalUpNextItem.value = JasperCastUpNextItem.inactive
        internalSkipItem.value = JasperCastSkipItem.inactive
    }

    internal fun deserializeCustomData(customData: String): JasperCastContentItem? =
        JasperCastContentItem.deserialize(customData)

    /**
     * Both start and stop dispatch to the UI thread and register for CastSession events only.
     * Without a cast context, nothing is added or removed.
     */
    internal fun startMonitoringSessionManager(listener: CastSessionListener) {
        UIThreadDispatchQueue().dispatch {
            castContext?.sessionManager?.addSessionManagerListener(listener, CastSession::class.java)
        }
    }

    internal fun stopMonitoringSessionManager(listener: CastSessionListener) {
        UIThreadDispatchQueue().dispatch {
            castContext?.sessionManager?.removeSessionManagerListener(listener, CastSession::class.java)
        }
    }

    internal fun startMonitoringUpNextMessageCallback(session: CastSession) {
        // The session is remembered before the callback is set, so stop removes it from this exact
        // session. Each start is meant to be paired with stopMonitoringUpNextMessageCallback,
        // because a second start overwrites the remembered session.
        upNextMessageSession = session
        // A message that does not deserialize sets the item to inactive rather than keeping the
        // previous item.
        session.setMessageReceivedCallbacks(UP_NEXT_NAMESPACE) { _, _, message ->
            internalUpNextItem.value = JasperCastUpNextItem.deserialize(message) ?: JasperCastUpNextItem.inactive
        }
    }

    internal fun stopMonitoringUpNextMessageCallback() {
        // This does nothing when no callback is registered.
        upNextMessageSession?.removeMessageReceivedCallbacks(UP_NEXT_NAMESPACE)
        upNextMessageSession = null
    }

    internal fun startMonitoringSkipMessageCallback(session: CastSession) {
        // The skip namespace follows the same pairing rule as the up-next one above.
        skipMessageSession = session
        // An unreadable message resets the skip item to inactive.
        session.setMessageReceivedCallbacks(SKIP_NAMESPACE) { _, _, message ->
            internalSkipItem.value = JasperCastSkipItem.deserialize(message) ?: JasperCastSkipItem.inactive
        }
    }

    internal fun stopMonitoringSkipMessageCallback() {
        skipMessageSession?.removeMessageReceivedCallbacks(SKIP_NAMESPACE)
        skipMessageSession = null
    }

    /**
     * The audio and text tracks of the content playing on the receiver; ids are the receiver's
     * track ids as strings.
     */
    internal fun getPlayerTracks(): List<JasperPlayerTrack> =
        remoteMediaClient?.mediaInfo?.mediaTracks.orEmpty().mapNotNull { track ->
            when (track.type) {
                // Audio tracks fall back to the undefined language, are marked described video
                // when their roles contain the description role, and never report surround sound.
                // The id is the numeric Cast id as text (2 becomes "2"), which setActiveTracks
                // parses back. Tracks of any other type, such as video, are dropped by mapNotNull.
                MediaTrack.TYPE_AUDIO -> JasperPlayerTrack.Audio(
                    language = track.language ?: JasperPlayerTrack.LANGUAGE_UNDEFINED,
                    label = track.name,
                    isDescribedVideo = track.roles?.contains(MediaTrack.ROLE_DESCRIPTION) == true,
                    isSurroundSound = false,
                    trackId = track.id.toString()
                )
                // The subtitle type comes from the first role only; a track with no roles passes
                // an empty role.
                MediaTrack.TYPE_TEXT -> JasperPlayerTrack.Text(
                    language = track.language ?: JasperPlayerTrack.LANGUAGE_UNDEFINED,
                    trackId = track.id.toString(),
                    mimeType = track.contentType,
                    subtitleType = getSubtitleTypeByRole(track.roles?.firstOrNull() ?: "")
                )
                else -> null
            }
        }

    /**
     * getTrackState never returns null; the nullable type only matches internalAudioTrackState.
     */
    internal fun getAudioTrackState(): JasperTrackState? = getTrackState(MediaTrack.TYPE_AUDIO)

    internal fun getTextTrackState(): JasperTrackState = getTrackState(MediaTrack.TYPE_TEXT)

    /**
     * The active track of the type, else its first track marked inactive, else None.
     */
    private fun getTrackState(type: Int): JasperTrackState {
        val client = remoteMediaClient ?: return JasperTrackState.None
        val tracks = client.mediaInfo?.mediaTracks.orEmpty().filter { it.type == type }
        // A missing media status counts as having no active track.
        val activeTrackIds = client.mediaStatus?.activeTrackIds ?: longArrayOf()
        // Example: audio tracks 1 and 2 with active ids [2, 5] give Available("2", true). With no
        // active id among them, the result is Available("1", false). With no audio tracks, the
        // result is None.
        val activeTrack = tracks.firstOrNull { it.id in activeTrackIds }
        return when {
            activeTrack != null -> JasperTrackState.Available(activeTrack.id.toString(), true)
            tracks.isNotEmpty() -> JasperTrackState.Available(tracks.first().id.toString(), false)
            else -> JasperTrackState.None
        }
    }

    private fun toCastPlayerState(playerState: Int): JasperCastPlayerState {
        // The status is read from the current client at mapping time, not from the status that
        // produced playerState.
        val mediaStatus = remoteMediaClient?.mediaStatus
        val isPlayingAd = mediaStatus?.isPlayingAd == true
        return when (playerState) {
            // An idle state splits by idle reason: FINISHED gives ENDED, ERROR gives ERROR, and
            // any other reason, or no status at all, gives IDLE.
            MediaStatus.PLAYER_STATE_IDLE -> when (mediaStatus?.idleReason) {
                MediaStatus.IDLE_REASON_FINISHED -> JasperCastPlayerState.ENDED
                MediaStatus.IDLE_REASON_ERROR -> JasperCastPlayerState.ERROR
                else -> JasperCastPlayerState.IDLE
            }
            // The ad flag turns PLAYING and PAUSED into their ad forms; no status counts as no ad.
            MediaStatus.PLAYER_STATE_PLAYING -> if (isPlayingAd) JasperCastPlayerState.PLAYING_AD else JasperCastPlayerState.PLAYING
            MediaStatus.PLAYER_STATE_PAUSED -> if (isPlayingAd) JasperCastPlayerState.PAUSED_AD else JasperCastPlayerState.PAUSED
            // Loading and buffering both show as BUFFERING. Anything else, including the UNKNOWN
            // used for a missing status, gives UNKNOWN.
            MediaStatus.PLAYER_STATE_BUFFERING, MediaStatus.PLAYER_STATE_LOADING -> JasperCastPlayerState.BUFFERING
            else -> JasperCastPlayerState.UNKNOWN
        }
    }

    /**
     * A value read from the client now and again on each of its status updates.
     */
    private fun <T> remoteStatus(client: RemoteMediaClient, read: (RemoteMediaClient) -> T): Publisher<T> =
        ColdPublisher { cancellableManager ->
            val value = Publishers.behaviorSubject<T>()
            // Every status update reads the value again. distinctUntilChanged then drops updates
            // that did not change it; for example, when reading the duration, a status change that
            // only moves the position emits nothing.
            val callback = object : RemoteMediaClient.Callback() {
                override fun onStatusUpdated() {
                    value.value = read(client)
                }
            }
            // Registration and the first read run together on the UI thread, so subscribers get a
            // first value without waiting for a status update.
            UIThreadDispatchQueue().dispatch {
                client.registerCallback(callback)
                cancellableManager.add { client.unregisterCallback(callback) }
                value.value = read(client)
            }
            value.distinctUntilChanged()
        }

    companion object {
        /**
         * These must be the same namespaces that the receiver application uses for its custom
         * messages.
         */
        private const val UP_NEXT_NAMESPACE = "urn:x-cast:ca.zenvazo.jasper.cast.upnext"
        private const val SKIP_NAMESPACE = "urn:x-cast:ca.zenvazo.jasper.cast.skip"
    }
}
