/*
 * Implements every Cast SessionManagerListener callback as an empty method, so subclasses override
 * only the session events they care about. The class is open and generic over the Session type, so
 * a subclass can be typed to the specific session class it listens for.
 */
package ca.zenvazo.jasper.common.cast

import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManagerListener

open class BaseSessionManagerListener<T : Session> : SessionManagerListener<T> {
    override fun onSessionEnded(session: T, error: Int) {
    }

    override fun onSessionEnding(session: T) {
    }

    override fun onSessionResumeFailed(session: T, error: Int) {
    }

    override fun onSessionResumed(session: T, wasSuspended: Boolean) {
    }

    override fun onSessionResuming(session: T, sessionId: String) {
    }

    override fun onSessionStartFailed(session: T, error: Int) {
    }

    override fun onSessionStarted(session: T, sessionId: String) {
    }

    override fun onSessionStarting(session: T) {
    }

    override fun onSessionSuspended(session: T, reason: Int) {
    }
}
