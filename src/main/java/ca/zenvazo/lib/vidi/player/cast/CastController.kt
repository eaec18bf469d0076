/*
 * Drives media playback on a Cast receiver and turns the receiver's reports into CastListener
 * calls. At construction it binds to the CastManager's current session and registers a connection
 * listener. After that, each connection rebinds the controller and each disconnection releases it.
 * Commands such as load, seek and volume go to the session's RemoteMediaClient and do nothing
 * while no client is bound. Status updates, progress ticks and custom-namespace messages come in
 * through inner callbacks, which report to whichever CastListener is set at that moment.
 */
package ca.zenvazo.lib.vidi.player.cast

import android.content.Context

import ca.zenvazo.lib.vidi.player.VideoPlayerPreferences
import ca.zenvazo.lib.vidi.player.metadata.CastBreakInfo
import ca.zenvazo.lib.vidi.player.metadata.VideoMetadata
import ca.zenvazo.lib.vidi.player.upnext.CastUpNextInfo
import ca.zenvazo.lib.vidi.player.utils.AuthToken
import ca.zenvazo.lib.vidi.player.utils.Language
import zenvazo.log.Log

import com.google.android.gms.cast.Cast
import com.google.android.gms.cast.CastDevice
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadOptions
import com.google.android.gms.cast.MediaSeekOptions
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.gson.Gson

import java.lang.ref.WeakReference

class CastController(context: Context, configPath: String) {
    private val log = Log.getInstance(this.javaClass.simpleName)
    /**
     * Held weakly; once the context is gone, buildMediaInfo yields null and load sends nothing to
     * the receiver.
     */
    private val context: WeakReference<Context> = WeakReference(context)
    private var remoteMediaClient: RemoteMediaClient? = null
    private val remoteMediaClientCallBack: RemoteMediaClient.Callback =
        RemoteMediaListener()
    private val customChannelCallback = CustomChannelCallback()

    /**
     * Last mute state reported to the listener. It starts false, so a first status that is muted
     * fires onMute(true) and an unmuted one fires nothing.
     */
    private var isMute = false

    /**
     * Read on every buildMediaInfo call, so a path set by updateConfigPath applies from the next
     * load on.
     */
    private var configPath: String = configPath

    /**
     * Starts as unknown and none, and is updated only by onStatusUpdated while a listener is set.
     */
    var castPlayerState: Int = MediaStatus.PLAYER_STATE_UNKNOWN
    var castIdleReason: Int = MediaStatus.IDLE_REASON_NONE
    private var castListener: CastListener? = null
    var contentLanguage: Language = Language.EN
        set(value) {
            // Listeners hear only real changes; assigning EN while it is already EN fires nothing.
            if (value != field) {
                field = value
                castListener?.onContentLanguageChanged(value)
            }
        }
    val castProgress: Long = -1L
    var authToken: AuthToken? = null
    private val videoPlayerPreferences: VideoPlayerPreferences =
        VideoPlayerPreferences(context)
    private val castProgressListener: RemoteMediaClient.ProgressListener =
        object : RemoteMediaClient.ProgressListener {
            override fun onProgressUpdated(progressMs: Long, durationMs: Long) {
                // Only the position in milliseconds is forwarded; the duration is dropped.
                castListener?.onPlayerPositionUpdated(progressMs)
            }
        }

    /**
     * Kept so that the CastManager can remove it when it drops this controller.
     */
    internal val castConnectionListener: CastConnectionListener = SimpleCastListener()

    init {
        // When no CastManager instance is returned, nothing is bound and no connection listener is
        // registered, so every command stays a no-op.
        val castManager = CastManager.getInstance(context)
        castManager?.let {
            val castSession = it.castSession
            // Binds a session that is already open; a null session is ignored here.
            connect(castSession)
            // Registered after the first connect, so later connections rebind through connect and
            // disconnections call release.
            it.addCastConnectionListener(castConnectionListener)
        }
    }

    private inner class SimpleCastListener : CastConnectionListener {
        override fun onCastConnected(session: CastSession) { connect(session) }
        override fun onCastDisconnected() { release() }
    }

