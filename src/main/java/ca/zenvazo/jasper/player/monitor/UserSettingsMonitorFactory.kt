/*
 * Picks the UserSettingsMonitor for the current platform. TVOS gets a monitor that also receives
 * the platform player and the onUserInteraction callback. Every other platform gets the default
 * monitor, which uses only the interaction stream and the cancellable manager.
 */
package ca.zenvazo.jasper.player.monitor

import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.JasperPlatformPlayer
import ca.zenvazo.jasper.player.monitor.impl.DefaultUserSettingsMonitor
import ca.zenvazo.jasper.player.monitor.impl.TVOSUserSettingsMonitor
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import com.dralanor.trikot.streams.cancellable.CancellableManager
import org.reactivestreams.Publisher

object UserSettingsMonitorFactory {

    internal fun createUserSettingsMonitor(
        platformPlayer: JasperPlatformPlayer,
        platformInformation: JasperPlatformInformation,
        userInteractions: Publisher<JasperUserInteraction>,
        cancellableManager: CancellableManager,
        onUserInteraction: (JasperUserInteraction) -> Unit
    ): UserSettingsMonitor = if (platformInformation.platform == JasperPlatform.TVOS) {
        TVOSUserSettingsMonitor(
            platformPlayer,
            userInteractions,
            cancellableManager,
            onUserInteraction
        )
    } else {
        DefaultUserSettingsMonitor(userInteractions, cancellableManager)
    }
}
