/*
 * Contract for running reactive work against the current Cast session or its remote media client,
 * with a fallback Publisher supplied by the caller for when neither exists.
 */
package ca.zenvazo.jasper.common.cast.utils

import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import org.reactivestreams.Publisher

public interface SessionListener {

    public fun <T> wrapCastSession(
        onCastSessionCreated: (session: CastSession) -> Publisher<T>,
        onNoCastSession: () -> Publisher<T>
    ): Publisher<T>

    public fun <T> wrapRemoteMediaClient(
        onRemoteMediaClientCreated: (client: RemoteMediaClient) -> Publisher<T>,
        onNoRemoteMediaClient: () -> Publisher<T>
    ): Publisher<T>
}
