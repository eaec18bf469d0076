/*
 * Turns Cast session-manager callbacks into a publisher that reports whether a connected
 * CastSession exists, and derives a second publisher for that session's RemoteMediaClient.
 * Subscribing to the cold session publisher registers a listener and seeds the state from the
 * current session, both on the UI thread. Cancelling the subscription removes the listener. All
 * listeners write into one shared behavior subject. The two wrap methods use switchMap so that the
 * caller's publisher is rebuilt on each state change.
 */
package ca.zenvazo.jasper.common.cast.utils

import android.content.Context
import ca.zenvazo.jasper.common.cast.BaseSessionManagerListener
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.streams.reactive.ColdPublisher
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.streams.reactive.switchMap
import org.reactivestreams.Publisher

class AndroidSessionListener(private val context: Context) : SessionListener {
    private sealed class CastSessionWrapper {
        data class Active(val castSession: CastSession) : CastSessionWrapper()
        object Inactive : CastSessionWrapper()
    }

    private sealed class RemoteMediaClientWrapper {
        data class Active(val remoteMediaClient: RemoteMediaClient) : RemoteMediaClientWrapper()
        object Inactive : RemoteMediaClientWrapper()
    }

    /**
     * Shared by every subscription to castSessionWrapper, and each subscription adds its own
     * listener that writes here. It starts as Inactive, so a subscriber gets a value before any
     * callback fires.
     */
    private val internalCurrentCastSession = Publishers.behaviorSubject<CastSessionWrapper>(
        CastSessionWrapper.Inactive
    )

    /**
     * Cold, so the body below runs once per subscriber, and the registration and cleanup are tied
     * to that subscriber's cancellableManager.
     */
    private val castSessionWrapper = ColdPublisher<CastSessionWrapper> { cancellableManager ->
        val sessionManagerListener = object : BaseSessionManagerListener<CastSession>() {
            override fun onSessionStarting(session: CastSession) {
                onStartingOrResuming()
            }

            override fun onSessionStarted(session: CastSession, sessionId: String) {
                onStartedOrResumed()
            }

            override fun onSessionResuming(session: CastSession, sessionId: String) {
                onStartingOrResuming()
            }

            override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) {
                onStartedOrResumed()
            }

            override fun onSessionEnding(session: CastSession) {
                internalCurrentCastSession.value = CastSessionWrapper.Inactive
            }

            override fun onSessionEnded(session: CastSession, error: Int) {
                internalCurrentCastSession.value = CastSessionWrapper.Inactive
            }

            // A session that is still starting or resuming is published as Inactive. Consumers
            // only see Active after the started or resumed callback.
            private fun onStartingOrResuming() {
                internalCurrentCastSession.value = CastSessionWrapper.Inactive
            }

            private fun onStartedOrResumed() {
                // Takes the session from the session manager rather than the callback argument. If
                // the manager has no current session, the state falls back to Inactive.
                val currentCastSession = getCastContext()?.sessionManager?.currentCastSession
                internalCurrentCastSession.value = if (currentCastSession != null) {
                    CastSessionWrapper.Active(currentCastSession)
                } else {
                    CastSessionWrapper.Inactive
                }
            }
        }
        startMonitoringSessionManager(sessionManagerListener)
        cancellableManager.add {
            stopMonitoringSessionManager(sessionManagerListener)
        }
        // Seed the state from the session that may already exist
        UIThreadDispatchQueue().dispatch {
            // Only a connected session becomes Active. Disconnected, connecting and resuming
            // sessions map to Inactive, and any other state yields null, which the elvis also
            // turns into Inactive. For example, a resuming session seeds Inactive, and the later
            // onSessionResumed changes it to Active.
            internalCurrentCastSession.value = getCastContext()?.sessionManager?.currentCastSession?.let {
                when {
                    it.isConnected ->
                        CastSessionWrapper.Active(it)
                    it.isDisconnected ||
                        it.isDisconnecting ||
                        it.isConnecting ||
                        it.isResuming ->
                        CastSessionWrapper.Inactive
                    else -> null
                }
            } ?: CastSessionWrapper.Inactive
        }
        // Active is a data class, so the same session reported twice compares equal. The
        // onSessionEnding then onSessionEnded pair emits Inactive only once.
        internalCurrentCastSession.distinctUntilChanged()
    }

    /**
     * The media client is read on the UI thread inside a promise that resolves once. A null client
     * maps to Inactive. switchMap drops a pending lookup when the session state changes again.
     */
    private val remoteMediaClientWrapper: Publisher<RemoteMediaClientWrapper> = castSessionWrapper.switchMap {
        when (it) {
            is CastSessionWrapper.Active ->
                Promise.create { resolve, _ ->
                    UIThreadDispatchQueue().dispatch {
                        resolve(
                            it.castSession.remoteMediaClient?.let {
                                RemoteMediaClientWrapper.Active(it)
                            } ?: RemoteMediaClientWrapper.Inactive
                        )
                    }
                }
            CastSessionWrapper.Inactive ->
                RemoteMediaClientWrapper.Inactive.just()
        }
    }

    private fun getCastContext(): CastContext? {
        return context.getCastContext()
    }

    /**
     * Each new state replaces the previous inner publisher. For example, Active followed by
     * Inactive cancels the onCastSessionCreated stream and switches to onNoCastSession.
     */
    override fun <T> wrapCastSession(onCastSessionCreated: (CastSession) -> Publisher<T>, onNoCastSession: () -> Publisher<T>): Publisher<T> {
        return castSessionWrapper.switchMap {
            when (it) {
                is CastSessionWrapper.Active ->
                    onCastSessionCreated(it.castSession)
                CastSessionWrapper.Inactive ->
                    onNoCastSession()
            }
        }
    }

    /**
     * Works like wrapCastSession, but it keys on whether the active session has a
     * RemoteMediaClient. A session with no client goes to onNoRemoteMediaClient.
     */
    override fun <T> wrapRemoteMediaClient(
        onRemoteMediaClientCreated: (RemoteMediaClient) -> Publisher<T>,
        onNoRemoteMediaClient: () -> Publisher<T>
    ): Publisher<T> {
        return remoteMediaClientWrapper.switchMap {
            when (it) {
                is RemoteMediaClientWrapper.Active ->
                    onRemoteMediaClientCreated(it.remoteMediaClient)
                RemoteMediaClientWrapper.Inactive ->
                    onNoRemoteMediaClient()
            }
        }
    }

    /**
     * Runs on the UI thread. If getCastContext returns null, no listener is added and only the
     * seeded value is published.
     */
    private fun startMonitoringSessionManager(listener: SessionManagerListener<CastSession>) {
        UIThreadDispatchQueue().dispatch {
            getCastContext()?.sessionManager?.addSessionManagerListener(listener, CastSession::class.java)
        }
    }

    /**
     * Also dispatched to the UI thread, so removal happens after any registration already queued
     * by startMonitoringSessionManager.
     */
    private fun stopMonitoringSessionManager(listener: SessionManagerListener<CastSession>) {
        UIThreadDispatchQueue().dispatch {
            getCastContext()?.sessionManager?.removeSessionManagerListener(listener, CastSession::class.java)
        }
    }
}
