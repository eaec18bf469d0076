/*
 * Builds the skip-item stream for a cast session. It starts skip-message monitoring on the service
 * and ties a StopSkipMessageAction to the manager's cancellation. It then resets the service's
 * shared skip-item holder to inactive and returns that same holder.
 */
package ca.zenvazo.jasper.common.cast

import ca.zenvazo.jasper.player.models.JasperCastSkipItem
import com.google.android.gms.cast.framework.CastSession
import com.dralanor.trikot.streams.cancellable.CancellableManager
import org.reactivestreams.Publisher

internal class SkipItemStreamFactory(
    private val service: AndroidCastService,
    private val session: CastSession
) : (CancellableManager) -> Publisher<JasperCastSkipItem> {

    override fun invoke(cancellableManager: CancellableManager): Publisher<JasperCastSkipItem> {
        service.startMonitoringSkipMessageCallback(session)
        cancellableManager.add(StopSkipMessageAction(service))
        service.internalSkipItem.value = JasperCastSkipItem.inactive
        return service.internalSkipItem
    }
}
