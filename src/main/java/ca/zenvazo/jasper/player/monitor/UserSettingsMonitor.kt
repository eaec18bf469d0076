/*
 * Turns a stream of user interactions into writes on a settings use case. monitorUserSettings
 * first runs the overridable platform hook, then subscribes to the interactions for as long as the
 * given CancellableManager keeps the subscription. Mute, unmute, speed, volume and quality events
 * each set one property, and other event types are ignored.
 */
package ca.zenvazo.jasper.player.monitor

import ca.zenvazo.jasper.api.capi.usecase.JasperUserSettingsUseCase
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteractionContextKeys
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.subscribe
import org.reactivestreams.Publisher

abstract class UserSettingsMonitor(
    private val userInteractions: Publisher<JasperUserInteraction>,
    private val cancellableManager: CancellableManager
) {

    fun monitorUserSettings(userSettingsUseCase: JasperUserSettingsUseCase) {
        monitorPlatformSpecificUserSettings(userSettingsUseCase)

        // distinctUntilChanged drops an interaction equal to the one just before it, so repeating
        // the same interaction leads to only one write.
        userInteractions
            .distinctUntilChanged()
            .subscribe(cancellableManager) {
                when (it.type) {
                    JasperUserInteractionType.MUTE -> userSettingsUseCase.muted = true
                    JasperUserInteractionType.UNMUTE -> userSettingsUseCase.muted = false
                    // The VALUE context entry is cast to String?, and a non-String value would
                    // throw ClassCastException. Text such as "1.5" becomes 1.5f, while a missing
                    // or non-numeric value writes null.
                    JasperUserInteractionType.SPEED_CHANGE -> userSettingsUseCase.playbackSpeed = (it.context[JasperUserInteractionContextKeys.VALUE] as String?)?.toFloatOrNull()
                    JasperUserInteractionType.VOLUME_CHANGE -> userSettingsUseCase.volume = (it.context[JasperUserInteractionContextKeys.VALUE] as String?)?.toIntOrNull()
                    // Quality is passed through as the raw string, with no parsing or validation.
                    JasperUserInteractionType.QUALITY_CHANGE -> userSettingsUseCase.qualityLevel = it.context[JasperUserInteractionContextKeys.VALUE] as String?
                    else -> {
                        // Other events types are irrelevant here.
                    }
                }
            }
    }

    /**
     * Runs before the interaction subscription is set up. The base version does nothing.
     */
    open fun monitorPlatformSpecificUserSettings(userSettingsUseCase: JasperUserSettingsUseCase) {
        // This method is called to monitor platform-specific user settings.
        // You can override it in subclasses to implement custom monitoring logic.
    }
}
