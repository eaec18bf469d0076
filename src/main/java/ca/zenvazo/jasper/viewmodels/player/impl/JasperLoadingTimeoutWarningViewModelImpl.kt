/*
 * Builds the warning shown when player loading times out: a title label and a retry button that
 * share one hidden stream. In small display mode the warning stays hidden, and otherwise it is
 * hidden until the timeout flag turns true. The title and the button take their accessibility from
 * that same stream, so they stop being accessibility elements whenever the warning is hidden.
 * Pressing the button reloads the player and reports a retry interaction.
 */
package ca.zenvazo.jasper.viewmodels.player.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType
import ca.zenvazo.jasper.viewmodels.button
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.JasperLoadingTimeoutWarningViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

class JasperLoadingTimeoutWarningViewModelImpl(
    i18n: I18N,
    platform: JasperPlatform,
    isSmallPlayerDisplayMode: Publisher<Boolean>,
    reloadPlayer: () -> Unit,
    loadingTimeoutReached: Publisher<Boolean>,
    private val onUserInteraction: (JasperUserInteraction) -> Unit,
) : MutableViewModel(), JasperLoadingTimeoutWarningViewModel {
    /**
     * switchMap swaps the inner stream on each mode value, so in small mode the timeout flag is no
     * longer followed; for example, small false and timeout true give hidden false.
     */
    override var hidden: Publisher<Boolean> = isSmallPlayerDisplayMode.switchMap { isSmallPlayerDisplayMode ->
        if (isSmallPlayerDisplayMode == true) {
            just(true)
        } else {
            loadingTimeoutReached.reverse()
        }
    }

    override var title: LabelViewModel = label {
        text = just(i18n[JasperKWordTranslation.LOADING_TIMEOUT_WARNING_TITLE])
        accessibilityElement = when (platform) {
            //  The title is not exposed to accessibility on Android TV.
            JasperPlatform.ANDROID_TV -> just(false)
            else -> this@JasperLoadingTimeoutWarningViewModelImpl.hidden.reverse()
        }
    }

    override var retryButton: ButtonViewModel = button {
        accessibilityElement = this@JasperLoadingTimeoutWarningViewModelImpl.hidden.reverse()
        // On Android TV the title is not an accessibility element, so the button's label joins the
        // title and the retry text, giving "title. retry".
        accessibilityLabel = when (platform) {
            JasperPlatform.ANDROID_TV -> just(
                "${i18n[JasperKWordTranslation.LOADING_TIMEOUT_WARNING_TITLE]}. ${i18n[JasperKWordTranslation.LOADING_TIMEOUT_WARNING_RETRY_BUTTON]}"
            )
            else -> just(i18n[JasperKWordTranslation.LOADING_TIMEOUT_WARNING_RETRY_BUTTON])
        }
        text = just(i18n[JasperKWordTranslation.LOADING_TIMEOUT_WARNING_RETRY_BUTTON])
        action = just(
            ViewModelAction {
                reloadPlayer()
                onUserInteraction(JasperUserInteractionType.LOADING_RETRY.toUserInteraction())
            }
        )
    }
}
