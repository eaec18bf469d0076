/*
 * Keeps one process-wide Cast coordinator that tracks the current CastSession and forwards
 * playback commands to a CastController created by setCastConfig. Session changes arrive through
 * CastSessionListener and reach the connection listeners via onConnected and onDisconnected.
 * Player events from the controller arrive through CastListenerImpl, which records the last
 * CastPlayState and passes each event to every registered CastListener. setCastConfig must run
 * before load, or load throws; the other controller commands are skipped while no controller
 * exists. Up-next, break-skip and auth-token messages go straight to the session on custom
 * namespaces and are dropped when there is no session.
 */
package ca.zenvazo.lib.vidi.player.cast

import android.content.Context
import android.view.Menu
import android.view.MenuItem

import androidx.mediarouter.app.MediaRouteButton

import ca.zenvazo.lib.vidi.player.R
import ca.zenvazo.lib.vidi.player.metadata.CastBreakInfo
import ca.zenvazo.lib.vidi.player.metadata.VideoMetadata
import ca.zenvazo.lib.vidi.player.upnext.CastUpNextInfo
import ca.zenvazo.lib.vidi.player.utils.AuthToken
import ca.zenvazo.lib.vidi.player.utils.Language
import ca.zenvazo.lib.vidi.player.utils.PlayerUtil
import zenvazo.log.Log

import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.gson.Gson

/**
 * The constructor is private, so instances come only from getInstance. The constructor can throw
 * when Play Services or the Cast framework is unavailable.
 */
class CastManager private constructor(context: Context) {
    private val log = Log.getInstance(javaClass.simpleName)
    /**
     * Holds the application context, not the caller's context, because this object lives for the
     * whole process and a caller's context could be an Activity.
     */
    val context: Context = context.applicationContext
    private var castController: CastController? = null
    private var session: CastSession? = null
    private var videoMetadata: VideoMetadata? = null
    private val castListeners = mutableListOf<CastListener>()
    private val connectionListeners = mutableListOf<CastConnectionListener>()
    /**
     * Only CastListenerImpl changes this value. Position, up-next, skip, mute and language events
     * leave it unchanged.
     */
    private var lastPlayerState = CastPlayState.IDLE

    /**
     * One listener object is reused so that the reference added in init and connect is the same
     * one that disconnect removes.
     */
    private val sessionManagerListener: SessionManagerListener<CastSession> = CastSessionListener()

    init {
        castListeners.clear()
        connectionListeners.clear()
        // Without Play Services no listener is registered and session stays null until a later
        // connect.
        if (PlayerUtil.isPlayServicesConnected(this.context)) {
            val castContext = CastContext.getSharedInstance(this.context)
            castContext.sessionManager.addSessionManagerListener(
                sessionManagerListener,
                CastSession::class.java
            )
            // Picks up a session that was already running before this object existed. No listener
            // is notified, because no listener can be registered yet.
            session = castContext.sessionManager.currentCastSession
        }
    }