    /**
     * A null session does nothing. The client callback and progress listener are attached first.
     * Then the three namespace listeners are set, ad status is requested and the auth token, if
     * any, is sent as JSON. A failure in channel setup is printed and swallowed, and anything
     * attached before it stays attached.
     */
    private fun connect(castSession: CastSession?) {
        castSession?.let { session ->
            remoteMediaClient = session.remoteMediaClient
            remoteMediaClient?.registerCallback(remoteMediaClientCallBack)
            remoteMediaClient?.addProgressListener(
                castProgressListener,
                CAST_PROGRESS_UPDATE
            )
            try {
                session.setMessageReceivedCallbacks(IMA_NAMESPACE, customChannelCallback)
                session.setMessageReceivedCallbacks(
                    UPNEXT_NAMESPACE,
                    customChannelCallback
                )
                session.setMessageReceivedCallbacks(
                    SKIP_BREAK_NAMESPACE,
                    customChannelCallback
                )
                session.sendMessage(
                    IMA_NAMESPACE,
                    PLAYBACK_STATUS_REQUEST
                )
                // Without a token nothing is sent, so a token the CastManager already sent stays.
                authToken?.let { session.sendMessage(JWT_NAMESPACE, Gson().toJson(it)) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Both return null until a session with a media client has been bound.
     */
    fun getMediaInfo(): MediaInfo? = remoteMediaClient?.mediaInfo
    fun getMediaStatus(): MediaStatus? = remoteMediaClient?.mediaStatus

    /**
     * The language and the load request are applied only when media info was built; a failed build
     * leaves both the language and the receiver untouched.
     */
    fun load(videoMetadata: VideoMetadata, startPosition: Int) {
        buildMediaInfo(videoMetadata)?.let {
            contentLanguage = videoMetadata.contentLanguage
            remoteMediaClient?.load(it, buildMediaLoadOptions(videoMetadata, startPosition))
        }
    }

    fun play() { remoteMediaClient?.play() }

    fun pause() { remoteMediaClient?.pause() }

    fun stop() { remoteMediaClient?.stop() }

    /**
     * The value is used as the seek target in milliseconds, and RESUME_STATE_UNCHANGED leaves play
     * or pause as it was.
     */
    fun seek(position: Int) {
        remoteMediaClient?.seek(
            MediaSeekOptions.Builder()
                .setPosition(position.toLong())
                .setResumeState(MediaSeekOptions.RESUME_STATE_UNCHANGED)
                .build()
        )
    }

    /**
     * Takes a percentage: 75 becomes a stream volume of 0.75.
     */
    fun setVolume(volume: Int) { remoteMediaClient?.setStreamVolume(volume.div(100.0)) }

    fun setMute(mute: Boolean) { remoteMediaClient?.setStreamMute(mute) }

    fun statusRequest() { remoteMediaClient?.requestStatus() }

    /**
     * Detaches the status callback and progress listener from the bound client, then reports
     * finish to the listener. The client reference itself is kept.
     */
    fun release() {
        remoteMediaClient?.unregisterCallback(remoteMediaClientCallBack)
        remoteMediaClient?.removeProgressListener(castProgressListener)
        castListener?.onPlayerFinish()
    }

    /**
     * A null id sends an empty track list, which turns every active track off.
     */
    fun setCC(trackId: Long?) {
        if (trackId == null || remoteMediaClient?.setActiveMediaTracks(longArrayOf(trackId)) == null) {
            remoteMediaClient?.setActiveMediaTracks(longArrayOf())
        }
    }

    /**
     * Converts each ad break position from milliseconds to microseconds, so a break at 30000 ms
     * gives 30000000. The result is null when there is no client, media info or ad break list.
     */
    fun getAdCuePoints(): List<Long>? {
        return remoteMediaClient
            ?.mediaInfo
            ?.adBreaks
            ?.map { break_ -> break_.playbackPositionInMs * 1000 }
    }

    fun setCastListener(castListener: CastListener?) {
        this.castListener = castListener
    }

    fun removeCastListener() {
        this.castListener = null
    }

    /**
     * UI language reported by the Cast Receiver in the media status,
     * read from the property media.customData.language.ui.
     * Null when the property is missing or does not match a [Language].
     */
    private val uiLanguage: Language? get() {
        // Any failure on the way, such as a missing JSON object or a name not in Language, returns
        // null. For example, "en" is uppercased to EN and maps to Language.EN.
        try {
            return remoteMediaClient
                ?.mediaStatus
                ?.toJson()
                ?.getJSONObject("media")
                ?.getJSONObject("customData")
                ?.getJSONObject("language")
                ?.getString("ui")
                ?.let { Language.valueOf(it.uppercase()) }
        } catch (e: Exception) {
            return null
        }
    }

    private fun buildMediaInfo(videoMetadata: VideoMetadata): MediaInfo? {
        var mediaInfo: MediaInfo? = null
        try {
            context.get()?.let {
                // The content type is fixed to video/mp4, and the custom data carries the JSON
                // config built from the current config path, metadata and preferences.
                mediaInfo = MediaInfo.Builder(videoMetadata.id)
                    .setStreamType(
                        if (videoMetadata.isLive) MediaInfo.STREAM_TYPE_LIVE else
                            MediaInfo.STREAM_TYPE_BUFFERED
                    )
                    .setContentType("video/mp4")
                    .setCustomData(
                        CastConfig.getCastConfig(
                            context = it,
                            configPath = configPath,
                            videoMetadata = videoMetadata,
                            videoPlayerPreferences = videoPlayerPreferences
                        ).asJson()
                    )
                    .setStreamDuration(videoMetadata.duration)
                    .build()
            }
        } catch (e: Exception) {
            // On failure the listener gets an error and null is returned, so load sends nothing.
            castListener?.onPlayerError("Load config failed")
        }
        return mediaInfo
    }

    private fun buildMediaLoadOptions(videoMetadata: VideoMetadata, startPosition: Int): MediaLoadOptions {
        // Positions are in seconds; fall back to the last watched position when none is given
        val position = if (startPosition <= 0) videoMetadata.lastPosition.toInt() else startPosition
        return MediaLoadOptions.Builder()
            .setAutoplay(true)
            .setPlayPosition(position.toLong() * 1000)
            .build()
    }

    private inner class CustomChannelCallback : Cast.MessageReceivedCallback {
        override fun onMessageReceived(
            castDevice: CastDevice,
            namespace: String,
            message: String
        ) {
            log.d("onMessageReceived: $namespace - $message")
            // Messages from any other namespace are only logged.
            when (namespace) {
                IMA_NAMESPACE -> {
                    // Matched by substring, with start checked first, so a message naming both
                    // events counts only as an ad start; other IMA messages are ignored.
                    if (message.contains(AD_START)) {
                        castListener?.onAdStart()
                    } else if (message.contains(AD_COMPLETE)) {
                        castListener?.onAdComplete()
                    }
                }
                UPNEXT_NAMESPACE -> {
                    // The body is parsed as JSON into CastUpNextInfo; a parse failure is printed
                    // and no listener call is made.
                    try {
                        castListener?.onUpNext(Gson().fromJson(
                            message,
                            CastUpNextInfo::class.java
                        ))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                SKIP_BREAK_NAMESPACE -> {
                    // Parsed the same way into CastBreakInfo; malformed JSON is printed and
                    // dropped.
                    try {
                        castListener?.onSkipBreak(Gson().fromJson(
                            message,
                            CastBreakInfo::class.java
                        ))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    private inner class RemoteMediaListener : RemoteMediaClient.Callback() {
        override fun onMetadataUpdated() { super.onSendingRemoteMediaRequest() }

        override fun onStatusUpdated() {
            super.onStatusUpdated()
            // Without a listener the whole update is skipped, so the player state, idle reason and
            // mute fields keep their previous values.
            if (remoteMediaClient != null && castListener != null) {
                castPlayerState = remoteMediaClient!!.playerState
                castIdleReason = remoteMediaClient!!.idleReason
                val muted = remoteMediaClient?.mediaStatus?.isMute ?: false
                // onMute fires only on a transition between muted and unmuted.
                if (muted != isMute) {
                    isMute = muted
                    castListener?.onMute(isMute)
                }
                // Assigned through the property setter, so a changed receiver language reaches
                // onContentLanguageChanged; a missing or unknown one leaves the language as it
                // was.
                uiLanguage?.let { contentLanguage = it }
                // Any state not listed, including unknown, is reported as an error carrying the
                // numeric state.
                when (castPlayerState) {
                    MediaStatus.PLAYER_STATE_IDLE -> {
                        // An idle player that reached the end reports finish; any other idle
                        // reason, such as interrupted or error, reports idle.
                        if (castIdleReason == MediaStatus.IDLE_REASON_FINISHED) {
                            castListener!!.onPlayerFinish()
                        } else {
                            castListener!!.onPlayerIdle()
                        }
                    }
                    MediaStatus.PLAYER_STATE_PLAYING -> castListener!!.onPlayerPlay()
                    MediaStatus.PLAYER_STATE_PAUSED -> castListener!!.onPlayerPause()
                    MediaStatus.PLAYER_STATE_BUFFERING -> castListener!!.onPlayerBuffering()
                    MediaStatus.PLAYER_STATE_LOADING -> castListener!!.onPlayerLoading()
                    else -> castListener!!.onPlayerError("State default: $castPlayerState")
                }
            }
        }
    }

    /**
     * Affects only later loads; media already on the receiver keeps the config it was loaded with.
     */
    fun updateConfigPath(configPath: String) {
        this.configPath = configPath
    }


    companion object {
        /**
         * Message bodies for the up-next and skip namespaces. SKIP_BREAK embeds the placeholder by
         * string template, giving {"skip_button": "break_placeholder"}.
         */
        const val STOP_NEXT_CONTENT = "{\"upnext_button\": \"stop\"}"
        const val PLAY_NEXT_CONTENT = "{\"upnext_button\": \"play\"}"
        const val BREAK_NAME_PLACEHOLDER = "break_placeholder"
        const val SKIP_BREAK = "{\"skip_button\": \"$BREAK_NAME_PLACEHOLDER\"}"

        private const val IMA_NAMESPACE = "urn:x-cast:com.google.ads.ima.cast"

        const val UPNEXT_NAMESPACE = "urn:x-cast:ca.zenvazo.vidi.cast.upnext"
        const val SKIP_BREAK_NAMESPACE = "urn:x-cast:ca.zenvazo.vidi.cast.skip"
        const val JWT_NAMESPACE = "urn:x-cast:ca.zenvazo.vidi.cast.jwt"

        /**
         * Sent on the IMA namespace each time a session is bound, asking the receiver for its ad
         * playback status.
         */
        private const val PLAYBACK_STATUS_REQUEST = "adPlaybackStatusRequest"
        private const val AD_START = "onContentPauseRequested"
        private const val AD_COMPLETE = "onContentResumeRequested"
        /**
         * Progress tick interval in milliseconds, so onPlayerPositionUpdated fires about once a
         * second while media plays.
         */
        private const val CAST_PROGRESS_UPDATE: Long = 1000
    }
}
