/*
 * Turns one stream of toast values into the overlay's view models. The message text, the close
 * button's visibility and the layout settings are each mapped from the same toast publisher, so a
 * new toast value updates them together. The close button only invokes the supplied closeAction,
 * and dismissing the toast is left to that callback.
 */
package ca.zenvazo.jasper.viewmodels.player.toast.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.toast.JasperToast
import ca.zenvazo.jasper.viewmodels.button
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.toast.JasperToastOverlayViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher
import unnamed.JasperToastAutoHide
import unnamed.JasperToastBackground
import unnamed.JasperToastPosition
import unnamed.JasperToastTextAlignment

class JasperToastOverlayViewModelImpl(i18n: I18N, toast: Publisher<JasperToast.Value>, closeAction: () -> Unit) : MutableViewModel(), JasperToastOverlayViewModel {
    override val message: LabelViewModel = label {
        text = toast.map {
            it.message
        }
    }

    override val closeButton: ButtonViewModel = button {
        hidden = toast.map {
            // The button is hidden only when auto-hide is enabled and that mode asks to hide it,
            // so a toast that will not hide itself keeps its close control.
            it.autoHide is JasperToastAutoHide.Enabled && it.autoHide.hideCloseButton
        }
        // Fixed values are wrapped with just to fit the Publisher-typed properties and stay the
        // same for every toast.
        accessibilityLabel = just(i18n.get(JasperKWordTranslation.ACCESSIBILITY_CLOSE_TOAST_BUTTON))
        imageResource = just(StateSelector(JasperImageResource.CLOSE_BUTTON, JasperImageResource.CLOSE_BUTTON_HIGHLIGHTED))
        action = just(ViewModelAction { closeAction.invoke() })
    }

    /**
     * These settings are passed through as raw streams for the view layer to apply.
     */
    override val autoHide: Publisher<JasperToastAutoHide> = toast.map { it.autoHide }

    override val position: Publisher<JasperToastPosition> = toast.map { it.position }

    override val textAlignment: Publisher<JasperToastTextAlignment> = toast.map { it.textAlignment }

    override val backgroundOpacity: Publisher<JasperToastBackground> = toast.map { it.backgroundOpacity }
}
