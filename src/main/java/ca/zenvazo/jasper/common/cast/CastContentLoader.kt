/*
 * Wraps a remote media client load in a resolve/reject callback pair. The load is issued on the UI
 * thread. Its result callback either resolves with Unit, or logs an error under the cast service's
 * tag and rejects with a Throwable carrying the same message.
 */
package ca.zenvazo.jasper.common.cast

import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger

import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadOptions
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.api.ResultCallback
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue

class CastContentLoader(private val remoteMediaClient: RemoteMediaClient, private val mediaInfo: MediaInfo,
                                 private val mediaLoadOptions: MediaLoadOptions,
                                 private val castService: AndroidCastService) : ((Unit) -> Unit, (Throwable) -> Unit) -> Unit {
    override fun invoke(resolve: (Unit) -> Unit, reject: (Throwable) -> Unit) {
        UIThreadDispatchQueue().dispatch {
            // The outcome is reported only from this result callback, never from invoke itself, so
            // the caller waits until the receiver answers.
            remoteMediaClient.load(mediaInfo, mediaLoadOptions).setResultCallback(object : ResultCallback<RemoteMediaClient.MediaChannelResult> {
                override fun onResult(result: RemoteMediaClient.MediaChannelResult) {
                    if (result.status.isSuccess) {
                        resolve(Unit)
                    } else {
                        // A null status message leaves only the fixed prefix in the text sent to
                        // both the logger and reject.
                        val errorMessage = "Remote Media client load error : ${result.status.statusMessage ?: ""}"
                        JasperLogger.instance.log(JasperLogger.LogLevel.ERROR, castService.TAG, errorMessage)

                        reject(Throwable(errorMessage))
                    }
                }
            })
        }
    }
}
