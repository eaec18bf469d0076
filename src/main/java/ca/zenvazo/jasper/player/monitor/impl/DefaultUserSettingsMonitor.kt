/*
 * A concrete UserSettingsMonitor that keeps the base's empty platform hook, so only the shared
 * mapping from interactions to settings runs.
 */
package ca.zenvazo.jasper.player.monitor.impl

import ca.zenvazo.jasper.player.monitor.UserSettingsMonitor
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import com.dralanor.trikot.streams.cancellable.CancellableManager
import org.reactivestreams.Publisher

class DefaultUserSettingsMonitor(
    userInteractions: Publisher<JasperUserInteraction>,
    cancellableManager: CancellableManager
) : UserSettingsMonitor(userInteractions, cancellableManager)
