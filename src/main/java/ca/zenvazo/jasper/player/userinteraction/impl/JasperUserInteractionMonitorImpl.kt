/*
 * Passes each reported user interaction to the platform player on the UI thread and also publishes
 * it through a behavior subject. Subscribers therefore see the latest interaction, and new
 * subscribers get it on subscribing.
 */
package ca.zenvazo.jasper.player.userinteraction.impl

import ca.zenvazo.jasper.player.JasperPlatformPlayer
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteractionMonitor
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers

class JasperUserInteractionMonitorImpl(private val platformPlayer: JasperPlatformPlayer) : JasperUserInteractionMonitor {
    override val userInteractionPublisher: BehaviorSubject<JasperUserInteraction> = Publishers.behaviorSubject()

    override fun onUserInteraction(userInteraction: JasperUserInteraction) {
        JasperLogger.instance.d(TAG, "onUserInteraction: $userInteraction")
        UIThreadDispatchQueue().dispatch {
            platformPlayer.onUserInteraction(userInteraction)
        }
        // This is set on the calling thread right after the player call is queued. Subscribers may
        // therefore be notified before the player has handled the interaction.
        userInteractionPublisher.value = userInteraction
    }

    companion object {
        private const val TAG = "JasperUserInteractionMonitorImpl"
    }
}
