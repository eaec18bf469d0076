/*
 * Mirrors caption and described-video choices from the platform player into the user settings use
 * case. Each flag stream is deduplicated and then written to the use case. Caption changes also
 * report an enable or disable interaction through onUserInteraction. Subscriptions live on the
 * constructor's cancellableManager, the same one handed to the base class.
 */
package ca.zenvazo.jasper.player.monitor.impl

import ca.zenvazo.jasper.api.capi.usecase.JasperUserSettingsUseCase
import ca.zenvazo.jasper.player.JasperPlatformPlayer
import ca.zenvazo.jasper.player.monitor.UserSettingsMonitor
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction

import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.subscribe

import org.reactivestreams.Publisher

class TVOSUserSettingsMonitor(
    private val platformPlayer: JasperPlatformPlayer,
    userInteractions: Publisher<JasperUserInteraction>,
    private val cancellableManager: CancellableManager,
    val onUserInteraction: ((JasperUserInteraction) -> Unit)
) : UserSettingsMonitor(userInteractions, cancellableManager) {
    override fun monitorPlatformSpecificUserSettings(userSettingsUseCase: JasperUserSettingsUseCase) {
        // distinctUntilChanged keeps a repeated value from rewriting the setting or firing a
        // second interaction.
        platformPlayer.manuallySelectedClosedCaptionsActiveState.distinctUntilChanged().subscribe(cancellableManager) { isActive ->
            userSettingsUseCase.closedCaptionsActive = isActive
            onUserInteraction.invoke((if (isActive) JasperUserInteractionType.ENABLED_CLOSED_CAPTION else JasperUserInteractionType.DISABLED_CLOSED_CAPTION).toUserInteraction())
        }

        // Described video updates the setting only and reports no interaction.
        platformPlayer.manuallySelectedDescribedVideoActiveState.distinctUntilChanged().subscribe(cancellableManager) { isActive ->
            userSettingsUseCase.describedVideoActive = isActive
        }
    }
}