    companion object {
        private var instance: CastManager? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): CastManager? {
            // Returns null when Chromecast is disabled or construction threw. Because instance
            // stays null in those cases, a later call tries construction again. @Synchronized
            // keeps two threads from each creating an instance.
            if (instance == null && PlayerUtil.isChromecastEnabled(context)) {
                try {
                    instance = CastManager(context)
                } catch (e: Exception) {
                    // Cast is unavailable; leave the instance unset
                }
            }
            return instance
        }
    }

    fun setCastConfig(configPath: String) {
        // Later calls only change the config path, so the controller and its CastListenerImpl hook
        // stay in place.
        if (castController != null) {
            castController!!.updateConfigPath(configPath)
        } else {
            val controller = CastController(context, configPath)
            // Controller events reach the client listeners only through this hook.
            controller.setCastListener(CastListenerImpl())
            castController = controller
        }
    }

    fun addCastListener(castListener: CastListener) {
        // A listener that is already present is not added again, so it gets each event once. The
        // check uses equals.
        if (!castListeners.contains(castListener)) {
            castListeners.add(castListener)
        }
    }

    /**
     * Removing a listener that was never added does nothing.
     */
    fun removeCastListener(castListener: CastListener) {
        castListeners.remove(castListener)
    }

    fun addCastConnectionListener(listener: CastConnectionListener) {
        if (!connectionListeners.contains(listener)) {
            connectionListeners.add(listener)
        }
    }

    fun removeCastConnectionListener(listener: CastConnectionListener) {
        connectionListeners.remove(listener)
    }

    val castSession: CastSession?
        get() = session

    val loadedMetadata: VideoMetadata?
        get() = videoMetadata

    fun load(videoMetadata: VideoMetadata, startPosition: Int) {
        // The metadata is stored before the controller check, so loadedMetadata returns it even
        // when the call below throws.
        this.videoMetadata = videoMetadata
        val castController = this.castController
        if (castController == null) {
            throw RuntimeException("initialize cast controller first")
        }
        castController.load(videoMetadata, startPosition)
    }

    /**
     * Returns null while setCastConfig has not run or after disconnect.
     */
    val mediaInfo: MediaInfo?
        get() = if (castController != null) castController!!.getMediaInfo() else null

    val mediaStatus: MediaStatus?
        get() = if (castController != null) castController!!.getMediaStatus() else null

    /**
     * Like the other commands here, this does nothing while there is no controller.
     */
    fun play() {
        if (castController != null) {
            castController!!.play()
        }
    }

    fun pause() {
        if (castController != null) {
            castController!!.pause()
        }
    }

    fun stop() {
        if (castController != null) {
            castController!!.stop()
        }
    }

    fun seek(position: Int) {
        if (castController != null) {
            castController!!.seek(position)
        }
    }

    fun setVolume(volume: Int) {
        if (castController != null) {
            castController!!.setVolume(volume)
        }
    }

    fun setMute(mute: Boolean) {
        if (castController != null) {
            castController!!.setMute(mute)
        }
    }

    fun setCC(trackId: Long?) {
        if (castController != null) {
            castController!!.setCC(trackId)
        }
    }

    /**
     * Returns null, not an empty list, when there is no controller.
     */
    val adCuePoints: List<Long>? get() {
        return if (castController != null) castController!!.getAdCuePoints() else null
    }

    /**
     * Sent on the up-next namespace. This does nothing without a session and does not check
     * whether the session is connected.
     */
    fun playNextContent() {
        session?.sendMessage(
            "urn:x-cast:ca.zenvazo.vidi.cast.upnext",
            """{"upnext_button": "play"}"""
        )
    }

    fun stopNextContent() {
        session?.sendMessage(
            "urn:x-cast:ca.zenvazo.vidi.cast.upnext",
            """{"upnext_button": "stop"}"""
        )
    }

    /**
     * The break name is placed as given into the skip_button field of the JSON text.
     */
    fun skipBreak(breakName: String) {
        session?.sendMessage(
            "urn:x-cast:ca.zenvazo.vidi.cast.skip",
            """{"skip_button": "${breakName}"}"""
        )
    }

    /**
     * Gson turns the token's fields into the JSON body. A new Gson object is created on each call.
     */
    fun sendJwt(authToken: AuthToken) {
        session?.sendMessage(
            "urn:x-cast:ca.zenvazo.vidi.cast.jwt",
            Gson().toJson(authToken)
        )
    }

    fun refresh() {
        if (castController != null) {
            castController?.statusRequest()
        }
    }

    /**
     * A held session can exist while it is not connected, so both conditions are required.
     */
    val isCastConnected: Boolean
        get() = session != null && session!!.isConnected()

    /**
     * Null when there is no session or the session has no device.
     */
    val castDeviceName: String?
        get() = session?.castDevice?.friendlyName

    val volume: Double?
        get() = session?.volume

    val playbackState: CastPlayState
        get() = lastPlayerState

    /**
     * Without Play Services the button is left as it was.
     */
    fun setupMediaRouteButton(button: MediaRouteButton) {
        if (PlayerUtil.isPlayServicesConnected(context)) {
            CastButtonFactory.setUpMediaRouteButton(context, button)
        }
    }

    /**
     * Returns the menu item set up for Cast, or null when Play Services is not connected.
     */
    fun setupMediaRouteButton(menu: Menu): MenuItem? {
        return if (PlayerUtil.isPlayServicesConnected(context)) {
            CastButtonFactory.setUpMediaRouteButton(
                context, menu,
                R.id.cast_media_route_menu_item
            )
        } else {
            null
        }
    }

    /**
     * Re-registers the session listener after a disconnect. It then syncs the session field with
     * the framework before sending the token. If the order were reversed, sendJwt could target a
     * stale session or none at all. Any exception clears both the controller and the session, so
     * setCastConfig must run again before load.
     */
    fun connect(authToken: AuthToken?) {
        if (!PlayerUtil.isPlayServicesConnected(context)) return
        try {
            val castContext = CastContext.getSharedInstance(context)
            castContext.sessionManager.addSessionManagerListener(
                sessionManagerListener,
                CastSession::class.java
            )
            handleCurrentCastSession()
            if (authToken != null) {
                sendJwt(authToken)
                // The token is also stored on the controller, but only when a controller already
                // exists.
                castController?.authToken = authToken
            }
        } catch (ignore: Exception) {
            castController = null
            session = null
        }
    }

    /**
     * Unregisters the session listener and tears down the controller. After a normal run the
     * session field keeps its value, so isCastConnected and castSession can still report the old
     * session.
     */
    fun disconnect() {
        try {
            if (PlayerUtil.isPlayServicesConnected(context)) {
                val castContext = CastContext.getSharedInstance(context)
                castContext.sessionManager.removeSessionManagerListener(
                    sessionManagerListener,
                    CastSession::class.java
                )
            }
            if (castController != null) {
                castController!!.removeCastListener()
                // Removes the controller's own connection listener from this list, so it stops
                // receiving connect and disconnect callbacks.
                removeCastConnectionListener(castController!!.castConnectionListener)
                castController!!.release()
                castController = null
            }
        } catch (ignore: Exception) {
            // The session is cleared only when a step above throws.
            castController = null
            session = null
        }
    }

    /**
     * Falls back to EN when there is no controller or the controller reports no language.
     */
    val contentLanguage: Language get() {
        return castController?.contentLanguage ?: Language.EN
    }

    /**
     * Compares the framework's current session with the held one. Held null and framework S gives
     * onConnected(S). Held S and framework S does nothing. Held S and framework null gives
     * onDisconnected. Held S1 and framework S2 gives onConnected(S2) with no disconnect callback
     * first.
     */
    private fun handleCurrentCastSession() {
        val castContext = CastContext.getSharedInstance(context)
        val sessionManager = castContext.sessionManager
        val castSession = sessionManager.currentCastSession
        if (castSession != null && castSession != session) {
            onConnected(castSession)
        } else if (castSession == null && session != null) {
            onDisconnected()
        }
    }

    private fun onConnected(session: CastSession) {
        // The field is set before listeners run, so a listener that reads castSession or
        // isCastConnected sees the new session.
        this.session = session
        for (connectionListener in connectionListeners) {
            connectionListener.onCastConnected(session)
        }
    }

    private fun onDisconnected() {
        // The field is cleared before listeners run, so castSession already returns null inside
        // their callbacks.
        session = null
        for (connectionListener in connectionListeners) {
            connectionListener.onCastDisconnected()
        }
    }

    /**
     * Bridges controller events to client listeners. Each state-bearing event first updates
     * lastPlayerState, so playbackState already matches when a listener is called.
     */
    private inner class CastListenerImpl : CastListener {
        override fun onPlayerIdle() {
            lastPlayerState = CastPlayState.IDLE
            for (castListener in castListeners) {
                castListener.onPlayerIdle()
            }
        }

        override fun onPlayerLoading() {
            lastPlayerState = CastPlayState.LOADING
            for (castListener in castListeners) {
                castListener.onPlayerLoading()
            }
        }

        override fun onPlayerBuffering() {
            lastPlayerState = CastPlayState.BUFFERING
            for (castListener in castListeners) {
                castListener.onPlayerBuffering()
            }
        }

        override fun onPlayerPlay() {
            lastPlayerState = CastPlayState.PLAYING_CONTENT
            for (castListener in castListeners) {
                castListener.onPlayerPlay()
            }
        }

        override fun onPlayerPause() {
            lastPlayerState = CastPlayState.PAUSED
            for (castListener in castListeners) {
                castListener.onPlayerPause()
            }
        }

        override fun onPlayerFinish() {
            lastPlayerState = CastPlayState.FINISHED_PLAYING
            for (castListener in castListeners) {
                castListener.onPlayerFinish()
            }
        }

        override fun onPlayerError(error: String?) {
            lastPlayerState = CastPlayState.ERROR
            for (castListener in castListeners) {
                castListener.onPlayerError(error)
            }
        }

        /**
         * Position updates pass through without touching lastPlayerState.
         */
        override fun onPlayerPositionUpdated(position: Long) {
            for (castListener in castListeners) {
                castListener.onPlayerPositionUpdated(position)
            }
        }

        override fun onAdStart() {
            lastPlayerState = CastPlayState.PLAYING_AD
            for (castListener in castListeners) {
                castListener.onAdStart()
            }
        }

        override fun onAdComplete() {
            // Always sets PLAYING_CONTENT after an ad, whatever state came before the ad.
            lastPlayerState = CastPlayState.PLAYING_CONTENT
            for (castListener in castListeners) {
                castListener.onAdComplete()
            }
        }

        /**
         * Up-next, skip-break, mute and language events are only forwarded; none of them changes
         * the stored state.
         */
        override fun onUpNext(upNextInfo: CastUpNextInfo) {
            for (castListener in castListeners) {
                castListener.onUpNext(upNextInfo)
            }
        }

        override fun onSkipBreak(skipBreakInfo: CastBreakInfo) {
            for (castListener in castListeners) {
                castListener.onSkipBreak(skipBreakInfo)
            }
        }

        override fun onMute(mute: Boolean) {
            for (castListener in castListeners) {
                castListener.onMute(mute)
            }
        }

        override fun onContentLanguageChanged(language: Language) {
            for (castListener in castListeners) {
                castListener.onContentLanguageChanged(language)
            }
        }
    }

    /**
     * Only onSessionStarted and onSessionResumed connect, and only onSessionEnded and
     * onSessionResumeFailed disconnect. A failed start, suspension and the ending and starting
     * phases only log, leaving the session field as it was.
     */
    private inner class CastSessionListener : SessionManagerListener<CastSession> {
        override fun onSessionStarting(castSession: CastSession) {
            log.d("onSessionStarting")
        }

        override fun onSessionStarted(castSession: CastSession, s: String) {
            log.d("onSessionStarted")
            onConnected(castSession)
        }

        override fun onSessionStartFailed(castSession: CastSession, i: Int) {
            log.d("onSessionStartFailed")
        }

        override fun onSessionEnding(castSession: CastSession) {
            log.d("onSessionEnding")
        }

        override fun onSessionEnded(castSession: CastSession, i: Int) {
            log.d("onSessionEnded")
            onDisconnected()
        }

        override fun onSessionResuming(castSession: CastSession, s: String) {
            log.d("onSessionResuming")
        }

        override fun onSessionResumed(castSession: CastSession, wasSuspended: Boolean) {
            log.d("onSessionResumed")
            onConnected(castSession)
        }

        override fun onSessionResumeFailed(castSession: CastSession, i: Int) {
            log.d("onSessionResumeFailed")
            onDisconnected()
        }

        override fun onSessionSuspended(castSession: CastSession, i: Int) {
            log.d("onSessionSuspended")
        }
    }
}
